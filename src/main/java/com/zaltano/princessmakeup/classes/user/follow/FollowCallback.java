/*
 * Handles the reply to a follow request for one row. It reads status and relation from the JSON,
 * and only when status is "1" does it repaint the row's button through
 * FollowAdapter.setFollowText. It also writes the relation back onto the profile so that later
 * binds show it.
 */
package com.zaltano.princessmakeup.classes.user.follow;

import android.widget.Button;

import com.zaltano.princessmakeup.callback.RequestCallback;
import com.zaltano.princessmakeup.alarm.UserProfile;

import org.json.JSONException;
import org.json.JSONObject;

final class FollowCallback extends RequestCallback
{

    final FollowAdapter adapter;
    private final Button button;
    private final UserProfile item;

    FollowCallback(FollowAdapter adapter, Button button, UserProfile item)
    {
        super();
        this.adapter = adapter;
        this.button = button;
        this.item = item;
    }

    @Override
    public final void onJsonResult(JSONObject jsonobject)
    {
        String status;
        String relation;
        try
        {
            status = jsonobject.getString("status");
            relation = jsonobject.getString("relation");
        }
        catch (JSONException jsonexception)
        {
            jsonexception.printStackTrace();
            return;
        }
        if (status.equals("1"))
        {
            adapter.setFollowText(button, relation);
            item.setRelation(relation);
        }
        return;
    }
}
