/*
 * Handles a tap on one banner page. Unless the banner's ad item has link type "1", it opens the
 * report detail screen with a bundle holding the item's link and the default ad title.
 */
package me.jalnotec.fragment;

import android.os.Bundle;
import android.view.View;

import me.jalnotec.MyReportDetailActivity;
import me.jalnotec.R;
import me.jalnotec.base.BaseActivity;
import me.jalnotec.item.AdItem;

class BannerClickListener2 implements View.OnClickListener {
    final BannerPagerAdapter2 adapter;
    private final int position;

    BannerClickListener2(BannerPagerAdapter2 adapter, int position) {
        this.adapter = adapter;
        this.position = position;
    }

    @Override
    public void onClick(View view) {
        // The item is looked up by the stored position in the fragment's banner list at click
        // time, so that position must still be in range for the list; a tap on a type "1" item
        // does nothing.
        if (!"1".equals(((AdItem) this.adapter.fragment.bannerItems.get(this.position)).getLinkType())) {
            Bundle bundle = new Bundle();
            bundle.putString("link", ((AdItem) this.adapter.fragment.bannerItems.get(this.position)).getLink());
            bundle.putString("tittle", this.adapter.fragment.activity.getString(R.string.ad_default));
            ((BaseActivity) this.adapter.fragment.activity).openActivity(MyReportDetailActivity.class, bundle, 0);
        }
    }
}
