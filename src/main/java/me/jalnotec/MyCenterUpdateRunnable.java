/*
 * Refreshes the name, signature and gender icon in ActivityMyCenter from SettingsStore. Gender "1"
 * places the male icon at the end of the name, and any other value gets the female icon. The
 * annotation silences the lint warning for the relative-drawable call, which was added in API 17.
 */
package me.jalnotec;

import android.annotation.SuppressLint;

import me.jalnotec.app.SettingsStore;

class MyCenterUpdateRunnable
    implements Runnable
{

    final ActivityMyCenter activity;

    MyCenterUpdateRunnable(ActivityMyCenter activity)
    {
        this.activity = activity;
    }

    @Override
    @SuppressLint("NewApi")
    public void run()
    {
        activity.signatureView.setText(SettingsStore.getSignature(activity));
        activity.nameView.setText(SettingsStore.getUsername(activity));
        if(SettingsStore.getGender(activity).equals("1"))
            activity.nameView.setCompoundDrawablesRelativeWithIntrinsicBounds(null, null, activity.getResources().getDrawable(R.drawable.icon_sex_male), null);
        else
            activity.nameView.setCompoundDrawablesRelativeWithIntrinsicBounds(null, null, activity.getResources().getDrawable(R.drawable.icon_sex_female), null);
    }
}
