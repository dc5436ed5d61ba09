/*
 * Bottom chooser that lists string choices between blank padding rows, slides up on show and down
 * on hide, and can filter through a search box. The constructors inflate nothing, so setup must
 * run first. It inflates the layout, finds the views, sizes the list window, builds the 300 ms
 * animations, stores the ChooserCallback and fills the list. The click, text and touch listeners
 * are created as fields, so they already exist when setup and enableSearch attach them.
 */
package com.zaltano.princessmakeup.classes.common.views;

import android.app.Activity;
import android.content.Context;
import android.graphics.Color;
import android.text.TextWatcher;
import android.util.AttributeSet;
import android.view.LayoutInflater;
import android.view.View;
import android.view.animation.TranslateAnimation;
import android.widget.EditText;
import android.widget.LinearLayout;
import android.widget.ListView;
import android.widget.RelativeLayout;
import android.widget.SimpleAdapter;
import android.widget.TextView;

import com.zaltano.princessmakeup.AppContext;
import com.zaltano.princessmakeup.R;
import com.zaltano.princessmakeup.helpers.DisplayUtils;
import com.zaltano.princessmakeup.helpers.TouchEffects;
import com.zaltano.princessmakeup.callback.ChooserCallback;

import java.util.ArrayList;
import java.util.HashMap;
import java.util.List;
import java.util.Map;

public class ListChooser extends LinearLayout {
    ListView listView;
    /**
     * Raw choices as given to setup; populateList casts each one to String.
     */
    List items = new ArrayList();
    String title;
    EditText searchInput;
    private TextView titleText;
    private View topArea, bottomArea;
    private TranslateAnimation showAnimation, hideAnimation;

    /**
     * Blank rows placed at each end of the list, paddingCount / 2 per end. The field is static, so
     * a change made in setup applies to every instance.
     */
    private static int paddingCount = 5;

    ChooserCallback callback;

    public ListChooser(Context context, AttributeSet attrs) {
        super(context, attrs);
    }

    public ListChooser(Context context) {
        super(context);
    }

    private void populateList(List list) {
        // A null list leaves the current adapter in place.
        if (list != null) {
            List data = new ArrayList();


            // One shared blank map fills every leading row: two rows when paddingCount is 5, one
            // row when it is 3.
            Map map = new HashMap();
            map.put("ITEM", "");

            // 前
            for (int i = 0; i < paddingCount / 2; i++) {
                data.add(map);
            }

            // 内容
            for (int i = 0; i < list.size(); i++) {
                map = new HashMap();
                // Each choice must be a String, or this cast throws ClassCastException.
                map.put("ITEM", (String) list.get(i));
                data.add(map);
            }

            // 后
            map = new HashMap();
            map.put("ITEM", "");
            for (int i = 0; i < paddingCount / 2; i++) {
                data.add(map);
            }

            AppContext.getInstance();
            Activity activity = AppContext.getCurrentActivity();
            SimpleAdapter adapter = new SimpleAdapter(activity, data, R.layout.list_chooser_item, new String[] { "ITEM" }, new int[] { R.id.content });
            listView.setBackgroundColor(Color.WHITE);
            listView.setAdapter(adapter);
        }
    }

    /**
     * Call only after setup has found searchInput. Each call adds another text watcher.
     */
    public final void enableSearch() {
        searchInput.setVisibility(View.VISIBLE);
        searchInput.setOnTouchListener(touchListener);
        searchInput.addTextChangedListener(textWatcher);
    }

    public final void show(final int position) {
        show();

        // PageInputUpdater is posted after 300 ms, the same length as the slide-in. If posting
        // fails, the error is printed and the chooser stays shown.
        try {
            AppContext.getHandler().postDelayed(new PageInputUpdater(this, position), 300L);
        } catch (Exception e) {
            e.printStackTrace();
        }
    }

    public final void setup(ChooserCallback callback, List items) {
        // Each call inflates the layout into this view again. In edit mode it returns after
        // inflating, leaving every field null.
        LayoutInflater.from(getContext()).inflate(R.layout.list_chooser, this);

        if (isInEditMode()) {
            return;
        }
        topArea = findViewById(R.id.area_wrapper);
        bottomArea = findViewById(R.id.bottom_space);
        searchInput = (EditText) findViewById(2131558771);
        titleText = (TextView) findViewById(R.id.horizontal_title);

        topArea.setOnClickListener(clickListener);
        bottomArea.setOnClickListener(clickListener);
        topArea.setOnTouchListener(TouchEffects.pressListener);
        bottomArea.setOnTouchListener(TouchEffects.pressListener);
        titleText.setOnClickListener(clickListener);

        this.items = items;

        // 高度
        RelativeLayout root = (RelativeLayout) findViewById(R.id.root);
        int screenHeight = DisplayUtils.getScreenHeight();
        LayoutParams params = (LayoutParams) root.getLayoutParams();
        AppContext.getInstance();
        // If half the screen height is under 240 dip, the window shrinks to three 48 dip rows. For
        // example, an 800 px screen at density 2 gives 400 < 480 px, so paddingCount becomes 3 and
        // the height 288 px. Otherwise the root keeps its height.
        if (screenHeight / 2 < DisplayUtils.dipToPx(AppContext.getCurrentActivity(), 240f)) {
            paddingCount = 3;
            params.height = DisplayUtils.dipToPx(getContext(), 48f) * paddingCount;
        }
        root.setLayoutParams(params);

        this.callback = callback;

        // Both animations act on action_holder. Show moves it from one own height below into
        // place; hide moves it from place to one own height below.
        showAnimation = new TranslateAnimation(TranslateAnimation.RELATIVE_TO_SELF, 0, TranslateAnimation.RELATIVE_TO_SELF, 0, TranslateAnimation.RELATIVE_TO_SELF, 1, TranslateAnimation.RELATIVE_TO_SELF, 0);
        hideAnimation = new TranslateAnimation(TranslateAnimation.RELATIVE_TO_SELF, 0, TranslateAnimation.RELATIVE_TO_SELF, 0, TranslateAnimation.RELATIVE_TO_SELF, 0, TranslateAnimation.RELATIVE_TO_SELF, 1);

        showAnimation.setDuration(300L);
        hideAnimation.setDuration(300L);

        listView = (ListView) findViewById(R.id.area_list);
        // The scroll listener receives the raw items, not the padded adapter data.
        listView.setOnScrollListener(new PageScrollListener(this, items));
        populateList(items);
    }

    /**
     * Does nothing if already visible, so repeated calls do not restart the slide-in.
     */
    public final void show() {
        // 启动动画
        if (getVisibility() != View.VISIBLE) {
            setVisibility(View.VISIBLE);
            findViewById(R.id.action_holder).startAnimation(showAnimation);
        }
    }

    public final void hide() {
        if (getVisibility() == View.VISIBLE) {
            // hide itself never changes visibility; it attaches ListChooserHideListener and starts
            // the slide-out.
            hideAnimation.setAnimationListener(new ListChooserHideListener(this));
            findViewById(R.id.action_holder).startAnimation(hideAnimation);
        }
    }

    // 点击事件
    OnClickListener clickListener = new ListChooserClickListener(this);

    // 过滤
    private TextWatcher textWatcher = new PageInputWatcher(this);

    private OnTouchListener touchListener = new PageInputTouchListener(this);
}
