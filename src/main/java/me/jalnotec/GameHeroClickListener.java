/*
 * Click listener that opens ActivityGameStar with request code 0 and a Bundle holding a title
 * under the key "tittle" and "type" set to "1".
 */
package me.jalnotec;

import android.os.Bundle;
import android.view.View;

class GameHeroClickListener implements View.OnClickListener {
    final GameSquare activity;

    GameHeroClickListener(GameSquare activity) {
        this.activity = activity;
    }

    @Override
    public void onClick(View v) {
        Bundle param = new Bundle();
        param.putString("tittle", "游戏达人");
        param.putString("type", "1");
        activity.openActivity(ActivityGameStar.class, param, 0);
    }
}
