/*
 * An activity shown as a bottom sheet whose layout depends on the dialogFlag extra. It shows
 * either a three-option report sheet that posts a report to the server, or a cache sheet that
 * clears the image loader caches. onCreate reads the extras and builds one sheet; onClick handles
 * buttons from both, and the report reply returns through onResponse with request id 1. Report
 * parameters live in public static fields that callers assign before launching, and only the type
 * id is filled in here. Unhandled touches and the back key close it.
 */
package me.jalnotec.view;

import android.app.Activity;
import android.content.Intent;
import android.os.Bundle;
import android.util.Log;
import android.view.KeyEvent;
import android.view.MotionEvent;
import android.view.View;
import android.widget.TextView;

import com.nostra13.universalimageloader.core.ImageLoader;

import com.shifang.http.HttpRequest;
import com.shifang.http.ResponseListener;

import java.io.File;

import me.jalnotec.MainActivity;
import me.jalnotec.R;
import me.jalnotec.app.SettingsStore;
import me.jalnotec.base.BaseDialogActivity;
import me.jalnotec.util.FileUtil;
import me.jalnotec.util.ImageUtils;

import org.json.JSONObject;

public class BottomDialog extends BaseDialogActivity implements ResponseListener
{
	private static String TAG = "BottomDialogs";
	
	private Activity activity;
	private int dialogFlag = 0;
	private String newsId = "";
	
	// 举报相关参数
	public static String reportMid;
	/**
	 * Like reportMid, these static fields are read by submitReport and keep their values across
	 * instances until some code reassigns them.
	 */
	public static String reportAid;
	public static String reportUid;
	public static String reportTypeId;
	public static String appToken;
	
	private View reportOptionOne;
	private View reportOptionTwo;
	private View reportOptionThree;
	private View reportCancelButton;
	private TextView reportTextOne;
	private TextView reportTextTwo;
	private TextView reportTextThree;
	private TextView reportTextCancel;
	
	private void initReportViews()
	{
		// Replaces the layout set in onCreate, so the views looked up below come from the report
		// layout.
		setContentView(R.layout.dialog_bottom_report);
		reportOptionOne = findViewById(R.id.report_option_one);
		reportOptionTwo = findViewById(R.id.report_option_two);
		reportOptionThree = findViewById(R.id.report_option_three);
		reportCancelButton = findViewById(R.id.report_cancel_button);
		reportTextOne = (TextView) this.findViewById(R.id.report_text_one);
		reportTextTwo = (TextView) this.findViewById(R.id.report_text_two);
		reportTextThree = (TextView) this.findViewById(R.id.report_text_three);
		reportTextCancel = (TextView) this.findViewById(R.id.report_text_cancel);
		// Options one to three correspond to report type ids "1" to "3" in onClick.
		reportTextOne.setText("撤销不感兴趣");
		reportTextTwo.setText("内容很烂");
		reportTextThree.setText("违反法规");
		reportTextCancel.setText("取消");
		
	}
	
	private void bindReportListeners()
	{
		reportOptionOne.setOnClickListener(this);
		reportOptionTwo.setOnClickListener(this);
		reportOptionThree.setOnClickListener(this);
		reportCancelButton.setOnClickListener(this);
	}
	
	// 缓存相关参数
	private View cacheOptionOne;
	private View cacheClearButton;
	private View cacheCancelButton;
	private TextView cacheTextOne;
	private TextView cacheTextTwo;
	private TextView cacheTextThree;
	
	private void initCacheViews()
	{
		// Replaces the layout set in onCreate with the cache layout before its views are looked
		// up.
		setContentView(R.layout.dialog_bottom_cache);
		cacheOptionOne = findViewById(R.id.option_one);
		cacheClearButton = findViewById(R.id.clear_button);
		cacheCancelButton = findViewById(R.id.cancel_button);
		cacheTextOne = (TextView) this.findViewById(R.id.text_one);
		cacheTextTwo = (TextView) this.findViewById(R.id.text_two);
		cacheTextThree = (TextView) this.findViewById(R.id.text_three);
		cacheTextOne.setText(getString(R.string.cache_clear));
		cacheTextTwo.setText(getString(R.string.cache_yes));
		cacheTextThree.setText(getString(R.string.cache_no));
	}
	
	private void bindCacheListeners()
	{
		cacheOptionOne.setOnClickListener(this);
		cacheClearButton.setOnClickListener(this);
		cacheCancelButton.setOnClickListener(this);
	}
	
	/**
	 * 提交举报
	 * 
	 */
	private void submitReport()
	{
		// Listener id 1 routes the reply to the report branch of onResponse;
		// ImageUtils.putAppParams adds further parameters before execute.
		HttpRequest request = HttpRequest.create(this, "https://www.app.example/api.php");
		request.addParam("task", "info/report");
		request.addParam("appToken", appToken);
		request.addParam("mid", reportMid);
		request.addParam("aid", reportAid);
		request.addParam("uid", reportUid);
		request.addParam("typeid", reportTypeId);
		request.setListener(1, this);
		ImageUtils.putAppParams(request, this);
		request.execute();
	}
	
	@Override
	public void onClick(View v)
	{
		switch (v.getId())
		{
			// 以下是缓存相关按钮
			case R.id.clear_button:
				try
				{
					// Clearing runs only when the app's data directory has a nonzero size. Then
					// both ImageLoader caches are cleared, the first-running setting is set to 1,
					// and result code 100 is returned with a MainActivity intent. Any exception is
					// only printed, and the dialog still finishes.
					if (FileUtil.getFolderSize(new File(
							activity.getApplicationInfo().dataDir)) > 0)
					{
						ImageLoader.getInstance().clearMemoryCache();
						ImageLoader.getInstance().clearDiskCache();
						Intent intent = new Intent(getApplication(),
								MainActivity.class);
						SettingsStore.setFristRunning(activity, 1);
						setResult(100, intent);
						showToast("清除缓存成功！");
					}
					else
					{
						showToast("没有缓存可清除！");
					}
					
				}
				catch (Exception e)
				{
					e.printStackTrace();
				}
				finish();
				break;
			case R.id.cancel_button:
				finish();
				break;
			
			// 以下是举报相关按钮
			case R.id.report_option_one:
				// The type id goes into the static field before sending; the dialog stays open
				// until onResponse finishes it.
				reportTypeId = "1";
				submitReport();
				break;
			
			case R.id.report_option_two:
				reportTypeId = "2";
				submitReport();
				break;
			
			case R.id.report_option_three:
				reportTypeId = "3";
				submitReport();
				break;
			
			case R.id.report_cancel_button:
				finish();
				
				break;
		}
		// super.onClick runs after every branch, including those that already called finish.
		super.onClick(v);
		
	}
	
	@Override
	public void onCreate(Bundle savedInstanceState)
	{
		super.onCreate(savedInstanceState);
		setContentView(R.layout.dialog_bottom_report);
		activity = this;
		// getExtras() must not be null. A missing dialogFlag reads as 0, which builds neither
		// sheet and leaves the report layout from above with no listeners.
		dialogFlag = this.getIntent().getExtras().getInt("dialogFlag");
		newsId = this.getIntent().getExtras().getString("news_id");
		if (dialogFlag == 1)
		{
			this.initReportViews();
			this.bindReportListeners();
		}
		else if (dialogFlag == 2)
		{
			this.initCacheViews();
			this.bindCacheListeners();
		}
	}
	
	@Override
	public boolean onTouchEvent(MotionEvent event)
	{
		// Any touch not consumed by a view closes the dialog.
		finish();
		return true;
	}
	
	@Override
	public boolean onKeyDown(int keyCode, KeyEvent event)
	{
		if (keyCode == KeyEvent.KEYCODE_BACK)
		{
			finish();
			return true;
		}
		return super.onKeyDown(keyCode, event);
	}
	
	@Override
	public void onResponse(int requestId, byte[] data)
	{
		try
		{
			// The body is decoded as UTF-8 JSON and resCode is parsed from a string. A missing or
			// non-numeric value throws, is only printed, and leaves the dialog open.
			String res = new String(data, "utf-8");
			Log.e(TAG, res);
			JSONObject obj = new JSONObject(res);
			int resCode = Integer.parseInt(obj.getString("resCode"));
			if (1 == requestId)
			{
				// resCode 1 shows success, and every other code is shown as a repeated report;
				// both paths then close the dialog.
				if (1 == resCode)
				{
					showIconToast("举报成功", R.drawable.load_success);
				}
				else
				{
					showIconToast("请勿重复举报", R.drawable.load_success);
				}
				
				finish();
			}
		}
		catch (Exception e)
		{
			e.printStackTrace();
		}
	}
	
	/**
	 * A failed request does nothing, so the dialog stays open until the user closes it.
	 */
	@Override
	public void onError(int requestId, int errorCode)
	{
		
	}
}
