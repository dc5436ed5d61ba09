/*
 * Holds the thread detail that ThreadInfoTask fills; info stays null until a response parses.
 */
package com.zaltano.princessmakeup.request;

import com.zaltano.princessmakeup.alarm.PostDetail;

public final class ThreadInfoHolder
{
    public PostDetail info;

    public ThreadInfoHolder()
    {
        info = null;
    }
}
