/*
 * Shows one channel's news list with an ad banner header, filling a shared item list from paged
 * server responses and showing more pages as the user scrolls. When the view is created, two
 * requests go out: an ad request through HttpRequest, which comes back to onResponse with request
 * code 2, and a list request on the host activity's Volley queue, handled by NewsResponseListener.
 * Both list handlers fill `items`, which the adapter renders, and both read and advance the shared
 * `paging` state. reload resets paging so that the next list response replaces the items instead
 * of adding to them. While the page is visible, a timer runs UpdateNumTask every five minutes.
 */
package me.jalnotec.fragment;

import android.annotation.SuppressLint;
import android.app.Activity;
import android.content.pm.PackageManager;
import android.os.Bundle;
import android.support.v4.app.Fragment;
import android.util.Log;
import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.LinearLayout;
import android.widget.ListView;
import android.widget.RelativeLayout;
import android.widget.TextView;

import java.text.SimpleDateFormat;
import java.util.ArrayList;
import java.util.Date;
import java.util.List;
import java.util.Timer;
import java.util.TimerTask;

import com.android.volley.toolbox.JsonObjectRequest;
import com.shifang.http.HttpRequest;
import com.shifang.http.ResponseListener;

import me.jalnotec.MainActivity;
import me.jalnotec.R;
import me.jalnotec.adapter.NewsAdapter;
import me.jalnotec.app.AppApplication;
import me.jalnotec.app.SettingsStore;
import me.jalnotec.item.AdItem;
import me.jalnotec.item.ListPaging;
import me.jalnotec.item.NewsItem;
import me.jalnotec.ui.PullToRefreshListView;
import me.jalnotec.util.ImageUtils;
import me.jalnotec.util.SignUtil;
import me.jalnotec.view.ImageViewText;
import me.jalnotec.view.RollPagerView;

import org.json.JSONArray;
import org.json.JSONObject;

@SuppressLint("HandlerLeak")
public class NewsFragment extends Fragment implements View.OnClickListener,
        ResponseListener {
    /**
     * Backing list for the adapter, shared with NewsResponseListener; a refresh clears it, and
     * each page of results is added to the end.
     */
    ArrayList<NewsItem> items = new ArrayList<NewsItem>();
    AppApplication app;
    TextView countText;
    RelativeLayout countBar;
    NewsAdapter adapter;
    RollPagerView bannerView;
    private ListView listView;
    PullToRefreshListView refreshListView;
    /**
     * Set through setChannel and read in onCreateView, so setChannel must run before the view is
     * created.
     */
    int channelId;
    Activity activity;
    LinearLayout emptyStateLayout;
    private String channelName;
    private int lastLoadIndex = 0;
    /**
     * Holds the current page number, the refresh flag and the last server timestamp; it is created
     * in onCreate and must exist before any load.
     */
    ListPaging paging;
    private SimpleDateFormat timeFormat = new SimpleDateFormat("MM-dd HH:mm");
    private int retryDelay = 5 * 1000;
    View loadingView;
    /**
     * Raw list of AdItem objects; each ad response replaces it with a new list rather than adding
     * to it.
     */
    List adList;
    private View bannerHeader;
    /**
     * ImageViewText pages for the banner, rebuilt from the ad list every time showBanners runs.
     */
    private List<View> banners = new ArrayList<View>();

    /**
     * A zero timestamp gives an empty string; any other value is formatted as month-day
     * hour:minute in the default locale.
     */
    private String formatTime(long timestamp) {
        if (0 == timestamp) {
            return "";
        }
        SimpleDateFormat format = new SimpleDateFormat("MM-dd HH:mm");
        return format.format(new Date(timestamp));
    }

    /**
     * Builds the list query for one page and enqueues it. The response goes to
     * NewsResponseListener, and Volley errors go to VolleyErrorHandler.
     */
    void loadList(String cid) {
        // The full loading indicator appears only for the first page; later pages rely on the list
        // footer's own scroll-load indicator.
        if (paging.getPage() == 1) {
            loadingView.setVisibility(View.VISIBLE);
        }

        StringBuilder param = new StringBuilder();
        param.append("?task=").append("info/infoListByRow")
                .append("&mid=").append("1")
                .append("&cid=").append(cid)
                .append("&image_size=").append("210,157")
                .append("&ad_image_size=").append("640,320")
                .append("&page_size=").append("10")
                .append("&page_current=").append(String.valueOf(paging.getPage()));

        // Channel "1" gets an extra flag parameter; every other channel omits it.
        if (cid.equals("1")) {
            param.append("&flag=").append("1");
        }

        // If the package lookup fails, appVersion stays null, and StringBuilder appends the text
        // "null" as the version.
        String appVersion = null;
        try {
            appVersion = getActivity().getPackageManager().getPackageInfo(
                    getActivity().getPackageName(), 0).versionName
                    .toString();
        } catch (PackageManager.NameNotFoundException e) {
            e.printStackTrace();
        }
        param.append("&version=").append(appVersion);
        param.append("&appImei=").append(SettingsStore.getImei(getActivity()));
        // This value is the lowercased output of SignUtil.sign, applied to the device IMEI joined
        // with SignUtil.salt.
        param.append("&appSecret=")
                .append(SignUtil.sign(
                        SettingsStore.getImei(getActivity().getBaseContext())
                                + SignUtil.salt).toLowerCase());

        JsonObjectRequest jsonObj = new JsonObjectRequest(
                "http://www.app.example/api.php" + param.toString(), null,
                new NewsResponseListener(this),
                new VolleyErrorHandler(this)
        );

        if(getActivity() != null) {
            ((MainActivity) getActivity()).requestQueue.add(jsonObj);
        }
    }

    /**
     * Wraps each AdItem in an ImageViewText and installs a new BannerPagerAdapter. An empty list
     * hides the banner instead.
     */
    private void showBanners(List adList) {
        // Cleared first, so a repeated ad load replaces the old pages instead of adding them after
        // the existing ones.
        banners.clear();
        for (Object ad : adList) {
            ImageViewText imageViewText = new ImageViewText(activity);
            imageViewText.setResouce((AdItem) ad);
            banners.add(imageViewText);
        }
        if (adList.size() == 0) {
            bannerView.setVisibility(View.GONE);
        } else {
            bannerView.setAdapter(new BannerPagerAdapter(this, banners));
            bannerView.setVisibility(View.VISIBLE);
        }
    }

    /**
     * Attaches the pull listener and sets the "last updated" label to the current time.
     */
    private void setupRefresh() {
        refreshListView.setOnRefreshListener(new PullRefreshListener(this));
        updateLastUpdatedLabel();
    }

    /**
     * Registers with request code 2, which sends the reply to the ad branch of onResponse and any
     * failure to onError.
     */
    private void loadAds(String cid) {
        HttpRequest request = HttpRequest.create(app, "https://www.app.example/api.php");

        request.addParam("task", "ad/adInfo");
        request.addParam("ad_position", cid);
        request.addParam("image_size", "640,320");
        request.setListener(2, this);
        ImageUtils.putAppParams(request, app);
        request.execute();
    }

    /**
     * Full reload from page 1, used by the retry controls. The refresh flag makes the next list
     * response clear `items` before adding the new rows.
     */
    public final void reload() {
        emptyStateLayout.setVisibility(View.VISIBLE);
        loadingView.setVisibility(View.VISIBLE);
        paging.setPage(1);
        paging.setRefresh(true);
        loadAds(String.valueOf(channelId));
        loadList(String.valueOf(channelId));
    }

    private void updateLastUpdatedLabel() {
        String time = formatTime(System.currentTimeMillis());
        refreshListView.setLastUpdatedLabel(time);
    }

    /**
     * Created only by startTimer and released by stopTimer.
     */
    private Timer refreshTimer = null;
    private TimerTask refreshTask = null;
    private static int initialDelay = 1000;
    /**
     * 1000 × 60 × 5 = 300000 ms, so the task first runs after one second and then every five
     * minutes.
     */
    private static int period = 1000 * 60 * 5;

    /**
     * A TimerTask can be scheduled only once, so each start must follow a stopTimer, which nulls
     * both objects so that new ones are built here.
     */
    private void startTimer() {
        if (refreshTimer == null) {
            refreshTimer = new Timer();
        }
        if (refreshTask == null) {
            refreshTask = new UpdateNumTask(this);
        }

        if (refreshTimer != null && refreshTask != null) {
            refreshTimer.schedule(refreshTask, initialDelay, period);
        }
    }

    /**
     * A cancelled Timer cannot schedule again, so both references are dropped and startTimer
     * creates fresh ones.
     */
    private void stopTimer() {
        if (refreshTimer != null) {
            refreshTimer.cancel();
            refreshTimer = null;
        }

        if (refreshTask != null) {
            refreshTask.cancel();
            refreshTask = null;
        }
    }

    /**
     * Ends every loading state, both pull indicators and the spinner, and shows the empty/retry
     * layout only when no items are loaded.
     */
    final void finishLoading() {
        refreshListView.onPullDownRefreshComplete();
        refreshListView.onPullUpRefreshComplete();
        loadingView.clearAnimation();
        loadingView.setVisibility(View.GONE);

        if (items.size() > 0) {
            emptyStateLayout.setVisibility(View.GONE);
        } else {
            emptyStateLayout.setVisibility(View.VISIBLE);
        }
        refreshListView.onPullDownRefreshComplete();
        refreshListView.onPullUpRefreshComplete();
    }

    public void scrollToTop() {
        listView.setSelection(0);
    }

    @Override
    public void onError(int requestCode, int errorCode) {
        finishLoading();
    }

    @Override
    public void onResponse(int requestCode, byte[] data) {
        loadingView.setVisibility(View.GONE);
        String newsBody = null;
        try {
            newsBody = new String(data, "utf-8");
            JSONObject json = new JSONObject(newsBody);
            int resCode = Integer.parseInt(json.getString("resCode"));
            // This branch does the same parsing as NewsResponseListener.handleResponse, so a
            // change to the list format has to be made in both places.
            if (requestCode == 1) {
                if (resCode == 1) {
                    JSONObject body = (JSONObject) json.get("body");
                    JSONArray arr = (JSONArray) body.get("list");
                    JSONObject pageInfo = (JSONObject) body
                            .get("pageInfo");
                    paging.setTimestamp(Long.parseLong(body
                            .getString("timestamp").toString()));
                    if (paging.isRefresh()) {
                        items.clear();
                        countBar.setVisibility(View.GONE);
                    }

                    for (int i = 0; i < arr.length(); i++) {
                        NewsItem it = new NewsItem();
                        JSONObject lineJSONObj = (JSONObject) arr.get(i);
                        // Line type "1" holds up to two entries, left under key "0" and right
                        // under key "1". Any other type is a single entry under "0".
                        if (lineJSONObj.opt("line_type").equals("1")) {
                            it.setLineType("1");
                            JSONObject obj = (JSONObject) lineJSONObj.opt("0");
                            if (obj != null) {
                                it.setHasLeft(true);
                            } else {
                                it.setHasLeft(false);
                            }

                            JSONObject rightObj = (JSONObject) lineJSONObj
                                    .opt("1");
                            if (rightObj != null) {
                                it.setHasRight(true);
                                // Pair type 1 marks a row that has a right-hand entry.
                                it.setPairType(1);
                            } else {
                                it.setHasRight(false);
                            }

                            // Missing or null JSON fields become empty strings, so the adapter
                            // never receives null text.
                            if (obj != null) {
                                it.setAid(obj.isNull("aid") ? "" : obj.getString("aid"));
                                it.setMid(obj.isNull("mid") ? "" : obj.getString("mid"));
                                it.setSubject(obj.isNull("subject") ? "" : obj.getString("subject"));
                                it.setCoverPic(obj.isNull("coverpic") ? ""
                                        : obj.getString("coverpic"));
                                it.setPictures(obj.isNull("pictures") ? ""
                                        : obj.getString("pictures"));
                                it.setSortBy(obj.isNull("sortby") ? "" : obj.getString("sortby"));
                                it.setKeywords(obj.isNull("keywords") ? ""
                                        : obj.getString("keywords"));
                                it.setDescription(obj.isNull("description") ? ""
                                        : obj.getString("description"));
                                it.setViews(obj.isNull("views") ? "" : obj.getString("views"));
                                it.setComments(obj.isNull("comments") ? ""
                                        : obj.getString("comments"));
                                it.setLikeCount(obj.isNull("like_count") ? ""
                                        : obj.getString("like_count"));
                                it.setDislikeCount(obj.isNull("dislike_count") ? ""
                                        : obj.getString("dislike_count"));
                                it.setPublicTime(obj.isNull("public_time") ? ""
                                        : obj.getString("public_time"));
                                // A null public_time falls back to update_time, or to "" if that
                                // is null too.
                                if (obj.isNull("public_time")) {
                                    it.setPublicTime(obj.isNull("update_time") ? ""
                                            : obj.getString("update_time"));
                                }
                                it.setType(obj.isNull("type") ? "" : obj.getString("type"));
                                it.setLinkType(obj.isNull("link_type") ? "" : obj.getString("link_type"));
                                it.setLink(obj.isNull("link") ? "" : obj.getString("link"));
                                it.setLinkComment(obj.isNull("link_comment") ? ""
                                        : obj.getString("link_comment"));
                            }

                            if (rightObj != null) {
                                it.setRightAid(rightObj.isNull("aid") ? ""
                                        : rightObj.getString("aid"));
                                it.setRightMid(rightObj.isNull("mid") ? ""
                                        : rightObj.getString("mid"));
                                it.setRightSubject(rightObj.isNull("subject") ? ""
                                        : rightObj.getString("subject"));
                                it.setRightCoverPic(rightObj.isNull("coverpic") ? ""
                                        : rightObj.getString("coverpic"));
                                it.setRightPictures(rightObj.isNull("pictures") ? ""
                                        : rightObj.getString("pictures"));
                                it.setRightSortBy(rightObj.isNull("sortby") ? ""
                                        : rightObj.getString("sortby"));
                                it.setRightKeywords(rightObj.isNull("keywords") ? ""
                                        : rightObj.getString("keywords"));
                                it.setRightDescription(rightObj.isNull("description") ? ""
                                        : rightObj.getString("description"));
                                it.setRightViews(rightObj.isNull("views") ? ""
                                        : rightObj.getString("views"));
                                it.setRightComments(rightObj.isNull("comments") ? ""
                                        : rightObj.getString("comments"));
                                it.setRightLikeCount(rightObj.isNull("like_count") ? ""
                                        : rightObj.getString("like_count"));
                                it.setRightDislikeCount(rightObj.isNull("dislike_count") ? ""
                                        : rightObj.getString("dislike_count"));
                                it.setRightPublicTime(rightObj.isNull("public_time") ? ""
                                        : rightObj.getString("public_time"));
                                if (rightObj.isNull("public_time")) {
                                    it.setRightPublicTime(rightObj.isNull("update_time") ? ""
                                            : rightObj.getString("update_time"));
                                }
                                it.setRightType(rightObj.isNull("type") ? ""
                                        : rightObj.getString("type"));
                                it.setRightLinkType(rightObj.isNull("link_type") ? ""
                                        : rightObj.getString("link_type"));
                                it.setRightLink(rightObj.isNull("link") ? "" : rightObj
                                        .getString("link"));
                                it.setRightLinkComment(rightObj.isNull("link_comment") ? ""
                                        : rightObj.getString("link_comment"));
                            }
                            items.add(it);
                        } else {
                            // Non-paired rows keep only id, subject, cover picture and link, and
                            // are tagged line type "2".
                            JSONObject obj = (JSONObject) lineJSONObj.opt("0");
                            it.setLineType("2");
                            it.setAid(obj.isNull("aid") ? "" : obj.getString("aid"));
                            it.setSubject(obj.isNull("subject") ? "" : obj.getString("subject"));
                            it.setCoverPic(obj.isNull("coverpic") ? "" : obj.getString("coverpic"));
                            it.setLink(obj.isNull("link") ? "" : obj.getString("link"));
                            items.add(it);
                        }
                    }

                    int pageCount = Integer.valueOf(pageInfo
                            .getString("page_count"));
                    int rowCount = Integer.valueOf(pageInfo
                            .getString("row_count"));
                    // Paging goes forward only while both limits allow it. For example, with page
                    // 1 of page_count 3, 10 items loaded and row_count 25, the page becomes 2 and
                    // scroll loading stays on. With 25 items loaded, scroll loading turns off.
                    if (paging.getPage() < pageCount && items.size() < rowCount) {
                        paging.setPage(paging.getPage() + 1);
                        refreshListView.setHasMoreData(true);
                        refreshListView.setScrollLoadEnabled(true);
                    } else {
                        refreshListView.setHasMoreData(false);
                        refreshListView.setScrollLoadEnabled(false);
                    }

                    refreshListView.onPullDownRefreshComplete();
                    refreshListView.onPullUpRefreshComplete();
                    emptyStateLayout.setVisibility(items.size() > 0 ? View.GONE : View.VISIBLE);
                    adapter.notifyDataSetChanged();
                    return;
                } else {
                    finishLoading();
                }
            } else if (requestCode == 2) {
                if (resCode == 1) {
                    adList = new ArrayList();
                    // For ads the body is an array, not an object; each entry must have all four
                    // keys, or getString throws and the whole reply is dropped.
                    JSONArray body = (JSONArray) json.get("body");
                    for (int i = 0; i < body.length(); i++) {
                        AdItem item = new AdItem();
                        JSONObject obj = body.getJSONObject(i);
                        String coverpic = obj.getString("coverpic");
                        item.setCoverPic(coverpic);
                        String aid = obj.getString("ad_id");
                        item.setAdId(aid);
                        String link = obj.getString("link");
                        item.setLink(link);
                        String subject = obj.getString("subject");
                        item.setSubject(subject);
                        adList.add(item);
                    }
                    showBanners(adList);
                    return;
                } else {
                    // A failed ad reply installs an empty list, which hides the banner.
                    adList = new ArrayList();
                    showBanners(adList);
                }
            } else if (requestCode == 3) {
                JSONObject body = (JSONObject) json.get("body");
                if (body != null) {
                    final String num = (String) body.get("num");
                    // The count is passed to AdCountUpdater through runOnUiThread, because this
                    // callback may not run on the UI thread.
                    activity.runOnUiThread(new AdCountUpdater(this, num));
                }
            }
        } catch (Exception exp) {
            exp.printStackTrace();
        }
    }

    /**
     * Must be called before the view is created: the id chooses what is loaded, and the title is
     * passed to the adapter.
     */
    public void setChannel(String title, int id) {
        channelName = title;
        channelId = id;
    }

    @Override
    public void onAttach(Activity activity) {
        // Kept so that banner views can be built and UI work posted with runOnUiThread.
        this.activity = activity;
        super.onAttach(activity);
    }

    @Override
    public void onClick(View view) {
        switch (view.getId()) {
            // retry_button is the count text inside countBar, so tapping it reloads the channel.
            case R.id.retry_button:
                reload();
                break;
            case R.id.btn_close_empty_news: {
                countBar.setVisibility(View.GONE);
                break;
            }
            case R.id.retry_btn_layout: {
                // The empty/retry layout hides itself as soon as it is tapped; finishLoading or a
                // list response shows it again if no items arrive.
                emptyStateLayout.setVisibility(View.INVISIBLE);
                reload();
                break;
            }
        }
    }

    @Override
    public void onCreate(Bundle savedInstanceState) {
        // paging is created before anything else because onCreateView starts loadList, which reads
        // it right away.
        paging = new ListPaging();
        super.onCreate(savedInstanceState);
        app = (AppApplication) getActivity().getApplicationContext();
    }

    @Override
    public View onCreateView(LayoutInflater inflater, ViewGroup container,
                             Bundle savedInstanceState) {
        View view = inflater.inflate(R.layout.fragment_news_list,
                container, false);
        refreshListView = (PullToRefreshListView) view
                .findViewById(R.id.pull_refresh_list);
        listView = refreshListView.getRefreshableView();
        // Pulling up does not load more; the next page loads when the list is scrolled to the end.
        refreshListView.setPullLoadEnabled(false);
        refreshListView.setScrollLoadEnabled(true);

        //add banner header
        bannerHeader = inflater.inflate(R.layout.header_banner_viewpaper, null);
        bannerView = (RollPagerView) bannerHeader
                .findViewById(R.id.bannerViewPager);
        // The banner header is added before setAdapter, which older ListView versions require for
        // header views.
        listView.addHeaderView(bannerHeader);

        adapter = new NewsAdapter(getActivity(), items, channelName, false);
        listView.setAdapter(adapter);

        loadingView = view.findViewById(R.id.loading);
        loadingView.setVisibility(View.VISIBLE);
        countBar = (RelativeLayout) view.findViewById(R.id.lay_empty_news);
        countText = (TextView) view.findViewById(R.id.retry_button);
        countText.setOnClickListener(this);
        view.findViewById(R.id.btn_close_empty_news).setOnClickListener(this);

        emptyStateLayout = (LinearLayout) view
                .findViewById(R.id.retry_btn_layout);
        // The empty layout starts out visible, and a list response hides it once items exist.
        emptyStateLayout.setVisibility(View.VISIBLE);
        emptyStateLayout.setOnClickListener(this);

        // The ad and list requests run in parallel, and their replies may arrive in either order.
        loadAds(String.valueOf(channelId));
        loadList(String.valueOf(channelId));
        setupRefresh();
        return view;
    }

    @Override
    public void onDestroy() {
        super.onDestroy();
        // Stops polling when the fragment is destroyed, even if it was still marked visible.
        stopTimer();
        Log.d("NewsFragment", "channel_id = " + channelId);
    }

    @Override
    public void onDestroyView() {
        super.onDestroyView();
        Log.d("onDestroyView", "channel_id = " + channelId);
        // Only the adapter reference is released here; items, paging and the timer survive until
        // onDestroy.
        adapter = null;
    }

    @Override
    public void setUserVisibleHint(boolean isVisibleToUser) {
        // poll periodically only while the page is visible
        if (isVisibleToUser) {
            startTimer();
        } else {
            stopTimer();
        }
        super.setUserVisibleHint(isVisibleToUser);
    }

}
