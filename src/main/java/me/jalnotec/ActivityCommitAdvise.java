/*
 * Collects feedback text and a contact, validates both, and posts plugin/addFeedback. The back key
 * and the back button both go through back(). It leaves at once when both fields are blank and
 * otherwise asks in ConfirmDialog whether to discard the input. The activity watches the contact
 * field to toggle its clear button and hint, while AdviseTextWatcher watches the content field. A
 * success response toasts and finishes; a failure toasts and keeps the input.
 */
package me.jalnotec;

import android.annotation.SuppressLint;
import android.content.Context;
import android.os.Bundle;
import android.text.Editable;
import android.text.TextUtils;
import android.text.TextWatcher;
import android.util.Log;
import android.view.KeyEvent;
import android.view.MotionEvent;
import android.view.View;
import android.view.inputmethod.InputMethodManager;
import android.widget.Button;
import android.widget.EditText;
import android.widget.TextView;

import com.shifang.http.HttpRequest;
import com.shifang.http.ResponseListener;

import java.util.regex.Matcher;
import java.util.regex.Pattern;

import me.jalnotec.app.SettingsStore;
import me.jalnotec.base.BaseActivity;
import me.jalnotec.util.CommonUtils;
import me.jalnotec.util.ImageUtils;
import me.jalnotec.view.ConfirmDialog;

import org.json.JSONObject;

/**
 * 提交意见
 * 
 */
public class ActivityCommitAdvise extends BaseActivity implements
		TextWatcher, View.OnClickListener, View.OnFocusChangeListener, ResponseListener {

	private TextView titleView;

	private View backButton;

	private View submitButton;

	private View clearContactButton;

	TextView counterView;

	// 问题内容
	private EditText contentInput;

	// 联系方式
	private EditText contactInput;

	// 弹窗
	private ConfirmDialog confirmDialog;

	private Button dialogConfirmButton;

	private Button dialogCancelButton;

	private boolean isValidEmail(String stringEmail) {
		String strPattern = "^([a-zA-Z0-9_\\-\\.]+)@((\\[[0-9]{1,3}\\.[0-9]{1,3}\\.[0-9]{1,3}\\.)|(([a-zA-Z0-9\\-]+\\.)+))([a-zA-Z]{2,4}|[0-9]{1,3})(\\]?)$";
		Pattern p = Pattern.compile(strPattern);
		Matcher m = p.matcher(stringEmail);
		return m.matches();
	}

	/**
	 * 提交意见
	 */
	private void submitFeedback() {
		HttpRequest request = HttpRequest.create(this, "https://www.app.example/api.php");
		request.addParam("task", "plugin/addFeedback");
		request.addParam("content", contentInput.getText().toString().trim());
		request.addParam("type", "android");
		request.addParam("appToken", SettingsStore.getAppToken(this));
		request.addParam("uid", SettingsStore.getUid(this));
		if (!TextUtils.isEmpty(contentInput.getText().toString().trim())) {
			request.addParam("contact", contactInput.getText().toString().trim());
		}
		// Measured with CommonUtils.getDisplayLength on the untrimmed text, whereas onClick limits
		// the trimmed character count; both limits are 255.
		if (CommonUtils.getDisplayLength(contentInput.getText().toString()) > 255) {
			showToast(R.string.error_commit_beyond);
		} else {
			request.setListener(1, this);
			ImageUtils.putAppParams(request, this);
			request.execute();
			// Progress is shown only when a request was sent; onResponse and onError both dismiss
			// it.
			showProgress("正在提交...");
		}
	}

	private boolean isValidPhone(String stringPhone) {
		String strPattern = "^1[3|4|5|8] \\d{9}$";
		Pattern p = Pattern.compile(strPattern);
		Matcher m = p.matcher(stringPhone);
		return m.matches();
	}

	/**
	 * Matches 5 to 11 digits that do not start with 0: 12345 matches, 01234 does not.
	 */
	private boolean isValidQq(String stringQq) {
		String strPattern = "^[1-9]\\d{4,10}$";
		Pattern p = Pattern.compile(strPattern);
		Matcher m = p.matcher(stringQq);
		return m.matches();
	}

	/**
	 * Whitespace-only fields count as empty, so they leave without the dialog.
	 */
	private void back() {
		if (TextUtils.isEmpty(contentInput.getText().toString().trim())
				&& TextUtils
						.isEmpty(contactInput.getText().toString().trim())) {
			onBackPressed();
		} else {
			confirmDialog.show();
		}
	}

	@SuppressLint("HandlerLeak")
	public void initViews() {
		titleView = (TextView) findViewById(R.id.title_tv);
		titleView.setText("意见");

		contactInput = (EditText) findViewById(R.id.contact_et);
		contactInput.addTextChangedListener(this);
		contactInput.setOnFocusChangeListener(this);

		clearContactButton = findViewById(R.id.clear_ib);
		clearContactButton.setOnClickListener(this);

		counterView = (TextView) findViewById(R.id.commit_counter_tv);
		contentInput = (EditText) findViewById(R.id.commit_et);
		contentInput.addTextChangedListener(new AdviseTextWatcher(this));

		backButton = findViewById(R.id.back_ib);
		backButton.setOnClickListener(this);

		submitButton = findViewById(R.id.submit_tv);
		submitButton.setOnClickListener(this);

		confirmDialog = new ConfirmDialog(this, "您确定放弃所输入的内容吗？", "确认", "取消");
		dialogConfirmButton = confirmDialog.getConfirmButton();
		dialogCancelButton = confirmDialog.getCancelButton();
		dialogConfirmButton.setOnClickListener(this);
		dialogCancelButton.setOnClickListener(this);
	}

	@Override
	public void onError(int state, int what) {
		dismissProgress();
		showToast("反馈失败咯，再接再厉哦！");
	}

	@Override
	public void onResponse(int state, byte[] resultBytes) {
		dismissProgress();
		try {
			String result = new String(resultBytes, "utf-8");
			Log.i("AdviseActivity", result);
			JSONObject jo = new JSONObject(result);
			int resCode = Integer.parseInt(jo.getString("resCode"));
			if (1 == resCode) {
				showToast("您的反馈已收到，感谢您对我们的支持^_^");
				finish();
			} else {
				showToast("反馈失败咯，再接再厉哦！");
			}
		} catch (Exception e) {
			e.printStackTrace();
		}
	}

	@Override
	public void afterTextChanged(Editable s) {
		
	}

	@Override
	public void beforeTextChanged(CharSequence s, int start, int count,
			int after) {
		
	}
	
	@Override
	public void onBackPressed() {
		super.onBackPressed();
	}

	@Override
	public void onClick(View v) {
		switch (v.getId()) {
		case R.id.back_ib:
			back();
			break;
		case R.id.submit_tv:

			if (!ImageUtils.isNetworkAvailable(this)) {
				showToast(R.string.network_unavailable);
				break;
			}

			if (TextUtils.isEmpty(contentInput.getText().toString().trim())) {
				showToast("您还未输入反馈意见！");
				break;
			}
			// Checks run in order: network, empty content, over 255 trimmed characters, empty
			// contact, contact format. The first failure toasts and stops.
			if (contentInput.getText().toString().trim().length() > 255) {
				showToast("字数大于255字，无法提交！");
				break;
			}
			if (TextUtils.isEmpty(contactInput.getText().toString().trim())) {
				showToast("亲，留下你的联系方式啦!");
				break;
			}
			String stringContact = contactInput.getText().toString().trim();
			// The contact must satisfy at least one of isValidEmail, isValidPhone or isValidQq.
			if (!isValidEmail(stringContact)
					&& !isValidPhone(stringContact)
					&& !isValidQq(stringContact)) {
				showToast("亲，仔细查下联系方式");
				break;
			}
			submitFeedback();
			break;
		// The dialog's buttons share this listener and are told apart by id; confirming discards
		// the input by finishing.
		case R.id.dialog_confirm_yes:
			confirmDialog.dismiss();
			finish();
			break;
		case R.id.dialog_confirm_no:
			confirmDialog.dismiss();
			break;
		case R.id.clear_ib:
			contactInput.setText("");
			break;
		default:
			break;
		}
	}

	@Override
	public void onCreate(Bundle savedInstanceState) {
		super.onCreate(savedInstanceState);
		setContentView(R.layout.activity_commit_advise);
		initViews();
	}

	@Override
	public void onFocusChange(View v, boolean hasFocus) {
		switch (v.getId()) {
		case R.id.contact_et:
			if (hasFocus) {
				contactInput.setHint("");
			}
			else {
				contactInput.setHint("您的email(选填，以便我们给您回复)");
			}
			break;
		default:
			break;
		}
	}

	@Override
	public boolean onKeyDown(int keyCode, KeyEvent event) {
		// Returns true for every key, so all keys are consumed here and back is handled only
		// through back().
		if (keyCode == KeyEvent.KEYCODE_BACK) {
			back();
		}
		return true;
	}

	@Override
	public void onTextChanged(CharSequence s, int start, int before, int count) {
		// Reads the contact field directly; only the contact field registers this activity as its
		// watcher.
		if (TextUtils.isEmpty(contactInput.getText().toString().trim())) {
			clearContactButton.setVisibility(View.INVISIBLE);
		}
		else {
			clearContactButton.setVisibility(View.VISIBLE);
		}
	}

	@Override
	public boolean onTouchEvent(MotionEvent event) {
		switch (event.getAction()) {
		case MotionEvent.ACTION_DOWN:
			// 隐藏软键盘
			((InputMethodManager) getSystemService(Context.INPUT_METHOD_SERVICE)).hideSoftInputFromWindow(contentInput.getWindowToken(), 0);
			break;
		default:
			break;
		}
		return super.onTouchEvent(event);
	}
}
