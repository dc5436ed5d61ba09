/*
 * Turns a tap on a menu row into a screen launch chosen by the item's "type" value. Afterwards it
 * reports the click to the server when the item carries a count and an act_id. The types
 * "nologinhtml" and "bbsthread" open without a login check; every other type must pass
 * Cosmeapp.needsLogin() first. Items come from the static menuItems list, which the fragment fills
 * from UserCenterHolder.
 */
package com.zaltano.princessmakeup.classes.user.fragment;

import android.content.Intent;
import android.view.View;
import android.widget.AdapterView;

import com.zaltano.princessmakeup.Cosmeapp;
import com.zaltano.princessmakeup.callback.RequestCallback;
import com.zaltano.princessmakeup.classes.HtmlActivity;
import com.zaltano.princessmakeup.classes.assist.SkinTestActivity;
import com.zaltano.princessmakeup.classes.assist.TestResultActivity;
import com.zaltano.princessmakeup.classes.bbs.BBSThreadDetailActivity;
import com.zaltano.princessmakeup.classes.credit.AttendActivity;
import com.zaltano.princessmakeup.classes.product.FavouriteActivity;
import com.zaltano.princessmakeup.classes.product.UserXindeThreadActivity;
import com.zaltano.princessmakeup.classes.user.FansNoticeActivity;
import com.zaltano.princessmakeup.classes.user.NoticeManagerActivity;
import com.zaltano.princessmakeup.alarm.ActivityDataModel;
import com.zaltano.princessmakeup.alarm.ActivityModel;
import com.zaltano.princessmakeup.request.PostSender;
import com.zaltano.princessmakeup.helpers.ValueUtils;
import com.zaltano.princessmakeup.storage.prefs.SkinTestPrefs;

import java.util.HashMap;
import java.util.Map;

final class MenuItemClickListener
    implements android.widget.AdapterView.OnItemClickListener
{

    final UserCenterV4Fragment fragment;

    MenuItemClickListener(UserCenterV4Fragment fragment)
    {
        super();
        this.fragment = fragment;
    }

    @Override
    public final void onItemClick(AdapterView parent, View view, int position, long id)
    {
        boolean flag;
        // list positions include the header views
        position -= fragment.listView.getHeaderViewsCount();
        // With one header view, a tap at list position 3 maps to menuItems index 2. A tap on the
        // header itself gives -1 and is ignored, as is any index past the end of the list.
        if (position < 0 || position >= UserCenterV4Fragment.menuItems.size())
        {
            return;
        }
        ActivityModel item = (ActivityModel)UserCenterV4Fragment.menuItems.get(position);
        // Every item must carry a type value, because toString is called on it without a null
        // check.
        String type = item.getValue("type").toString();
        if (type.equals("nologinhtml"))
        {
            Intent intent = new Intent();
            // The data object's "detail" value goes out as html_url and its "name" as the title
            // for HtmlActivity.
            ActivityDataModel data = (ActivityDataModel)((ActivityModel)UserCenterV4Fragment.menuItems.get(position)).getValue("data");
            intent.putExtra("html_url", data.getValue("detail").toString());
            intent.putExtra("title", data.getValue("name").toString());
            intent.setClass(fragment.currentFragment.getActivity(), HtmlActivity.class);
            fragment.currentFragment.getActivity().startActivity(intent);
            flag = false;
        } else
        if (type.equals("bbsthread"))
        {
            Intent intent = new Intent();
            // For a forum thread, "detail" is converted to an int and passed as tid.
            intent.putExtra("tid", ValueUtils.toInt(((ActivityDataModel)((ActivityModel)UserCenterV4Fragment.menuItems.get(position)).getValue("data")).getValue("detail")));
            intent.setClass(fragment.currentFragment.getActivity(), BBSThreadDetailActivity.class);
            fragment.currentFragment.getActivity().startActivity(intent);
            flag = false;
        } else
        {
            // Every other type, including unknown ones, goes through the login check below.
            flag = true;
        }
        // When needsLogin returns true, the method returns before any screen opens or any click is
        // reported.
        if (flag)
        {
            Cosmeapp.getInstance();
            if (Cosmeapp.needsLogin())
            {
                return;
            }
        }
        // After a nologinhtml or bbsthread launch, this chain matches none of its types. No second
        // screen opens, and only the click report may follow.
        Intent intent = new Intent();
        // Both favourite kinds open the same screen and are told apart by the fav_type extra.
        if (type.equals("used") || type.equals("want"))
        {
            intent.putExtra("fav_type", type);
            intent.setClass(fragment.currentFragment.getActivity(), FavouriteActivity.class);
            fragment.getActivity().startActivity(intent);
        } else
        if (type.equals("html"))
        {
            ActivityDataModel data = (ActivityDataModel)((ActivityModel)UserCenterV4Fragment.menuItems.get(position)).getValue("data");
            intent.putExtra("html_url", data.getValue("detail").toString());
            intent.putExtra("title", data.getValue("name").toString());
            intent.setClass(fragment.currentFragment.getActivity(), HtmlActivity.class);
            fragment.getActivity().startActivity(intent);
        } else
        if (type.equals("thread"))
        {
            intent.setClass(fragment.currentFragment.getActivity(), UserXindeThreadActivity.class);
            fragment.getActivity().startActivity(intent);
        } else
        if (type.equals("bbsnotice"))
        {
            intent.setClass(fragment.currentFragment.getActivity(), NoticeManagerActivity.class);
            fragment.getActivity().startActivity(intent);
        } else
        if (type.equals("friend"))
        {
            intent.setClass(fragment.currentFragment.getActivity(), FansNoticeActivity.class);
            fragment.getActivity().startActivity(intent);
        } else
        if (type.equals("atten"))
        {
            intent.setClass(fragment.getActivity(), AttendActivity.class);
            fragment.getActivity().startActivity(intent);
        } else
        if (type.equals("skintest"))
        {
            Intent skinTestIntent = new Intent();
            Class activityClass = SkinTestActivity.class;
            int testResult = SkinTestPrefs.getInstance().getTestResult();
            // A stored non-zero result skips the test and opens the result screen with that value.
            // Zero opens the test itself.
            if (testResult != 0)
            {
                skinTestIntent.putExtra("skin_test", testResult);
                activityClass = TestResultActivity.class;
            }
            skinTestIntent.setClass(fragment.getActivity(), activityClass);
            fragment.startActivity(skinTestIntent);
        }
        // The report goes out for every type, including those no branch above matched, when count
        // is above zero and act_id is not an empty string. For example, count "3" with an act_id
        // sends actuserclickact, while count "0" sends nothing. The plain RequestCallback adds no
        // result handling here.
        if (ValueUtils.toInt(item.getValue("count")) > 0 && !item.getValue("act_id").equals(""))
        {
            Map map = new HashMap();
            map.put("act_id", item.getValue("act_id").toString());
            PostSender.submitRequest("actuserclickact", map, new RequestCallback());
        }
    }
}
