/*
 * Builds a three-tab drop-down filter bar from a shared layout. showMainList slides a single
 * option list down under the bar, and showFilterData opens a two-column panel of primary keys and
 * their sub-items. The owner must call initView before anything else, because the constructors
 * only call the superclass and every view field stays null until then. The tabs, both lists, the
 * panel and the clear button get listener objects that are built with this view. Those listener
 * classes can reach the package-private indices, selectedTab, callbacks and item lists declared
 * here. Each show and hide resets the tab arrows and rebuilds the slide animations, so only the
 * active tab points down.
 */
package com.zaltano.princessmakeup.classes.common.views;

import android.content.Context;
import android.util.AttributeSet;
import android.view.LayoutInflater;
import android.view.View;
import android.view.animation.Animation;
import android.view.animation.TranslateAnimation;
import android.widget.ListView;
import android.widget.RelativeLayout;
import android.widget.TextView;

import com.zaltano.princessmakeup.R;
import com.zaltano.princessmakeup.helpers.AppDialogs;
import com.zaltano.princessmakeup.helpers.DisplayUtils;

import java.util.ArrayList;
import java.util.HashMap;
import java.util.List;

public class MultiDropDownList extends RelativeLayout {
    /**
     * Neither constructor inflates the layout; initView must follow, or every view field below is
     * null.
     */
    public MultiDropDownList(Context context, AttributeSet set) {
        super(context, set);
    }
    public MultiDropDownList(Context context) {
        super(context);
    }

    public final MultiDropDownTab getSortTab() {
        return reputationTab;
    }

    public final MultiDropDownTab getPriceTab() {
        return priceTab;
    }

    /**
     * Returns the category tab, exposed under the name filter tab.
     */
    public final MultiDropDownTab getFilterTab() {
        return categoryTab;
    }

    ListView mainList;
    MultiDropDownTab reputationTab;
    MultiDropDownTab priceTab;
    MultiDropDownTab categoryTab;
    View panel;
    private ListView primaryList;
    private ListView subList;
    private TextView clearButton;
    /**
     * Option lists per tab; their sizes also set the slide duration in prepareAnimations.
     */
    List reputationItems;
    List priceItems;
    List categoryItems;
    private String[] reputations = new String[] {"按口碑指数排序","按人气指数排序","按点评指数排序"};
    private String[] prices = new String[] {"所有价格区间","100元以下","100-200元","200-500元","500-1000元","1000元以上"};
    /**
     * Category data kept by setFilterData: categoryKeys lists the primary column, and categoryMap
     * maps each key to its list of sub-item strings.
     */
    HashMap categoryMap = new HashMap();
    List categoryKeys = new ArrayList();
    OnDropDownTabClickListener selectCallback;
    OnDropDownTabClickListener resetCallback;
    private TranslateAnimation showAnimation;
    private TranslateAnimation hideAnimation;
    OnDropDownTabClickListener callback;
    MultiDropDownTab selectedTab;
    /**
     * Selected positions per tab, package-private so the listener classes given this view can
     * reach them; selectedIndex chooses which primary key fillColumns expands.
     */
    int reputationIndex = 0;
    int priceIndex = 0;
    int categoryIndex = 0;
    int selectedIndex = 0;
    private int primaryIndex = 0;
    List subItems = new ArrayList();
    String selectedText = "";

    // 捕获点击的监听器.
    public View.OnClickListener tabClickListener = new MultiDropDownTabClickListener(this);

    public final void initView() {
        LayoutInflater inflater = LayoutInflater.from(getContext());
        // Inflating into this attaches the layout's children directly to this RelativeLayout, so
        // the findViewById calls below find them.
        inflater.inflate(R.layout.common_multi_drop_down_list, this);
        // In the layout editor only the inflated layout is shown, and all fields stay null.
        if (!isInEditMode()) {
            this.mainList = (ListView) super.findViewById(R.id.main_drop_down_list);
            this.reputationTab = (MultiDropDownTab) super.findViewById(R.id.reutation_tab);
            this.priceTab = (MultiDropDownTab) super.findViewById(R.id.price_tab);
            this.categoryTab = (MultiDropDownTab) super.findViewById(R.id.category_tab);
            this.panel = super.findViewById(R.id.sub_category_panel);
            this.primaryList = (ListView) super.findViewById(R.id.primary_list);
            this.subList = (ListView) super.findViewById(R.id.sub_list);
            this.clearButton = (TextView) super.findViewById(R.id.main_tag_display_clear_button);

            // Sizes the panel in whole rows of 42.5 dp. More than 20 rows on screen gives 12 rows,
            // fewer than 8 gives 5, and anything else gives 8. For example, a 1920 px screen at 3x
            // density has rows of about 127 px; 1920 / 127 = 15, so the panel gets 8 rows, about
            // 1016 px.
            LayoutParams panelParams = (LayoutParams) this.panel.getLayoutParams();
            if(DisplayUtils.getScreenHeight() / DisplayUtils.dipToPx(getContext(),42.5f) > 20){
                panelParams.height = DisplayUtils.dipToPx(getContext(),42.5f) * 12;
            } else if(DisplayUtils.getScreenHeight() / DisplayUtils.dipToPx(getContext(),42.5f) < 8){
                panelParams.height = DisplayUtils.dipToPx(getContext(),42.5f) * 5;
            } else {
                panelParams.height = DisplayUtils.dipToPx(getContext(),42.5f) * 8;
            }
            this.panel.setLayoutParams(panelParams);

            this.reputationTab.setTitle("口碑");
            this.priceTab.setTitle("价格");
            this.categoryTab.setTitle("分类");

            // The category collection is left empty here; category data comes from setFilterData.
            this.reputationItems = new ArrayList();
            this.priceItems = new ArrayList();
            this.categoryItems = new ArrayList();

            for (int i = 0; i < reputations.length; i++) {
                this.reputationItems.add(reputations[i]); // 分类数据绑定.
            }
            for (int i = 0; i < prices.length; i++) {
                this.priceItems.add(prices[i]);        // 分类数据绑定.
            }
            this.reputationTab.setOnClickListener(tabClickListener);
            this.priceTab.setOnClickListener(tabClickListener);
            this.categoryTab.setOnClickListener(tabClickListener);
            // The reputation tab counts as selected until something changes it; prepareAnimations
            // and the show methods read this field.
            this.selectedTab = this.reputationTab;

            // Installs the list and button listeners with no item callback; calling bindListeners
            // again with a real listener replaces every one of them.
            this.bindListeners(null);
        }
    }

    public final void bindListeners(OnMultiDropDownItemSelectedListener itemClickListener){
        // The same itemClickListener goes to the main list and the sub list, while the primary
        // list gets a listener built only from this view.
        this.mainList.setOnItemClickListener(new MultiDropDownItemClickListener(this, itemClickListener));
        this.primaryList.setOnItemClickListener(new MultiDropDownSelectListener(this));
        this.subList.setOnItemClickListener(new MultiDropDownCallbackItemListener(this, itemClickListener));
        this.panel.setOnClickListener(new MultiDropDownNoOpClickListener(this));
        this.clearButton.setOnClickListener(new MultiDropDownHideClickListener(this));
    }

    public final void setCallback(OnDropDownTabClickListener callback) {
        this.callback = callback;
    }

    /**
     * Shows the single option list under the bar, wrapping each string in a one-entry map under
     * the key ITEM. A null collection keeps the adapter already set and shows that list again.
     */
    public final void showMainList(List collection) {

        AppDialogs.hideView(R.id.sub_category_panel);
        AppDialogs.showView(R.id.main_tag_display_clear_button);

        if (collection != null) {
            List items = new ArrayList();
            for (int i = 0; i < collection.size(); i++) {
                HashMap one = new HashMap();
                one.put("ITEM", (String) collection.get(i));
                items.add(one);
            }
            this.mainList.setAdapter(new MultiDropDownAdapter(MultiDropDownList.this, items, 2));
        }
        showWithAnimation(this.mainList);
        // All arrows go up first and the selected tab's arrow goes down last, so only the selected
        // tab ends pointing down.
        this.reputationTab.setArrowUp();
        this.priceTab.setArrowUp();
        this.categoryTab.setArrowUp();
        this.selectedTab.setArrowDown();
    }

    /**
     * Only stores the references; it neither refreshes nor shows any list.
     */
    public final void setFilterData(List collection, HashMap map) {//由外部设置数据.
        this.categoryKeys = collection;
        this.categoryMap = map;
    }

    /**
     * Opens the two-column panel for the data passed in, not the data stored by setFilterData, and
     * hides the single list.
     */
    public final void showFilterData(List collection, HashMap map) {
        AppDialogs.showView(R.id.main_tag_display_clear_button);
        AppDialogs.hideView(R.id.main_drop_down_list);
        fillColumns(collection, map);
        showWithAnimation(this.panel);
        this.reputationTab.setArrowUp();
        this.priceTab.setArrowUp();
        this.categoryTab.setArrowUp();
        this.selectedTab.setArrowDown();
    }

    /**
     * Fills the right column with the sub-items of the key at selectedIndex, then fills the left
     * column with every key. Null input leaves both lists unchanged. If selectedIndex is at or
     * past the end of the keys, only the left column is refreshed. The map must hold a list for
     * the selected key, since sub.size() is called on it. Example: keys [A, B] with selectedIndex
     * 1 put map.get(B) in the sub list and in subItems.
     */
    public final void fillColumns(List dicts, HashMap categories) {
        if (dicts == null || categories == null) {
            return;
        }
        List primary = dicts;
        List items = new ArrayList();
        if (primary.size() > selectedIndex) {
            List sub = (List) categories.get((String) primary.get(this.selectedIndex));
            this.subItems = sub;
            for (int i = 0; i < sub.size(); i++) {
                HashMap one = new HashMap();
                one.put("ITEM", (String)sub.get(i));
                items.add(one);
            }
            this.subList.setAdapter(new MultiDropDownAdapter(MultiDropDownList.this, items, 1));//填充第二个位置.
        }
        List collection = new ArrayList();
        for (int i = 0; i < dicts.size(); i++) {
            if (i < dicts.size()) {
                HashMap one = new HashMap();
                one.put("ITEM", (String) dicts.get(i));
                collection.add(one);
            } else {
                HashMap one = new HashMap();
                one.put("ITEM", "");
                collection.add(one);
            }
        }
        this.primaryList.setAdapter(new MultiDropDownAdapter(MultiDropDownList.this, collection, 0));//填第一个位置的列表.

    }
    /**
     * Animations are rebuilt on each call so their duration matches the tab selected now.
     */
    private void showWithAnimation(View view) {
        prepareAnimations();
        view.setVisibility(View.VISIBLE);
        view.setAnimation(this.showAnimation);
    }

    private void hideWithAnimation(View view) {
        // Views already gone are not animated again; the hide listener is handed the view being
        // hidden.
        if (view.getVisibility() != View.GONE) {
            prepareAnimations();
            view.setAnimation(this.hideAnimation);
            this.hideAnimation.setAnimationListener(new MultiDropDownHideAnimationListener(this, view));
        }
    }
    /**
     * Show slides the view down from one of its own heights above into place, and hide slides it
     * up by its own height. The value named height is used as the duration in milliseconds: 100
     * per option, or 500 for the category tab. A value of 0 or less becomes 300, and anything
     * above 500 is capped at 500. Reputation's 3 options give 300 ms; price's 6 give 600, capped
     * to 500.
     */
    private void prepareAnimations() {
        this.showAnimation = new TranslateAnimation(Animation.RELATIVE_TO_SELF, 0.0F, Animation.RELATIVE_TO_SELF, 0.0F, Animation.RELATIVE_TO_SELF, -1.0F, Animation.RELATIVE_TO_SELF, 0.0F);
        this.hideAnimation = new TranslateAnimation(Animation.RELATIVE_TO_SELF, 0.0F, Animation.RELATIVE_TO_SELF, 0.0F, Animation.RELATIVE_TO_SELF, 0.0F, Animation.RELATIVE_TO_SELF, -1.0F);
        int height = 300;
        if(this.selectedTab.equals(reputationTab)){
            height = this.reputationItems.size() * 100;
        } else if(this.selectedTab.equals(priceTab)){
            height = this.priceItems.size() * 100;
        } else if(this.selectedTab.equals(categoryTab)){
            height = 500;
        }
        if(height <= 0){
            height = 300;
        } else if(height > 500){
            height = 500;
        }
        this.showAnimation.setDuration(height);
        this.hideAnimation.setDuration(height);
    }

    /**
     * Hides the single list and then, through hidePanel, the panel too, leaving every arrow
     * pointing up.
     */
    public final void resetToMain() {
        AppDialogs.hideView(R.id.main_tag_display_clear_button);
        hideWithAnimation(this.mainList);
        this.reputationTab.setArrowUp();
        this.priceTab.setArrowUp();
        this.categoryTab.setArrowUp();
        this.hidePanel();
    }

    public final void hidePanel(){
        AppDialogs.hideView(R.id.main_tag_display_clear_button);
        hideWithAnimation(this.panel);
        this.reputationTab.setArrowUp();
        this.priceTab.setArrowUp();
        this.categoryTab.setArrowUp();

    }
}
