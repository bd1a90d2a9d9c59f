/*
 * Hosts three UserSearchFragment pages in a ViewPager with gender codes "2", "0" and "1", three
 * tab views and a thin indicator bar under the selected tab. Tab clicks set the page and move the
 * indicator; swipes go to ComendFriendsPageListener. ArticlePagerAdapter is built over the
 * fragments list in initViews while it is still empty, and initFragments fills the list before
 * attaching the adapter. onRestart clears and refills the list.
 */
package me.jalnotec;

import android.os.Bundle;
import android.support.v4.view.ViewPager;
import android.view.View;
import android.widget.LinearLayout;
import android.widget.TextView;

import java.util.ArrayList;

import me.jalnotec.base.BaseActivity;
import me.jalnotec.util.ImageUtils;

public class ComendFriendsActivity extends BaseActivity {
	ViewPager viewPager;
	private TextView titleView;
	private TextView indicator;
	private View backButton;
	private View tabFirst;
	private View tabSecond;
	private View tabThird;
	private ArrayList fragments = new ArrayList();
	private me.jalnotec.adapter.ArticlePagerAdapter pagerAdapter;
	public ViewPager.OnPageChangeListener pageChangeListener = new ComendFriendsPageListener(
			this);

	private void initViews() {
		this.titleView = ((TextView) findViewById(me.jalnotec.R.id.title_bar_title));
		this.titleView.setText("找朋友");
		this.indicator = ((TextView) findViewById(me.jalnotec.R.id.tab_indicator));
		this.backButton = findViewById(me.jalnotec.R.id.title_bar_back);
		// BaseActivity must supply the View.OnClickListener type here; onClick below overrides its
		// handler.
		this.backButton.setOnClickListener(this);
		this.tabFirst = findViewById(me.jalnotec.R.id.first_tab);
		this.tabSecond = findViewById(me.jalnotec.R.id.second_tab);
		this.tabThird = findViewById(me.jalnotec.R.id.third_tab);
		this.tabFirst.setOnClickListener(this);
		this.tabSecond.setOnClickListener(this);
		this.tabThird.setOnClickListener(this);
		findViewById(me.jalnotec.R.id.update_button).setOnClickListener(this);
		this.viewPager = ((ViewPager) findViewById(me.jalnotec.R.id.view_pager));
		this.pagerAdapter = new me.jalnotec.adapter.ArticlePagerAdapter(
				getSupportFragmentManager(), this.fragments);
		moveIndicator(0);
	}

	// places the indicator under the selected one of the three tabs
	void moveIndicator(int position) {
		// Each tab gets a third of the screen. Example: at width 1080 the bar is 360x5, and
		// position 2 gives a left margin of 720.
		int width = ImageUtils.getScreenWidth(this) / 3;
		LinearLayout.LayoutParams parameterInfo = new LinearLayout.LayoutParams(
				width, 5);
		int p[] = new int[4];
		p[0] = position * width;
		p[1] = 0;
		p[2] = 0;
		p[3] = 0;
		parameterInfo.setMargins(p[0], p[1], p[2], p[3]);
		this.indicator.setLayoutParams(parameterInfo);
	}

	private void initFragments() {
		me.jalnotec.fragment.UserSearchFragment girls = new me.jalnotec.fragment.UserSearchFragment();
		girls.setGender("2");
		me.jalnotec.fragment.UserSearchFragment everyone = new me.jalnotec.fragment.UserSearchFragment();
		everyone.setGender("0");
		me.jalnotec.fragment.UserSearchFragment boys = new me.jalnotec.fragment.UserSearchFragment();
		boys.setGender("1");

		this.fragments.add(girls);
		this.fragments.add(everyone);
		this.fragments.add(boys);
		// A limit of 3 with three pages keeps every page's fragment alive.
		this.viewPager.setOffscreenPageLimit(3);
		this.viewPager.setAdapter(this.pagerAdapter);
		this.viewPager.setOnPageChangeListener(this.pageChangeListener);
	}

	@Override
	public void onClick(View view) {
		switch (view.getId()) {
		case R.id.title_bar_back:
			super.onBackPressed();
			break;
		case R.id.update_button:
			openActivity(SearchFriendsActivity.class);
			break;
		case R.id.first_tab:
			this.viewPager.setCurrentItem(0);
			moveIndicator(0);
			break;
		case R.id.second_tab:
			this.viewPager.setCurrentItem(1);
			moveIndicator(1);
			break;
		case R.id.third_tab:
			this.viewPager.setCurrentItem(2);
			moveIndicator(2);
			break;
		}
		// The superclass handler runs after every case, including back.
		super.onClick(view);
	}

	@Override
	public void onCreate(Bundle savedInstanceState) {
		super.onCreate(savedInstanceState);
		setContentView(me.jalnotec.R.layout.activity_comend_friends);
		initViews();
		initFragments();
	}

	@Override
	protected void onRestart() {
		// Builds three new fragments into the same list and re-attaches the adapter, with the
		// indicator reset to the first tab.
		this.fragments.clear();
		moveIndicator(0);
		initFragments();
		super.onRestart();
	}
}
