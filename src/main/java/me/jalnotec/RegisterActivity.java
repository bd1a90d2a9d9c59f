/*
 * Account registration form. The submit button runs validateInput, which checks the fields in
 * order and calls submitRegister only when all of them pass. submitRegister posts the form with
 * request id 1. On success onResponse stores the returned profile and token in SettingsStore; for
 * known error codes it shows a toast. The focus and gender listeners are given this activity.
 */
package me.jalnotec;

import android.os.Bundle;
import android.text.TextUtils;
import android.view.View;
import android.widget.Button;
import android.widget.EditText;
import android.widget.RadioButton;
import android.widget.RadioGroup;
import android.widget.TextView;

import com.shifang.http.HttpRequest;
import com.shifang.http.ResponseListener;

import me.jalnotec.app.SettingsStore;
import me.jalnotec.base.BaseActivity;
import me.jalnotec.util.ImageUtils;

import org.json.JSONObject;

public class RegisterActivity extends BaseActivity implements View.OnClickListener, ResponseListener {

	private TextView			titleView;
	private EditText			userNameEdit;
	private EditText			nickNameEdit;
	private EditText			passwordEdit;
	private EditText			confirmPasswordEdit;
	private Button				submitButton;
	private RadioGroup			genderGroup;
	RadioButton     maleButton;
	RadioButton     femaleButton;
	/**
	 * Sent as the gender parameter; starts as "1".
	 */
	String gender = "1";

	@Override
	public void onCreate(Bundle savedInstanceState) {
		super.onCreate(savedInstanceState);
		setContentView(R.layout.activity_register);

		initViews();
		setupDefaults();
		bindListeners();
	}

	private void initViews() {
		titleView = (TextView) findViewById(R.id.tv_title);
		findViewById(R.id.btn_back).setOnClickListener(this);
		titleView.setText(getString(R.string.register_title));
		userNameEdit = (EditText) findViewById(R.id.et_username);
		nickNameEdit = (EditText) findViewById(R.id.et_nickname);
		passwordEdit = (EditText) findViewById(R.id.et_password);
		confirmPasswordEdit = (EditText) findViewById(R.id.et_confirm_password);
		submitButton = (Button) findViewById(R.id.btn_submit);
		submitButton.setOnClickListener(this);
		genderGroup = (RadioGroup) findViewById(R.id.rg_gender);
		maleButton = (RadioButton)findViewById(R.id.rb_male);
		femaleButton = (RadioButton) findViewById(R.id.rb_female);
	}

	private void bindListeners() {
		userNameEdit.setOnFocusChangeListener(new RegisterFocusListener(this));
		nickNameEdit.setOnFocusChangeListener(new RegisterPasswordFocusListener(this));
		genderGroup.setOnCheckedChangeListener(new RegisterGenderListener(this));
	}

	private void setupDefaults() {

	}

	/**
	 * Checks user name, nick name, password and confirm password in that order. Only the first
	 * field that is empty after trimming gets an error, so one click shows one message.
	 */
	private void validateInput() {
		if (TextUtils.isEmpty(userNameEdit.getEditableText().toString().trim())) {
			userNameEdit.setError(getString(R.string.input_username));
		} else if (TextUtils.isEmpty(nickNameEdit.getEditableText().toString().trim())) {
			nickNameEdit.setError(getString(R.string.input_nickname));
		} else if (TextUtils.isEmpty(passwordEdit.getEditableText().toString().trim())) {
			passwordEdit.setError(getString(R.string.input_password));
		} else if (TextUtils.isEmpty(confirmPasswordEdit.getEditableText().toString().trim())) {
			confirmPasswordEdit.setError(getString(R.string.retry_password));
		} else {
			// The password is compared untrimmed against the trimmed confirmation: password
			// "abc123 " with confirmation "abc123" fails, while password "abc123" with
			// confirmation "abc123 " passes.
			if (passwordEdit.getEditableText().toString().equals(confirmPasswordEdit.getEditableText().toString().trim())) {
				// Both entries must be at least 6 characters: "abc123" passes, while "abc12" shows
				// the too-short toast and sends nothing.
				if (passwordEdit.getEditableText().toString().length() >= 6 && confirmPasswordEdit.getEditableText().toString().trim().length() >= 6) {
					submitRegister();
				} else {
					showToast(R.string.password_too_short);
				}
			} else {
				confirmPasswordEdit.setError(getString(R.string.two_input_inconsistent));
			}
		}
	}
	
	private void submitRegister(){
		HttpRequest r = HttpRequest.create(this, "https://api.service.example/api.php");
		r.addParam("task", "user/register");
		// User name and nick name are sent as typed, while both passwords are trimmed.
		r.addParam("user_name", userNameEdit.getEditableText().toString());
		r.addParam("nick_name", nickNameEdit.getEditableText().toString());
		r.addParam("password", passwordEdit.getEditableText().toString().trim());
		r.addParam("confirm_password",confirmPasswordEdit.getEditableText().toString().trim());
		r.addParam("gender", gender);
		r.setListener(1, this);
		ImageUtils.putAppParams(r, this);
		r.execute();
	}

	@Override
	public void onError(int requestId, int errorCode) {
		// Any transport error shows the same server-error toast, whatever the request id.
		showToast(R.string.server_error);

	}

	@Override
	public void onResponse(int requestId, byte[] response) {
		try {
			String s = new String(response, "utf-8");
			JSONObject o = new JSONObject(s);
			int resCode = Integer.parseInt(o.getString("resCode"));
			if (requestId == 1) {
				// Success copies the body fields into SettingsStore (gender twice, via setGender
				// and setSex) and closes the screen. A missing key throws partway, so the setters
				// before it have already stored their values, and the catch leaves the user on the
				// form with no message.
				if (resCode == 1) {
					o = (JSONObject) o.get("body");
					SettingsStore.setUid(this, o.getString("uid"));
					SettingsStore.setHeadUrl(this, o.getString("avatar"));
					SettingsStore.setUsername(this, o.getString("nick_name"));
					SettingsStore.setSignature(this, o.getString("signature"));
					SettingsStore.setGender(this, o.getString("gender"));
					SettingsStore.setAppToken(this, o.getString("appToken"));
					SettingsStore.setWeiboUid(this, o.getString("weibo_uid"));
					SettingsStore.setQqUid(this, o.getString("qq_uid"));
					SettingsStore.setUserphone(this, o.getString("mobile"));
					SettingsStore.setSex(this, o.getString("gender"));
					showToast("注册成功，赶紧去登录吧~");
					finish();

				} else if (resCode == -3) {
					showToast(R.string.email_exists);
				} else if (resCode == -5) {
					showToast(R.string.unvaild_nickname);
				} else if (resCode == -1) {
					showToast(R.string.account_has_reg);
				}
			}
		} catch (Exception e) {
			e.printStackTrace();
		}

	}

	@Override
	public void onClick(View v) {
		switch (v.getId()) {
		case R.id.btn_back:
			super.onBackPressed();
			break;
		case R.id.btn_submit:
			validateInput();
			break;
		}
	}
}
