/*
 * Holds the images attached to a topic being written and shows them in a paged drag-and-drop grid.
 * The items list is given to ImageGridAdapter at setup, and every add, remove or set here calls
 * adapter.refresh afterwards, though clear does not. Adding stops at five images, and only removal
 * notifies the change listener.
 */
package com.zaltano.princessmakeup.classes.bbs.views;

import android.content.Context;
import android.util.AttributeSet;
import android.view.LayoutInflater;
import android.widget.LinearLayout;
import android.widget.Toast;

import ca.laplanete.mobile.pageddragdropgrid.PagedDragDropGrid;

import com.zaltano.princessmakeup.classes.bbs.adapter.ImageGridAdapter;
import com.zaltano.princessmakeup.classes.bbs.adapter.model.ImageAttachment;
import com.zaltano.princessmakeup.classes.common.views.ToastUtils;

import java.util.ArrayList;
import java.util.List;

public class UPubTopicImageListView extends LinearLayout {
	/**
	 * Never reassigned, only cleared and refilled, so the reference handed to the adapter stays
	 * the same list.
	 */
	private List items = new ArrayList();
	private ImageGridAdapter adapter;
	private ImageListChangeListener changeListener;
	private PagedDragDropGrid grid;

	public UPubTopicImageListView(Context context)
	{
		super(context);
		initView();
	}

	public UPubTopicImageListView(Context context, AttributeSet attrs)
	{
		super(context, attrs);
		initView();
	}

	/**
	 * Both constructors run this, so the layout, grid, adapter and grid listener are wired as soon
	 * as the view is built.
	 */
	private void initView()
	{
		LayoutInflater.from(getContext()).inflate(2130903227, this);
		this.grid = ((PagedDragDropGrid)findViewById(2131558560));
		this.adapter = new ImageGridAdapter(getContext(), this, this.grid, this.items);
		this.grid.a(this.adapter);
		this.grid.a(new ImageListGridListener(this));
	}

	public final void clear()
	{
		this.items.clear();
	}

	public final int getCount()
	{
		return this.items.size();
	}

	public final List getItems()
	{
		// Returns the live list; changes made through it do not refresh the grid.
		return this.items;
	}

	public final void removeItem(int index)
	{
		// An index outside 0 to getCount()-1 makes the list throw before the refresh and listener
		// call.
		this.items.remove(index);
		this.adapter.refresh();
		if (this.changeListener != null)
			this.changeListener.onChanged();
	}

	public final void addItem(ImageAttachment attachment)
	{
		try
		{
			// at most five images per topic
			if (this.items.size() >= 5)
			{
				ToastUtils.show("最多可上传五张图片", Toast.LENGTH_SHORT);
				return;
			}
			this.items.add(attachment);
			this.adapter.refresh();
		}
		catch (Exception e)
		{
			e.printStackTrace();
		}
	}

	public final void setChangeListener(ImageListChangeListener changeListener)
	{
		this.changeListener = changeListener;
	}

	public final void setItems(List items)
	{
		try
		{
			this.items.clear();
			// A null argument throws after the clear; the error is only logged and the list is
			// left empty.
			this.items.addAll(items);
			this.adapter.refresh();
		}
		catch (Exception e)
		{
			e.printStackTrace();
		}
	}

	public final void enableEditing()
	{
		this.adapter.enableEditing();
	}

	public final void disableEditing()
	{
		this.adapter.disableEditing();
	}

}
