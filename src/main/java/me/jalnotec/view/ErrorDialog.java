/*
 * Reuses ConfirmDialog with a fixed message and a single button.
 */
package me.jalnotec.view;

import android.content.Context;
import android.view.View;

import me.jalnotec.R;

/**
 * Tells the user the login is no longer valid, with one button (id confirm). The owner handles
 * the click.
 */
public class ErrorDialog extends ConfirmDialog {

	public ErrorDialog(Context context) {
		super(context, "登录已失效，请重新登录", "确定", null);
		// After this, the button is found by R.id.confirm and no longer by dialog_confirm_yes.
		getConfirmButton().setId(R.id.confirm);
		// GONE frees the space, so the weighted confirm button spans the whole row.
		getCancelButton().setVisibility(View.GONE);
	}
}
