/*
 * Holder for the fan list, made of the UserProfile entries that FansListTask replaces on each
 * fetch, plus a list name.
 */
package com.zaltano.princessmakeup.task;

import java.util.ArrayList;
import java.util.List;

public final class FansList {
    public String fansListName = "fanslist";
    List fans = new ArrayList();

    public final List getFans() {
        return this.fans;
    }
}
