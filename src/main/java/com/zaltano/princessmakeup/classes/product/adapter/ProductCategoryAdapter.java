/*
 * Feeds an expandable list of product categories. Group rows come from a list of maps supplied by
 * the caller, while child rows and their counts come from CategoryCache. Group position n indexes
 * both that list and the cache's top-level categories, whose id then selects the subcategories, so
 * the two must stay in the same order. Rows are inflated once and reused through
 * CategoryViewHolder tags, and each child row gets a ChildClickListener that opens the product
 * list for that subcategory.
 */
package com.zaltano.princessmakeup.classes.product.adapter;

import android.app.Activity;
import android.view.View;
import android.view.ViewGroup;
import android.widget.BaseExpandableListAdapter;
import android.widget.ImageView;
import android.widget.TextView;

import com.zaltano.princessmakeup.R;
import com.zaltano.princessmakeup.cache.CategoryCache;
import com.zaltano.princessmakeup.alarm.CategoryItem;

import java.util.ArrayList;
import java.util.HashMap;
import java.util.List;

/**
 * 产品分类Adapter
 */
public final class ProductCategoryAdapter extends BaseExpandableListAdapter {
    Activity activity;
    /**
     * Each element is a HashMap with the keys list_name, list_child and list_icon, which
     * getGroupView reads.
     */
    private List groups = new ArrayList();

    public ProductCategoryAdapter(Activity activity, List groups) {
        this.activity = activity;
        this.groups = groups;
    }


    /**
     * Takes the top-level category at groupPosition, then returns the childPosition-th entry of
     * that category's subcategories. It is static so ChildClickListener can call it when a row is
     * clicked.
     */
    @SuppressWarnings("unchecked")
    public static CategoryItem getProduct(int groupPosition, int childPosition) {
        int parentId = ((CategoryItem) CategoryCache.getInstance().getCategories().get(groupPosition)).getId();
        return (CategoryItem) CategoryCache.getInstance().getSubcategories(parentId).get(childPosition);
    }


    @SuppressWarnings("unchecked")
    private HashMap getGroupMap(int position) {
        return (HashMap) this.groups.get(position);
    }

    public final Object getChild(int groupPosition, int childPosition) {
        return getProduct(groupPosition, childPosition);
    }

    public final long getChildId(int groupPosition, int childPosition) {
        return childPosition;
    }

    /**
     * Child rows show only the subcategory name, and the view is reused from its tag when the list
     * passes one back.
     */
    public final View getChildView(int groupPosition, int childPosition, boolean isLastChild, View view, ViewGroup parent) {

        CategoryViewHolder holder;
        if (view == null) {
            view = this.activity.getLayoutInflater().inflate(R.layout.child_layout, null);
            holder = new CategoryViewHolder(this);
            holder.subtitle = (TextView) view.findViewById(R.id.child_subtitle);
            holder.title = (TextView) view.findViewById(R.id.child_title);
            view.setTag(holder);
        } else {
            holder = (CategoryViewHolder) view.getTag();
        }
        holder.title.setText(getProduct(groupPosition, childPosition).getName());

        // The listener is replaced on every bind so a recycled row opens the subcategory it now
        // shows.
        view.setOnClickListener(new ChildClickListener(this, groupPosition, childPosition));
        return view;
    }

    /**
     * Counts the subcategories of the cache's category at groupPosition; the groups list plays no
     * part here.
     */
    public final int getChildrenCount(int groupPosition) {
    	int parentId = ((CategoryItem) CategoryCache.getInstance().getCategories().get(groupPosition)).getId();
        return CategoryCache.getInstance().getSubcategories(parentId).size();
    }

    public final Object getGroup(int groupPosition) {
        return this.getGroupMap(groupPosition);
    }

    public final int getGroupCount() {
        return this.groups.size();
    }

    public final long getGroupId(int groupPosition) {
        return groupPosition;
    }

    public final View getGroupView(int groupPosition, boolean isExpanded, View view, ViewGroup parent) {
        CategoryViewHolder holder;
        if (view == null) {
            view = this.activity.getLayoutInflater().inflate(R.layout.group_layout, null);
            holder = new CategoryViewHolder(this);
            holder.subtitle = (TextView) view.findViewById(R.id.child_subtitle);
            holder.title = (TextView) view.findViewById(R.id.child_title);
            holder.icon = (ImageView) view.findViewById(R.id.group_icon);
            view.setTag(holder);
        } else {
            holder = (CategoryViewHolder) view.getTag();
        }
        // list_name and list_child can hold any object and are shown through toString. list_icon
        // must be a String of digits that is parsed into a drawable resource id, so "123" becomes
        // id 123; a non-String value throws ClassCastException and a non-numeric one throws
        // NumberFormatException.
        holder.title.setText(this.getGroupMap(groupPosition).get("list_name").toString());
        holder.subtitle.setText(this.getGroupMap(groupPosition).get("list_child").toString());
        holder.icon.setImageResource(Integer.parseInt((String) this.getGroupMap(groupPosition).get("list_icon")));

        return view;
    }

    /**
     * Ids here are plain positions, so they are declared unstable.
     */
    public final boolean hasStableIds() {
        return false;
    }

    public final boolean isChildSelectable(int groupPosition, int childPosition) {
        return true;
    }
}
