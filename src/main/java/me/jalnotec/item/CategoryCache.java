/*
 * Keeps the channel list in the channel table through ChannelDao, with selected 1 rows as the
 * user's tabs and 0 rows as the rest. Reads rebuild ChannelItems from rows in stored order, and
 * writes renumber orderId from each item's list position. When no selected row exists the table is
 * reset from the static lists, so those lists must be filled before the first read.
 */
package me.jalnotec.item;

import java.util.ArrayList;
import java.util.List;
import java.util.Map;

import me.jalnotec.channel.ChannelDao;
import me.jalnotec.database.DatabaseHelper;

/**
 * The channel store. The splash screen fills the two static lists from the server; the user's
 * arrangement is kept in the channel table, which starts from those lists while it is empty.
 */
public class CategoryCache {

	/** Channels shown as tabs by default (selected 1). */
	public static List<ChannelItem> defaultChannels = new ArrayList<ChannelItem>();
	/** The remaining channels (selected 0). */
	public static List<ChannelItem> otherChannels = new ArrayList<ChannelItem>();

	private static CategoryCache instance;
	private DatabaseHelper dbHelper;
	private ChannelDao channelDao;

	private CategoryCache(DatabaseHelper dbHelper) {
		this.dbHelper = dbHelper;
		channelDao = new ChannelDao(dbHelper.getAppContext());
	}

	/** One store per helper: a new application (and so a new helper) gets a new store. */
	public static CategoryCache getInstance(DatabaseHelper dbHelper) {
		// Compared by identity: a different helper object replaces the store even if it opens the
		// same database.
		if (instance == null || instance.dbHelper != dbHelper) {
			instance = new CategoryCache(dbHelper);
		}
		return instance;
	}

	/** The stored channels with the given selected flag, in stored order. */
	private List<ChannelItem> load(String selected) {
		List<ChannelItem> list = new ArrayList<ChannelItem>();
		for (Object o : channelDao.queryChannels("selected = ?", new String[] { selected })) {
			Map<String, String> row = (Map<String, String>) o;
			// Every row needs a numeric id, orderId and selected; Integer.parseInt throws on
			// anything else.
			list.add(new ChannelItem(Integer.parseInt(row.get("id")), row.get("name"),
					Integer.parseInt(row.get("orderId")), Integer.parseInt(row.get("selected")),
					row.get("type")));
		}
		return list;
	}

	public List<ChannelItem> loadDefaultChannels() {
		return load("1");
	}

	public List<ChannelItem> loadOtherChannels() {
		return load("0");
	}

	/**
	 * The user's channels. While the table holds none, it is filled from the static lists first.
	 */
	public List<ChannelItem> getMyChannels() {
		List<ChannelItem> list = loadDefaultChannels();
		if (list.isEmpty()) {
			// Clearing first drops any stored selected 0 rows, so afterwards the table holds only
			// the static lists. If defaultChannels is empty, there is still no selected row, and
			// the next call resets the table again.
			clear();
			setMyChannels(defaultChannels);
			setOtherChannels(otherChannels);
			list = loadDefaultChannels();
		}
		return list;
	}

	public List<ChannelItem> getOtherChannels() {
		if (loadDefaultChannels().isEmpty()) {
			getMyChannels();
		}
		return loadOtherChannels();
	}

	public void setMyChannels(List<ChannelItem> channels) {
		save(channels, 1);
	}

	public void setOtherChannels(List<ChannelItem> channels) {
		save(channels, 0);
	}

	private void save(List<ChannelItem> channels, int selected) {
		for (int i = 0; i < channels.size(); i++) {
			ChannelItem item = channels.get(i);
			// The given items are changed in place: orderId becomes the index, so the third item
			// gets 2, and selected becomes the flag.
			item.setOrderId(i);
			item.setSelected(selected);
			channelDao.saveChannel(item);
		}
	}

	public void clear() {
		channelDao.clearChannels();
	}
}
