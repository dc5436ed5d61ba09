/*
 * Hosts the all-groups list from the activity_all_groups layout and calls its
 * loadFirstPageIfNeeded on every resume, so the decision to fetch rests with the list view; the
 * inherited title is left empty.
 */
package com.zaltano.princessmakeup.classes.bbs;

import android.os.Bundle;

import com.zaltano.princessmakeup.R;
import com.zaltano.princessmakeup.classes.base.BaseActivity;
import com.zaltano.princessmakeup.classes.bbs.views.UBBSAllGroupList;

public class BBSAllGroupsActiivty extends BaseActivity {
    public UBBSAllGroupList groupList;
    @Override
    public void onCreate(Bundle savedInstanceState) {
        super.onCreate(savedInstanceState);
        setContentView(R.layout.activity_all_groups);
        groupList = (UBBSAllGroupList) findViewById(R.id.pmk_main_all_group_list);
    }
    @Override
    public void onResume() {
        super.onResume();
        groupList.loadFirstPageIfNeeded();
    }
    @Override
    public void showTitle() {}
}
