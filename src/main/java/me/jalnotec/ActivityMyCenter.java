package me.jalnotec;

import android.app.FragmentTransaction;
import android.graphics.Bitmap;
import android.os.Bundle;
import android.os.Handler;
import android.text.TextUtils;
import android.view.View;
import android.widget.ImageView;
import android.widget.LinearLayout;
import android.widget.RelativeLayout;
import android.widget.TextView;

import com.nostra13.universalimageloader.core.DisplayImageOptions;
import com.nostra13.universalimageloader.core.ImageLoader;
import com.easemob.EMEventListener;
import com.easemob.EMNotifierEvent;
import com.easemob.chat.EMChatManager;
import com.easemob.chat.EMConversation;
import com.easemob.chat.EMConversation.EMConversationType;
import com.easemob.chat.EMMessage;
import com.shifang.http.HttpRequest;
import com.shifang.http.ResponseListener;

import java.util.Hashtable;

import me.jalnotec.app.AppApplication;
import me.jalnotec.app.SettingsStore;
import me.jalnotec.base.BaseActivity;
import me.jalnotec.fragment.FavoriteListFragment;
import me.jalnotec.fragment.RevealListFragment;
import me.jalnotec.fragment.UserActivityFragment;
import me.jalnotec.hx.chatui.domain.User;
import me.jalnotec.hx.sdk.controller.SdkHelper;
import me.jalnotec.util.ImageUtils;
import me.jalnotec.view.CircularImage;
import me.jalnotec.view.MyScrollView;
import me.jalnotec.view.OnScrollListener;

import org.json.JSONObject;

public class ActivityMyCenter extends BaseActivity implements View.OnClickListener,
        EMEventListener, ResponseListener, OnScrollListener {

    TextView tvDoufenCount,tvGuanzhuCount,tvCalleryCount;
    ImageView ivVipBadge,ivSettingsEntry;
    private CircularImage avatarView;
    TextView nameView,signatureView,tvAccountInfo;
    private DisplayImageOptions displayOptions;
    private RelativeLayout chatEntryLayout;
    
    private TextView tabDoufen,tabGuanzhu,tabCallery,tabReport;
    private TextView tabDoufenTwo,tabGuanzhuTwo,tabCalleryTwo,tabReportTwo;
    
    MyScrollView scrollView;
    private LinearLayout topLayout,contentLayout;
    private LinearLayout doufenEntry,guanzhuEntry,calleryEntry;
    
    protected ImageLoader imageLoader = ImageLoader.getInstance();
    
    private RevealListFragment revealFragment = new RevealListFragment(); 
    private FavoriteListFragment favoriteFragment = new FavoriteListFragment();
    private UserActivityFragment activityFragment = new UserActivityFragment();

    public int getUnreadMessageCount() {
        // 获取未读消息总数
        int unreadMsgCountTotal =EMChatManager.getInstance().getUnreadMsgsCount();
        int chatroomUnreadMsgCount = 0;
        // 遍历所有会话，累计聊天室的未读数
        Hashtable<String, EMConversation> conversations = EMChatManager.getInstance().getAllConversations();
        for (EMConversation conversation : conversations.values()) {
            if (conversation.getType() == EMConversationType.ChatRoom) {
                chatroomUnreadMsgCount = chatroomUnreadMsgCount + conversation.getUnreadMsgCount();
            }
        }
        return unreadMsgCountTotal - chatroomUnreadMsgCount;
    }

    private void initViews() {
        scrollView = (MyScrollView) findViewById(R.id.scrollView);
        scrollView.setOnScrollListener(this);
        findViewById(R.id.titleLayout).getViewTreeObserver().addOnGlobalLayoutListener(new MyCenterLayoutListener(this));
        avatarView = (CircularImage) findViewById(R.id.avatarView);
        avatarView.setOnClickListener(this);
        nameView = (TextView) findViewById(R.id.userSignature);
        signatureView = (TextView) findViewById(R.id.userNickname);
        if(!TextUtils.isEmpty(SettingsStore.getSignature(this))){
        	signatureView.setText(SettingsStore.getSignature(this));
        }else{
        	signatureView.setText(getString(R.string.uersignature_empty));
        }
        if(!TextUtils.isEmpty(SettingsStore.getUsername(this))){
        	nameView.setText(SettingsStore.getUsername(this));
        }
        chatEntryLayout = (RelativeLayout) findViewById(R.id.chatEntryLayout);
        chatEntryLayout.setOnClickListener(this);
        tvAccountInfo = (TextView) findViewById(R.id.tv_account_info);
        tabDoufen = (TextView) findViewById(R.id.tab_doufen);
        tabGuanzhu = (TextView) findViewById(R.id.tab_guanzhu);
        tabCallery = (TextView) findViewById(R.id.tab_callery);
        tabReport = (TextView) findViewById(R.id.tab_report);
        tabDoufenTwo = (TextView) findViewById(R.id.tab_doufen_two);
        tabGuanzhuTwo = (TextView) findViewById(R.id.tab_guanzhu_two);
        tabCalleryTwo = (TextView) findViewById(R.id.tab_callery_two);
        tabReportTwo = (TextView) findViewById(R.id.tab_report_two);
        contentLayout = (LinearLayout) findViewById(R.id.contentLayout);
        topLayout = (LinearLayout) findViewById(R.id.topLayout);
        tvDoufenCount = (TextView) findViewById(R.id.tv_doufen_count);
        tvGuanzhuCount = (TextView) findViewById(R.id.tv_guanzhu_count);
        tvCalleryCount = (TextView) findViewById(R.id.tv_callery_count);
        ivVipBadge = (ImageView) findViewById(R.id.iv_vip_badge);
        ivSettingsEntry = (ImageView) findViewById(R.id.iv_settings_entry);
        if(SettingsStore.getMyCenter(getApplicationContext()).equals("0")){
        	ivSettingsEntry.setVisibility(View.VISIBLE);
        }else{
        	ivSettingsEntry.setVisibility(View.GONE);
        }
    }

    private void loadData() {
    	showCalleryTab();
        requestUserData();
    }

    private void requestUserData() {
    	HttpRequest request = HttpRequest.create(this, "https://www.service.example/api.php");
    	request.addParam("task","user/getUserOftenData");
    	request.addParam("uid", SettingsStore.getUid(this));
    	request.addParam("appToken",  SettingsStore.getAppToken(this));
    	ImageUtils.putAppParams(request, this);
        request.setListener(1, this);
    	request.execute();
	}

	private void bindListeners() {
    	tabCallery.setOnClickListener(this);
    	tabGuanzhu.setOnClickListener(this);
    	tabDoufen.setOnClickListener(this);
    	tabReport.setOnClickListener(this);
    	findViewById(R.id.tab_doufen_two).setOnClickListener(this);
    	findViewById(R.id.tab_guanzhu_two).setOnClickListener(this);
    	findViewById(R.id.tab_callery_two).setOnClickListener(this);
    	findViewById(R.id.tab_report_two).setOnClickListener(this);
    	findViewById(R.id.btn_back).setOnClickListener(this);
    	findViewById(R.id.btn_setting).setOnClickListener(this);
    	doufenEntry = (LinearLayout) findViewById(R.id.doufen_entry);
    	guanzhuEntry = (LinearLayout) findViewById(R.id.guanzhu_entry);
    	calleryEntry = (LinearLayout) findViewById(R.id.callery_entry);
    	doufenEntry.setOnClickListener(this);
    	guanzhuEntry.setOnClickListener(this);
    	calleryEntry.setOnClickListener(this);
    	ivSettingsEntry.setOnClickListener(new MyCenterClickListener(this));
	}

	private void showDoufenTab() {
		tabDoufen.setTextColor(getResources().getColor(R.color.tab_text_selected));
		tabGuanzhu.setTextColor(getResources().getColor(R.color.tab_text_normal));
		tabCallery.setTextColor(getResources().getColor(R.color.tab_text_normal));
		tabDoufenTwo.setTextColor(getResources().getColor(R.color.tab_text_selected));
		tabGuanzhuTwo.setTextColor(getResources().getColor(R.color.tab_text_normal));
		tabCalleryTwo.setTextColor(getResources().getColor(R.color.tab_text_normal));
		FragmentTransaction transaction = getFragmentManager().beginTransaction();
		if (revealFragment == null) {
			revealFragment = new RevealListFragment();
		}
		transaction.replace(R.id.fragment_container, revealFragment);
		transaction.commit();
	}

	private void showGuanzhuTab() {
		tabDoufen.setTextColor(getResources().getColor(R.color.tab_text_normal));
		tabGuanzhu.setTextColor(getResources().getColor(R.color.tab_text_selected));
		tabCallery.setTextColor(getResources().getColor(R.color.tab_text_normal));
		tabDoufenTwo.setTextColor(getResources().getColor(R.color.tab_text_normal));
		tabGuanzhuTwo.setTextColor(getResources().getColor(R.color.tab_text_selected));
		tabCalleryTwo.setTextColor(getResources().getColor(R.color.tab_text_normal));
		FragmentTransaction transaction = getFragmentManager().beginTransaction();
		if (favoriteFragment == null) {
			favoriteFragment = new FavoriteListFragment();
		}
		transaction.replace(R.id.fragment_container, favoriteFragment);
		transaction.commit();
	}

	private void showCalleryTab() {
		tabDoufen.setTextColor(getResources().getColor(R.color.tab_text_normal));
		tabGuanzhu.setTextColor(getResources().getColor(R.color.tab_text_normal));
		tabCallery.setTextColor(getResources().getColor(R.color.tab_text_selected));
		tabDoufenTwo.setTextColor(getResources().getColor(R.color.tab_text_normal));
		tabGuanzhuTwo.setTextColor(getResources().getColor(R.color.tab_text_normal));
		tabCalleryTwo.setTextColor(getResources().getColor(R.color.tab_text_selected));
		FragmentTransaction transaction = getFragmentManager().beginTransaction();
		if (activityFragment == null) {
			activityFragment = new UserActivityFragment();
		}
		transaction.replace(R.id.fragment_container, activityFragment);
		transaction.commit();
	}

	@Override
    public void onCreate(Bundle savedInstanceState) {
        super.onCreate(savedInstanceState);
        setContentView(R.layout.activity_my_center);
        displayOptions = new DisplayImageOptions.Builder()
        .showImageForEmptyUri(R.drawable.default_avatar)
        .showImageOnFail(R.drawable.default_avatar).cacheInMemory(true)
        .cacheOnDisc(true).bitmapConfig(Bitmap.Config.RGB_565).build();
        initViews();
        loadData();
        bindListeners();
    }

    @Override
    protected void onDestroy() {
        super.onDestroy();
    }

    @Override
    protected void onStop() {
        EMChatManager.getInstance().unregisterEventListener(this);
        super.onStop();
    }

    @Override
    public void onEvent(EMNotifierEvent event) {
        switch (event.getEvent()) {
        case EventNewMessage: {
            // 获取到message
            EMMessage message = (EMMessage) event.getData();
            SdkHelper.getInstance().getNotifier().onNewMessage(message);
            refreshUnreadCount();
            break;
        }
        case EventOfflineMessage: {
            refreshUnreadCount();
            break;
        }
        case EventConversationListChanged: {
            refreshUnreadCount();
            break;
        }
        default:
            break;
        }
    }

    /**
     * 刷新未读消息数
     */
     private void refreshUnreadCount() {
        runOnUiThread(new MyCenterBadgeRunnable(this));
    }

    @Override
    public void onClick(View v) {
        switch (v.getId()) {
        case R.id.avatarView:
        	openActivity(ActivitySetting.class);
            break;
        case R.id.chatEntryLayout:
            openActivity(me.jalnotec.hx.chatui.activity.MainActivity.class);
            break;
        case R.id.doufen_entry:
        	openActivity(DoufenActivty.class);
        	break;
        case R.id.guanzhu_entry:
        	openActivity(GuanzhuActivty.class);
        	break;
        case R.id.callery_entry:
        	openActivity(CalleryActivity.class);
        	break;
        case R.id.tab_doufen :
        	showDoufenTab();
        	break;
        case R.id.tab_guanzhu :
        	showGuanzhuTab();
        	break;
        case R.id.tab_callery :
        	showCalleryTab();
        	break;
        case R.id.tab_report :
        	openActivity(MyReportActivity.class);
        	break;
        case R.id.tab_doufen_two :
        	showDoufenTab();
        	break;
        case R.id.tab_guanzhu_two:
        	showGuanzhuTab();
        	break;
        case R.id.tab_callery_two :
        	showCalleryTab();
        	break;
        case R.id.tab_report_two :
        	openActivity(MyReportActivity.class);
        	break;
        case R.id.btn_setting:
        	openActivity(ActivitySetting.class);
        	break;
        case R.id.btn_back:
        	super.onBackPressed();
        	break;
        }
    }

    @Override
    protected void onResume() {
        super.onResume();
        if(TextUtils.isEmpty(SettingsStore.getUid(this))){
        	finish();
        }
        String url = SettingsStore.getHeadUrl(this);
		if (!TextUtils.isEmpty(url)) {
			imageLoader.displayImage( url, avatarView,displayOptions);
		}
		 new Handler().postDelayed(new MyCenterUpdateRunnable(this), 800);
		refreshUnreadCount();
		EMChatManager.getInstance().registerEventListener(this);
		requestUserData();
    }

	/**
	 * 滑动过程 回调
	 */
	@Override
	public void onScroll(int scrollY) {
		int top = Math.max(scrollY, this.topLayout.getTop());
		this.contentLayout.layout(0, top, this.contentLayout.getWidth(), top
				+ this.contentLayout.getHeight());
	}

	@Override
	public void onError(int requestCode,int resCode) {
	}

	@Override
	public void onResponse(int requestCode, byte[] data) {
		try {
			String json = new String(data, "utf-8");
			JSONObject jsonObject = new org.json.JSONObject(json);
			int resCode  = Integer.parseInt(jsonObject.getString("resCode"));
			if(requestCode == 1){//请求用户数据
				if(resCode == 1){
					JSONObject body = jsonObject.getJSONObject("body");
					runOnUiThread(new MyCenterProfileRunnable(this,body));
				}
				
			}
		} catch (Exception e) {
		}
	}
	
	/**
	 * 获取新朋友未读数
	 * @return
	 */
	public int getNewFriendsCount(){
		User user = (User) AppApplication.getInstance().getContactMap()
		.get("item_new_friends");
		if(user != null){
			return user.getUnreadMsgCount();
		}
		return 0;
	}
	
}
