/*
 * One banner page: a layout with an icon and a text area, filled by bind from an AvatarInfo model.
 * bind sets the title and link texts and loads the icon image. It makes touches on the icon and
 * the text area feed the enclosing gallery. It also gives each area its own ItemClickListener,
 * built from that area's type and data values.
 */
package com.zaltano.princessmakeup.classes.cartoon.views;

import android.app.Activity;
import android.content.Context;
import android.util.AttributeSet;
import android.view.LayoutInflater;
import android.view.View;
import android.widget.ImageView;
import android.widget.LinearLayout;
import android.widget.TextView;

import com.zaltano.princessmakeup.AppContext;
import com.zaltano.princessmakeup.R;
import com.zaltano.princessmakeup.alarm.AvatarInfo;
import com.zaltano.princessmakeup.alarm.TitleData;
import com.zaltano.princessmakeup.classes.common.views.MyGallery;
import com.zaltano.princessmakeup.helpers.ValueUtils;
import com.zaltano.princessmakeup.image.ImageLoader;

public class UCartoonBannerItem extends LinearLayout
{
	private TextView subtitleView;
	private TextView titleView;
	private View wordArea;
	private ImageView iconView;

	public UCartoonBannerItem(Context context)
	{
		super(context);
		initViews();
	}

	public UCartoonBannerItem(Context context, AttributeSet attrs)
	{
		super(context, attrs);
		initViews();
	}

	private void initViews()
	{
		LayoutInflater.from(getContext()).inflate(R.layout.view_ucartoon_banner_item, this);
		wordArea = findViewById(R.id.word_area);
		iconView = (ImageView)findViewById(R.id.icon);
		titleView = (TextView)findViewById(R.id.word);
		subtitleView = (TextView)findViewById(R.id.link_title);
	}

	private void setClickAction(View view, String action, String data, TitleData titleData)
	{
		AppContext.getInstance();
		Activity activity = AppContext.getCurrentActivity();
		// The listener captures whichever activity AppContext reports as current when bind runs.
		view.setOnClickListener(new ItemClickListener(this, action, titleData, activity, data));
	}

	public final void bind(AvatarInfo model, MyGallery gallery)
	{
		String wordText 	= ValueUtils.toStr(model.getValue("word_text"));
		String wordType     = ValueUtils.toStr(model.getValue("word_type"));
		String linkTitle 	= ValueUtils.toStr(model.getValue("link_title"));

		titleView.setText(wordText);
		subtitleView.setText(linkTitle);

		String wordData     = "";
		TitleData wordDataOb = null;
		// word_data may hold a TitleData, which is kept as an object, or any other value, which is
		// turned into a string. A null value throws on getClass and is printed, leaving the empty
		// string and null in place.
		try
		{
			Object obj = model.getValue("word_data");

			if ( obj.getClass().equals(TitleData.class) ){
				wordDataOb = (TitleData)obj;
			} else {
				wordData    = ValueUtils.toStr(obj);
			}

		} catch (Exception e) {
			e.printStackTrace();
		}
		String avatarIcon	= ValueUtils.toStr(model.getValue("avatar_icon"));
		String avatarType 	= ValueUtils.toStr(model.getValue("avatar_type"));

		String avatarData   = "";
		TitleData avatarDataOb = null;
		try
		{
			Object obj = model.getValue("avatar_data");

			if ( obj.getClass().equals(TitleData.class) ){
				avatarDataOb = (TitleData)obj;
			} else {
				avatarData  = ValueUtils.toStr(obj);
			}

		} catch (Exception e) {
			e.printStackTrace();
		}

		ImageLoader.getInstance();
		ImageLoader.getInstance().displayImage(avatarIcon, iconView, ImageLoader.getAvatarOptions());
		// The touch listeners return false, so installing them alongside the click listeners below
		// lets a tap both reach the gallery and fire the banner action.
		iconView.setOnTouchListener(new GalleryTouchListener(this, gallery));

		wordArea.setOnTouchListener(new ItemTouchListener(this, gallery));
		// The text area and the icon act independently: word_type goes with the word data, and
		// avatar_type goes with the avatar data.
		setClickAction(wordArea, wordType, wordData, wordDataOb);
		setClickAction(iconView, avatarType, avatarData, avatarDataOb);
	}
}
