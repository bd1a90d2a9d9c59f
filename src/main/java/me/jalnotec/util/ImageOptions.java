package me.jalnotec.util;

import android.graphics.Bitmap;

import com.a.a.b.c.c;
import com.a.a.b.c.e;
import com.a.a.b.d_2;
import com.a.a.b.f_2;

import me.jalnotec.R;

public class ImageOptions {
	
	/**
	 * Each call builds a new options object. This one passes default_avatar and
	 * Bitmap.Config.RGB_565.
	 */
	public static d_2 avatarDisplayOptions() {
		d_2 options = new f_2()
				.a(R.drawable.default_avatar)
				.b(R.drawable.default_avatar)
				.c(R.drawable.default_avatar)
				.b(true)
				.d(true)
				.a(new e())
				.e(true)
				.a(Bitmap.Config.RGB_565)
				.a();
		return options;
	}
	
	/**
	 * Like the avatar options, but with default_images as the drawable.
	 */
	public static d_2 thumbnailOptions() {
		d_2 options = new f_2()
			    .a(R.drawable.default_images)
			    .b(R.drawable.default_images)
			    .c(R.drawable.default_images)
			    .b(true)
			    .a(Bitmap.Config.RGB_565)
			    .e(true)
			    .a(new e())
			    .a(true)
			    .a(new c(90))
				.b(true).d(true).e(true)
			    .a();
		return options;
	}

}
