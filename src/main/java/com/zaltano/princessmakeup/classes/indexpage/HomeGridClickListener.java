/*
 * Turns a tap on a home grid cell into a product screen, chosen only by the cell's position.
 * Position 0 opens CategoryActivity, 1 GongxiaoActivity, 2 BrandMultiIndexActivity, 3
 * PriceActivity, 4 TopActivity and 5 LatestCommentActivity, and any other position does nothing.
 * Positions 0 to 3 start their activity through the fragment, while 4 and 5 go through
 * ActivityNavigator with an empty Intent.
 */
package com.zaltano.princessmakeup.classes.indexpage;

import android.content.Intent;
import android.view.View;
import android.widget.AdapterView;

import com.zaltano.princessmakeup.classes.product.BrandMultiIndexActivity;
import com.zaltano.princessmakeup.classes.product.CategoryActivity;
import com.zaltano.princessmakeup.classes.product.GongxiaoActivity;
import com.zaltano.princessmakeup.classes.product.LatestCommentActivity;
import com.zaltano.princessmakeup.classes.product.PriceActivity;
import com.zaltano.princessmakeup.classes.product.TopActivity;
import com.zaltano.princessmakeup.helpers.ActivityNavigator;

final class HomeGridClickListener
  implements AdapterView.OnItemClickListener
{
  final HomeFragment fragment;

  HomeGridClickListener(HomeFragment fragment)
  {
    this.fragment = fragment;
  }

  @Override
  public final void onItemClick(AdapterView parent, View view, int position, long id)
  {
    // The position is the cell's index in the grid adapter, so reordering the grid's items changes
    // which screen each cell opens.
    switch (position)
    {
    case 0:
    {
      Intent intent = new Intent();
      intent.setClass(this.fragment.getActivity(), CategoryActivity.class);
      this.fragment.startActivity(intent);
      break;
    }
    case 1:
    {
      Intent intent = new Intent();
      intent.setClass(this.fragment.getActivity(), GongxiaoActivity.class);
      this.fragment.startActivity(intent);
      break;
    }
    case 2:
    {
      Intent intent = new Intent(this.fragment.getActivity(), BrandMultiIndexActivity.class);
      this.fragment.startActivity(intent);
      break;
    }
    case 3:
    {
      Intent intent = new Intent(this.fragment.getActivity(), PriceActivity.class);
      this.fragment.startActivity(intent);
      break;
    }
    case 4:
      // No extras are set here, so TopActivity opened from the grid gets no top_rand_id, unlike
      // the banner path in HomeItemClickListener.
      ActivityNavigator.start(new Intent(), this.fragment.getActivity(), TopActivity.class);
      break;
    case 5:
      ActivityNavigator.start(new Intent(), this.fragment.getActivity(), LatestCommentActivity.class);
      break;
    default:
      break;
    }
  }
}
