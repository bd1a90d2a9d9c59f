/*
 * Shows a swipeable series of articles passed in the launching intent, one fragment per article,
 * and opens on the one the user tapped. onCreate must call readIntent before initViews, because
 * the title comes from the intent. It must also call buildFragments before setupPager, because the
 * adapter is built over the filled fragments list. Articles whose type is "1" get a WebFragment2
 * and all others a WebFragment. The back key goes first to whichever fragment getVisibleFragment
 * reports, and the activity finishes with a slide animation only if that fragment does not consume
 * it.
 */
package me.jalnotec;

import android.os.Bundle;
import android.support.v4.app.Fragment;
import android.support.v4.app.FragmentManager;
import android.support.v4.view.ViewPager;
import android.util.Log;
import android.view.KeyEvent;
import android.view.View;
import android.widget.TextView;

import java.util.ArrayList;
import java.util.List;

import me.jalnotec.adapter.ArticlePagerAdapter;
import me.jalnotec.base.BaseActivity;
import me.jalnotec.fragment.WebFragment;
import me.jalnotec.fragment.WebFragment2;
import me.jalnotec.item.ArticleInfo;
import me.jalnotec.util.ImageUtils;

/**
 * This activity is designed to hold a collection of web fragments.
 * 
 */
public class DetailFragmentActivity extends BaseActivity {
	
	private TextView titleView;
	/**
	 * Taken from the "tittle" extra; it stays null when there are no extras.
	 */
	private String title ;
	private ArticlePagerAdapter pagerAdapter;
	/** news list */
    private ArrayList newsList = new ArrayList();
    /**
     * Stays 0 when there are no extras, and Bundle.getInt also returns 0 when the key is missing,
     * so the pager then opens on the first article.
     */
    int newsPosition = 0;  // 点击新闻位置
    /**
     * Filled by buildFragments in the same order as newsList, so pager index i always shows
     * article i.
     */
    private ArrayList fragments =  new ArrayList();
    ViewPager viewPager;
    
	@Override
	public void onCreate(Bundle savedInstanceState) {
		super.onCreate(savedInstanceState);
		setContentView(R.layout.news_fragments_layout);
		readIntent();
		initViews();
		buildFragments();
		setupPager();
	}

	@Override
	protected void onDestroy() {
		super.onDestroy();
	}
	
	private void initViews() {
		titleView = (TextView) findViewById(R.id.top_title_text);
		titleView.setText(title);
		findViewById(R.id.top_back_button).setOnClickListener(this);
		viewPager = (ViewPager)findViewById(R.id.detailed_viewPager);
		if(!ImageUtils.isNetworkAvailable(this)){
			this.showToast(getString(R.string.network_error_check));
		}
	}
	
	
	/**
     * Gets the list of news items and the position the user tapped on, which can be
     * found in the intent that started this activity.
     */
    private void readIntent() {
        if (getIntent() != null) {
            Bundle b = getIntent().getExtras();
            if (b != null) {
            	// The default empty list is replaced only when the extra is present, so
            	// buildFragments never sees a null list.
            	if (b.getSerializable("news_list") != null)
            		newsList = (ArrayList) b.getSerializable("news_list");
            	newsPosition = b.getInt("news_position");
            	title = b.getString("tittle");
            }
        }
    }
    
    private void buildFragments(){
    	if(newsList.size() > 0){
    		for(int i=0;i<newsList.size();i++){
    			// Each item must be an ArticleInfo with a non-null type; a type of "1" chooses
    			// WebFragment2, and any other value chooses WebFragment.
    			if(((ArticleInfo)newsList.get(i)).getType().equals("1")){
    				WebFragment2 fragment2 = new WebFragment2();
    				fragment2.setArticleInfo((ArticleInfo)newsList.get(i));
        			fragments.add(fragment2);
    			}else{
    				WebFragment fragment1 =  new WebFragment();
    				fragment1.setLink((ArticleInfo)newsList.get(i));
        			fragments.add(fragment1);
    			}
    		}
    	}
    }

    /**
     * Creates the ViewPager.
     */
    private void setupPager() {
        pagerAdapter = new ArticlePagerAdapter(getSupportFragmentManager(), fragments);
        viewPager.setAdapter(pagerAdapter);
        viewPager.setCurrentItem(newsPosition);
        viewPager.setOnPageChangeListener(pageChangeListener);
    }

    /**
     * Listener for page changes of the ViewPager.
     */
    public ViewPager.OnPageChangeListener pageChangeListener = new DetailFragmentPageListener(this);
    
    public void hideTitleBar(){
    	findViewById(R.id.rel_title_bar).setVisibility(View.GONE);
    }
    
    public void showTitleBar(){
    	findViewById(R.id.rel_title_bar).setVisibility(View.VISIBLE);
    }
    
    /**
	 * 得到当前可见的那个
	 */
	public Fragment getVisibleFragment() {
		FragmentManager fragmentManager = getSupportFragmentManager();
		// The fragment manager may hold fragments besides the current page; the first one whose
		// user-visible hint is set is treated as the page on screen.
		List<Fragment> list = fragmentManager.getFragments();
		for (Fragment fragment : list) {
			if (fragment != null && fragment.getUserVisibleHint()) {
				return fragment;
			}
		}
		return null;
	}
	
	@Override
	public void onAttachFragment(Fragment fragment) {
		Log.w("dyc", "onAttachFragment");
		super.onAttachFragment(fragment);
	}
	
	@Override
	public void onClick(View v) {
		switch (v.getId()) {
		case R.id.top_back_button:
			finish();
			overridePendingTransition(R.anim.slide_in_left, R.anim.slide_out_right);
			break;
		
		}
	}
	
	@Override
    public boolean onKeyDown(int keyCode, KeyEvent event) {
        if (keyCode == KeyEvent.KEYCODE_BACK) {
        	Fragment fragment = getVisibleFragment();
        	// WebFragment2 is asked to leave fullscreen before it is asked to navigate back, and a
        	// true result from either consumes the press; the activity finishes only when both
        	// return false.
        	if(fragment != null && fragment instanceof WebFragment2){ 
                if(((WebFragment2)fragment).exitFullscreen()){
                }else if(((WebFragment2)fragment).handleBack()){
                }else{
                	finish();
                	overridePendingTransition(R.anim.slide_in_left, R.anim.slide_out_right);
                }
        	}else if(fragment != null && fragment instanceof WebFragment){
        		// For WebFragment the order is handleBack, then goBack, and the first true result
        		// consumes the press.
        		if(((WebFragment)fragment).handleBack()){
                }else if(((WebFragment)fragment).goBack()){
                }else{
                	finish();
                	overridePendingTransition(R.anim.slide_in_left, R.anim.slide_out_right);
                }
        	}else{
        		finish();
        		overridePendingTransition(R.anim.slide_in_left, R.anim.slide_out_right);
        	}
        }
        // Every back press is reported as handled, so the default back behaviour never runs; other
        // keys go to the superclass.
        return keyCode == KeyEvent.KEYCODE_BACK || super.onKeyDown(keyCode, event);
    }
}
