/*
 * Maps two array resource names to their integer identifiers.
 */
package com.zaltano.princessmakeup;

public final class R$array {
        public static final int birds = 2131165185;
        public static final int color_names = 2131165184;

        public R$array() {
        }
    }
