/*
 * Holds two public flags, wanted and used, which are both false after construction; setState
 * replaces both at once.
 */
package com.zaltano.princessmakeup.classes.product;

/**
 * 状态模型
 */
public final class FavouriteState {

    public boolean wanted;
    public boolean used;

    public FavouriteState() {
        setState(false, false);
    }

    /**
     * 更新状态
     */
    public void setState(boolean wanted, boolean used) {
        this.wanted = wanted;
        this.used = used;
    }
}
