/*
 * Handles taps on the album grid: position 0 opens the photo pick dialog, and every other position
 * picks that photo as the avatar. Picking marks the photo with status "1" and all others with "2",
 * and stores its URL as the head URL. It then sends a change-avatar request whose response reaches
 * the activity as listener id 3.
 */
package me.jalnotec;

import android.view.View;
import android.widget.AdapterView;

import com.easemob.util.NetUtils;
import com.shifang.http.HttpRequest;

import me.jalnotec.app.SettingsStore;
import me.jalnotec.item.PhotoInfo;
import me.jalnotec.util.ImageUtils;

/**
 * gridview的监听
 */
class CalleryItemClickListener implements AdapterView.OnItemClickListener {

	final CalleryActivity activity;

	CalleryItemClickListener(final CalleryActivity calleryActivity) {
		this.activity = calleryActivity;
	}

	@Override
	public void onItemClick(final AdapterView<?> parent, final View view,
			final int position, final long id) {
		if (position == 0) {// 点击了拍照选项
			this.activity.showPickDialog();
		} else {
			// A photo already marked "1" is the one picked last, so tapping it again sends
			// nothing.
			if (this.activity.photoList.get(position).getStatus().equals("1")) {
				return;
			}
			// With no network, the statuses and head URL stay unchanged and only a toast is shown.
			if (NetUtils.hasNetwork(this.activity)) {
				for (final PhotoInfo photo : this.activity.photoList) {
					photo.setStatus("2");
				}
				this.activity.photoList.get(position).setStatus("1");
				SettingsStore.setHeadUrl(this.activity,
						this.activity.photoList.get(position).getUrl());
				final HttpRequest re = HttpRequest.create(this.activity,
						"https://api.example/api.php");
				re.addParam("task", "user/changeAvatar");
				re.addParam("uid", SettingsStore.getUid(this.activity));
				re.addParam("appToken", SettingsStore.getAppToken(this.activity));
				re.addParam("photo_id", this.activity.photoList.get(position).getPhotoId());
				ImageUtils.putAppParams(re, this.activity);
				re.setListener(3, this.activity);// 修改头像
				re.execute();
			} else {
				this.activity.showCenterToast(R.string.please_choose_photo_last);
			}
		}
	}

}
