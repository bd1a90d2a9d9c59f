/*
 * Shows one user's activity feed as a paged list that grows when the footer is tapped.
 * onCreateView posts message 2 to a DynamicHandler, which creates the FeedAdapter over the shared
 * dynamics list. It then calls resetList, which clears the list and requests page 1. onResponse
 * parses the reply, and bindList appends the items, advances the ListPaging page while more pages
 * remain, and updates the footer, empty view and loading view. On failure, onError shows the list
 * if any items are held and the empty view otherwise.
 */
package me.jalnotec.fragment;

import android.app.Activity;
import android.app.Fragment;
import android.os.Bundle;
import android.os.Handler;
import android.util.Log;
import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.LinearLayout;
import android.widget.TextView;

import java.text.SimpleDateFormat;
import java.util.ArrayList;
import java.util.Date;

import me.jalnotec.R;
import me.jalnotec.adapter.FeedAdapter;
import me.jalnotec.item.ActivityItem;
import me.jalnotec.item.ListPaging;
import me.jalnotec.util.ImageUtils;
import me.jalnotec.view.MyListView;

import com.shifang.http.HttpRequest;
import com.shifang.http.ResponseListener;

import org.json.JSONArray;
import org.json.JSONException;
import org.json.JSONObject;

public class DynamicFragment extends Fragment implements View.OnClickListener,
      ResponseListener {
   FeedAdapter adapter;
   Activity activity;

   /**
    * 加载时提示
    */
   View loadingView;
   LinearLayout emptyView;
   TextView footerText;
   MyListView listView;
   Handler handler;
   /**
    * The adapter is built over this list, so it is only appended to and cleared, never reassigned
    * after construction.
    */
   ArrayList dynamics;
   private String pageSize;
   private int page;
   /**
    * Holds the page sent as page_current; resetList sets it to 1 and bindList adds 1 after each
    * reply that reports more pages.
    */
   private ListPaging pager;
   private boolean autoLoad;
   private View footerView;
   String userId;

   public DynamicFragment() {
      this.dynamics = new ArrayList();
      this.pageSize = "15";
      this.page = 0;
      this.autoLoad = true;
      this.handler = new DynamicHandler(this);
      this.page = 1;
      this.pager = new ListPaging();
   }

   public DynamicFragment(int page, String userId, boolean autoLoad) {
      this.dynamics = new ArrayList();
      this.pageSize = "15";
      this.page = 0;
      this.autoLoad = true;
      this.handler = new DynamicHandler(this);

      this.page = page;
      this.userId = userId;
      this.autoLoad = autoLoad;
      this.pager = new ListPaging();
   }

   private void reload() {
      requestPage();
   }

   /**
    * The list is passed as parent only so the header gets list layout params; false keeps it
    * unattached until addHeaderView.
    */
   private void addHeader(LayoutInflater inflater) {
      View header = inflater.inflate(R.layout.view_header_placeholder, this.listView,
            false);
      this.listView.addHeaderView(header);
   }

   /**
    * getString throws JSONException when a key is missing, which onResponse turns into onError;
    * items parsed before the bad entry stay in dynamics.
    */
   private void bindList(JSONArray list, boolean hasMore) throws JSONException {
      if (list.length() != 0) {
         for (int i = 0; i < list.length(); i++) {
            ActivityItem item = new ActivityItem();
            item.setAvatar(list.getJSONObject(i).getString("avatar"));
            item.setCoverUrl(list.getJSONObject(i).getString("cover_pic"));
            item.setTime(list.getJSONObject(i).getString("datetime"));
            item.setNickname(list.getJSONObject(i).getString("nick_name"));
            item.setTid(list.getJSONObject(i).getString("tid"));
            item.setTitle(list.getJSONObject(i).getString("title"));
            item.setType(list.getJSONObject(i).getString("type"));
            item.setUserId(list.getJSONObject(i).getString("uid"));
            item.setLikeCount(list.getJSONObject(i).getString("like_count"));
            item.setComments(list.getJSONObject(i).getString("comments"));
            item.setAuthorId(list.getJSONObject(i).getString("extid"));
            item.setLink(list.getJSONObject(i).getString("link"));
            item.setUaid(list.getJSONObject(i).getString("uaid"));
            item.setVip(list.getJSONObject(i).getString("gender"));
            dynamics.add(item);
         }
         this.listView.setBackgroundColor(getResources().getColor(R.color.gray_light));
         this.listView.setVisibility(View.VISIBLE);
         this.emptyView.setVisibility(View.INVISIBLE);
      } else {
         // An empty reply hides the list and shows the empty view, even if dynamics already holds
         // earlier pages.
         this.listView.setVisibility(View.INVISIBLE);
         this.emptyView.setVisibility(View.VISIBLE);
      }

      this.footerView.setVisibility(View.VISIBLE);
      // With page_count 3, the replies for pages 1 and 2 move pager to 2 and then 3; the reply for
      // page 3 gives 3 > 3 false, so the footer shows its end text and stops taking taps.
      if (hasMore) {
         pager.setPage(pager.getPage() + 1);
         this.footerText.setText("点击加载更多");
      } else {
         this.footerText.setText("已加载到底");
         this.footerView.setClickable(false);
      }

      this.loadingView.clearAnimation();
      this.loadingView.setVisibility(View.GONE);
      // Relies on the adapter that DynamicHandler's message 2 set, which onDestroyView clears.
      this.adapter.notifyDataSetChanged();
   }

   /**
    * Changes no views, so callers set the loading state first; listener type 1 is the only
    * requestType that onResponse handles.
    */
   final void requestPage() {

      HttpRequest hr = HttpRequest.create(activity,"https://www.clipshare.example/api.php");
      hr.addParam("task","user/getUserActivity");
      hr.addParam("tuid",userId);
      hr.addParam("page_size",String.valueOf(pageSize));
      hr.addParam("page_current", String.valueOf(pager.getPage()));
      ImageUtils.putAppParams(hr, activity);
      hr.setListener(1, this);
      hr.execute();
   }

   /**
    * dynamics is cleared before the request, but the adapter is only notified once bindList runs.
    */
   private void resetList() {
      this.dynamics.clear();
      this.pager.setPage(1);
      this.pager.setHasMore(true);
      this.formatNow();
      this.reload();
   }

   private void formatNow() {
      (new SimpleDateFormat("MM-dd HH:mm")).format(new Date(System
            .currentTimeMillis()));
   }

   /**
    * setOnClickListener makes the footer clickable again after onCreateView set it to false;
    * bindList turns clicking off at the last page.
    */
   private void setupFooterClick() {
      this.footerView.setOnClickListener(new FooterClickListener(this));
   }

   public void onActivityCreated(Bundle savedInstanceState) {
      super.onActivityCreated(savedInstanceState);
   }

   public void onAttach(Activity activity) {
      this.activity = activity;
      super.onAttach(activity);
   }

   public void onClick(View view) {
      switch (view.getId()) {
         case R.id.no_result:
            this.loadingView.setVisibility(View.VISIBLE);
            this.emptyView.setVisibility(View.INVISIBLE);
            this.resetList();
         default:
      }
   }

   public void onCreate(Bundle savedInstanceState) {
      super.onCreate(savedInstanceState);
   }

   public View onCreateView(LayoutInflater inflater, ViewGroup container, Bundle savedInstanceState) {


      View view = inflater.inflate(R.layout.fragment_float_list, container, false);

      this.listView = (MyListView) view.findViewById(R.id.mListView);
      this.footerView = inflater.inflate(R.layout.list_food_load_more, null);
      this.footerText = (TextView) this.footerView
            .findViewById(R.id.load_more_tips);
      this.footerView.setClickable(false);
      this.listView.addFooterView(this.footerView);
      this.listView.setDividerHeight(10);
      this.addHeader(inflater);
      ((TextView) view.findViewById(R.id.no_result_txt)).setText("暂无动态");
      this.emptyView = (LinearLayout) view.findViewById(R.id.no_result);
      this.emptyView.setOnClickListener(this);
      this.loadingView = view.findViewById(R.id.loading);
      // Handled later on the handler's looper, not during this call, so the adapter is set after
      // resetList has already sent its request.
      this.handler.sendMessage(this.handler.obtainMessage(2));
      this.resetList();
      this.setupFooterClick();
      return view;
   }

   public void onDestroyView() {
      super.onDestroyView();
      // Cleared so the next onCreateView's message 2 builds a fresh adapter for the new list view.
      this.adapter = null;
   }

   @Override
   public void onError(int requestType, int errorCode) {
      // Also reached with (0, 0) from onResponse for a bad resCode or a parse failure.
      this.loadingView.setVisibility(View.GONE);
      this.loadingView.clearAnimation();
      if (this.dynamics.size() > 0) {
         this.listView.setVisibility(View.VISIBLE);
         this.emptyView.setVisibility(View.INVISIBLE);
      } else {
         this.listView.setVisibility(View.INVISIBLE);
         this.emptyView.setVisibility(View.VISIBLE);
      }
   }

   @Override
   public void onResponse(int requestType, byte[] data) {
      try {
         String result = new String(data, "utf-8");

         Log.e("动态",result);

         JSONObject json = new JSONObject(result);
         // resCode arrives as a string; a non-numeric value throws and ends in onError.
         int resCode = Integer.parseInt(json.getString("resCode"));
         if (1 ==requestType) {
            if(1==resCode)
            {
               JSONObject myDynamicJson = json.getJSONObject("body");
               JSONArray list =(JSONArray)myDynamicJson.get("list");
               JSONObject pageInfo = myDynamicJson.getJSONObject("pageInfo");
               // page_count is compared with the page just requested, before bindList advances
               // pager.
               boolean hasMore = Integer.parseInt(pageInfo.getString("page_count"))>pager.getPage();
               this.bindList(list, hasMore);
            }else
            {
               this.onError(0, 0);
            }
         }
      } catch (Exception e) {
         e.printStackTrace();
         this.onError(0, 0);
      }
   }
}
