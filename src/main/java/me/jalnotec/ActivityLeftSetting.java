/*
 * Settings screen offering a polling switch, the app version with an update prompt, and links to
 * help and contact pages. initViews reads the stored broadcast status and the global update flag
 * to set the switch and highlight the version row. Toggling the switch stores the new status and
 * starts or cancels the repeating PollingService through AlarmHelper.
 */
package me.jalnotec;

import android.graphics.drawable.Drawable;
import android.os.Bundle;
import android.text.TextUtils;
import android.util.Log;
import android.view.View;
import android.widget.CompoundButton;
import android.widget.TextView;

import me.jalnotec.app.AppState;
import me.jalnotec.app.SettingsStore;
import me.jalnotec.base.BaseActivity;
import me.jalnotec.service.AlarmHelper;
import me.jalnotec.service.PollingService;
import me.jalnotec.util.AppUtils;
import me.jalnotec.view.SwitchButton;
import me.jalnotec.view.UpdateDialog;

public class ActivityLeftSetting extends BaseActivity implements
		View.OnClickListener, CompoundButton.OnCheckedChangeListener {

	private TextView titleView;
	private View backButton;
	private View helpButton;

	private TextView versionView;
	private View updateButton;

	// 轮播设置
	private SwitchButton pollSwitch;

	private void initViews() {
		titleView = (TextView) findViewById(R.id.top_title);
		titleView.setText("设置");
		backButton = findViewById(R.id.back_container);
		backButton.setOnClickListener(this);

		pollSwitch = (SwitchButton) findViewById(R.id.message_poll_switch);
		pollSwitch.setOnCheckedChangeListener(this);

		updateButton = findViewById(R.id.version_update);
		updateButton.setOnClickListener(this);

		versionView = (TextView) findViewById(R.id.cache_size);

		helpButton = findViewById(R.id.help);
		helpButton.setOnClickListener(this);

		findViewById(R.id.contact_us).setOnClickListener(this);

		// The switch is inverted: a stored status of "1" shows it unchecked, and any other value
		// shows it checked.
		if (SettingsStore.getBrocastStatus(this).equals("1")) {
			pollSwitch.setChecked(false);
		}else{
			pollSwitch.setChecked(true);
		}
		versionView.setText(AppUtils.getVersionName(this));
		// A non-zero updateFlag marks the version row with a star icon and red text.
		if (AppState.updateFlag != 0) {

			TextView updateLabel = (TextView) findViewById(R.id.cache_marker);
			Drawable drawable = getResources().getDrawable(R.drawable.ic_star);
			updateLabel.setCompoundDrawablesWithIntrinsicBounds(null, null,
					drawable, null);
			versionView.setTextColor(getResources().getColor(
					R.color.red_text_color));
			updateLabel.setTextColor(getResources().getColor(
					R.color.red_text_color));
		}
	}

	private void showUpdateDialog(String updateUrl, String updateTips) {
		// The dialog is shown only when updateUrl is non-empty; otherwise the click does nothing.
		if (!TextUtils.isEmpty(updateUrl) && !TextUtils.isEmpty(updateUrl)) {
			UpdateDialog d = new UpdateDialog(this, "更新提示", updateUrl, updateTips);
			d.show();
		}
	}

	@Override
	public void onCheckedChanged(CompoundButton buttonView, boolean isChecked) {

		// Unchecked means polling on: status "1" is stored and the service is scheduled to repeat.
		// Checked stores "0" and cancels it, matching how initViews reads the status.
		if (!isChecked) {// 轮播
			Log.w("app", "开启轮播");

			SettingsStore.setBrocastStatus(this, "1");

			// 开启轮播
			AlarmHelper.startRepeatingService(this, 5, PollingService.class,
					"me.jalnotec.service.PollingService");
		} else {
			Log.w("app", "关闭轮播");
			SettingsStore.setBrocastStatus(this, "0");
			// 关闭轮播
			AlarmHelper.cancelService(this, PollingService.class,
					"me.jalnotec.service.PollingService");
		}

	}

	@Override
	public void onCreate(Bundle savedInstanceState) {
		super.onCreate(savedInstanceState);
		setContentView(R.layout.activity_left_setting);

		initViews();

	}

	@Override
	public void onClick(View v) {
		switch ((v.getId())) {

		case R.id.back_container:
			onBackPressed();
			break;
		case R.id.version_update:
			// Uses the download address and message held in AppState.
			showUpdateDialog(AppState.apkUrl, AppState.updateMessage);
			break;
		case R.id.contact_us:
			openActivity(ActivityContactUs.class);
			break;
		case R.id.help:
			openActivity(ActivityHelp.class);
			break;
		default:
			break;
		}

	}
}
