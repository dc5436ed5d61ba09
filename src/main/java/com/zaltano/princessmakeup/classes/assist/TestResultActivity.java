/*
 * Shows the result of the skin test. The result index arrives as the "skin_test" int extra,
 * defaulting to 0 when absent, and SkinTestPrefs maps it to an icon, a local asset page and a skin
 * name. These are shown only when both the icon and the page are present; otherwise the views keep
 * their layout defaults. The back button gets the shared press effect and ResultBackClickListener.
 */
package com.zaltano.princessmakeup.classes.assist;

import android.content.Intent;
import android.os.Bundle;
import android.webkit.WebView;
import android.widget.Button;
import android.widget.ImageView;
import android.widget.TextView;

import com.zaltano.princessmakeup.R;
import com.zaltano.princessmakeup.classes.base.BaseActivity;
import com.zaltano.princessmakeup.helpers.DisplayUtils;
import com.zaltano.princessmakeup.helpers.TouchEffects;
import com.zaltano.princessmakeup.storage.prefs.SkinTestPrefs;

public class TestResultActivity extends BaseActivity {

    @Override
    public void onCreate(Bundle savedInstanceState) {
        super.onCreate(savedInstanceState);
        setContentView(R.layout.test_result);

        DisplayUtils.initScreen(this);

        TextView titleText = (TextView) findViewById(R.id.skin_snippet_text);
        titleText.setText("肤质结果");

        ImageView iconView = (ImageView) findViewById(R.id.unadjusted_imageview);
        Button backButton = (Button) findViewById(R.id.unadjusted_back);
        TextView skintName = (TextView) findViewById(R.id.unadjusted_skin_title);
        TextView skinDesc = (TextView) findViewById(R.id.unadjusted_skin_desc);
        WebView descPage = (WebView) findViewById(R.id.wb_skin_desc);

        skintName.getPaint().setFakeBoldText(true);

        //get index of the test result
        Intent intent = getIntent();
        int index = intent.getIntExtra("skin_test", 0);
        // if corresponding skin page exists, display it
        int icon = SkinTestPrefs.getInstance().getSkinIcon(index);
        String page = SkinTestPrefs.getInstance().getSkinPage(index);
        // An icon of 0 stands for no resource and an empty page name for no page. The page is
        // compared with equals, so getSkinPage must return a non-null string.
        if (icon != 0 && !page.equals(""))
        {
            iconView.setImageResource(icon);
            descPage.loadUrl("file:///android_asset/" + page);
            skinDesc.setText(SkinTestPrefs.getInstance().getSkinName(index));
        }

        // bind listeners
        backButton.setOnTouchListener(TouchEffects.pressListener);
        backButton.setOnClickListener(new ResultBackClickListener(this));
    }

    @Override
    public final void showTitle() {

    }
}
