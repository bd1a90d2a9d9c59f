/*
 * Opens SQLite files by path under a fair read-write lock.
 */
package me.jalnotec.database;

import android.database.sqlite.SQLiteDatabase;

import java.util.concurrent.locks.Lock;
import java.util.concurrent.locks.ReadWriteLock;
import java.util.concurrent.locks.ReentrantReadWriteLock;

public class SafeDatabaseOpener {
	private ReadWriteLock rwLock = new ReentrantReadWriteLock(true);
	private Lock readLock = rwLock.readLock();
	private Lock writeLock = rwLock.writeLock();

	public SQLiteDatabase openDatabase(String path, String name) {
		readLock.lock();
		try {
			// path and name are joined with no separator added, so path must end with one; the
			// read lock covers only the open call, not later use of the returned database.
			return SQLiteDatabase.openDatabase(path.concat(name), null, SQLiteDatabase.OPEN_READWRITE | SQLiteDatabase.NO_LOCALIZED_COLLATORS);
		} finally {
			readLock.unlock();
		}
	}
}
