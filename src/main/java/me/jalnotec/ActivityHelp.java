/*
 * Displays the help page in a WebView under a titled bar, with a back button that leaves the
 * screen; initViews makes the loading view visible before the page starts loading.
 */
package me.jalnotec;

import android.os.Bundle;
import android.view.View;
import android.webkit.WebView;
import android.widget.TextView;

import me.jalnotec.base.BaseActivity;

public class ActivityHelp extends BaseActivity implements View.OnClickListener {

	private WebView webView;
	private TextView titleView;

	View loadingView;

	private void initViews() {
		titleView = (TextView) findViewById(R.id.top_title);
		titleView.setText("帮助");

		webView = (WebView) findViewById(R.id.webview);

		loadingView = findViewById(R.id.loading_container);
		loadingView.setVisibility(View.VISIBLE);

		findViewById(R.id.back_container).setOnClickListener(this);
	}


	

	private void loadPage() {
		webView.loadUrl("http://www.app.example/html/help.html");
		webView.setWebViewClient(new HelpWebViewClient(this));
	}


	
	@Override
	public void onCreate(Bundle savedInstanceState) {
		super.onCreate(savedInstanceState);
		setContentView(R.layout.activity_help);
		
		initViews();
		// loadPage needs initViews to have found webView first.
		loadPage();
	}





	@Override
	public void onClick(View v) {
		switch ((v.getId())) {

		case R.id.back_container:
			super.onBackPressed();
			break;

		}

	}

}
