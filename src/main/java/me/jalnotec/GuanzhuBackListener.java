/*
 * Click listener for the GuanzhuActivty back control that runs the activity's own back handling,
 * as the system back key does.
 */
package me.jalnotec;

import android.view.View;

class GuanzhuBackListener implements View.OnClickListener {
    final GuanzhuActivty activity;

    GuanzhuBackListener(GuanzhuActivty activity) {
        this.activity = activity;
    }

    @Override
    public void onClick(View v) {
        activity.onBackPressed();
    }
}
