package me.jalnotec.fragment;

import android.os.Bundle;
import android.view.View;

import me.jalnotec.MyReportDetailActivity;
import me.jalnotec.R;
import me.jalnotec.base.BaseActivity;
import me.jalnotec.item.AdItem;

class BannerClickListener implements View.OnClickListener {

	final BannerPagerAdapter adapter;
	private final int position;

	BannerClickListener(BannerPagerAdapter adapter, int position) {
		this.adapter = adapter;
		this.position = position;
	}

	@Override
	public void onClick(View v) {
		if (!"1".equals(((AdItem) adapter.owner.adList.get(position)).getLinkType())) {
			Bundle bundle = new Bundle();
			bundle.putString("link", ((AdItem) adapter.owner.adList.get(position)).getLink());
			bundle.putString("tittle", adapter.owner.activity.getString(R.string.Banner));
			((BaseActivity) adapter.owner.activity).openActivity(MyReportDetailActivity.class, bundle, 0);
		}
	}
	
}
