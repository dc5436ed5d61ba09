/*
 * Holds the identifiers of two menu resources as static integer constants.
 */
package com.zaltano.princessmakeup;

public final class R$menu {
        public static final int main_menu = 2131492864;
        public static final int main_menu_no_checkupdate = 2131492865;

        public R$menu() {
        }
    }
