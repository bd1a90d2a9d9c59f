/*
 * Pages a list of banner views supplied by the news list fragment, adding each view to the pager
 * when it is instantiated and removing it when it is destroyed. The page key object is the view
 * itself, and each instantiation attaches a fresh click listener bound to that page's position.
 */
package me.jalnotec.fragment;

import android.support.v4.view.PagerAdapter;
import android.support.v4.view.ViewPager;
import android.view.View;

import java.util.List;

final class BannerPagerAdapter2 extends PagerAdapter {
    final NewsListFragment fragment;
    private List views = null;

    public BannerPagerAdapter2(NewsListFragment fragment, List views) {
        this.fragment = fragment;
        this.views = views;
    }

    // POSITION_NONE, so pages are rebuilt on every data change
    @Override
    public int getItemPosition(Object object) {
        return POSITION_NONE;
    }

    @Override
    public Object instantiateItem(View container, int position) {
        ((ViewPager) container).addView((View) this.views.get(position), 0);
        ((View) this.views.get(position)).setOnClickListener(new BannerClickListener2(this, position));
        return this.views.get(position);
    }

    @Override
    public void destroyItem(View container, int position, Object object) {
        ((ViewPager) container).removeView((View) this.views.get(position));
    }

    @Override
    public boolean isViewFromObject(View view, Object object) {
        // This identity check works because instantiateItem returns the view itself as the key
        // object.
        return view == object;
    }

    @Override
    public int getCount() {
        return this.views.size();
    }
}
