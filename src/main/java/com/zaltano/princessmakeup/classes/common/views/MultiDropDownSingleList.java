/*
 * A simpler three-tab drop-down bar with one option list and no second column, built on the same
 * layout as the two-column bar. Its skin, age and price tabs take the view ids that the layout
 * names for reputation, price and category, and each tab has a fixed list of options. initView
 * must run first: it fills the option lists, attaches tabClickListener to the tabs and installs
 * the list and clear-button listeners. showItems slides the list down under the bar, hidePanel
 * slides it away, and the tab arrows are updated each time.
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

import java.util.ArrayList;
import java.util.HashMap;
import java.util.List;

public class MultiDropDownSingleList extends RelativeLayout {
    /**
     * Constructors only call the superclass; the layout is inflated by initView.
     */
    public MultiDropDownSingleList(Context context, AttributeSet set) {
        super(context, set);
    }
    public MultiDropDownSingleList(Context context) {
        super(context);
    }

    public final MultiDropDownTab getSkinTab() {
        return skinTab;
    }

    public final MultiDropDownTab getAgeTab() {
        return ageTab;
    }

    public final MultiDropDownTab getPriceTab() {
        return priceTab;
    }

    /**
     * The option getters hand out the same list objects held here.
     */
    public final List getSkinOptions() {
        return skinOptions;
    }

    public final List getAgeOptions() {
        return ageOptions;
    }

    public final List getPriceOptions() {
        return priceOptions;
    }
    ListView itemList;
    MultiDropDownTab skinTab;
    MultiDropDownTab ageTab;
    MultiDropDownTab priceTab;
    private TextView clearButton;
    List skinOptions;
    List ageOptions;
    List priceOptions;
    DropDownContent skinCallback;
    DropDownContent ageCallback;
    DropDownContent priceCallback;
    private String[] skinTypeNames = new String[] {"所有肤质","干性肤质","油性肤质","中性肤质","混合性肤质","敏感性肤质"};
    private String[] ageRangeNames = new String[] {"所有年龄区间","20岁以下","21-25岁","26-30岁","30-40岁","40岁以上"};
    private String[] priceRangeNames = new String[] {"所有价格区间","平价","大众","高端"};
    private TranslateAnimation showAnimation;
    private TranslateAnimation hideAnimation;
    /**
     * Tab whose options are shown; it starts as the skin tab and is read by showItems and
     * prepareAnimations.
     */
    MultiDropDownTab selectedTab;
    /**
     * Selected positions per tab, package-private so the listener classes given this view can
     * reach them.
     */
    int skinIndex = 0;
    int ageIndex = 0;
    int priceIndex = 0;

    // 捕获点击的监听器.
    public View.OnClickListener tabClickListener = new MultiDropDownSingleTabClickListener(this);

    public final void initView() {
        LayoutInflater inflater = LayoutInflater.from(getContext());
        inflater.inflate(R.layout.common_multi_drop_down_list, this);
        if (!isInEditMode()) {
            this.itemList = (ListView) super.findViewById(R.id.main_drop_down_list);
            // The shared layout's tab ids are reused: skin sits in the reputation slot, age in the
            // price slot and price in the category slot.
            this.skinTab = (MultiDropDownTab) super.findViewById(R.id.reutation_tab);
            this.ageTab = (MultiDropDownTab) super.findViewById(R.id.price_tab);
            this.priceTab = (MultiDropDownTab) super.findViewById(R.id.category_tab);
            this.clearButton = (TextView) super.findViewById(R.id.main_tag_display_clear_button);

            this.skinTab.setTitle("按肤质");
            this.ageTab.setTitle("按年龄");
            this.priceTab.setTitle("按价位");

            // Fixed options: six skin types, six age ranges and four price levels.
            this.skinOptions = new ArrayList();
            this.ageOptions = new ArrayList();
            this.priceOptions = new ArrayList();

            for (int i = 0; i < skinTypeNames.length; i++) {
                this.skinOptions.add(skinTypeNames[i]); // 分类数据绑定.
            }
            for (int i = 0; i < ageRangeNames.length; i++) {
                this.ageOptions.add(ageRangeNames[i]);        // 分类数据绑定.
            }
            for (int i = 0; i < priceRangeNames.length; i++) {
                this.priceOptions.add(priceRangeNames[i]);        // 分类数据绑定.
            }
            this.skinTab.setOnClickListener(tabClickListener);
            this.ageTab.setOnClickListener(tabClickListener);
            this.priceTab.setOnClickListener(tabClickListener);
            this.selectedTab = this.skinTab;
            // Binds with no item callback; call bindListeners again with a real listener to
            // receive selections.
            this.bindListeners(null);
        }
    }

    public final void bindListeners(OnMultiDropDownSingleItemSelectedListener itemClickListener){
        // Only the item list and the clear button get listeners; the layout's panel and its two
        // column lists are left unbound.
        this.itemList.setOnItemClickListener(new MultiDropDownSingleItemClickListener(this, itemClickListener));

        this.clearButton.setOnClickListener(new MultiDropDownSingleHideClickListener(this));
    }

    public final void showItems(List collection) {
        // The shared layout also holds the two-column panel, which is hidden here so only the
        // single list appears.
        AppDialogs.hideView(R.id.sub_category_panel);
        AppDialogs.showView(R.id.main_tag_display_clear_button);
        // A null collection keeps the current adapter and shows that list again.
        if (collection != null) {
            List items = new ArrayList();
            for (int i = 0; i < collection.size(); i++) {
                HashMap one = new HashMap();
                one.put("ITEM", (String) collection.get(i));
                items.add(one);
            }
            this.itemList.setAdapter(new MultiDropDownSingleAdapter(MultiDropDownSingleList.this, items));
        }
        showWithAnimation(this.itemList);
        // Arrows all reset to up, then the selected tab's arrow goes down last.
        this.skinTab.setArrowUp();
        this.ageTab.setArrowUp();
        this.priceTab.setArrowUp();
        this.selectedTab.setArrowDown();
    }

    private void showWithAnimation(View view) {
        prepareAnimations();
        view.setVisibility(View.VISIBLE);
        view.setAnimation(this.showAnimation);
    }

    private void hideWithAnimation(View view) {
        // Views already gone are not animated again.
        if (view.getVisibility() != View.GONE) {
            prepareAnimations();
            view.setAnimation(this.hideAnimation);
            this.hideAnimation.setAnimationListener(new MultiDropDownSingleHideAnimationListener(this, view));
        }
    }
    /**
     * Duration in ms is 100 per option of the selected tab, or a fixed 500 for the price tab. A
     * value of 0 or less becomes 300, and anything above 500 is capped. Skin and age both have six
     * options, which gives 600, so they also get 500.
     */
    private void prepareAnimations() {
        this.showAnimation = new TranslateAnimation(Animation.RELATIVE_TO_SELF, 0.0F, Animation.RELATIVE_TO_SELF, 0.0F, Animation.RELATIVE_TO_SELF, -1.0F, Animation.RELATIVE_TO_SELF, 0.0F);
        this.hideAnimation = new TranslateAnimation(Animation.RELATIVE_TO_SELF, 0.0F, Animation.RELATIVE_TO_SELF, 0.0F, Animation.RELATIVE_TO_SELF, 0.0F, Animation.RELATIVE_TO_SELF, -1.0F);
        int height = 300;
        if(this.selectedTab.equals(skinTab)){
            height = this.skinOptions.size() * 100;
        } else if(this.selectedTab.equals(ageTab)){
            height = this.ageOptions.size() * 100;
        } else if(this.selectedTab.equals(priceTab)){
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
     * Slides the list away and points all three arrows up.
     */
    public final void hidePanel() {
        AppDialogs.hideView(R.id.main_tag_display_clear_button);
        hideWithAnimation(this.itemList);
        this.skinTab.setArrowUp();
        this.ageTab.setArrowUp();
        this.priceTab.setArrowUp();
    }
}
