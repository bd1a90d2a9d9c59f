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
import me.jalnotec.adapter.WeiboAdapter;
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

/**
 * 新闻列表
 */

@SuppressLint("HandlerLeak")
public class NewsListFragment extends Fragment implements View.OnClickListener, ResponseListener {

    int channelId;
    ListPaging pagingState;
    WeiboAdapter adapter;
    ArrayList newsItems = new ArrayList();
    List bannerItems;
    private int pageNumber = 0;
    private SimpleDateFormat dateFormat = new SimpleDateFormat("MM-dd HH:mm");
    LinearLayout emptyView;
    AppApplication app;
    RelativeLayout countBar;
    TextView countText;
    PullToRefreshListView pullList;
    View loadingView;
    private ListView listView;
    private View headerView;
    private static int timerDelay = 1000;
    private static int timerPeriod = 300000;
    Activity activity;
    private String channelTitle;
    private int refreshInterval = (5 * 1000);
    RollPagerView bannerPager;
    private List bannerImageViews = new ArrayList();
    private Timer refreshTimer = null;
    private TimerTask refreshTask = null;

    private String formatTime(long time) {
        if (0 == time) {
            return "";
        }
        return new SimpleDateFormat("MM-dd HH:mm").format(new Date(time));
    }


    private void setupRefresh() {
        pullList.setOnRefreshListener(new PullRefreshListener2(this));
        updateRefreshTime();
    }

    void loadNews(String cid) {

        StringBuilder sb = new StringBuilder();
        if (pagingState.getPage() == 1) {
            loadingView.setVisibility(View.VISIBLE);
        }

        sb.append("?task=").append("info/infoListByRow").append("&mid=1")
                .append("&cid=").append(cid)
                .append("&image_size=").append("210,157").append("&ad_image_size=")
                .append("640,320").append("&page_size=10").append("&page_current="+ String.valueOf(pagingState.getPage()));
        if (cid.equals("1")){
            sb.append("&flag=1");
        }
        String ver = null;
        try {
            ver = getActivity().getPackageManager().getPackageInfo(getActivity().getPackageName(), 0).versionName.toString();
        } catch (PackageManager.NameNotFoundException e) {
            e.printStackTrace();
        }
        sb.append("&version=").append(ver);
        sb.append("&appImei=").append(SettingsStore.getImei(getActivity()));
        sb.append("&appSecret=");
        sb.append(SignUtil.sign(SettingsStore.getImei(getActivity().getBaseContext()) + SignUtil.salt).toLowerCase());
        // the device id and the signature are masked in the log
        Log.w("dyc", "http://api.newsportal.example/api.php"
                + sb.toString().replaceAll("(appImei|appSecret)=[^&]*", "$1=***"));

        JsonObjectRequest jsonObjectRequest = new JsonObjectRequest("http://api.newsportal.example/api.php" + sb.toString(), null, new VideoListResponseListener(this), new VideoListErrorListener(this));
        ((MainActivity) getActivity()).requestQueue.add(jsonObjectRequest);

    }


    private void showBanners(List items) {
        bannerImageViews.clear();
        for (AdItem item : (List<AdItem>) items) {
            ImageViewText iv = new ImageViewText(activity);
            iv.setResouce(item);
            bannerImageViews.add(iv);
        }
        if (items.size() == 0) {
            bannerPager.setVisibility(View.GONE);
        } else {
            bannerPager.setAdapter(new BannerPagerAdapter2(this, bannerImageViews));
            bannerPager.setVisibility(View.VISIBLE);
        }
    }

    public final void reloadChannel() {
        emptyView.setVisibility(View.INVISIBLE);
        loadingView.setVisibility(View.VISIBLE);
        pagingState.setPage(1);
        pagingState.setRefresh(true);
        loadAds(String.valueOf(channelId));
        loadNews(String.valueOf(channelId));

    }


    private void loadAds(String cid) {
        HttpRequest req = HttpRequest.create(app, "https://api.newsportal.example/api.php");
        req.addParam("task", "ad/adInfo");
        req.addParam("ad_position", cid);
        req.addParam("image_size", "640,320");
        req.setListener(2, this);
        ImageUtils.putAppParams(req, app);
        req.execute();
    }

    private void updateRefreshTime() {
        String label = formatTime(System.currentTimeMillis());
        this.pullList.setLastUpdatedLabel(label);
    }

    private void startTimer() {
        if (refreshTimer == null) {
            refreshTimer = new Timer();
        }
        if (refreshTask == null) {
            refreshTask = new UpdateNumTask2(this);
        }

        if (refreshTimer != null && refreshTask != null) {
            refreshTimer.schedule(refreshTask, timerDelay, timerPeriod);
        }
    }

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

    final void onLoadFinished() {
        this.pullList.onPullDownRefreshComplete();
        this.pullList.onPullUpRefreshComplete();
        this.loadingView.setVisibility(View.GONE);
        if (newsItems.size() > 0) {
            this.emptyView.setVisibility(View.GONE);
        } else {
            this.emptyView.setVisibility(View.VISIBLE);
        }
        this.pullList.onPullDownRefreshComplete();
        this.pullList.onPullUpRefreshComplete();
    }

    @Override
    public void onClick(View v) {
        switch (v.getId()) {
            case R.id.adCount:
                reloadChannel();
                break;
            case R.id.empty_view:
                emptyView.setVisibility(View.INVISIBLE);
                reloadChannel();
                break;
            case R.id.closeBtn:
                countBar.setVisibility(View.GONE);
                break;
            default:
                break;
        }
    }

    @Override
    public void onCreate(Bundle savedInstanceState) {
        this.pagingState = new ListPaging();
        super.onCreate(savedInstanceState);
        this.app = (AppApplication) getActivity().getApplicationContext();
    }

    @Override
    public View onCreateView(
            LayoutInflater inflater, ViewGroup container, Bundle savedInstanceState) {

        View view = inflater.inflate(R.layout.fragment_news, container, false);
        pullList = (PullToRefreshListView) view.findViewById(R.id.list);
        listView = pullList.getRefreshableView();
        pullList.setPullLoadEnabled(false);
        pullList.setScrollLoadEnabled(true);
        headerView = inflater.inflate(R.layout.adview_rollpage, null);
        bannerPager = (RollPagerView) headerView.findViewById(R.id.roll_page_view);
        listView.addHeaderView(headerView);
        adapter = new WeiboAdapter(getActivity(), this.newsItems);
        listView.setAdapter(adapter);
        this.loadingView = view.findViewById(R.id.loading);
        this.loadingView.setVisibility(View.VISIBLE);
        this.countBar = (RelativeLayout) view.findViewById(R.id.adBanner);
        this.countText = (TextView) view.findViewById(R.id.adCount);
        this.countText.setOnClickListener(this);
        view.findViewById(R.id.closeBtn).setOnClickListener(this);
        this.emptyView = (LinearLayout) view.findViewById(R.id.empty_view);
        this.emptyView.setVisibility(View.INVISIBLE);
        this.emptyView.setOnClickListener(this);
        loadAds(String.valueOf(channelId));
        loadNews(String.valueOf(channelId));
        setupRefresh();
        return view;
    }

    @Override
    public void onDestroy() {
        super.onDestroy();
        stopTimer();
        Log.d("NewsFragment", "channel_id = " + channelId);
    }

    @Override
    public void onDestroyView() {
        super.onDestroyView();
        Log.d("onDestroyView", "channel_id = " + this.channelId);
        this.adapter = null;
    }

    @Override
    public void onError(int requestId, int errorCode) {
        onLoadFinished();
    }

    @Override
    public void onResponse(int requestCode, byte[] data) {
        loadingView.setVisibility(View.GONE);

        JSONObject obj;
        try {
            String json = new String(data, "utf-8");
            obj = new JSONObject(json);
            int status = Integer.parseInt(obj.getString("resCode"));
            if (requestCode == 1) {//新闻
                if (status == 1) {
                    JSONObject body = (JSONObject) obj.get("body");
                    JSONArray list = (JSONArray) body.get("list");
                    JSONObject pageInfo = (JSONObject) body.get("pageInfo");
                    pagingState.setTimestamp(Long.parseLong(body.getString("timestamp").toString()));
                    if (pagingState.isRefresh()) {
                        this.newsItems.clear();
                        this.countBar.setVisibility(View.GONE);
                    }
                    for (int i = 0; i < list.length(); i++) {
                        NewsItem newsItem = new NewsItem();
                        NewsItem newsItem2 = new NewsItem();

                        JSONObject line = (JSONObject) list.get(i);
                        if (line.opt("line_type").equals("1")) {
                            newsItem.setLineType("1");
                            newsItem2.setLineType("1");
                            JSONObject leftObject = (JSONObject) line.opt("0");
                            if (leftObject != null) {
                                newsItem.setHasLeft(true);
                            }
                            JSONObject rightObject = (JSONObject) line.opt("1");
                            if (rightObject != null) {
                                newsItem2.setHasRight(true);
                                newsItem2.setPairType(1);
                            } else {
                                newsItem2.setHasRight(false);
                            }

                            if (leftObject != null) {

                                newsItem.setAid(leftObject.isNull("aid") ? "" : leftObject.getString("aid"));
                                newsItem.setMid(leftObject.isNull("mid") ? "" : leftObject.getString("mid"));
                                newsItem.setSubject(leftObject.isNull("subject") ? "" : leftObject.getString("subject"));
                                newsItem.setCoverPic(leftObject.isNull("coverpic") ? "" : leftObject.getString("coverpic"));
                                newsItem.setPictures(leftObject.isNull("pictures") ? "" : leftObject.getString("pictures"));
                                newsItem.setSortBy(leftObject.isNull("sortby") ? "" : leftObject.getString("sortby"));
                                newsItem.setKeywords(leftObject.isNull("keywords") ? "" : leftObject.getString("keywords"));
                                newsItem.setDescription(leftObject.isNull("description") ? "" : leftObject.getString("description"));
                                newsItem.setViews(leftObject.isNull("views") ? "" : leftObject.getString("views"));
                                newsItem.setComments(leftObject.isNull("comments") ? "" : leftObject.getString("comments"));
                                newsItem.setLikeCount(leftObject.isNull("like_count") ? "" : leftObject.getString("like_count"));
                                newsItem.setDislikeCount(leftObject.isNull("dislike_count") ? "" : leftObject.getString("dislike_count"));
                                newsItem.setPublicTime(leftObject.isNull("public_time") ? "" : leftObject.getString("public_time"));
                                if (leftObject.isNull("public_time")) {
                                    newsItem.setPublicTime(leftObject.isNull("update_time") ? "" : leftObject.getString("update_time"));
                                }
                                newsItem.setType(leftObject.isNull("type") ? "" : leftObject.getString("type"));
                                newsItem.setLinkType(leftObject.isNull("link_type") ? "" : leftObject.getString("link_type"));
                                newsItem.setLink(leftObject.isNull("link") ? "" : leftObject.getString("link"));
                                newsItem.setLinkComment(leftObject.isNull("link_comment") ? "" : leftObject.getString("link_comment"));
                                newsItem.setAvatar(leftObject.isNull("avatar") ? "" : leftObject.getString("avatar"));
                                newsItem.setNickName(leftObject.isNull("nick_name") ? "" : leftObject.getString("nick_name"));

                                this.newsItems.add(newsItem);
                            }
                            if (rightObject != null) {

                                newsItem2.setAid(rightObject.isNull("aid") ? "" : rightObject.getString("aid"));
                                newsItem2.setMid(rightObject.isNull("mid") ? "" : rightObject.getString("mid"));
                                newsItem2.setSubject(rightObject.isNull("subject") ? "" : rightObject.getString("subject"));
                                newsItem2.setCoverPic(rightObject.isNull("coverpic") ? "" : rightObject.getString("coverpic"));
                                newsItem2.setPictures(rightObject.isNull("pictures") ? "" : rightObject.getString("pictures"));
                                newsItem2.setSortBy(rightObject.isNull("sortby") ? "" : rightObject.getString("sortby"));
                                newsItem2.setKeywords(rightObject.isNull("keywords") ? "" : rightObject.getString("keywords"));
                                newsItem2.setDescription(rightObject.isNull("description") ? "" : rightObject.getString("description"));
                                newsItem2.setViews(rightObject.isNull("views") ? "" : rightObject.getString("views"));
                                newsItem2.setComments(rightObject.isNull("comments") ? "" : rightObject.getString("comments"));
                                newsItem2.setLikeCount(rightObject.isNull("like_count") ? "" : rightObject.getString("like_count"));
                                newsItem2.setDislikeCount(rightObject.isNull("dislike_count") ? "" : rightObject.getString("dislike_count"));
                                newsItem2.setPublicTime(rightObject.isNull("public_time") ? "" : rightObject.getString("public_time"));
                                if (rightObject.isNull("public_time")) {
                                    newsItem2.setPublicTime(rightObject.isNull("update_time") ? "" : rightObject.getString("update_time"));
                                }
                                newsItem2.setType(rightObject.isNull("type") ? "" : rightObject.getString("type"));
                                newsItem2.setLinkType(rightObject.isNull("link_type") ? "" : rightObject.getString("link_type"));
                                newsItem2.setLink(rightObject.isNull("link") ? "" : rightObject.getString("link"));
                                newsItem2.setLinkComment(rightObject.isNull("link_comment") ? "" : rightObject.getString("link_comment"));
                                newsItem2.setAvatar(rightObject.isNull("avatar") ? "" : rightObject.getString("avatar"));
                                newsItem2.setNickName(rightObject.isNull("nick_name") ? "" : rightObject.getString("nick_name"));

                                this.newsItems.add(newsItem2);
                            }
                        } else {
                            JSONObject leftObject = (JSONObject) line.opt("0");
                            newsItem.setLineType("2");
                            newsItem.setAid(leftObject.isNull("aid") ? "" : leftObject.getString("aid"));
                            newsItem.setSubject(leftObject.isNull("subject") ? "" : leftObject.getString("subject"));
                            newsItem.setCoverPic(leftObject.isNull("coverpic") ? "" : leftObject.getString("coverpic"));
                            newsItem.setLink(leftObject.isNull("link") ? "" : leftObject.getString("link"));

                            this.newsItems.add(newsItem);

                        }

                    }

                    int page_count = Integer.valueOf(pageInfo.getString("page_count"));
                    int row_count = Integer.valueOf(pageInfo.getString("row_count"));
                    if (pagingState.getPage() < page_count && newsItems.size() < row_count) {
                        pagingState.setPage(pagingState.getPage() + 1);
                        pullList.setHasMoreData(true);
                        pullList.setScrollLoadEnabled(true);
                    } else {
                        pullList.setHasMoreData(false);
                        pullList.setScrollLoadEnabled(false);
                    }
                    pullList.onPullDownRefreshComplete();
                    pullList.onPullUpRefreshComplete();
                    emptyView.setVisibility(View.INVISIBLE);
                    if (adapter != null) {
                        adapter.notifyDataSetChanged();
                    }
                } else {
                    onLoadFinished();
                }
            } else if (requestCode == 2) { //Banner 广告
                if (status == 1) {
                    bannerItems = new ArrayList();
                    JSONArray list = (JSONArray) obj.get("body");
                    for (int i = 0; i < list.length(); i++) {
                        AdItem item = new AdItem();
                        item.setCoverPic(list.getJSONObject(i).getString("coverpic"));
                        item.setAdId(list.getJSONObject(i).getString("ad_id"));
                        item.setLink(list.getJSONObject(i).getString("link"));
                        item.setSubject(list.getJSONObject(i).getString("subject"));

                        bannerItems.add(item);

                    }
                    showBanners(bannerItems);
                } else {
                    bannerItems = new ArrayList();
                    showBanners(bannerItems);
                }
            } else if (requestCode == 3) {//获取数量

                JSONObject body = (JSONObject) obj.get("body");
                if (body != null) {
                    String num = (String) body.get("num");
                    activity.runOnUiThread(new ShowCountRunnable(this, num));
                }


            }
        } catch (Exception e) {
            e.printStackTrace();
        }
    }


    public void setChannel(String title, int id) {
        this.channelTitle = title;
        this.channelId = id;
    }

    @Override
    public void onAttach(Activity activity) {
        this.activity = activity;
        super.onAttach(activity);
    }


    @Override
    public void setUserVisibleHint(boolean isVisibleToUser) {

        if (isVisibleToUser == true) {
            startTimer();

        } else {
            stopTimer();

        }
        super.setUserVisibleHint(isVisibleToUser);
    }


}
