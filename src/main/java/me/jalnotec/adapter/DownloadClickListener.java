/*
 * Click handler for one row's download button: it starts MyService with an Intent that carries the
 * row's AppBean subject, link and id, plus a drawable resource id for the icon.
 */
package me.jalnotec.adapter;

import android.content.Intent;
import android.view.View;
import android.view.View.OnClickListener;

import me.jalnotec.R;
import me.jalnotec.item.AppBean;
import me.jalnotec.service.MyService;

class DownloadClickListener implements OnClickListener
{
	final DownloadListAdapter adapter;
	
	private final AppBean app;
	
	DownloadClickListener(final DownloadListAdapter adapter, final AppBean item)
	{
		this.adapter = adapter;
		app = item;
	}

	@Override
	public void onClick(final View view)
	{
		Intent intent = new Intent(adapter.activity, MyService.class);// 下载服务Intent
		intent.putExtra("name", app.getSubject()); // 名称
		intent.putExtra("url", app.getLink());// 路径
		intent.putExtra("id", app.getId());
		intent.putExtra("image_url", R.drawable.download_start);// 图标资源
		// startService runs on each click, so repeated clicks send repeated start requests to the
		// service.
		adapter.activity.startService(intent);// 启动Service
	}
}
