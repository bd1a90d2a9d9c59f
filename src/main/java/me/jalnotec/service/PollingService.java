/*
 * Polls a news endpoint and turns unseen items into system notifications. Each start spawns a
 * PollingThread, which may post message 1 to PollingHandler, which calls requestNews; the reply
 * comes back to onResponse. onResponse turns each item whose aid differs from the last one seen
 * into a NewsItem, checks it against the aid list kept in SettingsStore, shows a notification if
 * it is new, and appends its aid to that list. pendingItems, needNotify, pollTicks and runCount
 * are shared with PollingThread, which resets them before each request.
 */
package me.jalnotec.service;

import android.annotation.SuppressLint;
import android.app.Notification;
import android.app.NotificationManager;
import android.app.PendingIntent;
import android.app.Service;
import android.content.Intent;
import android.os.Handler;
import android.os.IBinder;
import android.text.TextUtils;
import android.util.Log;

import com.shifang.http.HttpRequest;
import com.shifang.http.ResponseListener;

import java.util.LinkedList;
import java.util.List;

import me.jalnotec.DetailsActivity;
import me.jalnotec.R;
import me.jalnotec.app.SettingsStore;
import me.jalnotec.item.NewsItem;
import me.jalnotec.util.AppUtils;
import me.jalnotec.util.ImageUtils;

import org.json.JSONArray;
import org.json.JSONObject;

@SuppressLint("NewApi")
public class PollingService extends Service implements ResponseListener {
	/**
	 * pendingItems collects the current poll's items and is cleared by PollingThread before each
	 * request. showNotification reads element 0 of the itemGroups entry at notifyIndex.
	 */
	LinkedList pendingItems = new LinkedList();
	private List itemGroups = new LinkedList();

	private boolean firstPoll = true;
	/**
	 * Aid of the latest new item plus a trailing comma, e.g. "123,", in the same form that is
	 * appended to the stored list.
	 */
	private String lastAidKey = "";
	public String latestAids = "";
	private boolean hasNewAid = true;
	private boolean pollingEnabled = true;
	/**
	 * needNotify is set to true only by PollingThread before a request; one matching stored aid
	 * sets it to false for the rest of that response.
	 */
	boolean needNotify = true;
	private String lastSubject;
	/**
	 * notifyIndex is both the itemGroups position and the notification id, and it rises after each
	 * notification. notifyCount supplies the PendingIntent request code.
	 */
	private int notifyIndex = 0;
	private int notifyCount;

	/**
	 * Built in a field initializer, so the handler is bound to the looper of the thread that
	 * creates the service.
	 */
	Handler pollHandler = new PollingHandler(this);
	int pollTicks = 0;
	int runCount = 0;

	/**
	 * Asks for a single item (page_size 1, page 1); the reply reaches onResponse with request code
	 * 1.
	 */
	final void requestNews() {
		HttpRequest request = HttpRequest.create(this,
				"https://www.app.example/api.php");
		request.addParam("task", "info/infoPush");
		request.addParam("flag", "2");
		request.addParam("image_size", "140,105");
		request.addParam("page_size", "1");
		request.addParam("page_current", String.valueOf(1));
		request.setListener(1, this);
		ImageUtils.putAppParams(request, this);
		request.execute();
	}

	/**
	 * Passes every field of the chosen item to DetailsActivity as extras. A distinct requestCode
	 * per call keeps FLAG_UPDATE_CURRENT from overwriting the extras of an earlier notification's
	 * PendingIntent.
	 */
	protected void showNotification(int requestCode) {

		NotificationManager notificationManager = (NotificationManager) this
				.getSystemService(android.content.Context.NOTIFICATION_SERVICE);
		Notification.Builder builder = new Notification.Builder(this);
		Intent intent = new Intent(this, DetailsActivity.class);
		intent.putExtra("isNotification", true);
		intent.putExtra(
				"aid",
				((NewsItem) ((LinkedList) itemGroups.get(notifyIndex)).get(0))
						.getAid());
		intent.putExtra(
				"mid",
				((NewsItem) ((LinkedList) itemGroups.get(notifyIndex)).get(0))
						.getMid());
		intent.putExtra("subject",
				((NewsItem) ((LinkedList) itemGroups.get(notifyIndex)).get(0))
						.getSubject());
		intent.putExtra("link",
				((NewsItem) ((LinkedList) itemGroups.get(notifyIndex)).get(0))
						.getLink());
		intent.putExtra("publish_time",
				((NewsItem) ((LinkedList) itemGroups.get(notifyIndex)).get(0))
						.getPublicTime());
		intent.putExtra(
				"view_count",
				((NewsItem) ((LinkedList) itemGroups.get(notifyIndex)).get(0))
						.getViews());
		intent.putExtra("link_comment",
				((NewsItem) ((LinkedList) itemGroups.get(notifyIndex)).get(0))
						.getLinkComment());
		intent.putExtra("like_count",
				((NewsItem) ((LinkedList) itemGroups.get(notifyIndex)).get(0))
						.getLikeCount());
		intent.putExtra("dislike_count",
				((NewsItem) ((LinkedList) itemGroups.get(notifyIndex)).get(0))
						.getDislikeCount());
		intent.putExtra("key_words",
				((NewsItem) ((LinkedList) itemGroups.get(notifyIndex)).get(0))
						.getKeywords());
		// A description of 30 or more characters is passed to AppUtils.truncate with 30 and
		// trimmed, and written back so the content text shows the shortened form; an empty or null
		// one becomes "".
		if (!TextUtils.isEmpty(((NewsItem) ((LinkedList) itemGroups
				.get(notifyIndex)).get(0)).getDescription())) {
			if (((NewsItem) ((LinkedList) itemGroups.get(notifyIndex)).get(0))
					.getDescription().length() >= 30) {
				((NewsItem) ((LinkedList) itemGroups.get(notifyIndex)).get(0))
						.setDescription(AppUtils.truncate(((NewsItem) ((LinkedList) itemGroups
								.get(notifyIndex)).get(0)).getDescription(), 30)
								.trim());
			}
		} else {

			((NewsItem) ((LinkedList) itemGroups.get(notifyIndex)).get(0))
			.setDescription("");
		}
		builder.setContentIntent(
				PendingIntent.getActivity(this, requestCode, intent,
						PendingIntent.FLAG_UPDATE_CURRENT))
				.setSmallIcon(R.drawable.icon_notification)
				.setWhen(System.currentTimeMillis()).setAutoCancel(true)
				.setContentTitle(
						((NewsItem) ((LinkedList) itemGroups.get(notifyIndex))
								.get(0)).getSubject())
				.setContentText(
						((NewsItem) ((LinkedList) itemGroups.get(notifyIndex))
								.get(0)).getDescription());
		// getNotification is the older name for Builder.build().
		Notification notification = builder.getNotification();
		notification.defaults |= Notification.DEFAULT_SOUND;
		// Plain assignment replaces all flags with FLAG_AUTO_CANCEL, while the sound default is
		// OR-ed in.
		notification.flags = Notification.FLAG_AUTO_CANCEL;
		// A new id on each call keeps earlier notifications from being replaced.
		notificationManager.notify(notifyIndex, notification);
		notifyIndex++;

	}

	@Override
	public IBinder onBind(Intent intent) {
		return null;
	}

	@Override
	public void onCreate() {
		ImageUtils.isNetworkAvailable(this);
	}

	@Override
	public void onDestroy() {
		super.onDestroy();
	}

	@Override
	public void onError(int requestCode, int errorCode) {
		Log.w("lee", "最新消息错误====：" + requestCode);
	}

	/**
	 * The body is decoded as UTF-8 and resCode 1 means success. Any exception, such as bad JSON or
	 * a missing key, is printed, and the remaining items are skipped.
	 */
	@Override
	public void onResponse(int requestCode, byte[] datas) {

		try {
			String jsonStr = new String(datas, "utf-8");
			JSONObject jsonMsg = new JSONObject(jsonStr);
			if (1 == Integer.parseInt(jsonMsg.getString("resCode"))) { // 请求成功
				JSONObject objBody = (JSONObject) jsonMsg.get("body");
				JSONArray listJson = objBody.getJSONArray("list");

				for (int i = 0; i < listJson.length(); i++) {
					JSONObject noticeItem = (JSONObject) listJson.opt(i);
					// A null aid compares as "", a present one as aid plus comma. With lastAidKey
					// "123," an item with aid 123 counts as already seen and is skipped.
					if (lastAidKey.equals((noticeItem.isNull("aid") ? ""
							: noticeItem.getString("aid") + ","))) {

						hasNewAid = false;
					} else {
						lastAidKey = noticeItem.isNull("aid") ? ""
								: noticeItem.getString("aid") + ",";
						lastAidKey = noticeItem.isNull("aid") ? ""
								: noticeItem.getString("aid") + ",";

						NewsItem noticeItemPends = new NewsItem();

						noticeItemPends
								.setAid(noticeItem.isNull("aid") ? "" : noticeItem
										.getString("aid"));
						noticeItemPends
								.setMid(noticeItem.isNull("mid") ? "" : noticeItem
										.getString("mid"));
						noticeItemPends.setSubject(noticeItem
								.isNull("subject") ? ""
								: noticeItem.getString("subject"));
						noticeItemPends
								.setCoverPic(noticeItem.isNull("coverpic") ? ""
										: noticeItem.getString("coverpic"));
						noticeItemPends.setKeywords(noticeItem
								.isNull("keywords") ? "" : noticeItem
								.getString("keywords"));
						noticeItemPends
								.setDescription(noticeItem
										.isNull("description") ? ""
										: noticeItem
												.getString("description"));
						lastSubject = noticeItemPends.getSubject();
						noticeItemPends.setViews(noticeItem
								.isNull("views") ? "" : noticeItem
								.getString("views"));
						noticeItemPends.setComments(noticeItem
								.isNull("comments") ? "" : noticeItem
								.getString("comments"));
						noticeItemPends.setLink(noticeItem.isNull("link") ? ""
								: noticeItem.getString("link"));
						noticeItemPends.setPublicTime(noticeItem
								.isNull("public_time") ? ""
								: noticeItem.getString("public_time"));
						noticeItemPends.setLinkComment(noticeItem
								.isNull("link_comment") ? ""
								: noticeItem.getString("link_comment"));
						noticeItemPends.setLikeCount(noticeItem
								.isNull("like_count") ? ""
								: noticeItem.getString("like_count"));
						noticeItemPends.setDislikeCount(noticeItem
								.isNull("dislike_count") ? ""
								: noticeItem.getString("dislike_count"));

						noticeItemPends.setPublicTime(noticeItem
								.isNull("public_time") ? ""
								: noticeItem.getString("public_time"));
						// When public_time is null, update_time is used instead, and "" if that is
						// also null.
						if (noticeItem.isNull("public_time")) {
							noticeItemPends.setPublicTime(noticeItem
									.isNull("update_time") ? ""
									: noticeItem.getString("update_time"));
						}

						pendingItems.add(noticeItemPends);
						itemGroups.add(pendingItems);

						// The stored list is split into single aids and compared with the aid of
						// pendingItems' first item; any match suppresses the notification.
						if (!TextUtils.isEmpty(SettingsStore
								.getAid(PollingService.this))) {
							String[] aidList = AppUtils
									.split(SettingsStore.getAid(PollingService.this));
							for (int t = 0; t < aidList.length; t++) {
								if (((NewsItem) pendingItems.get(0)).getAid()
										.equals(aidList[t])) {
									needNotify = false;

								}
							}
							if (needNotify == true) {

								// Appends the key to the stored list, e.g. "101,102," plus "103,"
								// gives "101,102,103,". notifyCount is raised first, so the first
								// request code is 1.
								latestAids = SettingsStore.getAid(PollingService.this)
										+ lastAidKey;
								SettingsStore.setAid(PollingService.this, latestAids);
								notifyCount++;

								showNotification(notifyCount);
							}
						} else {

							// With nothing stored yet, the item is always shown and the list
							// starts with just this key.
							notifyCount++;
							showNotification(notifyCount);
							SettingsStore.setAid(PollingService.this, lastAidKey);
						}
					}
				}

			}
		} catch (Exception e) {
			e.printStackTrace();
		}
	}

	@Override
	public void onStart(Intent intent, int startId) {
		// Each start runs one tick on a new thread, so polling frequency follows how often the
		// service is started.
		new PollingThread(this).start();
	}
}
