package me.jalnotec;

import android.view.View;

import me.jalnotec.app.SettingsStore;

class MainImageClickListener implements View.OnClickListener {
    final MainActivity activity;

    MainImageClickListener(MainActivity activity) {
        this.activity = activity;
    }

    @Override
    public void onClick(View v) {
        activity.promoBadge.setImageResource(R.drawable.about_bg);
        // promoClicks is incremented before it is saved. Starting from 0, the second click
        // reaches 2 and hides the badge.
        SettingsStore.setMainUi(activity, String.valueOf(++activity.promoClicks));
        if (activity.promoClicks == 2) {
            activity.promoBadge.setVisibility(View.GONE);
        }

    }
}
