/*
 * Gives every screen shared helpers: starting other activities through ActivityLauncher with an
 * optional bundle, request code and animation flag, showing plain, icon and centered toasts, one
 * progress dialog per activity, and setters for a title and save button that the layout must
 * provide. Back, whether pressed or sent as a key, finishes the activity with an upward exit
 * animation.
 */
package me.jalnotec.base;

import android.app.ProgressDialog;
import android.content.Intent;
import android.os.Bundle;
import android.support.v4.app.FragmentActivity;
import android.view.Gravity;
import android.view.KeyEvent;
import android.view.LayoutInflater;
import android.view.View;
import android.view.View.OnClickListener;
import android.widget.ImageView;
import android.widget.TextView;
import android.widget.Toast;

import com.umeng.analytics.MobclickAgent;

import me.jalnotec.R;
import me.jalnotec.app.AppApplication;
import me.jalnotec.util.ActivityLauncher;

/**
 * Base activity. It reads the "root" extra, registers itself with the application until it is
 * destroyed and reports pause and resume to analytics.
 */
public class BaseActivity extends FragmentActivity implements OnClickListener{
	
	//是否根目录
	protected boolean isRoot = true;
	/**
	 * Created once in onCreate and reused by showProgress and dismissProgress, so both must run
	 * after onCreate.
	 */
	protected ProgressDialog progressDialog;
	
	@Override
	public void onCreate(Bundle savedInstanceState) {
		Bundle bundle = getIntent().getExtras();
		if (bundle != null) {
			// If the extras bundle or the root key is missing, isRoot stays true.
			isRoot = bundle.getBoolean("root", true);
		}
		progressDialog = new ProgressDialog(BaseActivity.this);
		// Registration runs before super.onCreate and is undone in onDestroy, so it covers the
		// activity from creation to destruction.
		AppApplication.getInstance().registerActivity(this);
		
		super.onCreate(savedInstanceState);
	}
	
	@Override
	protected void onDestroy() {
		AppApplication.getInstance().unregisterActivity(this);
		super.onDestroy();
	}
	
	public void openActivity(Class<?> pClass) {
		openActivity(pClass, null, 0);
	}
	
	public void openActivityForResult(Class<?> pClass,int requestCode) {
		openActivity(pClass, null, requestCode);
	}

	/**
	 * Callers that want no result pass requestCode 0; the launcher receives the request code
	 * together with the current animated flag.
	 */
	public void openActivity(Class<?> pClass, Bundle pBundle,
			int requestCode) {
		Intent intent = new Intent(this, pClass);
		if (pBundle != null) {
			intent.putExtras(pBundle);
		}
		if(requestCode == 0){
			ActivityLauncher.launch(this, intent,0,animated);
		}else{
			ActivityLauncher.launch(this, intent, requestCode,animated);
		}
	}
	
	/**
	 * Keeps whatever value openActivityWithSwipe last set, so later openActivity calls reuse that
	 * choice.
	 */
	private boolean animated = true;
	
	public void openActivityWithSwipe(Class<?> pClass, boolean animated){
		this.animated = animated;
		openActivity(pClass, null, 0);
	}

	// 带有图标的toast
	public void showIconToast(String msg, int resId) {
		View view = LayoutInflater.from(getApplicationContext()).inflate(R.layout.view_icon_toast, null);
		ImageView icon = (ImageView) view.findViewById(R.id.icon);
		icon.setImageResource(resId);
		TextView text = (TextView) view.findViewById(R.id.text);
		text.setText(msg);
		Toast toast = new Toast(getApplicationContext());
		toast.setGravity(Gravity.CENTER, 0, 0);
		toast.setDuration(Toast.LENGTH_SHORT);
		toast.setView(view);
		toast.show();
	}
	
	public void showProgress(String msg){
		// Any exception from setMessage or show is printed and swallowed, so the caller never sees
		// the failure.
		try {
			progressDialog.setMessage(msg);
			progressDialog.show();
		} catch (Exception e) {
			e.printStackTrace();
		}
	}
	
	/**
	 * Needs a TextView with id title in the current content view.
	 */
	public void setTitleText(int resId){
		((TextView)findViewById(R.id.title)).setText(resId);
	}
	
	public void setTitleText(String str){
		((TextView)findViewById(R.id.title)).setText(str);
	}
	
	public void showToast(int resId){
		showToast(getResources().getString(resId));
	}

	public void showToast(String msg) {
		Toast.makeText(getApplicationContext(), msg, Toast.LENGTH_SHORT).show();
	}
	
	public void doBack(View v){
		onBackPressed();
	}
	
	public void dismissProgress() {
		progressDialog.cancel();
	}
	
	public void showCenterToast(int resId){
		View view = LayoutInflater.from(getApplicationContext()).inflate(R.layout.view_text_toast,null);
		((TextView)view.findViewById(R.id.text)).setText(getResources().getString(resId));
		Toast toast = new Toast(getApplicationContext());
		// Centered horizontally with zero offsets, while showIconToast centers on both axes.
		toast.setGravity(Gravity.CENTER_HORIZONTAL, 0, 0);
		toast.setDuration(Toast.LENGTH_SHORT);
		toast.setView(view);
		toast.show();
	}
	
	public void showCenterToast(String msg) {
		View view = LayoutInflater.from(getApplicationContext()).inflate(R.layout.view_text_toast, null);
		((TextView) view.findViewById(R.id.text)).setText(msg);
		Toast toast = new Toast(getApplicationContext());
		toast.setGravity(Gravity.CENTER_HORIZONTAL, 0, 0);
		toast.setDuration(Toast.LENGTH_SHORT);
		toast.setView(view);
		toast.show();
	}
	
	/**
	 * No id is matched, so a subclass that uses this activity as a click listener overrides this
	 * method to handle its views.
	 */
	public void onClick(View v) {
		switch (v.getId()) {
		default:
			break;
		}
	}
	
	@Override
	public void onBackPressed() {
		finish();
		overridePendingTransition(R.anim.out_to_up, R.anim.bottom_out);
		super.onBackPressed();
	}
	
	/**
	 * On the back key this finishes with the same exit animation as onBackPressed and still passes
	 * the key to the default handling.
	 */
	public boolean onKeyDown(int keyCode, KeyEvent event) {
		if (keyCode == KeyEvent.KEYCODE_BACK) {
			finish();
			overridePendingTransition(R.anim.out_to_up, R.anim.bottom_out);
		}
		return super.onKeyDown(keyCode, event);
	}
	
	public void onPause() {
		super.onPause();
		MobclickAgent.onPause(this);
	}
	
	@Override
	protected void onResume() {
		super.onResume();
		MobclickAgent.onResume(this);
	}
	
	/**
	 * Needs an ImageView with id save in the layout; it is made visible and resId becomes its
	 * background, not its image.
	 */
	public void save(int resId){
		ImageView save = (ImageView)findViewById(R.id.save);
		save.setVisibility(View.VISIBLE);
		save.setBackgroundResource(resId);
	}
}
