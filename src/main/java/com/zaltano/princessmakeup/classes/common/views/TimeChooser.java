package com.zaltano.princessmakeup.classes.common.views;

import android.content.Context;
import android.util.AttributeSet;
import android.view.LayoutInflater;
import android.view.View;
import android.view.animation.TranslateAnimation;
import android.widget.LinearLayout;
import android.widget.ListView;
import android.widget.SimpleAdapter;

import com.zaltano.princessmakeup.R;
import com.zaltano.princessmakeup.helpers.ValueUtils;

import java.util.ArrayList;
import java.util.HashMap;
import java.util.List;
import java.util.Map;

/**
 * Time picker that slides up from the bottom of the screen. show(hour, minute) offers an hour
 * list and a minute list; show(first, second, third) offers three lists of times of day, each
 * starting with "无" for an unset slot. Confirming passes the centred value of each shown list to
 * the TimePickListener.
 */
public class TimeChooser extends LinearLayout {
	/**
	 * Rows visible in each list; half of them, rounded down, are blank padding at each end so that
	 * every item can reach the centre row.
	 */
	private static final int VISIBLE_COUNT = 5;
	/**
	 * Step between the times offered in the three-slot lists, in minutes.
	 */
	private static final int SLOT_STEP = 15;
	/**
	 * Index 0 of each three-slot list, so a value that indexOf does not find (-1) centres this
	 * entry.
	 */
	private static final String EMPTY_TIME = "无";

	private ListView firstList;
	private ListView secondList;
	private ListView thirdList;
	private List firstItems = new ArrayList();
	private List secondItems = new ArrayList();
	private List thirdItems = new ArrayList();
	/**
	 * Decides whether confirm reads the third list or passes "".
	 */
	private boolean threeLists = false;
	private View panel;
	private TranslateAnimation showAnimation, hideAnimation;
	TimePickListener listener;

	public TimeChooser(Context context) {
		super(context);
		initView();
	}

	public TimeChooser(Context context, AttributeSet attrs) {
		super(context, attrs);
		initView();
	}

	private void initView() {
		setOrientation(VERTICAL);
		LayoutInflater.from(getContext()).inflate(R.layout.time_chooser, this);
		panel = findViewById(R.id.action_holder);
		firstList = (ListView) findViewById(R.id.first_list);
		secondList = (ListView) findViewById(R.id.second_list);
		thirdList = (ListView) findViewById(R.id.third_list);

		TimeChooserClickListener clickListener = new TimeChooserClickListener(this);
		findViewById(R.id.area_wrapper).setOnClickListener(clickListener);
		findViewById(R.id.cancel).setOnClickListener(clickListener);
		findViewById(R.id.sure).setOnClickListener(clickListener);

		// Each list needs its own listener, as the listener keeps that list's row count.
		firstList.setOnScrollListener(new TimeSnapScrollListener());
		secondList.setOnScrollListener(new TimeSnapScrollListener());
		thirdList.setOnScrollListener(new TimeSnapScrollListener());

		// Slides up from one own height below into place; hideAnimation runs the reverse.
		showAnimation = new TranslateAnimation(TranslateAnimation.RELATIVE_TO_SELF, 0, TranslateAnimation.RELATIVE_TO_SELF, 0, TranslateAnimation.RELATIVE_TO_SELF, 1, TranslateAnimation.RELATIVE_TO_SELF, 0);
		hideAnimation = new TranslateAnimation(TranslateAnimation.RELATIVE_TO_SELF, 0, TranslateAnimation.RELATIVE_TO_SELF, 0, TranslateAnimation.RELATIVE_TO_SELF, 0, TranslateAnimation.RELATIVE_TO_SELF, 1);
		// Both last 300 ms; hide leaves the chooser VISIBLE until hideAnimation ends.
		showAnimation.setDuration(300L);
		hideAnimation.setDuration(300L);
	}

	public final void setListener(TimePickListener listener) {
		this.listener = listener;
	}

	/**
	 * Hours "00" to "23" and minutes "00" to "59", centred on the given values.
	 */
	public final void show(String hour, String minute) {
		threeLists = false;
		// With VISIBLE_COUNT 5 these lists have 28 and 64 rows, counting 2 blank rows at each end.
		firstItems = numbers(24);
		secondItems = numbers(60);
		fill(firstList, firstItems, hour);
		fill(secondList, secondItems, minute);
		thirdList.setVisibility(View.GONE);
		show();
	}

	/**
	 * Three lists of "无" and the times of day every SLOT_STEP minutes, each centred on its value;
	 * a value not in the list, such as the prompt "请设置时间", centres "无".
	 */
	public final void show(String first, String second, String third) {
		threeLists = true;
		firstItems = slotTimes();
		// One list backs all three; nothing in this class changes it after slotTimes builds it.
		secondItems = firstItems;
		thirdItems = firstItems;
		fill(firstList, firstItems, first);
		fill(secondList, secondItems, second);
		fill(thirdList, thirdItems, third);
		thirdList.setVisibility(View.VISIBLE);
		show();
	}

	/**
	 * "00" up to count - 1, two digits each, so that hour + ":" + minute reads like
	 * ValueUtils.formatDuration.
	 */
	private static List numbers(int count) {
		List items = new ArrayList();
		for (int i = 0; i < count; i++) {
			items.add(i < 10 ? "0" + i : String.valueOf(i));
		}
		return items;
	}

	private static List slotTimes() {
		List items = new ArrayList();
		items.add(EMPTY_TIME);
		// Example: 24 * 60 / 15 = 96 times from 0 to 1425 minutes, plus EMPTY_TIME, make 97 items.
		for (int minutes = 0; minutes < 24 * 60; minutes += SLOT_STEP) {
			items.add(ValueUtils.formatDuration(minutes));
		}
		return items;
	}

	/**
	 * With VISIBLE_COUNT / 2 blank rows on top, the item at index i sits in the centre row when
	 * row i is the first visible one.
	 */
	private void fill(ListView list, List items, String value) {
		List data = new ArrayList();
		Map blank = new HashMap();
		// One map is reused for every padding row; SimpleAdapter only reads it.
		blank.put("ITEM", "");
		for (int i = 0; i < VISIBLE_COUNT / 2; i++) {
			data.add(blank);
		}
		for (int i = 0; i < items.size(); i++) {
			Map map = new HashMap();
			map.put("ITEM", (String) items.get(i));
			data.add(map);
		}
		for (int i = 0; i < VISIBLE_COUNT / 2; i++) {
			data.add(blank);
		}
		list.setAdapter(new SimpleAdapter(getContext(), data, R.layout.list_item_popup, new String[] { "ITEM" }, new int[] { R.id.item }));
		// indexOf compares with equals, so the value must match an item string exactly; e.g. "7"
		// does not find "07" and centres the first item.
		int index = items.indexOf(value);
		// setSelection puts this row at the top; with 2 blank rows above, items[index] lands in
		// the centre row.
		list.setSelection(index < 0 ? 0 : index);
	}

	private static String centredItem(ListView list, List items) {
		// Clamps to the last item in case the first visible row lies past it.
		int index = Math.min(list.getFirstVisiblePosition(), items.size() - 1);
		return (String) items.get(index);
	}

	/**
	 * Hides the chooser and passes the centred values on; the third is "" when only hours and
	 * minutes were shown.
	 */
	final void confirm() {
		// listener must have been set by setListener, or the call below fails.
		hide();
		String third = threeLists ? centredItem(thirdList, thirdItems) : "";
		listener.onTimePicked(centredItem(firstList, firstItems), centredItem(secondList, secondItems), third);
	}

	private void show() {
		// A second show while already visible refills the lists but does not replay the slide-in.
		if (getVisibility() != View.VISIBLE) {
			setVisibility(View.VISIBLE);
			panel.startAnimation(showAnimation);
		}
	}

	/**
	 * The chooser stays visible until the slide-out ends.
	 */
	public final void hide() {
		// Does nothing once gone; a call during the slide-out restarts it and replaces the end
		// listener.
		if (getVisibility() == View.VISIBLE) {
			hideAnimation.setAnimationListener(new TimeChooserHideListener(this));
			panel.startAnimation(hideAnimation);
		}
	}
}
