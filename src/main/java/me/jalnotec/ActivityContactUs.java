/*
 * Shows the contact page in a WebView with ContactUsWebViewClient attached. The loading view is
 * visible from the start, and the back button uses the default back behaviour.
 */
package me.jalnotec;

import android.os.Bundle;
import android.view.View;
import android.webkit.WebView;
import android.widget.TextView;

import me.jalnotec.base.BaseActivity;

/**
 * 联系我们
 * 
 */
public class ActivityContactUs extends BaseActivity implements View.OnClickListener {

	View progressView;

	private WebView webView;
	
	private TextView titleView;
	
	private void initViews(){
		titleView = (TextView) findViewById(R.id.title_tv);
		titleView.setText("联系我们");
		webView = (WebView) findViewById(R.id.webView);
		progressView = findViewById(R.id.loading_ll);
		// Shown before the load begins; this class never hides it.
		progressView.setVisibility(View.VISIBLE);
		findViewById(R.id.back_ib).setOnClickListener(this);
	}

	/**
	 * 加载联系我们页面
	 */
	private void loadContactPage() {
		webView.loadUrl("http://www.app.example/html/contact.html");
		webView.setWebViewClient(new ContactUsWebViewClient(this));
	}

	@Override
	public void onClick(View v) {
		switch(v.getId()){
		case R.id.back_ib:
			super.onBackPressed();
		}
	}

	@Override
	public void onCreate(Bundle savedInstanceState) {
		super.onCreate(savedInstanceState);
		setContentView(R.layout.activity_contactus);
		initViews();
		loadContactPage();
	}
}
