/*
 * Handles a successful list reply from Volley for the request built in NewsFragment.loadList. It
 * parses each row into a NewsItem, adds it to the fragment's shared item list, advances paging and
 * updates the pull-to-refresh and empty-state views. It reads and writes the fragment's
 * package-private fields directly, so the fragment's view, adapter and paging must exist when a
 * reply arrives. The parsing is the same as the request-code-1 branch of NewsFragment.onResponse.
 */
package me.jalnotec.fragment;

import android.view.View;

import com.android.volley.Response;

import org.json.JSONArray;
import org.json.JSONException;
import org.json.JSONObject;

import me.jalnotec.item.NewsItem;

/**
 * Declared with the raw Listener type, so replies arrive as Object and are cast in onResponse.
 */
class NewsResponseListener implements Response.Listener {
    /**
     * All state lives on this fragment; the listener keeps none of its own.
     */
    final NewsFragment fragment;

    NewsResponseListener(NewsFragment fragment) {
        this.fragment = fragment;
    }

    @Override
    public void onResponse(Object o) {
        // JsonObjectRequest delivers a JSONObject, so this cast holds for the request this
        // listener is attached to.
        handleResponse((JSONObject) o);
    }

    public void handleResponse(JSONObject json) {
        // The spinner hides before parsing, so it stays hidden even if the reply is an error or
        // cannot be parsed.
        fragment.loadingView.setVisibility(View.GONE);
        try {
            int resCode = Integer.parseInt(json.getString("resCode"));
            // Any resCode other than 1 counts as failure: finishLoading runs, and the existing
            // items and page number are kept.
            if (resCode == 1) {
                JSONObject body = (JSONObject) json.get("body");
                JSONArray arr = (JSONArray) body.get("list");
                JSONObject pageInfo = (JSONObject) body
                        .get("pageInfo");
                fragment.paging.setTimestamp(Long.parseLong(body
                        .getString("timestamp").toString()));
                // Only a refresh, set by reload, clears earlier items. Otherwise this page is
                // added after the ones already loaded.
                if (fragment.paging.isRefresh()) {
                    fragment.items.clear();
                    fragment.countBar.setVisibility(View.GONE);
                }

                for (int i = 0; i < arr.length(); i++) {
                    NewsItem it = new NewsItem();
                    JSONObject lineJSONObj = (JSONObject) arr.get(i);
                    // A "1" row can hold a left entry under "0" and a right entry under "1", and
                    // either may be missing. Every other row type is a single entry under "0".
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
                            it.setPairType(1);
                        } else {
                            it.setHasRight(false);
                        }

                        // Null fields become empty strings. A null public_time falls back to
                        // update_time, or to "" if that is null too.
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
                        fragment.items.add(it);
                    } else {
                        // Single-entry rows keep only id, subject, cover picture and link, and are
                        // tagged line type "2".
                        JSONObject obj = (JSONObject) lineJSONObj.opt("0");
                        it.setLineType("2");
                        it.setAid(obj.isNull("aid") ? "" : obj.getString("aid"));
                        it.setSubject(obj.isNull("subject") ? "" : obj.getString("subject"));
                        it.setCoverPic(obj.isNull("coverpic") ? "" : obj.getString("coverpic"));
                        it.setLink(obj.isNull("link") ? "" : obj.getString("link"));
                        fragment.items.add(it);
                    }
                }

                int pageCount = Integer.valueOf(pageInfo
                        .getString("page_count"));
                int rowCount = Integer.valueOf(pageInfo
                        .getString("row_count"));
                // The page number advances only while page < page_count and fewer than row_count
                // items are loaded. For example, page 2 of 4 with 20 of 35 rows loaded moves to
                // page 3 and keeps scroll loading on.
                if (fragment.paging.getPage() < pageCount && fragment.items.size() < rowCount) {
                    fragment.paging.setPage(fragment.paging.getPage() + 1);
                    fragment.refreshListView.setHasMoreData(true);
                    fragment.refreshListView.setScrollLoadEnabled(true);
                } else {
                    fragment.refreshListView.setHasMoreData(false);
                    fragment.refreshListView.setScrollLoadEnabled(false);
                }

                fragment.refreshListView.onPullDownRefreshComplete();
                fragment.refreshListView.onPullUpRefreshComplete();
                // The empty/retry layout shows only when no rows exist after this page.
                fragment.emptyStateLayout.setVisibility(fragment.items.size() > 0 ? View.GONE : View.VISIBLE);
                fragment.adapter.notifyDataSetChanged();
                return;
            } else {
                fragment.finishLoading();
            }
        } catch (NumberFormatException e) {
            e.printStackTrace();
        } catch (JSONException e) {
            e.printStackTrace();
        }
    }
}
