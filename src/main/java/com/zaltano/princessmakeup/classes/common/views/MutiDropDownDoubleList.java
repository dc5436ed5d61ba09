/*
 * A three-tab drop-down bar for sort order, brand and category, built on the shared drop-down
 * layout. showMainList slides a single option list down under the bar. setSecondListData opens a
 * two-column panel whose right column expands the key at brandIndex or categoryIndex, depending on
 * the selected tab. initView must be called first, since the constructors leave every view field
 * null. The listener classes created in bindListeners all receive this view, so they can reach the
 * package-private indices, callbacks and selection fields.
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

public class MutiDropDownDoubleList extends RelativeLayout{
    /**
     * Constructors only call the superclass; initView inflates and binds everything.
     */
    public MutiDropDownDoubleList(Context context, AttributeSet set) {
        super(context, set);
    }
    public MutiDropDownDoubleList(Context context) {
        super(context);
    }

    public final MultiDropDownTab getSortTab() {
        return reputationTab;
    }

    public final MultiDropDownTab getBrandTab() {
        return brandTab;
    }

    public final MultiDropDownTab getCategoryTab() {
        return categoryTab;
    }

    ListView mainList;
    MultiDropDownTab reputationTab;
    MultiDropDownTab brandTab;
    MultiDropDownTab categoryTab;
    View panel;
    private ListView primaryList;
    private ListView subList;
    private TextView clearButton;
    /**
     * Option lists per tab; only reputationItems is filled here, and their sizes decide the slide
     * duration.
     */
    List reputationItems;
    List brandItems;
    List categoryItems;
    private String[] sortOptions = new String[] {"按口碑指数排序","按人气指数排序","按点评指数排序"};
    /**
     * Data kept by setFirstListData: primaryKeys for the left column and dataMap from each key to
     * its sub-item list.
     */
    HashMap dataMap = new HashMap();
    List primaryKeys = new ArrayList();
    DoubleDropDownCallback primaryCallback,secondaryCallback,tertiaryCallback;
    private TranslateAnimation showAnimation;
    private TranslateAnimation hideAnimation;
    MultiDropDownTab selectedTab;
    /**
     * Selected positions; brandIndex and categoryIndex choose which primary key setSecondListData
     * expands for the brand and category tabs.
     */
    int reputationIndex = 0;
    int priceIndex = 0;
    int sortIndex = 0;
    int categoryIndex = 0;
    private int primaryIndex = 0;
    int brandIndex = 0;
    private int secondaryIndex = 0;
    List subItems = new ArrayList();
    String selectedBrand = "";
    String selectedCategory = "";

    // 捕获点击的监听器.
    public View.OnClickListener tabClickListener = new MutiDropDownDoubleTabClickListener(this);

    /**
     * The callback is kept in secondaryCallback.
     */
    public final void setPrimaryCallback(DoubleDropDownCallback callback) {
        this.secondaryCallback = callback;
    }

    /**
     * The callback is kept in tertiaryCallback.
     */
    public final void setSecondaryCallback(DoubleDropDownCallback sortCallbak){
        this.tertiaryCallback = sortCallbak;
    }

    public final void initView() {
        LayoutInflater inflater = LayoutInflater.from(getContext());
        // Inflating into this makes the layout's children direct children of this view, so
        // findViewById below reaches them.
        inflater.inflate(R.layout.common_multi_drop_down_list, this);
        // In the layout editor only the inflated layout is shown, and the fields stay null.
        if (!isInEditMode()) {
            this.mainList = (ListView) super.findViewById(R.id.main_drop_down_list);
            this.reputationTab = (MultiDropDownTab) super.findViewById(R.id.reutation_tab);
            this.brandTab = (MultiDropDownTab) super.findViewById(R.id.price_tab);
            this.categoryTab = (MultiDropDownTab) super.findViewById(R.id.category_tab);
            this.panel = super.findViewById(R.id.sub_category_panel);
            this.primaryList = (ListView) super.findViewById(R.id.primary_list);
            this.subList = (ListView) super.findViewById(R.id.sub_list);
            this.clearButton = (TextView) super.findViewById(R.id.main_tag_display_clear_button);

            // Row rule for the panel: if more than 20 rows of 42.5 dp fit on screen the panel gets
            // 12 rows, under 8 it gets 5, and otherwise 8. A screen that fits 25 rows therefore
            // gets a panel 12 row heights tall.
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
            this.brandTab.setTitle("品牌");
            this.categoryTab.setTitle("分类");

            // brandItems and categoryItems start empty; only the three sort options are added.
            this.reputationItems = new ArrayList();
            this.brandItems = new ArrayList();
            this.categoryItems = new ArrayList();

            for (int i = 0; i < sortOptions.length; i++) {
                this.reputationItems.add(sortOptions[i]); // 分类数据绑定.
            }

            this.reputationTab.setOnClickListener(tabClickListener);
            this.brandTab.setOnClickListener(tabClickListener);
            this.categoryTab.setOnClickListener(tabClickListener);
            // The reputation tab counts as selected until something changes it.
            this.selectedTab = this.reputationTab;

            // Binds with no item callback; calling bindListeners again replaces every listener.
            this.bindListeners(null);
        }
    }

    public final void bindListeners(OnMutiDropDownDoubleItemSelectedListener itemClickListener){
        // The main list and the sub list share itemClickListener, while the primary list's
        // listener gets only this view.
        this.mainList.setOnItemClickListener(new MutiDropDownDoubleItemClickListener(this, itemClickListener));
        this.primaryList.setOnItemClickListener(new MutiDropDownDoubleSecondItemClickListener(this));
        this.subList.setOnItemClickListener(new MutiDropDownDoubleSelectListener(this, itemClickListener));
        this.panel.setOnClickListener(new MutiDropDownDoubleNoOpClickListener(this));
        this.clearButton.setOnClickListener(new MutiDropDownDoubleHideClickListener(this));
    }

    /**
     * Hides the panel and shows the single list. A null collection keeps the current adapter, and
     * each string becomes a one-entry map under ITEM.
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
            this.mainList.setAdapter(new DoubleOptionAdapter(MutiDropDownDoubleList.this, items, 2));
        }
        showWithAnimation(this.mainList);
        this.reputationTab.setArrowUp();
        this.brandTab.setArrowUp();
        this.categoryTab.setArrowUp();
        this.selectedTab.setArrowDown();
    }

    /**
     * Only stores the references; no list is refreshed or shown.
     */
    public final void setFirstListData(List keys, HashMap map) {//由外部设置数据.
        this.primaryKeys = keys;
        this.dataMap = map;
    }

    /**
     * Fills the right column with the sub-items of the key at index, then the left column with
     * every key. Null input does nothing, and an index at or past the end refreshes only the left
     * column. The map must hold a list for the chosen key. Example: keys [A, B, C] with index 2
     * put map.get(C) in the right column and in subItems, then A, B, C on the left.
     */
    public final void fillColumnsAt(List primary, HashMap categories, int index) {
        if (primary == null || categories == null) {
            return;
        }
        List items = new ArrayList();
        if (primary.size() > index) {
            List sub = (List) categories.get((String) primary.get(index));
            this.subItems = sub;
            for (int i = 0; i < sub.size(); i++) {
                HashMap one = new HashMap();
                one.put("ITEM", (String)sub.get(i));
                items.add(one);
            }
            this.subList.setAdapter(new DoubleOptionAdapter(MutiDropDownDoubleList.this, items, 1));//填充第二个位置.
        }
        List collection = new ArrayList();
        for (int i = 0; i < primary.size(); i++) {
            if (i < primary.size()) {
                HashMap one = new HashMap();
                one.put("ITEM", (String) primary.get(i));
                collection.add(one);
            } else {
                HashMap one = new HashMap();
                one.put("ITEM", "");
                collection.add(one);
            }
        }
        this.primaryList.setAdapter(new DoubleOptionAdapter(MutiDropDownDoubleList.this, collection, 0));//填第一个位置的列表.

    }

    /**
     * Chooses the expanded key from the selected tab: brandIndex for brand, categoryIndex for
     * category. With the reputation tab selected no column is filled, yet the panel is still
     * shown.
     */
    public final void setSecondListData(List collection, HashMap map){
        AppDialogs.showView(R.id.main_tag_display_clear_button);
        AppDialogs.hideView(R.id.main_drop_down_list);
        if(selectedTab.equals(brandTab)) {
            fillColumnsAt(collection, map, brandIndex);
        } else if(selectedTab.equals(categoryTab)){
            fillColumnsAt(collection, map, categoryIndex);
        }
        showWithAnimation(this.panel);
        this.reputationTab.setArrowUp();
        this.brandTab.setArrowUp();
        this.categoryTab.setArrowUp();
        this.selectedTab.setArrowDown();
    }

    /**
     * Animations are rebuilt each time so the duration follows the tab selected now.
     */
    private void showWithAnimation(View view) {
        prepareAnimations();
        view.setVisibility(View.VISIBLE);
        view.setAnimation(this.showAnimation);
    }

    private void hideWithAnimation(View view) {
        // Views already gone are skipped; the hide listener is handed the view being hidden.
        if (view.getVisibility() != View.GONE) {
            prepareAnimations();
            view.setAnimation(this.hideAnimation);
            this.hideAnimation.setAnimationListener(new MutiDropDownDoubleHideAnimationListener(this, view));
        }
    }

    /**
     * Duration in ms is 100 per option of the selected tab, or 500 for category. Then 0 or less
     * becomes 300 and anything above 500 becomes 500. Reputation's 3 options give 300, and
     * brandItems is empty after initView, so its 0 also becomes 300.
     */
    private void prepareAnimations() {
        this.showAnimation = new TranslateAnimation(Animation.RELATIVE_TO_SELF, 0.0F, Animation.RELATIVE_TO_SELF, 0.0F, Animation.RELATIVE_TO_SELF, -1.0F, Animation.RELATIVE_TO_SELF, 0.0F);
        this.hideAnimation = new TranslateAnimation(Animation.RELATIVE_TO_SELF, 0.0F, Animation.RELATIVE_TO_SELF, 0.0F, Animation.RELATIVE_TO_SELF, 0.0F, Animation.RELATIVE_TO_SELF, -1.0F);
        int height = 300;
        if(this.selectedTab.equals(reputationTab)){
            height = this.reputationItems.size() * 100;
        } else if(this.selectedTab.equals(brandTab)){
            height = this.brandItems.size() * 100;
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
     * Hides the single list and then, through hidePanel, the panel, leaving all arrows up.
     */
    public final void resetToMain() {
        AppDialogs.hideView(R.id.main_tag_display_clear_button);
        hideWithAnimation(this.mainList);
        this.reputationTab.setArrowUp();
        this.brandTab.setArrowUp();
        this.categoryTab.setArrowUp();
        this.hidePanel();
    }

    /**
     * Slides the two-column panel away and points all three arrows up.
     */
    public final void hidePanel(){
        AppDialogs.hideView(R.id.main_tag_display_clear_button);
        hideWithAnimation(this.panel);
        this.reputationTab.setArrowUp();
        this.brandTab.setArrowUp();
        this.categoryTab.setArrowUp();
    }


}
