/*
 * Shows another user's profile and photos. The text fields are filled from the ItemInfo passed as
 * "info": getCover as the nickname, getSummary as the location (with a fallback string), getAuthor
 * as the signature, and getUrl as the uid to request. A single request with id 1 returns the
 * avatar and the photo list. The list is rebuilt in the photos list that the grid adapter holds,
 * and notifyDataSetChanged redraws the grid.
 */
package me.jalnotec;

import android.os.Bundle;
import android.text.TextUtils;
import android.util.Log;
import android.view.View;
import android.widget.GridView;
import android.widget.ImageView;
import android.widget.TextView;

import com.nostra13.universalimageloader.core.ImageLoader;
import com.easemob.util.NetUtils;
import com.shifang.http.HttpRequest;
import com.shifang.http.ResponseListener;

import java.util.ArrayList;

import me.jalnotec.adapter.ThumbAdapter;
import me.jalnotec.base.BaseActivity;
import me.jalnotec.item.ItemInfo;
import me.jalnotec.item.PhotoInfo;
import me.jalnotec.util.ImageUtils;

import org.json.JSONArray;
import org.json.JSONObject;

public class OtherCalleryActivity extends BaseActivity implements View.OnClickListener ,ResponseListener{
	private TextView titleView;
	private ImageView avatarView;
	private View  backView,loadingView;
	private GridView photoGrid;
	private ThumbAdapter photoAdapter;
	/**
	 * This is the same list object handed to ThumbAdapter, so it is cleared and refilled in place
	 * and never replaced.
	 */
	private ArrayList<PhotoInfo> photos = new ArrayList<PhotoInfo>();
	private TextView nickNameView,locationView,signatureView;
	private ItemInfo userInfo;
	
	@Override
	public void onCreate(Bundle savedInstanceState) {
		super.onCreate(savedInstanceState);
		setContentView(R.layout.quot);
		this.initViews();
		// loadData must follow initViews because it writes to the text views found there.
		this.loadData();
		this.bindListeners();
	}

	private void initViews() {
		titleView = (TextView) this.findViewById(R.id.title);
    	titleView.setText(getString(R.string.sid));
		backView = this.findViewById(R.id.action_back);
		avatarView = (ImageView)this.findViewById(R.id.targetO);
		backView.setOnClickListener(this);
		loadingView = this.findViewById(R.id.loadingText);
		photoAdapter = new ThumbAdapter(this, true, photos, false,null);
		photoGrid = (GridView) this.findViewById(R.id.gmkoc);
		photoGrid.setAdapter(photoAdapter);
		nickNameView = (TextView)this.findViewById(R.id.sccount);
		locationView = (TextView) this.findViewById(R.id.msnme);
		signatureView = (TextView) this.findViewById(R.id.sin);
	}
	
	private void loadData(){
		userInfo = (ItemInfo) getIntent().getSerializableExtra("info");
		// Concatenating with "" makes a missing cover show as "null".
		nickNameView.setText(userInfo.getCover()+"");
		locationView.setText(TextUtils.isEmpty(userInfo.getSummary())?"外星人":userInfo.getSummary());
		signatureView.setText(TextUtils.isEmpty(userInfo.getAuthor())?getString(R.string.kongbai):userInfo.getAuthor());
		// With no network, only a toast is shown and no request is sent.
		if (NetUtils.hasNetwork(this)){
			HttpRequest request = HttpRequest.create(this,"https://www.service.example/api.php");
			request.addParam("task", "user/getPhotoList");
			request.addParam("uid", userInfo.getUrl());
			request.setListener(1, this);
			ImageUtils.putAppParams(request, this);
			request.execute();
		}else{
			showCenterToast(R.string.net_connact_error);
		}
	}
	
	private void bindListeners() {
		photoGrid.setOnItemClickListener(new OtherCalleryItemClickListener(this));
	}

	@Override
	public void onClick(View v) {
		switch (v.getId()) {
		case R.id.action_back:
			this.onBackPressed();
			break;
		}
		// After back is handled, the base class onClick also runs for every click.
		super.onClick(v);
	}

	@Override
	public void onError(int id, int code) {
		
	}

	/**
	 * The loading view is hidden before parsing, so it goes away even when parsing fails. Only id
	 * 1 with resCode 1 fills the grid, and exceptions are dropped.
	 */
	@Override
	public void onResponse(int id, byte[] data) {
		try {
			loadingView.clearAnimation();
			loadingView.setVisibility(View.GONE);
			String resp = new String(data, "utf-8");
			Log.e("applog", resp);
			JSONObject json = new JSONObject(resp);
			int resCode = Integer.parseInt(json.getString("resCode"));
			if(id==1&&resCode==1){
				photos.clear();
				JSONObject object = (JSONObject) json.get("body");
				JSONArray array = (JSONArray) object.get("list");
				// The avatar uses the "1000" entry; each photo stores "1000" as its full URL,
				// "200" as the thumbnail, "flag" as the status and "photo_id" as the id.
				String url = object.getJSONObject("avatar").getString("1000");
				ImageLoader.getInstance().displayImage(url, avatarView,me.jalnotec.util.ImageOptions.avatarDisplayOptions());
				// An empty array leaves photos cleared, so the grid ends up empty.
				if (!TextUtils.isEmpty(array.toString())&&array.length()>0) {
					for(int i=0;i<array.length();i++){
						PhotoInfo info = new PhotoInfo();
						info.setUrl(array.getJSONObject(i).getString("1000"));
						info.setImageUrl(array.getJSONObject(i).getString("200"));
						info.setStatus(array.getJSONObject(i).getString("flag"));
						info.setPhotoId(array.getJSONObject(i).getString("photo_id"));
						photos.add(info);
					}
				}
				photoAdapter.notifyDataSetChanged();
			}
		} catch (Exception e) {
			// do no thing
		}
		
	}

}
