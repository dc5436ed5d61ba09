/*
 * Sets the share text for each target platform just before sharing. Wechat and WechatMoments get
 * the product price after a ￥ sign followed by its description, and QQ gets a fixed invitation
 * line. Any other platform keeps the text that was already set.
 */
package com.zaltano.princessmakeup.classes.product;

import cn.sharesdk.framework.Platform;
import cn.sharesdk.onekeyshare.ShareContentCustomizeCallback;

import com.zaltano.princessmakeup.alarm.ProductModel;
import com.zaltano.princessmakeup.helpers.ValueUtils;

/**
 * 分享回调
 */
final class ShareContentCallback implements ShareContentCustomizeCallback {

    final ProductDetailActivity activity;


    ShareContentCallback(ProductDetailActivity activity) {
        this.activity = activity;
    }


    @Override
    public void onShare(Platform platform, Platform.ShareParams paramsToShare) {
        if (platform.getName().equals("Wechat") || platform.getName().equals("WechatMoments")) {
            // detailLoader and its product must already be loaded, because both are dereferenced
            // here without a null check.
            paramsToShare.text = ValueUtils.toStr("￥" + activity.detailLoader.getProduct().getValue(ProductModel.PRICE)) + " "
                    + ValueUtils.toStr(activity.detailLoader.getProduct().getValue(ProductModel.DESC));
        } else if (platform.getName().equals("QQ")) {
            paramsToShare.text = "还在等什么，来跟我一起分享美妆心得吧！";
        }
    }
}
