/*
 * Image-loading listener that DownloadListAdapter attaches to each row icon. All four callbacks
 * have empty bodies, so the start, cancel, failure and completion of a load change neither the
 * view nor the adapter. The image loader still shows its configured placeholders and results
 * independently of this listener.
 */
package me.jalnotec.adapter;

import android.graphics.Bitmap;
import android.view.View;

import com.nostra13.universalimageloader.core.assist.FailReason;
import com.nostra13.universalimageloader.core.listener.ImageLoadingListener;

class DownloadImageListener implements ImageLoadingListener
{
	final DownloadListAdapter adapter;
	
	DownloadImageListener(final DownloadListAdapter adapter)
	{
		this.adapter = adapter;
	}

	@Override
	public void onLoadingStarted(final String imageUri, final View view)
	{
	}

	@Override
	public void onLoadingCancelled(final String imageUri, final View view)
	{
	}

	@Override
	public void onLoadingFailed(final String imageUri, final View view, final FailReason failReason)
	{
		// 图片加载失败
	}

	@Override
	public void onLoadingComplete(final String imageUri, final View view, final Bitmap loadedImage)
	{
		// 图像加载完成
	}

}
