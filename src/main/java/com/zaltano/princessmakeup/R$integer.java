/*
 * Holds the single integer resource identifier num_cols as a static constant.
 */
package com.zaltano.princessmakeup;

public final class R$integer {
        public static final int num_cols = 2131361792;

        public R$integer() {
        }
    }
