/*
 * Overrides setContentView so that each dialog activity, once its content is set, is stretched to
 * full width and pinned to the bottom of the screen.
 */
package me.jalnotec.base;

import android.view.Gravity;
import android.view.ViewGroup;

/**
 * Base of the dialog-styled activities (dialog theme in the manifest). They get BaseActivity's
 * helpers, and their window spans the screen's width at its bottom.
 */
public class BaseDialogActivity extends BaseActivity {

	@Override
	public void setContentView(int layoutResID) {
		super.setContentView(layoutResID);
		// A dialog window is sized to wrap its content when the content is set, so the size is
		// set afterwards.
		getWindow().setLayout(ViewGroup.LayoutParams.MATCH_PARENT, ViewGroup.LayoutParams.WRAP_CONTENT);
		// The height still wraps the content, so the window grows upward from the bottom edge.
		getWindow().setGravity(Gravity.BOTTOM);
	}
}
