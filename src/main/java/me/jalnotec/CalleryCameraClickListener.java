/*
 * Handles the camera choice in the album's pick dialog. The dialog is dismissed first, then the
 * camera activity is started for a result only when external storage is mounted; otherwise a long
 * toast asks the user to insert an SD card.
 */
package me.jalnotec;

import android.content.Intent;
import android.os.Environment;
import android.view.View;
import android.widget.Toast;

class CalleryCameraClickListener implements View.OnClickListener {

	final CalleryActivity activity;

	CalleryCameraClickListener(final CalleryActivity calleryActivity) {
		this.activity = calleryActivity;
	}

	@Override
	public void onClick(final View v) {
		this.activity.pickDialog.dismiss();
		final String sdcardState = Environment.getExternalStorageState();
		if (sdcardState.equals(Environment.MEDIA_MOUNTED)) {

			final Intent intent = new Intent(this.activity,
					UseCameraActivity.class);
			this.activity.startActivityForResult(intent, 17);

		} else {
			Toast.makeText(this.activity.getApplicationContext(),
					"请确认已经插入SD卡", Toast.LENGTH_LONG).show();
		}

	}

}
