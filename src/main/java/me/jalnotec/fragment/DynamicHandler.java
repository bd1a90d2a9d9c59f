/*
 * Handles message 2 from the fragment. It shows either the loading view or the empty view, and on
 * the loading branch it creates the FeedAdapter over the fragment's dynamics list and sets it on
 * the list.
 */
package me.jalnotec.fragment;

import android.os.Handler;
import android.os.Message;
import android.view.View;

import me.jalnotec.adapter.FeedAdapter;
import me.jalnotec.util.ImageUtils;

class DynamicHandler extends Handler {
   final DynamicFragment fragment;

   DynamicHandler(DynamicFragment fragment) {
      this.fragment = fragment;
   }

   public void handleMessage(Message message) {
      switch (message.what) {
         case 2:
            // dynamics is never null, so only the network/visibility part
            // decides the branch.
            if ((ImageUtils.isNetworkAvailable(this.fragment.getActivity())
                  || this.fragment.listView.getVisibility() != View.INVISIBLE)
                  && (this.fragment.dynamics != null || this.fragment.dynamics.size() != 0)) {
               this.fragment.loadingView.setVisibility(View.VISIBLE);
               this.fragment.emptyView.setVisibility(View.GONE);
               // Only created when none exists, so repeated messages keep the current adapter;
               // onDestroyView clears it for a new view.
               if (this.fragment.adapter == null) {
                  this.fragment.adapter = new FeedAdapter(this.fragment.activity,this.fragment.dynamics,this.fragment.userId);
                  this.fragment.listView.setAdapter(this.fragment.adapter);
               }
            } else {
               // With no network and the list hidden, the empty view is shown instead.
               this.fragment.loadingView.setVisibility(View.GONE);
               this.fragment.emptyView.setVisibility(View.VISIBLE);
            }
            // falls through so every message reaches the base handler
         default:
            super.handleMessage(message);
      }
   }
}
