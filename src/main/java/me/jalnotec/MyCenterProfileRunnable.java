/*
 * Copies the followed, follow and photo counts from a JSON object into ActivityMyCenter's text
 * views. ivVipBadge is shown only when new_follow parses to a positive number.
 */
package me.jalnotec;

import android.view.View;

import org.json.JSONException;
import org.json.JSONObject;

class MyCenterProfileRunnable
    implements Runnable
{

    final ActivityMyCenter activity;
    private final JSONObject json;

    MyCenterProfileRunnable(ActivityMyCenter activity, JSONObject json)
    {
        this.activity = activity;
        this.json = json;
    }

    @Override
    public void run()
    {
        // A missing key throws JSONException part-way, so fields set before it stay updated and
        // later ones keep their old text.
        try
        {
            activity.tvDoufenCount.setText(json.getString("followed"));
            activity.tvGuanzhuCount.setText(json.getString("follow"));

            if(Integer.parseInt(json.getString("new_follow")) > 0)
                activity.ivVipBadge.setVisibility(View.VISIBLE);
            else
                activity.ivVipBadge.setVisibility(View.INVISIBLE);
            
            activity.tvCalleryCount.setText(json.getString("photo"));
        }
        catch(JSONException e)
        {
            e.printStackTrace();
        }
    }
}
