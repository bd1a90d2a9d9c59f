/*
 * Runnable that has the activity copy the asset named city.db to storage when run.
 */
package me.jalnotec;

class CityDbCopyTask implements Runnable{

	final UpdateUserInfoActivity activity;
	
	CityDbCopyTask(UpdateUserInfoActivity activity) {
		super();
		this.activity = activity;
	}

	@Override
	public void run() {
		activity.copyAssetToStorage("city.db");
	}

}
