package com.zaltano.princessmakeup.classes.user.follow;

import android.widget.Button;

import com.zaltano.princessmakeup.callback.RequestCallback;
import com.zaltano.princessmakeup.alarm.UserProfile;

import org.json.JSONException;
import org.json.JSONObject;

/**
 * Handles the server reply to one follow request, bound to the button and profile that sent it.
 */
final class FollowCallback extends RequestCallback
{

    final FollowAdapter adapter;
    private final Button button;
    private final UserProfile item;

    FollowCallback(FollowAdapter followadapter, Button button1, UserProfile userprofile)
    {
        super();
        adapter = followadapter;
        button = button1;
        item = userprofile;
    }

    @Override
    public final void onJsonResult(JSONObject jsonobject)
    {
        String s;
        String relation;
        try
        {
            // Both keys are required. If either is missing, the reply is dropped and the button
            // stays as it was.
            s = jsonobject.getString("status");
            relation = jsonobject.getString("relation");
        }
        catch (JSONException jsonexception)
        {
            jsonexception.printStackTrace();
            return;
        }
        // Only status "1" updates the button and the stored relation, which keeps the view and the
        // model in step.
        if (s.equals("1"))
        {
            adapter.setFollowText(button, relation);
            item.setRelation(relation);
        }
        return;
    }
}
