/*
 * Handles message 1 for RevealListFragment, reading and setting its package-visible views, items
 * and adapter directly.
 */
package me.jalnotec.fragment;

import android.os.Handler;
import android.os.Message;
import android.view.View;

import me.jalnotec.R;
import me.jalnotec.adapter.DetailsAdapter;
import me.jalnotec.util.ImageUtils;

 class RevealListHandler extends Handler {
		final RevealListFragment fragment;

		RevealListHandler(RevealListFragment fragment) {
			this.fragment = fragment;
		}

		public void handleMessage(Message msg) {
			switch(msg.what) {
			case 1: 
				// With no network and an invisible list, the empty view replaces the spinner;
				// otherwise the spinner shows, a DetailsAdapter is built only when none exists,
				// and the list is given the adapter every time this runs.
				if ((!ImageUtils.isNetworkAvailable(fragment.getActivity()) 
						&& fragment.listView.getVisibility() == View.INVISIBLE)
						|| (fragment.items == null && fragment.items.size() == 0)) {
					fragment.loadingView.setVisibility(View.GONE);
					fragment.emptyView.setVisibility(View.VISIBLE);
				} else {
						fragment.loadingView.setVisibility(View.VISIBLE);
						fragment.emptyView.setVisibility(View.GONE);
						if (fragment.adapter == null)
							fragment.adapter = new DetailsAdapter(fragment.activity, fragment.items,fragment.getString(R.string.reveal_details),false);
						fragment.listView.setAdapter(fragment.adapter);
						break;
				}
			}
			super.handleMessage(msg);
		}
	}
