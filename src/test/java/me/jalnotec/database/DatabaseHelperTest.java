package me.jalnotec.database;

import static org.junit.Assert.assertEquals;

import android.app.Application;
import android.content.ContentValues;
import android.database.Cursor;
import android.database.sqlite.SQLiteDatabase;

import org.junit.Test;
import org.junit.runner.RunWith;
import org.robolectric.RobolectricTestRunner;
import org.robolectric.RuntimeEnvironment;
import org.robolectric.annotation.Config;

@RunWith(RobolectricTestRunner.class)
@Config(application = Application.class)
public class DatabaseHelperTest {

	@Test
	public void channelTableKeepsRows() {
		SQLiteDatabase db = new DatabaseHelper(RuntimeEnvironment.getApplication()).getWritableDatabase();
		ContentValues values = new ContentValues();
		values.put("id", 3);
		values.put("name", "体育");
		values.put("orderId", 1);
		values.put("selected", 1);
		db.insert("channel", null, values);
		Cursor cursor = db.rawQuery("select name, orderId from channel where id = ?", new String[] {"3"});
		cursor.moveToFirst();
		assertEquals("体育", cursor.getString(0));
		assertEquals(1, cursor.getInt(1));
		cursor.close();
	}
}
