/*
 * Lets the user write a report of up to 255 display units, with an optional 11-digit phone number
 * and up to five picked pictures, then posts it in two stages. The report text is posted first,
 * and each picture follows one at a time, tagged with the reveal id that the text post returned.
 * Picked paths live in the static ImageUtil.pathList and the draft text in
 * AppApplication.reportDraft, so both survive leaving the screen, and the grid adapter reads them
 * on refresh. Listener id 1 marks the text post and id 2 each picture. On full success the shared
 * state is cleared and the activity restarts itself with an empty form.
 */
package me.jalnotec;

import android.content.Intent;
import android.graphics.Color;
import android.graphics.drawable.ColorDrawable;
import android.os.Bundle;
import android.os.Environment;
import android.os.Handler;
import android.os.Message;
import android.text.Editable;
import android.text.Selection;
import android.text.Spannable;
import android.text.TextUtils;
import android.text.TextWatcher;
import android.util.Log;
import android.view.KeyEvent;
import android.view.MotionEvent;
import android.view.View;
import android.view.View.OnTouchListener;
import android.widget.AdapterView;
import android.widget.AdapterView.OnItemClickListener;
import android.widget.Button;
import android.widget.EditText;
import android.widget.GridView;
import android.widget.TextView;

import com.shifang.http.HttpRequest;
import com.shifang.http.ResponseListener;
import com.shifang.util.Logger;

import java.util.ArrayList;
import java.util.List;

import me.jalnotec.app.AppApplication;
import me.jalnotec.app.SettingsStore;
import me.jalnotec.base.BaseActivity;
import me.jalnotec.util.BitmapUtils;
import me.jalnotec.util.CommonUtils;
import me.jalnotec.util.ImageUtil;
import me.jalnotec.util.ImageUtils;
import me.jalnotec.view.ConfirmDialog;
import me.jalnotec.view.ErrorDialog;

import org.json.JSONObject;

public class MyReportActivity extends BaseActivity implements ResponseListener {

	private static String logTag = "DisscountActivity";
	GridView imageGrid;
	MyReportImageAdapter imageAdapter;
	TextView wordCountView;
	private EditText phoneEdit;
	private ErrorDialog errorDialog;
	private ConfirmDialog exitDialog;
	private String mobile;
	EditText contentEdit;
	private View  backView;
	/**
	 * content and mobile are taken from the fields only after the submit checks pass; revealId
	 * comes from the text post's response and goes with every picture upload.
	 */
	private String content,revealId,userId,appToken,imagePath;
	public List photoList = new ArrayList();
	private String draftText="";
	public static boolean isDirty = false;
	public static String cameraDir=Environment.getExternalStorageDirectory() + "/DCIM/Camera/";
	private Button confirmButton;
	private Button cancelButton;
	private Button dialogButton;
	private View submitView;

	private View loadingView;
	private AppApplication app;
	/**
	 * Index in ImageUtil.pathList of the picture being uploaded; set to 0 when the text post
	 * succeeds and again after the last picture.
	 */
	private int uploadIndex;
	View headerView;
	View rootView;
	
	/**
	 * Rebuilds the whole list of cached JPEG paths on each call, then uploads only the entry at
	 * index. Each name is cut between the last "/" and the last "." and moved under
	 * BitmapUtils.cachePath, so ".../Camera/IMG_01.jpg" becomes cachePath + "IMG_01.JPEG". The
	 * index must lie within pathList.
	 */
	private void uploadPhotoAt(int index) {
		List<String> list = new ArrayList<String>();
		for (int i = 0; i < ImageUtil.pathList.size(); i++) {
			String name = ImageUtil.pathList.get(i).substring(ImageUtil.pathList.get(i).lastIndexOf("/")+1,ImageUtil.pathList.get(i).lastIndexOf("."));
			list.add(BitmapUtils.cachePath + name + ".JPEG");
			Log.e("list.get(i)", list.get(i));
		}
		Log.w("applog", "头像路径：" + list.get(index));
		uploadImage(list.get(index));
	}
	
	/**
	 * Sends the file as "image" along with the token, uid and revealId; the reply comes back to
	 * onResponse with id 2. When the path is empty, the request goes out with no file attached.
	 */
	private void uploadImage(String path) {
		imagePath = path;
		HttpRequest request = HttpRequest.create(this, "https://www.service.example/api.php");
		request.addParam("task", "plugin/addRevealImage");
		request.addParam("appToken", appToken);
		request.addParam("uid",userId);
		request.addParam("reveal_id",revealId);
		
		if (!TextUtils.isEmpty(imagePath)) {
			Log.w("applog", "头像路径====："+path);
			request.addFile("image", imagePath);
		}
		request.setListener(2, this);
		ImageUtils.putAppParams(request, this);
		request.execute();
	}

	@Override
	public void onCreate(Bundle savedInstanceState) {
		super.onCreate(savedInstanceState);
		setContentView(R.layout.my_report_activity);
		loadUserInfo();
		initViews();
		bindListeners();
	}
	
	/**
	 * The uid and token read here go into every request this screen sends.
	 */
	public void loadUserInfo(){
		this.setTitleText(R.string.forsting);
		userId = SettingsStore.getUid(this);
		appToken = SettingsStore.getAppToken(this);
		app = (AppApplication)getApplication();
	}

	private void initViews() {
		backView = findViewById(R.id.action_back);
		exitDialog = new ConfirmDialog(this,"投稿内容未发送,是否保存为草稿？","确认","取消");
		confirmButton = exitDialog.getConfirmButton();
		cancelButton = exitDialog.getCancelButton();
		findViewById(R.id.strbtub);
		submitView = findViewById(R.id.bnfa);
		loadingView = findViewById(R.id.loadingText);
		contentEdit = (EditText) findViewById(R.id.de);
		// Restores the draft that back() saved, so text typed earlier is still there when the
		// screen is entered again.
		contentEdit.setText(AppApplication.reportDraft);
		moveCursorToEnd(contentEdit);
		wordCountView = (TextView) findViewById(R.id.bt);
		// The counter shows the units left: 255 minus CommonUtils.getDisplayLength, so a draft
		// measuring 40 shows 215.
		wordCountView.setText(String.format(getString(R.string.tloib), String.valueOf(255 - CommonUtils.getDisplayLength(AppApplication.reportDraft))));
		//获取手机号码
		phoneEdit=(EditText) findViewById(R.id.dt_reply);
		String userPhone =SettingsStore.getUserphone(this);
		if(!TextUtils.isEmpty(userPhone)){
			phoneEdit.setText(userPhone);	
		}
		imageGrid = (GridView) findViewById(R.id.uiir);
		// A transparent selector removes the default highlight; the touch listener below sets the
		// pressed state instead.
		imageGrid.setSelector(new ColorDrawable(Color.TRANSPARENT));
		imageAdapter = new MyReportImageAdapter(this, this);
		imageAdapter.refresh();
		imageGrid.setAdapter(imageAdapter);
		
		imageGrid.setOnItemClickListener(new MyReportItemClickListener(this));
		
		// Marks the grid as pressed while a finger moves and clears it on lift; returning false
		// lets the item click listener still receive taps.
		imageGrid.setOnTouchListener(new OnTouchListener() {
			public boolean onTouch(View touchedView, MotionEvent event) {
				switch (event.getAction()){
				case MotionEvent.ACTION_MOVE:
					imageGrid.setPressed(true);
					break;
				case MotionEvent.ACTION_UP:
					imageGrid.setPressed(false);
					break;
				}
				return false;
			}
		});
	}
	
	/**
	 * Leaves at once only when no pictures are held and the trimmed text is empty; otherwise it
	 * saves the trimmed text as the draft before asking, so choosing "yes" keeps it.
	 */
	private void back(){
		content = contentEdit.getText().toString().trim();
		if(ImageUtil.imageList.size() == 0 && TextUtils.isEmpty(content)){
			super.onBackPressed();
		}else{
			AppApplication.reportDraft=content;
			exitDialog.show();
		}
	}

	private void bindListeners() {
		// All four views are routed to onClick in this class, which tells them apart by view id.
		submitView.setOnClickListener(this);
		backView.setOnClickListener(this);
		confirmButton.setOnClickListener(this);
		cancelButton.setOnClickListener(this);
		contentEdit.addTextChangedListener(new TextWatcher() {
			@Override
			public void onTextChanged(CharSequence text, int start, int before,int count) {
				
			}

			@Override
			public void beforeTextChanged(CharSequence text, int start,
					int count, int after) {
				
			}

			@Override
			public void afterTextChanged(Editable text) {
				// Recomputes the remaining units after every edit, using the same formula as
				// initViews.
				wordCountView.setText(String.format(getString(R.string.tloib), String.valueOf(255 - CommonUtils.getDisplayLength(contentEdit.getText().toString()))));
			}
		});
	}

	/**
	 * Posts the text under listener id 1. The length is checked again here, so overlong content
	 * shows a toast and is not sent.
	 */
	private void submitReport() {
		HttpRequest request = HttpRequest.create(this, "https://www.service.example/api.php");
		request.addParam("task", "plugin/addReveal");
		request.addParam("appToken", appToken);
		request.addParam("content",content);
		request.addParam("mobile",mobile);
		request.addParam("uid",userId);
		if (CommonUtils.getDisplayLength(content) <= 255) {
			request.setListener(1, this);
			ImageUtils.putAppParams(request, this);
			request.execute();
		}else{
			this.showToast(R.string.reobab);
		}
	}

	/**
	 * Message 1 opens the picture picker, unless five paths are already held, and first copies the
	 * current text into app.reportText; message 12 redraws the grid.
	 */
	private Handler handler = new Handler() {
		@Override
		public void handleMessage(Message msg) {
			switch (msg.what) {
			case 1:
				if (ImageUtil.pathList.size() == 5) {
					showToast(R.string.mcp);
					return;
				}
				AppApplication app = (AppApplication) getApplication();
				app.reportText = contentEdit.getText().toString();
				startActivityForResult(new Intent(MyReportActivity.this,TestPicActivity.class), 0);
				break;
			case 12:
				imageAdapter.refresh();
				break;
			}
			super.handleMessage(msg);
		}
	};

	boolean firstResume = true;
	
	@Override
	protected void onRestart() {
		Logger.log("applog", "onRestart()");
		super.onRestart();
	}
	
	/**
	 * Refreshes at once. On every resume after the first, it also queues message 12 for a second
	 * refresh 200 ms later.
	 */
	@Override
	protected void onResume() {
		super.onResume();
		Logger.log("applog", "onResume()");
		imageAdapter.refresh();
		if (firstResume) {
			firstResume = false;
		} else {
			Message msg = handler.obtainMessage(12);
			handler.sendMessageDelayed(msg, 200);
		}
	}

	/**
	 * Request 0 is the picker started by message 1; its "image_path" is added only on RESULT_OK
	 * and only while fewer than five are held.
	 */
	@Override
	protected void onActivityResult(int requestCode, int resultCode, Intent data) {
		switch (requestCode) {
		case 0:
			if(data!=null){
				String imagePath = data.getStringExtra("image_path");
				if(ImageUtil.pathList.size() < 5 && resultCode == RESULT_OK) {
					Log.e("applog", imagePath);
					ImageUtil.pathList.add(imagePath);
				}
			}
			break;
		}
	}

	@Override
	public boolean onKeyDown(int keyCode, KeyEvent event) {
		// The back key goes through back(), so the draft prompt appears, and false is returned in
		// both branches.
		if(keyCode == KeyEvent.KEYCODE_BACK){
			back();
			return false;
		}else{
			return false;
		}
	}

	/**
	 * Puts the selection at the end of the text so typing continues after a restored draft; this
	 * only works when the text is Spannable.
	 */
	public void moveCursorToEnd(EditText editText)
	{
	   CharSequence text = editText.getText();
	   if(text instanceof Spannable)
	   {
	      Spannable spanText = (Spannable)text;
	      Selection.setSelection(spanText, text.length());
	      editText.setCursorVisible(true);
	   }
	}
	@Override
	public void onClick(View v) {
		switch (v.getId()) {
		case R.id.sldf:
			handler.sendEmptyMessage(1);
			break;
		case R.id.bnfa:
			// The checks run in order: network, non-empty trimmed text, at most 255 units, then a
			// phone that is empty or exactly 11 characters; the first one that fails shows its
			// toast.
			String userPhone = phoneEdit.getEditableText().toString().trim();
			if (!ImageUtils.isNetworkAvailable(this)) {
				this.showToast(R.string.network_blank);
			} else if (TextUtils.isEmpty(contentEdit.getText().toString().trim())) {
				this.showToast(R.string.kong);
			} else if (CommonUtils.getDisplayLength(contentEdit.getText().toString().trim()) > 255) {
				this.showToast(R.string.reobab);
			} else if (!TextUtils.isEmpty(userPhone)&&userPhone.length()!=11) {
				this.showToast(R.string.rthvp);
			} else {
				mobile=userPhone;
				content = contentEdit.getText().toString().trim();
				// The loading view stays shown and submit stays disabled until onError or
				// onResponse turns them back, which blocks a second post.
				loadingView.setVisibility(View.VISIBLE);
				submitView.setClickable(false);
				submitReport();
			}
			break;
		case R.id.action_back:
			back();
			break;
		// "Yes" keeps the draft that back() already saved and the picked pictures.
		case R.id.dialog_confirm_yes:
			exitDialog.dismiss();
			this.finish();
			break;
		// "No" throws away the draft, the picked pictures, ImageUtil.index and the bitmap cache.
		case R.id.dialog_confirm_no:
			AppApplication.reportDraft="";
			ImageUtil.imageList.clear();
			ImageUtil.pathList.clear();
			ImageUtil.index = 0;
			BitmapUtils.clearCache();
			exitDialog.dismiss();
			this.finish();
			break;
		case R.id.findfood_notingiv:
			handler.sendEmptyMessage(1);
			break;
		// Confirm button of the error dialog shown for resCode -105 or -107: it sets currentToken
		// to "1", login status to "0", clears the draft and any pictures, then closes the screen.
		case R.id.confirm:
			AppApplication.currentToken = "1";
			SettingsStore.setLoginStatus(this, "0");
			errorDialog.dismiss();
			AppApplication.reportDraft="";
			if(ImageUtil.pathList.size()>0){
				ImageUtil.imageList.clear();
				ImageUtil.pathList.clear();
				ImageUtil.index = 0;
				BitmapUtils.clearCache();
				exitDialog.dismiss();
			}
			this.finish();
			break;
		}
	}

	@Override
	public void onError(int id, int code) {
		loadingView.setVisibility(View.INVISIBLE);
		submitView.setClickable(true);
	}

	@Override
	public void onResponse(int id, byte[] data) {
		try {
			String resp = new String(data, "utf-8");
			Log.e(logTag, resp);
			JSONObject json = new JSONObject(resp);
			int resCode = Integer.parseInt(json.getString("resCode"));
			if (1 == id) {
				if (1 == resCode) {
	            	JSONObject body=json.getJSONObject("body");
        			// A null reveal_id is stored as "".
        			revealId = body.isNull("reveal_id") ? "" : body.getString("reveal_id");
	            	// When pictures are held, the chain of uploads starts at index 0; when none
	            	// are held, the report is finished here.
	            	if(ImageUtil.pathList.size()!=0){
	            		uploadIndex = 0;
	            		uploadPhotoAt(0);
	            	}else{
		            	showToast(R.string.oekd);
		            	loadingView.setVisibility(View.INVISIBLE);
		            	contentEdit.setText("");
		            	content="";
		            	app.reportText="";
		            	AppApplication.reportDraft="";
		            	finish();
		            	// Finishing and then starting a new instance shows a blank form.
		            	startActivity(new Intent(MyReportActivity.this,MyReportActivity.class));
	            	}
				} else if (-105 == resCode || -107 == resCode) {
					loadingView.setVisibility(View.INVISIBLE);
					submitView.setClickable(true);
					errorDialog=new ErrorDialog(this);
					dialogButton=errorDialog.getConfirmButton();
					dialogButton.setOnClickListener(this);
					errorDialog.show();
				} else if ( -1 == resCode) {
					loadingView.setVisibility(View.INVISIBLE);
					submitView.setClickable(true);
					showToast(R.string.akmxj); 
				}else{
					loadingView.setVisibility(View.INVISIBLE);
					submitView.setClickable(true);
				}
			} else if (2 == id) {
				if (1 == resCode) {
					// pictures are uploaded one after another; the last one finishes the report
	            	uploadIndex++;
	            	Log.e("Bimp.drr.size()",ImageUtil.pathList.size()+"");
	            	Log.e("addphototNum",uploadIndex+ "");
	            	// While pictures remain, the next one is sent; once the index equals the
	            	// count, every picture is up.
	            	if(uploadIndex < ImageUtil.pathList.size()){
	            		uploadPhotoAt(uploadIndex);
	            	}else if(uploadIndex == ImageUtil.pathList.size()){
	             		submitView.setClickable(true);
	            		uploadIndex = 0;
		            	showToast(R.string.oekd);
		            	loadingView.setVisibility(View.INVISIBLE);
		            	contentEdit.setText("");
		            	content="";
		            	app.reportText="";
		            	AppApplication.reportDraft="";
		            	// The shared picture state is cleared so the new instance starts with an
		            	// empty grid.
		            	ImageUtil.imageList.clear();
						ImageUtil.pathList.clear();
						ImageUtil.index = 0;
						BitmapUtils.clearCache();
						imageAdapter.refresh();
		            	finish();
		            	startActivity(new Intent(MyReportActivity.this,MyReportActivity.class));
	            	}
				} else {
					loadingView.setVisibility(View.INVISIBLE);
					submitView.setClickable(true);
					showToast(R.string.phoefail);
	             }
			}
		} catch (Exception e) {
			e.printStackTrace();
		}
	}

}
