/*
 * Applies a favourite action to the detail screen. used sets only the used flag and want sets only
 * the wanted flag. Any other type, such as unwant or unused, clears both flags, and each case
 * switches the info view to the matching display.
 */
package com.zaltano.princessmakeup.classes.product;

/** 请求结果回调 */
final class FavouriteStateRunnable implements Runnable { // 异步接口更新

    final ProductDetailActivity activity; // 上下文
    private final String type;

    FavouriteStateRunnable(ProductDetailActivity activity, String type) {
        this.activity = activity;
        this.type = type;
    }

    @Override
    public void run() {
        if (type.equals("used")) {
            activity.filterState.setState(false, true); // 以请求类型为准
            activity.infoView.showUsed();
        } else if (!type.equals("unused") && type.equals("want")) {
            activity.filterState.setState(true, false);
            activity.infoView.showWanted();
        } else {
            activity.filterState.setState(false, false);
            activity.infoView.showNone();
        }
    }
}
