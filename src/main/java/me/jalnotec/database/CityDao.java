/*
 * Reads city rows from city.db in UpdateUserInfoActivity.storageDir, opened through the shared
 * SafeDatabaseOpener. Each query opens the file, maps every row into a CityItem, then closes the
 * cursor and the database in finally, so nothing stays open between calls.
 */
package me.jalnotec.database;

import android.database.Cursor;
import android.database.sqlite.SQLiteDatabase;

import java.util.ArrayList;
import java.util.List;

import me.jalnotec.UpdateUserInfoActivity;
import me.jalnotec.item.CityItem;

public class CityDao {
	private SafeDatabaseOpener dbOpener;

	public CityDao(SafeDatabaseOpener dbOpener) {

		this.dbOpener = dbOpener;
	}
	
	/**
	 * 查询所有热门城市
	 * @return List 热门城市集合
	 */
	public List getHotCities() {
		Cursor cursor = null;
		SQLiteDatabase db = dbOpener.openDatabase(UpdateUserInfoActivity.storageDir, "city.db");
		List list = new ArrayList();
		try {
			// If the returned database is not open, the loop is skipped and an empty list comes
			// back.
			if (db.isOpen()) {
				// Only rows whose hot column equals 1 are returned.
				cursor = db.rawQuery("SELECT id,name,pyf,pys FROM city where hot = 1", null);
				while (cursor.moveToNext()) {

					CityItem city = new CityItem();
					// Indices 0 to 3 follow the column order in the SELECT, so reordering the
					// query means changing these getters too.
					city.setId(cursor.getString(0));
					city.setName(cursor.getString(1));
					city.setPyf(cursor.getString(2));
					city.setPys(cursor.getString(3));
					list.add(city);
				}
			}
		} finally {
			if (cursor != null)
				cursor.close();
			db.close();
		}
		return list;
	}
	
	/**
	 * 查询所有城市
	 * @return List 查询全部城市并进行返回
	 */
	public List getAllCities() {
		Cursor cursor = null;
		SQLiteDatabase db = dbOpener.openDatabase(UpdateUserInfoActivity.storageDir, "city.db");
		List list = new ArrayList();
		try {
			if (db.isOpen()) {
				cursor = db.rawQuery("SELECT id,name,pyf,pys FROM city", null);
				while (cursor.moveToNext()) {

					CityItem city = new CityItem();
					city.setId(cursor.getString(0));
					city.setName(cursor.getString(1));
					city.setPyf(cursor.getString(2));
					city.setPys(cursor.getString(3));
					list.add(city);
				}
			}
		} finally {
			if (cursor != null)
				cursor.close();
			db.close();
		}
		return list;
	}
}
