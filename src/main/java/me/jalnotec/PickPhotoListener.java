/*
 * Closes the activity's avatar dialog and opens the system gallery picker for images; the pick
 * comes back to CalleryActivity's onActivityResult with request code 1.
 */
package me.jalnotec;

import android.content.Intent;
import android.provider.MediaStore;
import android.view.View;

/**
 * "相册" button of the avatar dialog: opens the system picture picker; the chosen picture comes
 * back with request code 1 and is cropped.
 */
class PickPhotoListener implements View.OnClickListener {

	final CalleryActivity activity;

	PickPhotoListener(final CalleryActivity calleryActivity) {
		this.activity = calleryActivity;
	}

	@Override
	public void onClick(final View v) {
		// The dialog is dismissed first so it is not left showing when the user comes back from
		// the picker.
		this.activity.pickDialog.dismiss();
		final Intent intent = new Intent(Intent.ACTION_PICK,
				MediaStore.Images.Media.EXTERNAL_CONTENT_URI);
		intent.setType("image/*");
		this.activity.startActivityForResult(intent, 1);
	}

}
