/*
 * Click handler in ActivityMyCenter that records the dismissal in SettingsStore and then hides
 * ivSettingsEntry with GONE, so it takes no layout space.
 */
package me.jalnotec;

import android.view.View;

import me.jalnotec.app.SettingsStore;

class MyCenterClickListener
    implements android.view.View.OnClickListener
{

    final ActivityMyCenter activity;

    MyCenterClickListener(ActivityMyCenter activity)
    {
        this.activity = activity;
    }

    @Override
    public void onClick(View view)
    {
        // Stores "1" so the settings entry stays dismissed.
        SettingsStore.setMyCenter(activity.getApplicationContext(), "1");
        activity.ivSettingsEntry.setVisibility(View.GONE);
    }
}
