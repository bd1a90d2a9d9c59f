/*
 * Plain mutable state that the list code reads and writes between requests; every field has a
 * default, so a fresh instance needs no setup.
 */
package me.jalnotec.item;

/**
 * Paging state of one list: the page to request next (from 1), whether the next response
 * replaces the list (refresh) or is appended, and the server timestamp of the last response.
 */
public class ListPaging {
	/**
	 * Starts at 1 with refresh true, so a new instance asks for the first page and replaces
	 * whatever is shown.
	 */
	private int page = 1;
	private boolean hasMore = true;
	private boolean refresh = true;
	private long timestamp;

	public int getPage() {
		return page;
	}

	public void setPage(int page) {
		this.page = page;
	}

	public void setHasMore(boolean hasMore) {
		this.hasMore = hasMore;
	}

	public boolean isRefresh() {
		return refresh;
	}

	public void setRefresh(boolean refresh) {
		this.refresh = refresh;
	}

	public long getTimestamp() {
		return timestamp;
	}

	public void setTimestamp(long timestamp) {
		this.timestamp = timestamp;
	}
}
