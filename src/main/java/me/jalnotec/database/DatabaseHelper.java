/*
 * Creates the app's database.db at schema version 1 with a single channel table, which ChannelDao
 * reads and writes.
 */
package me.jalnotec.database;

import android.content.Context;
import android.database.sqlite.SQLiteDatabase;
import android.database.sqlite.SQLiteOpenHelper;

/**
 * 数据库创建及更新
 */
public class DatabaseHelper extends SQLiteOpenHelper {

	private static final String DATABASE_NAME = "database.db";
	private static final int VERSION = 1;
	private Context appContext;

	public DatabaseHelper(Context context) {
		super(context, DATABASE_NAME, null, VERSION);
		appContext = context;
	}

	public Context getAppContext() {

		return appContext;
	}

	@Override
	public void onCreate(SQLiteDatabase db) {

		// if not exists lets onUpgrade run this again on an existing table without error; _id is
		// the AUTOINCREMENT key, separate from the id column that ChannelDao fills.
		db.execSQL("create table if not exists channel("
				+ "_id INTEGER PRIMARY KEY AUTOINCREMENT, "
				+ "id INTEGER , "
				+ "name TEXT , "
				+ "orderId INTEGER , "
				+ "selected SELECTED ," 
				+ "type TEXT)");

	}

	@Override
	public void onUpgrade(SQLiteDatabase db, int oldVersion, int newVersion) {

		// Re-running onCreate leaves an existing channel table as it is.
		onCreate(db);
	}

}
