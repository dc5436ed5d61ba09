/*
 * Handles taps on the tab bar. It records the tapped view id and its tab name in TabFragment's
 * static fields. It then either switches the tab inside FragmentHomeActivity or starts that
 * activity with the tab name, and finally notifies AppContext.
 */
package com.zaltano.princessmakeup.classes.indexpage;

import android.content.Intent;
import android.view.View;

import com.zaltano.princessmakeup.AppContext;

final class TabClickListener
  implements View.OnClickListener
{
  final TabFragment fragment;

  TabClickListener(TabFragment fragment)
  {
    this.fragment = fragment;
  }

  @Override
  public final void onClick(View view)
  {
    // currentTabId is set on every tap, even for an id that matches no case; currentTab then keeps
    // the value from the previous tap.
    TabFragment.currentTabId = view.getId();
    switch (view.getId())
    {
    case 2131558665:
      TabFragment.currentTab = "tab_home";
      break;
    case 2131558666:
      TabFragment.currentTab = "tab_user_center";
      break;
    case 2131558668:
      TabFragment.currentTab = "tab_bbs";
      break;
    default:
      break;
    }
    try
    {
      // switch in place when already on the home activity, otherwise open it on the chosen tab
      if (this.fragment.getActivity().getClass().equals(FragmentHomeActivity.class))
      {
        this.fragment.showTab(TabFragment.currentTab);
      }
      else
      {
        Intent intent = new Intent(this.fragment.getActivity(), FragmentHomeActivity.class);
        // If no case above matched, this carries the previously chosen tab name.
        intent.putExtra("data", TabFragment.currentTab);
        // With overridePendingTransition(0, 0) below the tab switch shows no transition.
        intent.addFlags(Intent.FLAG_ACTIVITY_NO_ANIMATION);
        this.fragment.getActivity().startActivity(intent);
        this.fragment.getActivity().overridePendingTransition(0, 0);
      }
      AppContext.getInstance();
      // This runs after either branch, but not if showTab or the activity start throws.
      AppContext.onTabSwitched();
    }
    catch (Exception e)
    {
      e.printStackTrace();
    }
  }
}
