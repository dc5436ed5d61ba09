/*
 * Builds a scrolling wheel of minute choices, 5 to 30 minutes in steps of 5, on an endless
 * ListView backed by LoopAdapter. SnapScrollListener snaps the wheel to a row when scrolling
 * stops. The constructors inflate nothing; initView must run before getSelectedMillis, which reads
 * the list view and the item list that initView sets. On short screens the static visibleCount
 * drops to 3, and LoopAdapter reads that value through getHalfVisibleCount.
 */
package com.zaltano.princessmakeup.classes.alarm.views;

import android.content.Context;
import android.graphics.Color;
import android.util.AttributeSet;
import android.view.LayoutInflater;
import android.view.View;
import android.widget.LinearLayout;
import android.widget.ListView;
import android.widget.RelativeLayout;

import com.zaltano.princessmakeup.AppContext;
import com.zaltano.princessmakeup.helpers.DisplayUtils;
import com.zaltano.princessmakeup.helpers.ValueUtils;

import java.util.ArrayList;
import java.util.HashMap;
import java.util.List;
import java.util.Map;

public class MaskCalculator extends RelativeLayout {
    /**
     * Static, so every instance and LoopAdapter share it. The only assignment here lowers it to 3,
     * and nothing here sets it back.
     */
    private static int visibleCount = 5;
    private ListView listView;
    /**
     * Empty until initView replaces it with the minute strings.
     */
    private List items = new ArrayList();

    public MaskCalculator(Context context) {
        super(context);
    }

    public MaskCalculator(Context context, AttributeSet attrs) {
        super(context, attrs);
    }

    /**
     * Does nothing when items is null. Otherwise it installs a LoopAdapter on the list and moves
     * the selection deep into the endless range.
     */
    private void populateList(ListView list, List items) {
        if (items != null) {
            List<Map<String, String>> data = new ArrayList<>();
            new HashMap<>();
            Map<String, String> emptyRow = new HashMap<>();
            emptyRow.put("ITEM", "");
            for (int i = 0; i < visibleCount / 2; i++) {
                data.add(emptyRow);
            }
            for (int i = 0; i < items.size(); i++) {
                Map<String, String> row = new HashMap<>();
                row.put("ITEM", (String) items.get(i));
                data.add(row);
            }
            Map<String, String> emptyRow2 = new HashMap<>();
            emptyRow2.put("ITEM", "");
            for (int i = 0; i < visibleCount / 2; i++) {
                data.add(emptyRow2);
            }
            list.setBackgroundColor(Color.WHITE);
            list.setAdapter(new LoopAdapter(getContext(), items));
            // start far into the endless list, at a multiple of the item count
            int size = items.size();
            // For six items, 1073741823 / 6 is 178956970, so startIndex is 1073741820. That is a
            // multiple of 6, so the starting row maps to item 0.
            int startIndex = size * (1073741823 / size) + 0;
            list.setSelection(startIndex < 0 ? startIndex + 1073741823 : startIndex);
        }
    }

    public static int getHalfVisibleCount() {
        return visibleCount / 2;
    }

    public final void initView() {
        LayoutInflater.from(getContext()).inflate(2130903195, this);
        // In layout-editor previews only the layout is inflated, and the list setup below is
        // skipped.
        if (!isInEditMode()) {
            this.listView = (ListView) findViewById(2131558431);
            List items = new ArrayList();
            // Produces 05分钟, 10分钟 up to 30分钟. Only i = 1 gives a one-digit value, so only 5 gets
            // the leading zero.
            for (int i = 1; i <= 6; i++) {
                String value = new StringBuilder().append(i * 5).toString();
                if (value.length() < 2) {
                    value = "0" + value;
                }
                items.add(value + "分钟");
            }
            this.listView.setVisibility(View.VISIBLE);
            int height = DisplayUtils.getScreenHeight();
            LinearLayout layoutListViewContainer = (LinearLayout) findViewById(2131558773);
            RelativeLayout panelLineMask = (RelativeLayout) findViewById(2131558830);
            RelativeLayout.LayoutParams containerParams = (RelativeLayout.LayoutParams) layoutListViewContainer.getLayoutParams();
            RelativeLayout.LayoutParams maskParams = (RelativeLayout.LayoutParams) panelLineMask.getLayoutParams();
            int halfHeight = height / 2;
            AppContext.getInstance();
            // When half the screen height is less than 240dp, the wheel switches to three 48dp
            // rows and the mask and container are resized to match. Otherwise both keep their
            // layout heights.
            if (halfHeight < DisplayUtils.dipToPx(AppContext.getCurrentActivity(), 240.0f)) {
                visibleCount = 3;
                maskParams.height = DisplayUtils.dipToPx(getContext(), 48.0f) * visibleCount;
                containerParams.height = maskParams.height;
            }
            layoutListViewContainer.setLayoutParams(containerParams);
            panelLineMask.setLayoutParams(maskParams);
            // The snap listener is attached before the adapter is set, so snapping applies from
            // the first scroll.
            this.listView.setOnScrollListener(new SnapScrollListener(this));
            this.items = items;
            populateList(this.listView, items);
        }
    }

    /**
     * Takes the first visible position modulo the item count, strips the 分钟 suffix and parses the
     * number as minutes. For example, "15分钟" gives 15 * 60000 = 900000 ms.
     */
    public final long getSelectedMillis() {
        String temp = (String) this.items.get(this.listView.getFirstVisiblePosition() % this.items.size());
        return ValueUtils.toInt(temp.replaceAll("分钟", "").trim()) * 60000L;
    }
}
