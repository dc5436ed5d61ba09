/*
 * Turns a tap on the home banner gallery into navigation. The gallery position is mapped to an
 * index into BannerCache.banners, that banner map's "type" picks the target screen, and "data",
 * "name" and "enname" supply its extras. Every step runs inside one try block, so a missing key, a
 * bad index or a non-numeric id ends in a printed stack trace and no navigation. A type matching
 * none of the branches also does nothing.
 */
package com.zaltano.princessmakeup.classes.indexpage;

import android.content.Intent;
import android.view.View;
import android.widget.AdapterView;

import com.zaltano.princessmakeup.Cosmeapp;
import com.zaltano.princessmakeup.cache.BannerCache;
import com.zaltano.princessmakeup.classes.HtmlActivity;
import com.zaltano.princessmakeup.classes.assist.AppActivity;
import com.zaltano.princessmakeup.classes.assist.SkinTestActivity;
import com.zaltano.princessmakeup.classes.assist.TestResultActivity;
import com.zaltano.princessmakeup.classes.bbs.BBSThreadDetailActivity;
import com.zaltano.princessmakeup.classes.product.BrandListActivity;
import com.zaltano.princessmakeup.classes.product.ProductListActivity;
import com.zaltano.princessmakeup.classes.product.TopActivity;
import com.zaltano.princessmakeup.helpers.ActivityNavigator;
import com.zaltano.princessmakeup.helpers.ValueUtils;
import com.zaltano.princessmakeup.storage.prefs.SkinTestPrefs;

import java.util.HashMap;

final class HomeItemClickListener
  implements AdapterView.OnItemClickListener
{
  final HomeFragment fragment;

  HomeItemClickListener(HomeFragment fragment)
  {
    this.fragment = fragment;
  }

  @Override
  public final void onItemClick(AdapterView parent, View view, int position, long id)
  {
    try
    {
      // The raw gallery position is not used as the list index; getRealPosition turns it into the
      // index for BannerCache.banners.
      int index = this.fragment.bannerGallery.getRealPosition(position);
      HashMap banner = (HashMap)BannerCache.banners.get(index);
      // A banner without a "type" entry makes the equals calls below throw, and the catch block
      // absorbs that.
      String type = (String)banner.get("type");
      if (type.equals("top"))
      {
        Intent intent = new Intent();
        // For "top", "data" must be a decimal string: "12" gives top_rand_id 12, while "abc"
        // throws NumberFormatException and the tap is ignored.
        intent.putExtra("top_rand_id", Integer.parseInt((String)banner.get("data")));
        ActivityNavigator.start(intent, this.fragment.getActivity(), TopActivity.class);
      }
      else if (type.equals("cat"))
      {
        Intent intent = new Intent();
        intent.putExtra("title", (String)banner.get("name"));
        intent.putExtra("min_id", Integer.parseInt((String)banner.get("data")));
        ActivityNavigator.start(intent, this.fragment.getActivity(), ProductListActivity.class);
      }
      else if (type.equals("brand"))
      {
        String name = (String)banner.get("name");
        String englishName = (String)banner.get("enname");
        Intent intent = new Intent();
        // Name and enname are joined with one space, so "X" and "Y" give "X Y"; a missing enname
        // concatenates as "X null".
        intent.putExtra("title", name + " " + englishName);
        intent.putExtra("brand_id", Integer.parseInt((String)banner.get("data")));
        ActivityNavigator.start(intent, this.fragment.getActivity(), BrandListActivity.class);
      }
      else if (type.equals("adbox"))
      {
        ActivityNavigator.start(new Intent(), this.fragment.getActivity(), AppActivity.class);
      }
      else if (type.equals("skin"))
      {
        Intent intent = new Intent();
        int testResult = SkinTestPrefs.getInstance().getTestResult();
        Class target = SkinTestActivity.class;
        // a stored test result opens the result page instead of a new test
        if (testResult != 0)
        {
          // The stored non-zero result travels as the "skin_test" extra.
          intent.putExtra("skin_test", testResult);
          target = TestResultActivity.class;
        }
        intent.setClass(this.fragment.getActivity(), target);
        this.fragment.startActivity(intent);
      }
      else if (type.equals("bbsthread"))
      {
        // Unlike the other ids, the thread id goes through ValueUtils.toInt rather than
        // Integer.parseInt, so "data" is not cast to String here.
        int threadId = ValueUtils.toInt(banner.get("data"));
        Intent intent = new Intent();
        intent.setClass(this.fragment.getActivity(), BBSThreadDetailActivity.class);
        intent.putExtra("tid", threadId);
        this.fragment.startActivity(intent);
      }
      else if (type.equals("activity"))
      {
        Cosmeapp.getInstance();
        // When a login is needed an "activity" banner tap opens the login screen instead.
        if (!Cosmeapp.needsLogin())
        {
          Intent intent = new Intent();
          // toString accepts any value type, unlike the String casts above, but it still throws if
          // "data" or "name" is missing.
          String url = banner.get("data").toString();
          String title = banner.get("name").toString();
          intent.putExtra("html_url", url);
          intent.putExtra("title", title);
          intent.setClass(this.fragment.getActivity(), HtmlActivity.class);
          this.fragment.startActivity(intent);
        }
      }
    }
    catch (Exception e)
    {
      // Failures are only printed, so the user sees no message.
      e.printStackTrace();
    }
  }
}
