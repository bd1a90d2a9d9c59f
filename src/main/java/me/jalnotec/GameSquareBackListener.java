/*
 * Click listener for the GameSquare back control that runs the activity's own back handling, as
 * the system back key does.
 */
package me.jalnotec;

import android.view.View;

class GameSquareBackListener implements View.OnClickListener {
    final GameSquare activity;

    GameSquareBackListener(GameSquare activity) {
        this.activity = activity;
    }

    @Override
    public void onClick(View v) {
        activity.onBackPressed();
    }
}
