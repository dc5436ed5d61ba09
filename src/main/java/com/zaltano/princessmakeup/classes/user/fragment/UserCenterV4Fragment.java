/*
 * Builds the user-center screen: a list of menu entries under a header that holds the login and
 * profile labels, a banner gallery and a grid of enabled alarms. onCreateView inflates the header
 * and finds its views. onActivityCreated wires the edit and alarm-settings labels and starts the
 * banner load. onResume refreshes the labels from UserPrefs, reloads alarms into the static
 * alarmList and rebuilds the menu adapter over the static menuItems list. The package's listeners
 * and callbacks read and write those lists and the package-private fields directly.
 */
package com.zaltano.princessmakeup.classes.user.fragment;

import android.os.Bundle;
import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.GridView;
import android.widget.ListView;
import android.widget.TextView;

import com.zaltano.princessmakeup.classes.alarm.adapter.AlarmSettingAdapter;
import com.zaltano.princessmakeup.classes.base.BaseFragment;
import com.zaltano.princessmakeup.classes.common.views.MyGallery;
import com.zaltano.princessmakeup.classes.cartoon.adapter.BannerAdapter;
import com.zaltano.princessmakeup.classes.user.follow.MessageAdapter;
import com.zaltano.princessmakeup.data.cartoon.BannerCache;
import com.zaltano.princessmakeup.task.AvatarLoader;
import com.zaltano.princessmakeup.task.NoticeChecker;
import com.zaltano.princessmakeup.task.UserCenterHolder;
import com.zaltano.princessmakeup.alarm.store.AlarmDao;
import com.zaltano.princessmakeup.storage.prefs.UserPrefs;
import com.nostra13.universalimageloader.core.ImageLoader;
import com.nostra13.universalimageloader.core.assist.PauseOnScrollListener;

import java.util.ArrayList;
import java.util.List;

public class UserCenterV4Fragment extends BaseFragment
{

    /**
     * Static, so it is shared by all instances. DataCallback fills it with a trailing null, and
     * AlarmItemClickListener reads it by grid position.
     */
    public static List alarmList = new ArrayList();
    /**
     * Static. refreshMenu refills it, MessageAdapter displays it, and MenuItemClickListener
     * indexes it after removing the header offset.
     */
    public static List menuItems = new ArrayList();
    private TextView alarmSettingView;
    private TextView editInfoView;
    AlarmSettingAdapter alarmAdapter;
    MyGallery gallery;
    BannerAdapter cartoonAdapter;
    GridView gridView;
    private MenuItemClickListener menuItemClickListener;
    /**
     * Created with the fragment. Once login passes, it opens the user's home page for taps on the
     * profile view.
     */
    public View.OnClickListener profileClickListener = new ProfileClickListener(this);
    private View rootView;
    ListView listView;
    private MessageAdapter menuAdapter;
    private TextView nameView;
    private TextView infoView;
    private TextView loginView;

    /**
     * Must run after onResume has created menuAdapter, or notifyDataSetChanged throws.
     * ReloadCallback, which calls this, is registered at the end of onResume, after the adapter
     * exists.
     */
    public final void refreshMenu()
    {
        // Clearing first keeps entries from doubling when both the start and the finish of a
        // reload call this method.
        menuItems.clear();
        menuItems.addAll(UserCenterHolder.getCachedList());
        menuAdapter.notifyDataSetChanged();
    }

    @Override
    public void onActivityCreated(Bundle bundle)
    {
        super.onActivityCreated(bundle);
        AvatarLoader.markReloadNeeded();
        editInfoView.setOnClickListener(new EditInfoClickListener(this));
        alarmSettingView.setOnClickListener(new AlarmSettingClickListener(this));
        // The header views used here are found in onCreateView, which runs before this hook.
        BannerCache.loadBanners(new RefreshCallback(this));
    }

    @Override
    public View onCreateView(LayoutInflater inflater, ViewGroup container, Bundle savedInstanceState)
    {
        super.onCreateView(inflater, container, savedInstanceState);
        rootView = inflater.inflate(0x7f030053, container, false);
        listView = (ListView)rootView.findViewById(0x7f0d001f);
        View headerView = inflater.inflate(0x7f030064, null);
        editInfoView = (TextView)headerView.findViewById(0x7f0d0152);
        alarmSettingView = (TextView)headerView.findViewById(0x7f0d0157);
        gridView = (GridView)headerView.findViewById(0x7f0d0158);
        gallery = (MyGallery)headerView.findViewById(0x7f0d0153);
        nameView = (TextView)headerView.findViewById(0x7f0d00c5);
        infoView = (TextView)headerView.findViewById(0x7f0d0151);
        loginView = (TextView)headerView.findViewById(0x7f0d0150);
        // Header views count toward list positions, which is why MenuItemClickListener subtracts
        // getHeaderViewsCount.
        listView.addHeaderView(headerView);
        return listView;
    }

    @Override
    public void onDestroy()
    {
        System.gc();
        super.onDestroy();
    }

    @Override
    public void onPause()
    {
        super.onPause();
        // The gallery's auto-scroll is paused here and resumed in onResume, each behind a null
        // check on the gallery.
        if (gallery != null)
        {
            gallery.pauseAutoScroll();
        }
    }

    @Override
    public void onResume()
    {
        super.onResume();
        if (gallery != null)
        {
            gallery.resumeAutoScroll();
        }
        // With a session but no stored user_name, the login label shows a prompt and the name and
        // info labels are cleared. With a name, the info line joins the skin name, ", ", the age
        // and a suffix.
        if (UserPrefs.getInstance().hasSessionId())
        {
            String userName = UserPrefs.getInstance().getString("user_name");
            if (userName.equals(""))
            {
                loginView.setText("\u5B8C\u5584\u8D44\u6599");
                nameView.setText("");
                infoView.setText("");
            } else
            {
                loginView.setText("");
                nameView.setText(userName);
                infoView.setText((new StringBuilder(String.valueOf(UserPrefs.getInstance().getSkinName()))).append(", ").append(UserPrefs.getInstance().getString("age")).append("\u5C81").toString());
            }
        } else
        {
            // Without a session, the login label shows the login text and the other two labels are
            // emptied.
            loginView.setText("\u767B\u5F55");
            nameView.setText("");
            infoView.setText("");
        }
        loginView.setOnClickListener(new LoginClickListener(this));
        // Cleared before the reload because DataCallback appends to the list. Otherwise each
        // resume would add the alarms and another null again.
        alarmList.clear();
        AlarmDao.getInstance().loadEnabledAlarms(new DataCallback(this));
        // A new adapter is made on each resume. It must exist before loadUserCenter at the end, so
        // that ReloadCallback's refreshMenu can notify it.
        menuAdapter = new MessageAdapter(getActivity(), menuItems);
        listView.setAdapter(menuAdapter);
        menuItemClickListener = new MenuItemClickListener(this);
        listView.setOnItemClickListener(menuItemClickListener);
        // Image loads pause while the list scrolls and while it flings.
        listView.setOnScrollListener(new PauseOnScrollListener(ImageLoader.getInstance(), true, true));
        gridView.setOnItemClickListener(new AlarmItemClickListener(this));
        NoticeChecker.checkNotices(true, null);
        AvatarLoader.refreshUserInfo(new EmptyCallback(this));
        UserCenterHolder.loadUserCenter(new ReloadCallback(this));
    }

    @Override
    public void onSaveInstanceState(Bundle bundle)
    {
        super.onSaveInstanceState(bundle);
    }

}
