/*
 * Builds one forum comment cell from a Post: it inflates a fixed layout, then bindData fills the
 * header (avatar, name, time, floor text, verified level, subject label) and footer badges.
 * bindData also rebuilds the body container on each call. The container gets, in order, an
 * optional quote of the next post, the message text, one product card per product and one image
 * view per image. The static maxImageWidth is set during inflation and caps the image sizes
 * computed in bindImages. The foot badges, avatar and images get click listeners that receive this
 * view and the post or indexes.
 */
package com.zaltano.princessmakeup.classes.bbs.views;

import android.content.Context;
import android.text.Spannable;
import android.text.SpannableStringBuilder;
import android.text.style.ForegroundColorSpan;
import android.text.util.Linkify;
import android.util.AttributeSet;
import android.util.TypedValue;
import android.view.Gravity;
import android.view.LayoutInflater;
import android.view.View;
import android.widget.ImageView;
import android.widget.LinearLayout;
import android.widget.TextView;

import com.zaltano.princessmakeup.R;
import com.zaltano.princessmakeup.classes.common.views.MyImageView;
import com.zaltano.princessmakeup.alarm.ImageInfo;
import com.zaltano.princessmakeup.alarm.Post;
import com.zaltano.princessmakeup.alarm.PostDetail;
import com.zaltano.princessmakeup.task.AvatarLoader;
import com.zaltano.princessmakeup.helpers.DisplayUtils;
import com.zaltano.princessmakeup.helpers.TouchEffects;
import com.zaltano.princessmakeup.helpers.ValueUtils;
import com.zaltano.princessmakeup.image.ImageLoader;
import com.zaltano.princessmakeup.social.DefaultImageListener;
import com.zaltano.princessmakeup.callback.RequestCallback;

import java.util.ArrayList;
import java.util.List;

/**
 * The view is meant to be rebound: every visibility, text and listener set in bindData is first
 * reset or overwritten there, except the level icon background and text colour when the v value is
 * unrecognised.
 */
public class UBBSCommentView extends LinearLayout{
	/**
	 * Static, so all cells share it and each newly inflated cell recomputes it from the current
	 * screen width.
	 */
	private static int maxImageWidth;
	private TextView labelView;
	private TextView nameView;
	private TextView timeView;
	private TextView descView;
	private ImageView avatarView;
	private TextView topBadgeView;
	private TextView bottomBadgeView;
	TextView countView;
	private LinearLayout container;
	private ImageView levelIcon;
	private TextView levelText;
	
	public UBBSCommentView(Context context) {
		super(context);
		initView();
	}
	
	public UBBSCommentView(Context context,AttributeSet attrs) {
		super(context, attrs);
		initView();
	}
	private void initView(){
		LayoutInflater.from(getContext()).inflate(R.layout.u_bbs_cell_comment,this);
		if(!isInEditMode()){
			container=(LinearLayout)findViewById(R.id.u_bbs_view_comment_body_container);
			labelView=(TextView)findViewById(R.id.u_bbs_view_comment_body_label_view);
			nameView=(TextView)findViewById(R.id.u_bbs_view_comment_body_name_view);
			timeView=(TextView)findViewById(R.id.u_bbs_view_comment_body_time_view);
			descView=(TextView)findViewById(R.id.u_bbs_view_comment_body_desc_view);//描述：第几楼
			avatarView=(ImageView)findViewById(R.id.u_bbs_view_comment_head_portrait_view);
			topBadgeView=(TextView)findViewById(R.id.u_bbs_view_comment_foot_top_comment_view);
			bottomBadgeView=(TextView)findViewById(R.id.u_bbs_view_comment_foot_bottom_view);
			countView=(TextView)findViewById(R.id.u_bbs_view_comment_foot_count_view);
			levelIcon=(ImageView)findViewById(R.id.u_bbs_view_comment_body_level_icon);
			levelText=(TextView)findViewById(R.id.u_bbs_view_comment_body_level);
			//count图标默认不显示
			countView.setVisibility(View.GONE);
			// The count badge starts hidden; bindData shows it only for diggable posts that carry
			// a dig value.
			countView.setOnTouchListener(TouchEffects.pressListener);
			//上限为屏幕宽度-20dp
			maxImageWidth=DisplayUtils.getScreenWidth()-DisplayUtils.dipToPx(getContext(),20);
			//图片最大宽度
			if(DisplayUtils.pxToDip(getContext(),DisplayUtils.getScreenWidth())>=400){
				// On screens at least 400 dp wide the cap becomes five sixths of the screen width
				// instead, e.g. a 1080 px screen gets 900 px.
				maxImageWidth=DisplayUtils.getScreenWidth()*5/6;
			}
			// The user info refresh is started with a fresh RequestCallback each time a cell is
			// inflated.
			AvatarLoader.refreshUserInfo(new RequestCallback());
		}
	}
	private void addItemView(View v){
		container.addView(v);
	}
	/**绑定点击事件*/
	private void bindClick(View btn, Post post, boolean isReply){
		btn.setOnClickListener(new CommentReplyListener(this,isReply,post));
	}
	/**
	 * Adds one UBBSProductInfoView per product to the container, each with a top margin of 10 dp.
	 * It binds them in a second pass, after all of them are attached.
	 */
	private void bindProducts(Post post){
		List<UBBSProductInfoView> productList = new ArrayList<UBBSProductInfoView>();
		int len = post.getProducts().size() ;
		for (int i=0;i<len;i++){
			// The list starts empty on every call, so this branch runs for every index and a new
			// product view is created each time.
			if ( productList.size()-1 < i ){
				productList.add(new UBBSProductInfoView(getContext()) );
			}
			UBBSProductInfoView productInfoView =  productList.get(i);
			addItemView(productInfoView);
			// getLayoutParams is only usable here because addItemView has already attached the
			// view to the LinearLayout container, which gives it LinearLayout params.
			LinearLayout.LayoutParams p = (LinearLayout.LayoutParams) productInfoView.getLayoutParams();
			p.setMargins(0, DisplayUtils.dipToPx(getContext(), 10), 0, 0);
			productInfoView.setLayoutParams(p);
		}
		// Binding follows the same index order as the products list, so view i shows product i.
		for (int i=0 ; i<len;i++){
			productList.get(i).bindProduct(post.getProducts().get(i));
		}
	}
	/**绑定图片*/
	private void bindImages(int index,Post post){
		// Sizes each image from its stored width and height, converted with dipToPx, and scales it
		// down to maxImageWidth keeping the aspect ratio. A placeholder is shown, then the real
		// image is loaded from the URL kept as the view's image tag.
		int len = post.getImages().size() ;
		List<MyImageView> ImageList = new ArrayList<MyImageView>();
		for (int i=0;i<len;i++){
			int w = ValueUtils.toInt(post.getImages().get(i).getValue(ImageInfo.widthKey));
			int h = ValueUtils.toInt(post.getImages().get(i).getValue(ImageInfo.heightKey));
			int realw = DisplayUtils.dipToPx(getContext(), w);
			int realh = DisplayUtils.dipToPx(getContext(), h);
			// A missing or zero dimension becomes WRAP_CONTENT (-2), so that side follows the
			// loaded image instead.
			if(realw==0){
				realw=LayoutParams.WRAP_CONTENT;
			}
			if(realh==0){
				realh=LayoutParams.WRAP_CONTENT;
			}
			if(realw==0&&realh==0){
				realw=LayoutParams.WRAP_CONTENT;
				realh=LayoutParams.WRAP_CONTENT;
			}
			// WRAP_CONTENT is negative, so an unsized width skips this scaling. Example: realw
			// 1200, realh 800, cap 900 gives a factor of 0.75, so the result is 900 by 600. Both
			// sides are truncated back to int.
			if(realw>maxImageWidth){
				//超过最大宽度
				
				float rw= maxImageWidth*1.0f/realw;
				realw*=rw;
				realh*=rw;
				
			}
			if ( ImageList.size()-1 < i ){
				ImageList.add(new MyImageView(getContext()) );
			}
			MyImageView v =  ImageList.get(i);
			LinearLayout.LayoutParams p=new LinearLayout.LayoutParams(realw,realh);
			
			p.setMargins(0, DisplayUtils.dipToPx(getContext(), 10), 0, 0);
			// Images narrower than a third of the screen sit at the left; wider ones are centred.
			// A WRAP_CONTENT width (-2) always takes the left branch.
			if(realw<DisplayUtils.getScreenWidth()/3){
				p.gravity=Gravity.LEFT;
			}else{
				p.gravity=Gravity.CENTER_HORIZONTAL;
			}
			v.setLayoutParams(p);
			//设置图片填满容器
			v.setScaleType(ImageView.ScaleType.FIT_XY);
			v.setImageTag((String)post.getImages().get(i).getValue(ImageInfo.imageUrlKey));
			v.setImageResource(R.drawable.default_image);
			addItemView(v);
		}
		
		// Collects every image URL into an array that is filled here but not used further in this
		// method.
		String[] imageUrlGroup=new String[len];
		for (int i=0 ; i<len;i++){
			imageUrlGroup[i]=ImageList.get(i).getImageTag();
		}
		for (int i=0 ; i<len;i++){
			MyImageView myImageView=ImageList.get(i);
			myImageView.setOnClickListener(new CommentImageClickListener(this,index,i));
			// The click listener gets the cell position and image index, so a click can tell which
			// post and which image was tapped.
			ImageLoader.getInstance().displayImage((myImageView.getImageTag()),myImageView, ImageLoader.getAvatarOptions(),new DefaultImageListener(R.drawable.default_image));
		}
		
		
		
	}
	/**设置数据值*/
	public final void bindData(int position,Post post){
		//清空body的内容
		container.removeAllViews();
		// Everything from the previous binding is hidden first, so a recycled cell never keeps
		// badges or counts that the new post doesn't allow.
		topBadgeView.setVisibility(View.GONE);
		bottomBadgeView.setVisibility(View.GONE);
		countView.setVisibility(View.GONE);
		findViewById(R.id.u_bbs_view_comment_foot_badge_view).setVisibility(View.GONE);
		// The badge area shows only if at least one of reply, edit or dig is allowed.
		if(post.canReply()||post.canEdit()||post.canDig()){
			findViewById(R.id.u_bbs_view_comment_foot_badge_view).setVisibility(View.VISIBLE);
			if(post.canReply()){
				topBadgeView.setVisibility(View.VISIBLE);
				topBadgeView.setBackgroundResource(R.drawable.u_bbs_icon_reply);
				topBadgeView.setText("回复");
				bindClick(topBadgeView, post,false);
				// With both reply and edit allowed, reply stays on the top badge (isReply false)
				// and edit takes the bottom badge (isReply true).
				if(post.canEdit()){
					bottomBadgeView.setVisibility(View.VISIBLE);
					bindClick(bottomBadgeView,post,true);
				}
			}else if(post.canEdit()){
				bottomBadgeView.setVisibility(View.GONE);
				topBadgeView.setVisibility(View.VISIBLE);
				topBadgeView.setBackgroundResource(R.drawable.u_bbs_icon_edit);
				topBadgeView.setText("编辑");
				bindClick(topBadgeView, post,true);
			}
			// The digg count appears only when digging is allowed and the post carries a dig
			// value; its click is handled by CommentDiggListener.
			if(post.canDig()&&post.getValue(Post.digKey)!=null){
				countView.setVisibility(View.VISIBLE);
				// A positive count is shown as its number on one background. Zero or less shows
				// empty text on a second background.
				if(ValueUtils.toInt(post.getValue(Post.digKey))>0){
					countView.setText(post.getValue(Post.digKey).toString());
					countView.setBackgroundResource(R.drawable.bbs_index_image_bg);
				}else{
					countView.setText("");
					countView.setBackgroundResource(R.drawable.bbs_index_image_bg1);
				}
				countView.setOnClickListener(new CommentDiggListener(this, post));
			}
		}
		//从Post类中获取uid,uname,avatar等信息
		String uid=ValueUtils.toStr(post.getValue(Post.userIdKey));
		String uname=ValueUtils.toStr(post.getValue(Post.userNameKey));
		String avatar=ValueUtils.toStr(post.getValue(Post.avatarKey));
		String time=ValueUtils.toStr(post.getValue(Post.timeKey));
		
		// The avatar falls back to head_default when loading fails, via DefaultImageListener.
		ImageLoader.getInstance().displayImage(avatar, avatarView,ImageLoader.getAvatarOptions(),new DefaultImageListener(R.drawable.head_default));
		nameView.setText(uname);
		timeView.setText(time);
		String floor=post.getValue(Post.floorStrKey).toString() ;
		descView.setText(floor);
		
		// Verified posts choose the icon and text colour from the v value: "9", "2", "3" and "1"
		// each have their own pair. Any other value leaves the icon and colour as they were and
		// only sets the level text.
		if (post.isVerified()){
			levelIcon.setVisibility(View.VISIBLE);
			String v=ValueUtils.toStr(post.getValue(Post.vKey));
			if(v.equals("9")){
				levelIcon.setBackgroundResource(R.drawable.u_bbs_vip_9);
				levelText.setTextColor(0xFF75277B);
			}else if(v.equals("2")){
				levelIcon.setBackgroundResource(R.drawable.u_bbs_vip_2);
				levelText.setTextColor(0xFFFF9966);
			}else if(v.equals("3")){
				levelIcon.setBackgroundResource(R.drawable.u_bbs_vip_3);
				levelText.setTextColor(0xFF0099CC);
			}else if(v.equals("1")){
				levelIcon.setBackgroundResource(R.drawable.u_bbs_vip_1);
				levelText.setTextColor(0xFFCC6699);
			}
			levelText.setText(ValueUtils.toStr(post.getValue(Post.vtKey)));
		}else{
			levelIcon.setVisibility(View.GONE);
			levelText.setText("");
		}
		avatarView.setOnClickListener(new CommentCopyListener(this, uid));
		//设置label
		labelView.setVisibility(GONE);
		//是否为主题
		if(post.getClass().equals(PostDetail.class)){
			// Only an exact PostDetail instance, not a subclass, counts as the topic post and
			// shows its subject as the label.
			labelView.setVisibility(View.VISIBLE);
			labelView.setText(ValueUtils.toStr(post.getValue(PostDetail.subjectKey)));
		}
		//避免出现"null"字符串
		String messageStr = (String)post.getValue(Post.messageKey);
		// A null message is replaced with an empty string so the body shows nothing rather than
		// the text "null".
		if(messageStr==null){
			messageStr="";
		}
		/*	
		 * 追加引用内容
		 * 
		*/
		if(post.hasNextPost()&&((String)post.getNextPost().getValue(Post.messageKey))!=null){
			// The quote is added only when there is a next post with a non-null message. Its
			// author name is cut to nine characters plus "...".
			String nextName=post.getNextPost().getValue(Post.userNameKey).toString();
			if(nextName.length()>9){
				nextName=nextName.substring(0,9)+"...";
			}
			TextView quoteTxt = new TextView(getContext());
			LinearLayout.LayoutParams param =new LinearLayout.LayoutParams(
					LayoutParams.MATCH_PARENT,LayoutParams.WRAP_CONTENT);
					
			int padding = DisplayUtils.dipToPx(getContext(),6);
			quoteTxt.setPadding(padding, padding, padding, padding);
			String content = "@"+nextName+": "+post.getNextPost().getValue(Post.messageKey);
			
			quoteTxt.setLayoutParams(param);
			quoteTxt.setTextSize(TypedValue.COMPLEX_UNIT_PX,getResources().getDimensionPixelSize(R.dimen.comment_text_small_size));
			quoteTxt.setLineSpacing(1, 1.1f);
			if(post.getNextPost().canLink()){
				quoteTxt.setAutoLinkMask(Linkify.WEB_URLS|Linkify.EMAIL_ADDRESSES);
			}
			SpannableStringBuilder style=new SpannableStringBuilder(content);
			// The first span covers "@", the name and the colon: for name "abc" the content is
			// "@abc: hi", so it spans 0 to 5 and covers "@abc:". The rest, from the space on, is
			// grey.
			style.setSpan(new ForegroundColorSpan(getResources().getColor(R.color.comment_text_at_color)), 0,nextName.length()+2, Spannable.SPAN_EXCLUSIVE_EXCLUSIVE);
			style.setSpan(new ForegroundColorSpan(0xffBCBCBC), nextName.length()+2,content.length(), Spannable.SPAN_EXCLUSIVE_EXCLUSIVE);
			quoteTxt.setBackgroundColor(0xfffafafa);
			quoteTxt.setText(style);
			addItemView(quoteTxt);
		}
		TextView body = new TextView(getContext());
		LinearLayout.LayoutParams param =new LinearLayout.LayoutParams(
				LayoutParams.MATCH_PARENT,LayoutParams.WRAP_CONTENT);
		body.setLayoutParams(param);
		int padding = DisplayUtils.dipToPx(getContext(),6);
		// When a quote is above, the body gets 6 dp of padding on the top, right and bottom, with
		// none on the left.
		if(post.hasNextPost()){
			//上下文底部边距6dp
			body.setPadding(0, padding, padding, padding);
		}
		
		
		//可点链接
		if (post.canLink()){
			body.setAutoLinkMask(Linkify.WEB_URLS|Linkify.EMAIL_ADDRESSES);
		}
		body.setTextColor(0xff666666);
		//配置字号
		body.setTextSize(TypedValue.COMPLEX_UNIT_PX,getResources().getDimensionPixelSize(R.dimen.comment_text_size));
		//配置行间距，first：添加距离，second：放大比例
		body.setLineSpacing(1, 1.1f);
		body.setText(messageStr);
		addItemView(body);
		// Any exception from the product or image binding is printed and swallowed, so the header,
		// quote and body stay bound even when attachments fail.
		try {
			bindProducts(post);
			bindImages(position, post);
		} catch (Exception e) {
			e.printStackTrace();
		}
	}
}
