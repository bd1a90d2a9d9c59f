/*
 * Click listener that opens ActivityGame from the GameSquare screen, with no extras.
 */
package me.jalnotec;

import android.view.View;

class GameClickListener implements View.OnClickListener {
    final GameSquare activity;

    GameClickListener(GameSquare activity) {
        this.activity = activity;
    }

    @Override
    public void onClick(View v) {
        activity.openActivity(ActivityGame.class);
    }
}
