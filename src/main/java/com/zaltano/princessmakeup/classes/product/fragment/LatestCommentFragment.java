/*
 * Shows the latest reviews with a search box and three shortcut buttons. onCreateView inflates the
 * main layout and a separate input bar layout. onActivityCreated styles the title bar, gives the
 * buttons press effects and click listeners, pauses image loading while the list scrolls, and
 * binds a ReviewAdapter to the static comments list. Each onResume either refills that list from
 * ProductIndexCache or requests a fresh load through loadComments. The three btnClicked methods
 * open the category, top and brand screens.
 */
package com.zaltano.princessmakeup.classes.product.fragment;

import android.content.Intent;
import android.os.Bundle;
import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.Button;
import android.widget.EditText;
import android.widget.ListView;

import com.zaltano.princessmakeup.R;
import com.zaltano.princessmakeup.classes.base.BaseFragment;
import com.zaltano.princessmakeup.classes.common.views.TitleBar;
import com.zaltano.princessmakeup.classes.indexpage.FragmentHomeActivity;
import com.zaltano.princessmakeup.classes.product.BrandMultiIndexActivity;
import com.zaltano.princessmakeup.classes.product.CategoryActivity;
import com.zaltano.princessmakeup.classes.product.TopActivity;
import com.zaltano.princessmakeup.classes.product.adapter.ReviewAdapter;
import com.zaltano.princessmakeup.catalog.ProductIndexCache;
import com.zaltano.princessmakeup.helpers.AttrResolver;
import com.zaltano.princessmakeup.helpers.DataRefresher;
import com.zaltano.princessmakeup.helpers.TouchEffects;
import com.zaltano.princessmakeup.image.ImageLoader;

import java.util.ArrayList;
import java.util.List;

/**
 * 最新点评Tab下的Fragment。
 * 用到的布局：fragment_latest_comment.xml
 * @function LatestCommentFragment
 */
public class LatestCommentFragment extends BaseFragment {

	// ui related
	private View rootView;
	private TitleBar titleBar;
	ListView listView;

	// data related
	LatestCommentFragment self = this;
	ReviewAdapter commentAdapter;
	/**
	 * Static, so the list outlives any one fragment instance, and a new instance's first onResume
	 * can find it non-empty.
	 */
	static List comments = new ArrayList();

	// input bar
	private EditText inputEdit;
	private Button firstButton;
	private Button secondButton;
	private Button thirdButton;

	@Override
	public View onCreateView(LayoutInflater inflater, ViewGroup container,
			Bundle savedInstanceState) {
		super.onCreateView(inflater, container, savedInstanceState);
		rootView = inflater.inflate(R.layout.fragment_latest_comment,
				container, false);
		listView = (ListView) rootView.findViewById(R.id.list);

		// init input bar
		View inputView = inflater.inflate(R.layout.input_review_bar, null);
		inputEdit = (EditText) inputView.findViewById(R.id.input_comment_edit);
		firstButton = (Button) inputView.findViewById(R.id.large_tab);
		secondButton = (Button) inputView.findViewById(R.id.normal_tab);
		thirdButton = (Button) inputView.findViewById(R.id.small_tab);

		// init title bar
		titleBar = (TitleBar) rootView.findViewById(R.id.title_bar);
		DataRefresher.getInstance().refresh(titleBar);
		return rootView;
    }

	@Override
	public void onActivityCreated(Bundle savedInstanceState) {
		super.onActivityCreated(savedInstanceState);

		updateTitleBar();
		// One shared TouchEffects listener gives all three buttons their press effect.
		firstButton.setOnTouchListener(TouchEffects.pressListener);
		secondButton.setOnTouchListener(TouchEffects.pressListener);
		thirdButton.setOnTouchListener(TouchEffects.pressListener);
		// Buttons and listeners do not pair in layout order: the first button gets the
		// latest-comment listener, the third the brand listener and the second the catalog
		// listener.
		firstButton.setOnClickListener(new LatestCommentClickListener(this));
		thirdButton.setOnClickListener(new BrandClickListener(this));
		secondButton.setOnClickListener(new CatalogClickListener(this));

		inputEdit.setOnTouchListener(new SearchTouchListener(this));

		// The two true flags pause image loading during both scroll and fling, and loading resumes
		// when the list comes to rest.
		listView.setOnScrollListener(new com.nostra13.universalimageloader.core.assist.PauseOnScrollListener(ImageLoader
				.getInstance(), true, true));
		listView.setOnItemClickListener(new ListItemClickListener(this));

		// init list
		commentAdapter = new ReviewAdapter(self.getActivity(), comments);
		listView.setAdapter(commentAdapter);
	}

	@Override
	public void onResume() {
		super.onResume();
		// Runs again on each resume, which also attaches a fresh title bar listener.
		updateTitleBar();

		// markStale runs before the check. The cached branch is taken only when comments is
		// non-empty and isStale() is false; every other case, including an empty list, goes to
		// loadComments.
		ProductIndexCache.markStale();
		if (comments.size() > 0 && !ProductIndexCache.isStale()) {
			comments.clear();
			comments.addAll(ProductIndexCache.getInstance().getProducts());
			commentAdapter.notifyDataSetChanged();
		} else {
			loadComments();
		}
	}

	private void updateTitleBar() {
		// Resolves the theme colour at index 1 of MyTheme; it is applied only when the host is not
		// the home activity.
		int highlightColor = AttrResolver.getResourceIdFromAttr(getActivity(),
				R.styleable.MyTheme, 1);
		titleBar.setTitle("点评");

		Class parentActivity = getActivity().getClass();
		// An exact class match, so a subclass of FragmentHomeActivity takes the else branch and
		// shows the settings item.
		if (parentActivity.equals(FragmentHomeActivity.class)) {
			titleBar.getItemView(R.id.title_bar_settings).setVisibility(View.GONE);
		} else {
			titleBar.getItemView(R.id.title_bar_settings).setVisibility(View.VISIBLE);
			titleBar.setHighlight(highlightColor);
		}

		titleBar.setListener(new CommentDialogListener(this));
	}

	public final void loadComments() {
		// Asks the ProductIndexCache singleton to load, with a callback that receives this
		// fragment.
		ProductIndexCache.getInstance().load(new CommentRequestCallback(this));
	}

	/**
	 * Opens CategoryActivity with an explicit intent built from the host activity.
	 */
	public void catalogBtnClicked() {
		Intent intent = new Intent();
		intent.setClass(self.getActivity(), CategoryActivity.class);
		getActivity().startActivity(intent);
	}

	public void topBtnClicked() {
		Intent intent = new Intent();
		intent.setClass(self.getActivity(), TopActivity.class);
		getActivity().startActivity(intent);
	}

	public void brandBtnClicked() {
		Intent intent = new Intent();
		intent.setClass(self.getActivity(), BrandMultiIndexActivity.class);
		getActivity().startActivity(intent);
	}
}
