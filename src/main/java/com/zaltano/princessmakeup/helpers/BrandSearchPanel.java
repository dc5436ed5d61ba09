/*
 * Drives a searchable, sectioned brand list. It wires a search EditText, a clear button, a hint
 * view, the ListView and a side letter bar to package-level listener classes, which all read and
 * write this object's fields directly. loadCategory fills the index-aligned lists brands and
 * letters, plus the key-to-first-index map letterPositions, from BrandCache and installs the full
 * adapter. Typing calls filterBrands, which swaps in an adapter over filteredBrands; clearing the
 * text restores the full adapter. A floating TextView added to the window shows the picked letter,
 * is hidden after a delay through handler, and is detached by removeOverlay.
 */
package com.zaltano.princessmakeup.helpers;

import android.app.Activity;
import android.content.Context;
import android.graphics.PixelFormat;
import android.os.Handler;
import android.text.TextWatcher;
import android.view.LayoutInflater;
import android.view.View;
import android.view.WindowManager;
import android.view.inputmethod.InputMethodManager;
import android.widget.BaseAdapter;
import android.widget.Button;
import android.widget.EditText;
import android.widget.ListView;
import android.widget.TextView;

import com.zaltano.princessmakeup.AppContext;
import com.zaltano.princessmakeup.R;
import com.zaltano.princessmakeup.classes.common.views.MyLetterListView;
import com.zaltano.princessmakeup.cache.BrandCache;
import com.zaltano.princessmakeup.alarm.Brand;

import java.util.ArrayList;
import java.util.HashMap;
import java.util.List;
import java.util.Locale;

public final class BrandSearchPanel {
	/**
	 * SearchEditorActionListener compares this with editorActionTime and resets only when the gap
	 * is over 500 ms.
	 */
	long lastActionTime = 0;
	long editorActionTime = 0;
    EditText searchInput;
    InputMethodManager inputMethodManager;
    TextView hintView;
    Button clearButton;
    ListView listView;
    TextView titleView;
    private MyLetterListView letterListView;
    private View rootView;
    /**
     * The full list for the current category, index-aligned with letters: letters.get(i) is the
     * category key of brands.get(i).
     */
    ArrayList brands = new ArrayList();
    /**
     * Matches of the latest search, rebuilt from scratch on each filterBrands call.
     */
    ArrayList filteredBrands = new ArrayList();
    /**
     * Maps each category key to the index of its first brand in brands, so the letter bar can jump
     * there.
     */
    HashMap letterPositions = new HashMap();
    List letters = new ArrayList();
    Handler handler;
    HideOverlayTask hideOverlayTask;
    private long lastClearTime = 0;
    private long currentTime = 0;
    TextView overlayView;
    Activity activity;
    /**
     * The adapter over the full list, kept so SearchTextWatcher can restore it when the text
     * becomes empty.
     */
    BaseAdapter adapter;
    public BrandSearchPanel(Activity parent, View root, ListView lv_brand, TextView titleTextView, MyLetterListView letterListView){
    	activity = parent;
    	rootView = root;
    	listView = lv_brand;
    	titleView = titleTextView;
    	this.letterListView = letterListView;
        // textWatcher, touchListener and focusListener are declared further down, but field
        // initializers run before this constructor body, so they are already non-null here.
        searchInput = (EditText)root.findViewById(R.id.et_search);
        searchInput.addTextChangedListener(textWatcher);
        searchInput.setOnTouchListener(touchListener);
        searchInput.setVisibility(View.VISIBLE);
        searchInput.setOnFocusChangeListener(focusListener);
        searchInput.setCompoundDrawablesWithIntrinsicBounds(null, null, null, null);
        
        inputMethodManager = (InputMethodManager)parent.getSystemService(Context.INPUT_METHOD_SERVICE);
        hintView = (TextView)parent.findViewById(R.id.iv_findTip);
        lastActionTime = 0;
        searchInput.setOnEditorActionListener(new SearchEditorActionListener(this));
        hintView = (TextView)parent.findViewById(R.id.iv_findTip);
        hintView.setOnTouchListener(new HintTouchListener(this));
        clearButton  = (Button)root.findViewById(R.id.bt_clear);
        // An alpha of 160 out of 255 makes the button background partly transparent. The button
        // starts hidden until the search box is touched.
        clearButton.getBackground().setAlpha(160);
        clearButton.setOnTouchListener(TouchEffects.pressListener);
        clearButton.setVisibility(View.GONE);
        clearButton.setOnClickListener(new ClearClickListener(this));
        // Each listener receives this panel and uses its package-private fields, so reassigning
        // those fields affects all of them.
        lv_brand.setOnScrollListener(new ListScrollListener(this, lv_brand, parent, titleTextView));
        lv_brand.setOnTouchListener(new HideKeyboardTouchListener(this));
        lv_brand.setOnItemClickListener(new BrandItemClickListener(this, lv_brand, parent));
        letterListView.setOnLetterSelectListener(new LetterSelectListener(this, (byte) 0));
        
        this.handler = new Handler();
        this.hideOverlayTask = new HideOverlayTask(this, (byte) 0);
        // The overlay is inflated with no parent and attached straight to the window manager, not
        // to the activity's layout.
        this.overlayView = (TextView)LayoutInflater.from(activity).inflate(R.layout.alert_dialog_menu_layout, null);
        this.overlayView.setVisibility(View.INVISIBLE);
        // Not focusable and not touchable, so the overlay never takes input away from the list
        // beneath it.
        WindowManager.LayoutParams lp = new WindowManager.LayoutParams(
                WindowManager.LayoutParams.WRAP_CONTENT,
                WindowManager.LayoutParams.WRAP_CONTENT,
                WindowManager.LayoutParams.TYPE_APPLICATION,
                WindowManager.LayoutParams.FLAG_NOT_FOCUSABLE | WindowManager.LayoutParams.FLAG_NOT_TOUCHABLE,
                PixelFormat.TRANSLUCENT);
        WindowManager windowManager = (WindowManager) activity.getSystemService(Context.WINDOW_SERVICE);
        windowManager.addView(this.overlayView, lp);
    }
    public final void resetSearch(){
        // prevent clear text to be clicked continuously
        this.currentTime = System.currentTimeMillis();
        // Calls within 500 ms of the last completed reset return early, and lastClearTime only
        // moves after the check passes. For example, taps at 0, 300 and 600 ms reset at 0 and 600.
        if (this.currentTime - this.lastClearTime < 500){
            return;
        }
        if (activity.findViewById(R.id.searchBox) != null){
            AppDialogs.showView(R.id.searchBox);
        }
        this.lastClearTime = this.currentTime;
        inputMethodManager.hideSoftInputFromWindow(searchInput.getWindowToken(), 0);
        // Setting empty text fires SearchTextWatcher, which restores the full adapter if a
        // filtered list was showing.
        searchInput.setText("");
        searchInput.setCursorVisible(false);
        hintView.setVisibility(View.INVISIBLE);
        clearButton.setVisibility(View.GONE);
        rootView.findViewById(R.id.loadingIndicator).setVisibility(View.VISIBLE);
    }
    /**
     * Category 1 groups brands by the pletters keys, 2 by the areas keys, and any other value by
     * the letters keys.
     */
    public final void loadCategory(int category){
        List categoryKeys = new ArrayList();
        ArrayList currentCategoryBrands;
        // All three structures are cleared together so they stay index-aligned.
        this.letters.clear();
        this.letterPositions.clear();
        this.brands.clear();
        // resetSearch may return early here if it already ran within the last 500 ms.
        this.resetSearch();

        int indexNumber = 0;
        if (1 == category){
            categoryKeys.addAll(BrandCache.getInstance().getPletters());
        }else if(2 == category){
            categoryKeys.addAll(BrandCache.getInstance().getAreas());
        }else{
            categoryKeys.addAll(BrandCache.getInstance().getLetters());
        }
        // Example: keys A and B holding brand ids [x, y] and [z] give brands x, y, z, letters A,
        // A, B and letterPositions {A: 0, B: 2}.
        for (int i = 0; i < categoryKeys.size(); i ++){
            String categoryKey = (String)categoryKeys.get(i);
            if (1 == category){
                currentCategoryBrands = (ArrayList) BrandCache.getInstance().getBrandsByPletter().get(categoryKey);
            }else if (2 == category){
                currentCategoryBrands = (ArrayList) BrandCache.getInstance().getBrandsByArea().get(categoryKey);
            }else{
                currentCategoryBrands = (ArrayList) BrandCache.getInstance().getBrandsByLetter().get(categoryKey);
            }

            for (int j = 0; j < currentCategoryBrands.size(); j ++){
                String brandId = (String)currentCategoryBrands.get(j);
                // Only the first brand under a key records its index; later brands keep the
                // earlier value.
                if (!letterPositions.containsKey(categoryKey)){
                    letterPositions.put(categoryKey, indexNumber);
                }
                indexNumber ++;
                this.letters.add(categoryKey);
                this.brands.add((Brand) BrandCache.getInstance().getBrands().get(brandId));
            }
        }
        this.letterListView.setLetters(categoryKeys);
        // A new adapter is built on every load and kept in adapter so the search can restore it
        // later.
        this.adapter = new BrandSearchAdapter(this, activity, brands);
        this.listView.setAdapter(adapter);
    }
    private TextWatcher textWatcher = new SearchTextWatcher(this);
    /**
     * Case-insensitive substring match against chname, enname and pname, using Locale.US so the
     * lowercasing does not depend on the device locale. An empty searchText matches every brand,
     * because contains("") is true.
     */
    public final void filterBrands(String searchText){
    	this.filteredBrands.clear();
    	for (int i = 0; i < brands.size(); i ++){
    		searchText = searchText.toLowerCase(Locale.US);
    		String chName = ValueUtils.toStr(((Brand) brands.get(i)).getValue("chname")).toLowerCase(Locale.US);
    		String enName = ValueUtils.toStr(((Brand) brands.get(i)).getValue("enname")).toLowerCase(Locale.US);
    		String pName = ValueUtils.toStr(((Brand) brands.get(i)).getValue("pname")).toLowerCase(Locale.US);
    		// A brand is added at most once, even if several of its names match.
    		if (chName.contains(searchText) || enName.contains(searchText) || pName.contains(searchText)){
    			filteredBrands.add((Brand)brands.get(i));
    		}
    	}
    	AppContext.getInstance();
    	Activity currentActivity = AppContext.getCurrentActivity();
    	// Headers are turned off because letters is aligned with brands, not with filteredBrands.
    	BrandSearchAdapter filterAdapter = new BrandSearchAdapter(this, currentActivity, filteredBrands, false);
    	listView.setAdapter(filterAdapter);
    	searchInput.requestFocus();
    }
    public final void showHint(){
    	hintView.setVisibility(View.VISIBLE);
    }
    public final void hideHint(){
    	hintView.setVisibility(View.GONE);
    }
    private View.OnFocusChangeListener focusListener = new SearchFocusListener(this);
    public final boolean isHintShowing(){
    	return (hintView.getVisibility() == View.VISIBLE);
    }
    private View.OnTouchListener touchListener = new SearchTouchListener(this);
    public final void removeOverlay(){
    	// WindowManager.removeView throws on a view that is not attached, for example on a second
    	// call. Such runtime exceptions are printed and ignored.
    	try{
    		((WindowManager) activity.getSystemService(Context.WINDOW_SERVICE)).removeView(overlayView);
    	}catch (RuntimeException ex){
    		ex.printStackTrace();
    	}
    }
}
