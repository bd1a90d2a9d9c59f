/*
 * Handles taps for RevealListFragment: shows a loading text on its footer, then calls its
 * fetchRevealList.
 */
package me.jalnotec.fragment;

import android.view.View;

class LoadingClickListener implements View.OnClickListener {
   final RevealListFragment owner;

   LoadingClickListener(RevealListFragment owner) {
      this.owner = owner;
   }

   public void onClick(View view) {
      this.owner.footerText.setText("加载中。。。");
      this.owner.fetchRevealList();
   }
}
