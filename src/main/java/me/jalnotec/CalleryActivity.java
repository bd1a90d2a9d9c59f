/*
 * Runs the user's photo gallery: a grid fed by photoList, which the server fills through
 * "user/getPhotoList" behind a leading placeholder entry. New images arrive in onActivityResult: a
 * result with code 1 carrying a Uri goes to the system crop intent (reply code 3), and code 17
 * carries an image_path extra. Either way the bitmap is saved under AppConstants.picDir and
 * uploaded with "user/addPhoto", after which the list is reloaded. Deletion removes matching
 * entries locally, then calls "user/delPhoto". Every reply comes back through onResponse, told
 * apart by the type given to setListener.
 */
package me.jalnotec;

import android.content.Intent;
import android.graphics.Bitmap;
import android.net.Uri;
import android.os.Bundle;
import android.os.Handler;
import android.text.TextUtils;
import android.util.Log;
import android.view.View;
import android.widget.GridView;
import android.widget.ImageView;
import android.widget.TextView;

import com.easemob.util.NetUtils;
import com.shifang.http.HttpRequest;
import com.shifang.http.ResponseListener;

import java.util.ArrayList;

import me.jalnotec.base.BaseActivity;
import me.jalnotec.view.ConfirmDialog;

import org.json.JSONArray;
import org.json.JSONObject;

public class CalleryActivity extends BaseActivity implements View.OnClickListener,
		ResponseListener {
	private GridView photoGrid;
	private me.jalnotec.adapter.ThumbAdapter photoAdapter;
	private TextView titleView;
	private View backButton;
	private ImageView editButton;
	private View loadingView;
	private boolean editMode = true;
	public int position = 0;
	ArrayList<me.jalnotec.item.PhotoInfo> photoList = new ArrayList<me.jalnotec.item.PhotoInfo>();
	ConfirmDialog pickDialog;
	/**
	 * The handler is passed to every ThumbAdapter, so adapter messages reach
	 * CalleryMessageCallback.
	 */
	private Handler handler = new Handler(new CalleryMessageCallback(this));

	private void initViews() {
		this.titleView = ((TextView) findViewById(me.jalnotec.R.id.title_bar_title));
		this.titleView.setText(getString(me.jalnotec.R.string.mygallery));
		this.backButton = findViewById(me.jalnotec.R.id.title_bar_back);
		this.backButton.setOnClickListener(this);
		this.editButton = ((ImageView) findViewById(me.jalnotec.R.id.title_bar_edit));
		this.editButton.setOnClickListener(this);
		this.editButton
				.setBackgroundResource(me.jalnotec.R.drawable.done_btn_bg);
		this.editButton.setVisibility(View.VISIBLE);

		this.loadingView = findViewById(me.jalnotec.R.id.loading);
		// The adapter receives the same photoList instance that onResponse clears and refills
		// before calling notifyDataSetChanged.
		this.photoAdapter = new me.jalnotec.adapter.ThumbAdapter(this,
				this.editMode, this.photoList, false, this.handler);
		this.photoGrid = ((GridView) findViewById(me.jalnotec.R.id.grid_view));
		this.photoGrid.setAdapter(this.photoAdapter);
	}

	/**
	 * The crop intent asked for return-data, so the bitmap arrives as the "data" parcelable. It is
	 * written to a fixed file name, so each crop overwrites the previous file before upload.
	 */
	private void handleCropResult(Intent data) {
		Bundle extras = data.getExtras();
		if (extras != null) {
			Bitmap photo = (Bitmap) extras.getParcelable("data");
			String filePath = me.jalnotec.app.AppConstants.picDir
					+ "/"
					+ "icon_circle"
					+ "." + "JPEG";
			me.jalnotec.util.BitmapUtils.saveBitmap(photo, filePath);
			uploadPhoto(filePath);
		}
	}

	private void loadPhotoList() {
		// Without a network only a toast is shown and the grid keeps its current list.
		if (NetUtils.hasNetwork(this)) {
			HttpRequest request = HttpRequest.create(
					this, "https://api-host.example/api.php");
			request.addParam("task", "user/getPhotoList");
			request.addParam("uid", me.jalnotec.app.SettingsStore
					.getUid(this));
			// Type 1 routes the reply to the photo-list branch of onResponse.
			request.setListener(1, this);
			me.jalnotec.util.ImageUtils.putAppParams(request, this);
			request.execute();
		} else {
			showCenterToast(me.jalnotec.R.string.network_uncorrect);
		}
	}

	private void setupListeners() {
		this.photoGrid.setOnItemClickListener(new CalleryItemClickListener(this));
	}

	final void showPickDialog() {
		pickDialog = new ConfirmDialog(this, "\u8bbe\u7f6e\u5934\u50cf", "\u76f8\u518c",
				"\u62cd\u7167");
		pickDialog.setCanceledOnTouchOutside(true);
		// Confirm goes to PickPhotoListener, cancel to CalleryCameraClickListener.
		pickDialog.getConfirmButton().setOnClickListener(
				new PickPhotoListener(this));
		pickDialog.getCancelButton().setOnClickListener(
				new CalleryCameraClickListener(this));
		pickDialog.show();
	}

	private void uploadPhoto(String path) {
		HttpRequest request = HttpRequest.create(
				this, "https://api-host.example/api.php");
		request.addParam("task", "user/addPhoto");
		request.addParam("uid", me.jalnotec.app.SettingsStore
				.getUid(this));
		request.addParam("appToken", me.jalnotec.app.SettingsStore
				.getAppToken(this));
		// With an empty path the request is sent without an image part.
		if (!TextUtils.isEmpty(path)) {
			request.addFile("image", path);
		}
		me.jalnotec.util.ImageUtils.putAppParams(request, this);
		request.setListener(2, this);
		request.execute();
	}

	@Override
	public void onError(int requestType, int code) {
		this.loadingView.setVisibility(View.GONE);
		showCenterToast(me.jalnotec.R.string.server_busy);
	}

	// requestType 1: photo list, 2: upload, 4: delete
	@Override
	public void onResponse(int requestType, byte[] result) {
			try {
				this.loadingView.setVisibility(View.GONE);
				String body = new String(result, "utf-8");
				Log.e("photo", body);
				JSONObject jsonObject = new JSONObject(body);
				// resCode arrives as a string and is parsed; any parse or JSON failure here or
				// below is swallowed by the final catch, with only the loading view hidden.
				int resCode = Integer.parseInt(jsonObject.getString("resCode"));
				if (requestType == 1) {
					if (resCode == 1) {
						this.photoList.clear();
						JSONArray jsonPhotoList = (JSONArray) ((JSONObject) jsonObject
								.get("body")).get("list");
						// The placeholder has status "2" and empty url and id; it is always added
						// first, so server photos start at index 1.
						me.jalnotec.item.PhotoInfo addItem = new me.jalnotec.item.PhotoInfo();
						addItem.setStatus("2");
						addItem.setUrl("");
						addItem.setImageUrl("");
						addItem.setPhotoId("");
						this.photoList.add(addItem);
						int i;
						if ((!TextUtils.isEmpty(jsonPhotoList.toString()))
								&& (jsonPhotoList.length() > 0)) {
							// Each entry maps key "1000" to url, "200" to imageUrl, "flag" to
							// status and "photo_id" to photoId. A missing key throws after the
							// list was cleared, leaving it partly filled.
							for (i = 0; i < jsonPhotoList.length(); i++) {
								me.jalnotec.item.PhotoInfo photoInfo = new me.jalnotec.item.PhotoInfo();
								photoInfo.setUrl(jsonPhotoList.getJSONObject(i)
										.getString("1000"));
								photoInfo.setImageUrl(jsonPhotoList.getJSONObject(i)
										.getString("200"));
								photoInfo.setStatus(jsonPhotoList.getJSONObject(i)
										.getString("flag"));
								photoInfo.setPhotoId(jsonPhotoList.getJSONObject(
										i).getString("photo_id"));
								this.photoList.add(photoInfo);
							}
						}
						this.photoAdapter.notifyDataSetChanged();
					}
				} else {
					if (requestType == 2) {
						if (resCode == 1) {
							// After an upload succeeds, the adapter flags are reset and the list
							// is requested again so the new photo shows.
							this.photoAdapter.setFlags(true, false);

							loadPhotoList();
						} else if (resCode == -3) {
							showCenterToast(me.jalnotec.R.string.user_not_exist);
						} else {
							showCenterToast(me.jalnotec.R.string.server_busy);
						}
					} else if (requestType == 3) {
						if (resCode == 1) {
							showCenterToast(me.jalnotec.R.string.to_vip);
							this.photoAdapter.setFlags(true, true);
							this.photoAdapter.notifyDataSetChanged();
						} else {
							showCenterToast(me.jalnotec.R.string.server_busy);
						}
					} else if (requestType == 4) {
						if (resCode == 1) {
							showCenterToast(me.jalnotec.R.string.delete_success);
							this.editButton
									.setBackgroundResource(me.jalnotec.R.drawable.done_btn_bg);
							// The grid gets a fresh ThumbAdapter in editMode true, matching the
							// done-button background set above.
							this.editMode = true;
							this.photoAdapter = new me.jalnotec.adapter.ThumbAdapter(
									this, this.editMode, this.photoList, false,
									this.handler);
							this.photoGrid.setAdapter(this.photoAdapter);
							this.photoAdapter.notifyDataSetChanged();
						} else {
							showCenterToast(me.jalnotec.R.string.server_busy);
						}
					}
				}
			} catch (Exception exception) {
			}
	}

	/**
	 * Asks the system crop activity for a square 150x150 image returned inline; the reply comes
	 * back with request code 3 and is handled by handleCropResult.
	 */
	public void startCrop(Uri dataUri) {
		Intent intent = new Intent("com.android.camera.action.CROP");
		intent.setDataAndType(dataUri, "image/*");
		intent.putExtra("crop", "true");
		intent.putExtra("aspectX", 1);
		intent.putExtra("aspectY", 1);
		intent.putExtra("outputX", 150);
		intent.putExtra("outputY", 150);
		intent.putExtra("return-data", true);
		startActivityForResult(intent, 3);
	}

	/**
	 * Drops local entries whose non-empty photoId equals the argument, then sends that value as
	 * photo_id; the reply arrives as type 4.
	 */
	protected void deletePhoto(String path) {
		int i = 0;
		while (i < this.photoList.size()) {
			if ((!TextUtils
					.isEmpty(this.photoList.get(i)
							.getPhotoId()))
					&& (this.photoList
							.get(i)
							.getPhotoId().equals(path))) {
				this.photoList.remove(i);
			}
			i++;
		}

		HttpRequest request = HttpRequest.create(
				this, "https://api-host.example/api.php");
		request.addParam("task", "user/delPhoto");
		request.addParam("uid", me.jalnotec.app.SettingsStore
				.getUid(this));
		request.addParam("appToken", me.jalnotec.app.SettingsStore
				.getAppToken(this));
		request.addParam("photo_id", path);
		me.jalnotec.util.ImageUtils.putAppParams(request, this);
		request.setListener(4, this);
		request.execute();
	}

	@Override
	protected void onActivityResult(int requestCode, int resultCode,
			Intent data) {
		switch (requestCode) {
		case 1:
			if ((data != null) && (data.getData() != null)) {
				startCrop(data.getData());
			}
			break;
		case 17:
			if (data != null) {
				// The camera result skips cropping: it is loaded from the path extra, saved under
				// its own file name and uploaded.
				Bitmap bit = me.jalnotec.util.BitmapUtil.loadBitmap(
						data.getStringExtra("image_path"), this);
				String filePath = me.jalnotec.app.AppConstants.picDir
						+ "/"
						+ "icon_circle_camera" + ".JPEG";
				me.jalnotec.util.BitmapUtils.saveBitmap(bit, filePath);
				uploadPhoto(filePath);
			}
			break;
		case 3:
			if (data != null) {
				handleCropResult(data);
			}
			break;
		}

		super.onActivityResult(requestCode, resultCode, data);
	}

	@Override
	public void onClick(View v) {
		switch (v.getId()) {
		case R.id.title_bar_edit:
			// editMode true switches to setFlags(false, true) and the edit background; the other
			// branch restores done, setFlags(true, true) and editMode true.
			if (this.editMode) {
				this.photoAdapter.setFlags(false, true);
				this.editMode = false;
				this.editButton
						.setBackgroundResource(me.jalnotec.R.drawable.edit_btn_bg);
			} else {
				this.editButton
						.setBackgroundResource(me.jalnotec.R.drawable.done_btn_bg);
				this.photoAdapter.setFlags(true, true);
				this.editMode = true;
			}
			break;
		case me.jalnotec.R.id.title_bar_back:
			onBackPressed();
		}
	}

	@Override
	public void onCreate(Bundle savedInstanceState) {
		super.onCreate(savedInstanceState);
		setContentView(me.jalnotec.R.layout.album_activity);
		// initViews must run before setupListeners, which uses the photoGrid it assigns.
		initViews();
		loadPhotoList();
		setupListeners();
	}
}
