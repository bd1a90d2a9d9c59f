/*
 * A screen with no layout of its own. On creation it makes sure the photo folder exists, hands the
 * camera an output file named by the current time, and returns that path to its caller once the
 * capture succeeds.
 */
package me.jalnotec;

import android.content.Intent;
import android.net.Uri;
import android.os.Bundle;
import android.provider.MediaStore;

import java.io.File;

import me.jalnotec.app.AppConstants;
import me.jalnotec.base.BaseActivity;

/**
 * 拍照:交给系统相机拍摄并存入拍照目录,成功时以 RESULT_OK 返回,extra "image_path" 为照片路径
 */
public class UseCameraActivity extends BaseActivity {

	private String imagePath;

	@Override
	public void onCreate(Bundle savedInstanceState) {
		super.onCreate(savedInstanceState);
		// mkdirs also creates missing parent folders and does nothing when the folder already
		// exists.
		new File(AppConstants.photoDir).mkdirs();
		// photoDir is joined straight to the file name, so it must end with a separator; a time of
		// 1000 ms gives photoDir + "1000.jpg".
		imagePath = AppConstants.photoDir + System.currentTimeMillis() + ".jpg";
		Intent intent = new Intent(MediaStore.ACTION_IMAGE_CAPTURE);
		intent.putExtra(MediaStore.EXTRA_OUTPUT, Uri.fromFile(new File(imagePath)));
		startActivityForResult(intent, 1);
	}

	@Override
	protected void onActivityResult(int requestCode, int resultCode, Intent data) {
		if (resultCode == RESULT_OK) {
			Intent result = new Intent();
			result.putExtra("image_path", imagePath);
			setResult(RESULT_OK, result);
		}
		// On cancel or failure no result is set, so the caller receives RESULT_CANCELED.
		finish();
	}
}
