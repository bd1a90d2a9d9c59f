/*
 * Handles footer taps: shows the loading text, then requests the page that the fragment's pager
 * currently holds.
 */
package me.jalnotec.fragment;

import android.view.View;

class FooterClickListener implements View.OnClickListener {
   final DynamicFragment fragment;

   FooterClickListener(DynamicFragment fragment) {
      this.fragment = fragment;
   }

   public void onClick(View view) {
      this.fragment.footerText.setText("加载中...");
      this.fragment.requestPage();
   }
}
