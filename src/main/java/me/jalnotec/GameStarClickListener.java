/*
 * Click listener that opens ActivityGameStar with request code 0, its own title under "tittle" and
 * "type" set to "0", the value that sets it apart from GameHeroClickListener.
 */
package me.jalnotec;

import android.os.Bundle;
import android.view.View;

class GameStarClickListener implements View.OnClickListener {
    final GameSquare activity;

    GameStarClickListener(GameSquare activity) {
        this.activity = activity;
    }

    @Override
    public void onClick(View v) {
        Bundle param = new Bundle();
        param.putString("tittle", "游戏之星");
        param.putString("type", "0");
        activity.openActivity(ActivityGameStar.class, param, 0);
    }
}
