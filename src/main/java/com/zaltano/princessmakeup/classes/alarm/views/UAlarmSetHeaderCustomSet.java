/*
 * Header row that holds up to three times as comma-separated text in its value view. Clicks on the
 * value and title views go through FirstClickListener and SecondClickListener to a
 * CustomSetCallback. getTimesMillis parses the three slots into sorted millis, with -1 standing
 * for an empty slot. getEnabledStates turns those into on/off flags and rewrites the value text
 * through formatSummary. The text emptyText marks a missing slot both when reading and when
 * formatting.
 */
package com.zaltano.princessmakeup.classes.alarm.views;

import android.content.Context;
import android.util.AttributeSet;
import android.view.LayoutInflater;
import android.view.View;
import android.widget.LinearLayout;
import android.widget.TextView;

import com.zaltano.princessmakeup.helpers.ValueUtils;

import java.util.ArrayList;
import java.util.Collections;
import java.util.List;

public class UAlarmSetHeaderCustomSet extends LinearLayout {
    private TextView titleView;
    private TextView valueView;
    /**
     * Package-private so the two click listeners can read it at click time; null means clicks are
     * ignored.
     */
    CustomSetCallback listener;
    private String emptyText = "无";

    public UAlarmSetHeaderCustomSet(Context context) {
        super(context);
        initViews();
    }

    public UAlarmSetHeaderCustomSet(Context context, AttributeSet attrs) {
        super(context, attrs);
        initViews();
    }

    private void initViews() {
        LayoutInflater.from(getContext()).inflate(2130903243, this);
        this.valueView = (TextView) findViewById(2131558989);
        this.titleView = (TextView) findViewById(2131558991);
        this.valueView.setOnClickListener(new FirstClickListener(this));
        this.titleView.setOnClickListener(new SecondClickListener(this));
    }

    public final View getSeparatorView() {
        return findViewById(2131558990);
    }

    /**
     * Formats each entry and skips any that come out equal to emptyText. The rest are joined with
     * ", " and the trailing separator is stripped. Entries formatting to A, emptyText and B give
     * "A, B, " and then "A, B". When nothing remains, the prompt text is returned.
     */
    public final String formatSummary(List times) {
        String summary = "";
        for (int i = 0; i < times.size(); i++) {
            if (!ValueUtils.formatDuration(((Long) times.get(i)).longValue()).equals(this.emptyText)) {
                summary = summary + ValueUtils.formatDuration(((Long) times.get(i)).longValue()) + ", ";
            }
        }
        // The last comma sitting two characters from the end confirms the text ends with the ", "
        // this loop appended.
        if (summary.length() > 2 && summary.lastIndexOf(",") == summary.length() - 2) {
            summary = summary.substring(0, summary.length() - 2).trim();
        } else if (summary.equals("")) {
            return "请设置时间";
        }
        return summary;
    }

    public final void setListener(CustomSetCallback listener) {
        this.listener = listener;
    }

    public final void setTitleText(String text) {
        this.titleView.setText(text);
    }

    /**
     * Checks the three pairs for equality, but a pair whose value is emptyText never counts, so
     * two empty slots are not duplicates.
     */
    public final boolean hasDuplicate(String firstValueText, String secondValueText, String thirdValueText) {
        return (firstValueText.equals(secondValueText) && !firstValueText.equals(this.emptyText)) || (firstValueText.equals(thirdValueText) && !firstValueText.equals(this.emptyText)) || (secondValueText.equals(thirdValueText) && !secondValueText.equals(this.emptyText));
    }

    public final String getFirstValue() {
        // Empty text splits into one empty string, so this returns "" rather than emptyText when
        // the view is blank.
        String[] values = this.valueView.getText().toString().split(",");
        if (values.length > 0) {
            return values[0].trim();
        }
        return this.emptyText;
    }

    public final void setValueText(String text) {
        this.valueView.setText(text);
    }

    public final String getSecondValue() {
        String[] values = this.valueView.getText().toString().split(",");
        if (values.length > 1) {
            return values[1].trim();
        }
        return this.emptyText;
    }

    public final String getThirdValue() {
        String[] values = this.valueView.getText().toString().split(",");
        if (values.length > 2) {
            return values[2].trim();
        }
        return this.emptyText;
    }

    /**
     * Always returns three entries: -1 for an empty slot, otherwise the parsed millis. The
     * ascending sort puts -1 entries first. For example, slots (B, empty, A) with A < B give [-1,
     * A, B].
     */
    public final List getTimesMillis() {
        List<Long> times = new ArrayList<>();
        if (getFirstValue().equals(this.emptyText)) {
            times.add(-1L);
        } else {
            times.add(Long.valueOf(ValueUtils.parseDuration(getFirstValue())));
        }
        if (getSecondValue().equals(this.emptyText)) {
            times.add(-1L);
        } else {
            times.add(Long.valueOf(ValueUtils.parseDuration(getSecondValue())));
        }
        if (getThirdValue().equals(this.emptyText)) {
            times.add(-1L);
        } else {
            times.add(Long.valueOf(ValueUtils.parseDuration(getThirdValue())));
        }
        Collections.sort(times);
        return times;
    }

    /**
     * Flags follow the sorted order of getTimesMillis, so the false flags come first. The view
     * text is read before this method rewrites it into the normalised summary, so later
     * getFirstValue calls see the sorted text.
     */
    public final List getEnabledStates() {
        List times = getTimesMillis();
        List states = new ArrayList();
        for (int i = 0; i < times.size(); i++) {
            if (((Long) times.get(i)).longValue() != -1) {
                states.add(true);
            } else {
                states.add(false);
            }
        }
        this.valueView.setText(formatSummary(times));
        return states;
    }
}
