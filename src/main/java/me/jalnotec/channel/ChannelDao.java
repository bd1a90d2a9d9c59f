/*
 * Reads and writes rows of the channel table in the database that DatabaseHelper creates. Each
 * public method takes its own database instance from the one helper and closes it before
 * returning, so no connection stays open between calls. clearChannels deletes the rows before
 * resetting the key counter, so the next inserted row gets _id 1 again.
 */
package me.jalnotec.channel;

import android.content.ContentValues;
import android.content.Context;
import android.database.Cursor;
import android.database.sqlite.SQLiteDatabase;

import java.util.ArrayList;
import java.util.HashMap;
import java.util.List;
import java.util.Map;

import me.jalnotec.database.DatabaseHelper;
import me.jalnotec.item.ChannelItem;

public class ChannelDao {

	/** 数据库操作对象 */
	private DatabaseHelper dbHelper = null;

	public ChannelDao(Context context) {
		dbHelper = new DatabaseHelper(context);
	}

	/**
	 * 重置新增主键seq
	 */
	private void resetSequence() {

		// Setting seq to 0 for the channel entry makes the next AUTOINCREMENT _id start at 1.
		dbHelper.getWritableDatabase().execSQL("update sqlite_sequence set seq=0 where name='channel'");
	}

	/**
	 * 按条件查询栏目数据
	 * 
	 * @param where  where条件
	 * @param whereArgs  条件参数
	 * @return List<Map<String, String>> 查询结果
	 */
	public List queryChannels(String where, String[] whereArgs) {

		SQLiteDatabase db = null;
		List result = new ArrayList();

		try {
			db = dbHelper.getReadableDatabase();// 获得只读实例
			// A null column list selects every column, and a null where returns all rows.
			Cursor cursor = db.query(false, "channel", null, where, whereArgs, null, null, null, null);
			int columnCount = cursor.getColumnCount();

			while (cursor.moveToNext()) {
				Map<String, String> row = new HashMap<String, String>();
				for (int i = 0; i < columnCount; i++) {
					String columnName = cursor.getColumnName(i);
					String columnValue = cursor.getString(cursor.getColumnIndex(columnName));
					// Null values become empty strings, so callers never find null in a row map.
					if (columnValue == null)
						columnValue = "";
					row.put(columnName, columnValue);
				}
				result.add(row);
			}

		} catch (Exception e) {
		} finally {if (db != null) db.close();}
		// Any exception is swallowed, so a failed query returns the rows read so far, often an
		// empty list.
		return result;
	}

	/**
	 * 清除所有栏目数据
	 */
	public void clearChannels() {

		dbHelper.getWritableDatabase().execSQL("DELETE FROM channel;");
		resetSequence();
	}

	/**
	 * 添加栏目
	 * 
	 * @param ch 添加栏目项
	 * @return boolean 添加结果
	 */
	public boolean saveChannel(ChannelItem ch) {

		SQLiteDatabase db = null;
		boolean result = false;
		try {
			db = dbHelper.getWritableDatabase();
			ContentValues values = new ContentValues();
			values.put("name", ch.getName());
			values.put("id", ch.getId());
			values.put("orderId", ch.getOrderId());
			values.put("selected", ch.getSelected());
			values.put("type", ch.getType());
			
			// insert returns -1 on failure; with exceptions also swallowed, false means the row
			// was not stored.
			result = db.insert("channel", null, values) == -1 ? false : true;
		} catch (Exception e) {
		} finally {if (db != null) db.close();}
		return result;
	}
}
