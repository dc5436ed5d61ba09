/*
 * A slide-up panel for attaching products to a topic. show sets delete mode and posts
 * ProductEditShowRunnable 220 ms later to display the first product or the empty state and slide
 * the panel in; hide slides it out and sets GONE when the animation ends. The edit button's label
 * doubles as the mode state.
 */
package com.zaltano.princessmakeup.classes.bbs.views;

import android.content.Context;
import android.util.AttributeSet;
import android.view.LayoutInflater;
import android.view.View;
import android.view.animation.TranslateAnimation;
import android.widget.Button;
import android.widget.LinearLayout;
import android.widget.TextView;

import com.zaltano.princessmakeup.AppContext;
import com.zaltano.princessmakeup.alarm.ReviewModel;
import com.zaltano.princessmakeup.helpers.TouchEffects;

import java.util.ArrayList;
import java.util.List;

public class UPubTopicProductEditView extends LinearLayout {
	ProductEditCallback callback;
	private UBBSProductInfoView productInfoView;
	/**
	 * Package-visible so ProductEditShowRunnable can test it; showProduct displays only the first
	 * entry.
	 */
	List products = new ArrayList();
	TranslateAnimation showAnimation;
	private TranslateAnimation hideAnimation;
	View panelView;
	private TextView closeView;
	private Button addButton;
	private Button editButton;
	private Button removeButton;
	private int mode = 2;

	public UPubTopicProductEditView(Context context)
	{
		super(context);
		initView();
	}

	public UPubTopicProductEditView(Context context, AttributeSet attrs)
	{
		super(context, attrs);
		initView();
	}

	private void initView()
	{
		LayoutInflater.from(getContext()).inflate(2130903225, this);
		// Both move by fractions of the view's own height: show starts one height below and ends
		// in place, and hide does the reverse. Each lasts 220 ms, matching the delay in show.
		this.showAnimation = new TranslateAnimation(1, 0.0F, 1, 0.0F, 1, 1.0F, 1, 0.0F);
		this.hideAnimation = new TranslateAnimation(1, 0.0F, 1, 0.0F, 1, 0.0F, 1, 1.0F);
		this.showAnimation.setDuration(220L);
		this.hideAnimation.setDuration(220L);
		this.productInfoView = ((UBBSProductInfoView)findViewById(2131558458));
		this.panelView = findViewById(2131558930);
		this.closeView = ((TextView)findViewById(2131558500));
		this.addButton = ((Button)findViewById(2131558932));
		this.editButton = ((Button)findViewById(2131558933));
		this.removeButton = ((Button)findViewById(2131558931));
		this.addButton.setOnTouchListener(TouchEffects.pressListener);
		this.editButton.setOnTouchListener(TouchEffects.pressListener);
		// reset runs before the listeners are attached, so the panel starts with the remove button
		// and product info hidden and the add label set.
		reset();
		this.removeButton.setOnClickListener(new ProductEditAddListener(this));
		this.panelView.setOnClickListener(new ProductEditEmptyListener(this));
		this.editButton.setOnClickListener(new ProductEditToggleListener(this));
		this.closeView.setOnClickListener(new ProductEditPanelListener(this));
	}

	public final void clear()
	{
		this.products.clear();
		reset();
	}

	public final Button getAddButton()
	{
		return this.addButton;
	}

	public final List getProducts()
	{
		return this.products;
	}

	public final void hide()
	{
		if (isShowing())
		{
			this.hideAnimation.setAnimationListener(new ProductEditHideAnimationListener(this));
			this.panelView.startAnimation(this.hideAnimation);
		}
	}

	public final boolean isDoneMode()
	{
		// Compares with the exact label set by setDoneMode, so any other text counts as not in
		// done mode.
		return this.editButton.getText().equals("完成");
	}

	public final boolean isShowing()
	{
		return getVisibility() == View.VISIBLE;
	}

	public final void reset()
	{
		this.removeButton.setVisibility(View.INVISIBLE);
		this.productInfoView.setVisibility(View.INVISIBLE);
		this.addButton.setText("添加产品");
	}

	public final void setCallback(ProductEditCallback callback)
	{
		this.callback = callback;
	}

	public final void setDeleteMode()
	{
		this.removeButton.setVisibility(View.INVISIBLE);
		this.editButton.setText("删除");
		this.editButton.setBackgroundResource(2130837617);
	}

	public final void setDoneMode()
	{
		this.removeButton.setVisibility(View.VISIBLE);
		this.editButton.setText("完成");
		this.editButton.setBackgroundResource(2130837616);
	}

	public final void setProduct(ReviewModel product)
	{
		this.products.clear();
		this.products.add(product);
	}

	public final void setProducts(List products)
	{
		this.products.clear();
		this.products.addAll(products);
	}

	public final void show()
	{
		if (!isShowing())
		{
			setDeleteMode();
			// show does nothing while the view is already VISIBLE; the 220 ms delay equals the
			// animation length.
			AppContext.getHandler().postDelayed(new ProductEditShowRunnable(this), 220L);
		}
	}

	public final void showProduct()
	{
		if ((this.products != null) && (this.products.size() > 0))
			this.productInfoView.bindProduct((ReviewModel)this.products.get(0));
		this.productInfoView.setVisibility(VISIBLE);
		this.addButton.setText("更换产品");
	}

}
