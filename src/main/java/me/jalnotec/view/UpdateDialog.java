/*
 * A ConfirmDialog whose two buttons are both handled here; the confirm button opens url in
 * whatever handles ACTION_VIEW.
 */
package me.jalnotec.view;

import android.content.Context;
import android.content.Intent;
import android.net.Uri;
import android.view.View;

/**
 * Offers a new version: "update now" opens the package's download address, "later" closes.
 */
public class UpdateDialog extends ConfirmDialog implements View.OnClickListener {

	private final String url;

	public UpdateDialog(Context context, String title, String url, String tips) {
		// Title and tips share the message, separated by a line break.
		super(context, title + "\n" + tips, "立即更新", "以后再说");
		this.url = url;
		getConfirmButton().setOnClickListener(this);
		getCancelButton().setOnClickListener(this);
	}

	@Override
	public void onClick(View v) {
		if (v == getConfirmButton()) {
			getContext().startActivity(new Intent(Intent.ACTION_VIEW, Uri.parse(url)));
		}
		// Either button dismisses the dialog.
		dismiss();
	}
}
