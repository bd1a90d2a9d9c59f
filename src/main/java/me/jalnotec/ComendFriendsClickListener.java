/*
 * Click listener that opens ComendFriendsActivity through the GuanzhuActivty openActivity helper,
 * with no extras.
 */
package me.jalnotec;

import android.view.View;

class ComendFriendsClickListener implements View.OnClickListener {
    final GuanzhuActivty activity;

    ComendFriendsClickListener(GuanzhuActivty activity) {
        this.activity = activity;
    }

    @Override
    public void onClick(View v) {
        activity.openActivity(ComendFriendsActivity.class);
    }
}
