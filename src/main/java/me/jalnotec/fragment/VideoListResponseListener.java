/*
 * Parses a video list reply into NewsItem rows on the news list fragment and updates its paging
 * and views. On resCode 1 it stores the reply's timestamp, clears the list when the paging state
 * is in refresh mode, and then adds one or two items for each line in the list. After that it uses
 * the page info to decide whether more pages remain, completes both pull indicators, toggles the
 * empty view and refreshes the adapter. Any other resCode ends the load through onLoadFinished.
 */
package me.jalnotec.fragment;

import android.view.View;

import com.android.volley.Response;

import org.json.JSONArray;
import org.json.JSONException;
import org.json.JSONObject;

import me.jalnotec.item.NewsItem;

class VideoListResponseListener implements Response.Listener<JSONObject> {
    final NewsListFragment fragment;

    VideoListResponseListener(NewsListFragment fragment) {
        this.fragment = fragment;
    }

    @Override
    public void onResponse(JSONObject response) {
        // The loading view is hidden before the reply is parsed, so it goes away whether or not
        // the reply succeeds.
        this.fragment.loadingView.setVisibility(View.GONE);
        try {
            // resCode arrives as a string and is parsed here; a non-numeric value jumps to the
            // NumberFormatException handler, and nothing else in the fragment changes.
            if (Integer.parseInt(response.getString("resCode")) == 1) {
                JSONObject body = (JSONObject) response.get("body");
                JSONArray list = (JSONArray) body.get("list");
                JSONObject pageInfo = (JSONObject) body.get("pageInfo");
                // The timestamp is saved before any rows are parsed, so it is kept even if a later
                // field fails; UpdateNumTask2 sends it with its update request.
                this.fragment.pagingState.setTimestamp(Long.parseLong(body.getString("timestamp").toString()));
                // In refresh mode the old rows and the count bar are cleared. PullRefreshListener2
                // clears that flag before a pull-up load, so rows from a pull-up are appended to
                // the existing list.
                if (this.fragment.pagingState.isRefresh()) {
                    this.fragment.newsItems.clear();
                    this.fragment.countBar.setVisibility(View.GONE);
                }
                for (int i = 0; i < list.length(); i++) {
                    // Both items are built for every line; an item that is not filled is not added
                    // to the list.
                    NewsItem leftItem = new NewsItem();
                    NewsItem rightItem = new NewsItem();
                    JSONObject line = (JSONObject) list.get(i);
                    // line_type "1" holds up to two items side by side, any other line a single linked item
                    if (line.opt("line_type").equals("1")) {
                        leftItem.setLineType("1");
                        rightItem.setLineType("1");
                        // Keys "0" and "1" hold the left and right slots. opt returns null for a
                        // missing slot, which is how a half-filled line is detected.
                        JSONObject leftJson = (JSONObject) line.opt("0");
                        if (leftJson != null) {
                            leftItem.setHasLeft(true);
                        }
                        JSONObject rightJson = (JSONObject) line.opt("1");
                        if (rightJson != null) {
                            rightItem.setHasRight(true);
                            // Pair type 1 marks the right column. The left item keeps the
                            // NewsItem default.
                            rightItem.setPairType(1);
                        } else {
                            rightItem.setHasRight(false);
                        }
                        if (leftJson != null) {
                            // Each field falls back to an empty string when it is JSON null or
                            // absent, since isNull is true in both cases; getString turns a number
                            // into its text, so a views value of 12 becomes "12".
                            leftItem.setAid(leftJson.isNull("aid") ? "" : leftJson.getString("aid"));
                            leftItem.setMid(leftJson.isNull("mid") ? "" : leftJson.getString("mid"));
                            leftItem.setSubject(leftJson.isNull("subject") ? "" : leftJson.getString("subject"));
                            leftItem.setCoverPic(leftJson.isNull("coverpic") ? "" : leftJson.getString("coverpic"));
                            leftItem.setPictures(leftJson.isNull("pictures") ? "" : leftJson.getString("pictures"));
                            leftItem.setSortBy(leftJson.isNull("sortby") ? "" : leftJson.getString("sortby"));
                            leftItem.setKeywords(leftJson.isNull("keywords") ? "" : leftJson.getString("keywords"));
                            leftItem.setDescription(leftJson.isNull("description") ? "" : leftJson.getString("description"));
                            leftItem.setViews(leftJson.isNull("views") ? "" : leftJson.getString("views"));
                            leftItem.setComments(leftJson.isNull("comments") ? "" : leftJson.getString("comments"));
                            leftItem.setLikeCount(leftJson.isNull("like_count") ? "" : leftJson.getString("like_count"));
                            leftItem.setDislikeCount(leftJson.isNull("dislike_count") ? "" : leftJson.getString("dislike_count"));
                            leftItem.setPublicTime(leftJson.isNull("public_time") ? "" : leftJson.getString("public_time"));
                            // When public_time is null or absent the time falls back to
                            // update_time: no public_time with update_time "10:00" gives "10:00",
                            // and with neither field the time stays empty.
                            if (leftJson.isNull("public_time")) {
                                leftItem.setPublicTime(leftJson.isNull("update_time") ? "" : leftJson.getString("update_time"));
                            }
                            leftItem.setType(leftJson.isNull("type") ? "" : leftJson.getString("type"));
                            leftItem.setLinkType(leftJson.isNull("link_type") ? "" : leftJson.getString("link_type"));
                            leftItem.setLink(leftJson.isNull("link") ? "" : leftJson.getString("link"));
                            leftItem.setLinkComment(leftJson.isNull("link_comment") ? "" : leftJson.getString("link_comment"));
                            leftItem.setAvatar(leftJson.isNull("avatar") ? "" : leftJson.getString("avatar"));
                            leftItem.setNickName(leftJson.isNull("nick_name") ? "" : leftJson.getString("nick_name"));
                            // A line with both slots adds the left item and then the right one, so
                            // each pair stays adjacent in the list, left first.
                            this.fragment.newsItems.add(leftItem);
                        }
                        if (rightJson != null) {
                            rightItem.setAid(rightJson.isNull("aid") ? "" : rightJson.getString("aid"));
                            rightItem.setMid(rightJson.isNull("mid") ? "" : rightJson.getString("mid"));
                            rightItem.setSubject(rightJson.isNull("subject") ? "" : rightJson.getString("subject"));
                            rightItem.setCoverPic(rightJson.isNull("coverpic") ? "" : rightJson.getString("coverpic"));
                            rightItem.setPictures(rightJson.isNull("pictures") ? "" : rightJson.getString("pictures"));
                            rightItem.setSortBy(rightJson.isNull("sortby") ? "" : rightJson.getString("sortby"));
                            rightItem.setKeywords(rightJson.isNull("keywords") ? "" : rightJson.getString("keywords"));
                            rightItem.setDescription(rightJson.isNull("description") ? "" : rightJson.getString("description"));
                            rightItem.setViews(rightJson.isNull("views") ? "" : rightJson.getString("views"));
                            rightItem.setComments(rightJson.isNull("comments") ? "" : rightJson.getString("comments"));
                            rightItem.setLikeCount(rightJson.isNull("like_count") ? "" : rightJson.getString("like_count"));
                            rightItem.setDislikeCount(rightJson.isNull("dislike_count") ? "" : rightJson.getString("dislike_count"));
                            rightItem.setPublicTime(rightJson.isNull("public_time") ? "" : rightJson.getString("public_time"));
                            if (rightJson.isNull("public_time")) {
                                rightItem.setPublicTime(rightJson.isNull("update_time") ? "" : rightJson.getString("update_time"));
                            }
                            rightItem.setType(rightJson.isNull("type") ? "" : rightJson.getString("type"));
                            rightItem.setLinkType(rightJson.isNull("link_type") ? "" : rightJson.getString("link_type"));
                            rightItem.setLink(rightJson.isNull("link") ? "" : rightJson.getString("link"));
                            rightItem.setLinkComment(rightJson.isNull("link_comment") ? "" : rightJson.getString("link_comment"));
                            rightItem.setAvatar(rightJson.isNull("avatar") ? "" : rightJson.getString("avatar"));
                            rightItem.setNickName(rightJson.isNull("nick_name") ? "" : rightJson.getString("nick_name"));
                            this.fragment.newsItems.add(rightItem);
                        }
                    } else {
                        // Any other line_type is read as a single item from slot "0", including a
                        // numeric 1, because the compare is against the String "1". Only aid,
                        // subject, coverpic and link are copied here, and the other NewsItem
                        // fields keep their defaults.
                        JSONObject itemJson = (JSONObject) line.opt("0");
                        leftItem.setLineType("2");
                        leftItem.setAid(itemJson.isNull("aid") ? "" : itemJson.getString("aid"));
                        leftItem.setSubject(itemJson.isNull("subject") ? "" : itemJson.getString("subject"));
                        leftItem.setCoverPic(itemJson.isNull("coverpic") ? "" : itemJson.getString("coverpic"));
                        leftItem.setLink(itemJson.isNull("link") ? "" : itemJson.getString("link"));
                        this.fragment.newsItems.add(leftItem);
                    }
                }
                // page_count and row_count arrive as strings and are parsed here. A malformed
                // value ends the handler in the catch block after the rows have been added, before
                // the pull indicators and the adapter are updated.
                int pageCount = Integer.valueOf(pageInfo.getString("page_count")).intValue();
                int rowCount = Integer.valueOf(pageInfo.getString("row_count")).intValue();
                // Paging stops once the current page reaches page_count or the list holds
                // row_count items. For example, page 2 with page_count 3 and 40 of 50 items moves
                // the page to 3 and keeps scroll loading on, while a later reply at page 3 turns
                // it off.
                if (this.fragment.pagingState.getPage() >= pageCount || this.fragment.newsItems.size() >= rowCount) {
                    this.fragment.pullList.setHasMoreData(false);
                    this.fragment.pullList.setScrollLoadEnabled(false);
                } else {
                    this.fragment.pagingState.setPage(this.fragment.pagingState.getPage() + 1);
                    this.fragment.pullList.setHasMoreData(true);
                    this.fragment.pullList.setScrollLoadEnabled(true);
                }
                // Both indicators are completed whichever gesture started the load.
                this.fragment.pullList.onPullDownRefreshComplete();
                this.fragment.pullList.onPullUpRefreshComplete();
                if (this.fragment.newsItems.size() > 0) {
                    // INVISIBLE hides the empty view but keeps its layout space.
                    this.fragment.emptyView.setVisibility(View.INVISIBLE);
                } else {
                    this.fragment.emptyView.setVisibility(View.VISIBLE);
                }
                // onDestroyView drops the adapter; a reply that comes later has no list to refresh
                if (this.fragment.adapter != null) {
                    this.fragment.adapter.notifyDataSetChanged();
                }
            } else {
                // A resCode other than 1 skips all parsing and ends the load the same way a
                // network error does.
                this.fragment.onLoadFinished();
            }
        } catch (NumberFormatException e) {
            e.printStackTrace();
        } catch (JSONException e) {
            e.printStackTrace();
        }
    }
}
