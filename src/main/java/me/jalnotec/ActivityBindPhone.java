/*
 * Binds a phone number to the user's account. The keyboard is shown 500 ms after setup. Submit
 * checks the network and that the entry is exactly 11 characters, then sends user/setInfo with the
 * uid, token and number. On a success code the number is saved locally, the button is restyled and
 * disabled, and BindPhoneFinishTask is scheduled 1500 ms later.
 */
package me.jalnotec;

import android.os.Bundle;
import android.view.View;
import android.widget.Button;
import android.widget.EditText;
import android.widget.TextView;

import com.shifang.http.HttpRequest;
import com.shifang.http.ResponseListener;

import java.util.Timer;

import me.jalnotec.app.SettingsStore;
import me.jalnotec.base.BaseActivity;
import me.jalnotec.util.ImageUtils;

import org.json.JSONObject;

/**
 * 绑定手机号
 * 
 */
public class ActivityBindPhone extends BaseActivity implements ResponseListener{

	private TextView titleView;

	private View backButton;

	private Button submitButton;
	
	// 输入手机号
	EditText phoneInput;
	
	private void initViews(){
		titleView = (TextView) findViewById(R.id.title_tv);
		titleView.setText("绑定手机号");

		backButton = findViewById(R.id.back_ib);
		
		submitButton = (Button) findViewById(R.id.submit_btn);
		// setOnClickListener in bindListeners makes the view clickable again, so this does not
		// block taps after setup.
		submitButton.setClickable(false);
		
		phoneInput = (EditText) findViewById(R.id.phone_et);
		
		// Timer runs its task on a background thread, not the UI thread.
		Timer timer = new Timer();
		// 显示键盘
		timer.schedule(new BindPhoneShowKeyboardTask(this), 500);
	}
	
	private void bindListeners() {
		backButton.setOnClickListener(this);
		submitButton.setOnClickListener(this);
	}

	private void submitPhone() {
		HttpRequest request = HttpRequest.create(this, "https://www.app.example/api.php");
		request.addParam("task", "user/setInfo");
		request.addParam("uid", SettingsStore.getUid(this));
		request.addParam("appToken", SettingsStore.getAppToken(this));
		request.addParam("mobile", phoneInput.getText().toString());
		request.setListener(1, this);
		ImageUtils.putAppParams(request, this);
		request.execute();
	}

	@Override
	public void onClick(View v) {
		switch (v.getId()) {
		case R.id.back_ib:
			finish();
			break;
		case R.id.submit_btn:
			if (!ImageUtils.isNetworkAvailable(this)) {
				showCenterToast(R.string.toast_failed);
				return;
			}
			String phone = phoneInput.getText().toString();
			// Only the length is checked: empty input gets one message, any other length than 11
			// gets another. Digits are not validated.
			if (phone.length() == 0) {
				showToast(getString(R.string.error_blank_phone));
				return;
			}
			if (phone.length() != 11) {
				showToast(getString(R.string.error_invalid_phone));
				return;
			}
			submitPhone();
			break;
		default:
			break;
		}
	}

	@Override
	public void onError(int state, int what) {
		showIconToast("绑定失败", R.drawable.feedback_icon_cry);
	}

	@Override
	public void onResponse(int state, byte[] resultBytes) {
		try {
			String result = new String(resultBytes, "utf-8");
			JSONObject jo;
			jo = new JSONObject(result);
			int resCode = Integer.parseInt(jo.getString("resCode"));
			// Only responses for listener id 1 are handled; any other state is ignored.
			if (state == 1) {
				if (resCode == 1) {
					showIconToast("绑定成功", R.drawable.feedback_icon_smille);
					SettingsStore.setUserphone(this, phoneInput.getText().toString());
					submitButton.setBackgroundResource(R.color.bind_submitbtn_b);
					// Disabling after success stops a second submit during the 1500 ms before the
					// finish task runs.
					submitButton.setClickable(false);
					Timer timer = new Timer();
					timer.schedule(new BindPhoneFinishTask(ActivityBindPhone.this), 1500);
				} else {
					showIconToast("绑定失败", R.drawable.feedback_icon_cry);
				}
			}
		} catch (Exception e) {
			// Parse failures are only logged; the user sees no toast.
			e.printStackTrace();
		}
	}

	@Override
	public void onCreate(Bundle savedInstanceState) {
		super.onCreate(savedInstanceState);
		setContentView(R.layout.activity_bindphone);
		initViews();
		bindListeners();
	}
}
