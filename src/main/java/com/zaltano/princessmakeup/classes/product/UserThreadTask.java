/*
 * Fetches a review that already exists for one product and fills the comment screen with it. The
 * background step sends the launch intent's product_id with the threadproductbyuser request.
 * handleResult then shows the stored message as editable draft text with the cursor at its end,
 * and draws the stored star score. A null or empty result changes nothing on the screen.
 */
package com.zaltano.princessmakeup.classes.product;

import com.zaltano.princessmakeup.R;
import com.zaltano.princessmakeup.net.RequestTask;
import com.zaltano.princessmakeup.api.ProductApi;

import java.util.HashMap;
import java.util.Map;

import org.json.JSONException;
import org.json.JSONObject;

public final class UserThreadTask extends RequestTask {
    
    final PublishCommentActivity activity;

    protected UserThreadTask(PublishCommentActivity activity) {
        this.activity = activity;
    }

    @Override
    protected String requestInBackground() {
        // A missing product_id extra becomes 0 and is sent as the string "0".
        String productId = new StringBuilder(String.valueOf(activity.getIntent().getIntExtra("product_id", 0))).toString();
        Map<String, String> data = new HashMap<String, String>();
        data.put("product_id", productId);
        return ProductApi.requestProduct("threadproductbyuser", data);
    }

    @Override
    protected void handleResult(String result) {
        if (result != null && !result.equals("")) {
            JSONObject data = null;
            try {
                data = new JSONObject(result).getJSONObject("data");
                activity.commentInput.setText(data.getString("message").trim()); // 首先显示草稿点评
                activity.draft = data.getString("message").trim();
            } catch (JSONException e) {
                activity.commentInput.setText("");
                e.printStackTrace();
                return;
            }
            activity.commentInput.setSelection(activity.commentInput.getText().length()); // 光标移至最后
            activity.commentInput.setCursorVisible(true);

            try { // 可能服务端没有记录
                // A missing or non-numeric star value falls back to 0, which draws five empty
                // stars.
                activity.score = Integer.parseInt(data.getString("star").trim());
            } catch (NumberFormatException e) {
                activity.score = 0;
                e.printStackTrace();

            } catch (JSONException e) {
                activity.score = 0;
                e.printStackTrace();
            }
            for (int i = 0; i < activity.score; i++) {
                activity.starViews[i].setBackgroundResource(R.drawable.star_full);
            }
            for (int i = activity.score; i < 5; i++) {
                activity.starViews[i].setBackgroundResource(R.drawable.star_empty);
            }
            super.handleResult(result);
        }
    }
}
