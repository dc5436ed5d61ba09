/*
 * Shows the top list layout with its list title hidden and sets no title bar text, because
 * showTitle is empty.
 */
package com.zaltano.princessmakeup.classes.product;

import android.os.Bundle;
import android.view.View;

import com.zaltano.princessmakeup.R;
import com.zaltano.princessmakeup.classes.base.BaseActivity;

public class TopActivity extends BaseActivity {

    @Override
    public void onCreate(Bundle savedInstanceState) {
        super.onCreate(savedInstanceState);
        setContentView(R.layout.activity_top);

        // 指定子页类型
        getIntent().putExtra("data", "subtab_top");

        // setContentView must run before this line, otherwise findViewById cannot find the title
        // view.
        findViewById(R.id.product_list_title).setVisibility(View.GONE);
    }

    @Override
    public final void showTitle() {

    }
}
