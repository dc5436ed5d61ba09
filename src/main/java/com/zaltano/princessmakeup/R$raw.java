/*
 * Holds identifiers for five raw resources as static constants, numbered consecutively from
 * cosme_alarm at 2131034112 to shake_sound_male at 2131034116.
 */
package com.zaltano.princessmakeup;

public final class R$raw {
        public static final int cosme_alarm = 2131034112;
        public static final int mask_end = 2131034113;
        public static final int shake_match = 2131034114;
        public static final int shake_nomatch = 2131034115;
        public static final int shake_sound_male = 2131034116;

        public R$raw() {
        }
    }
