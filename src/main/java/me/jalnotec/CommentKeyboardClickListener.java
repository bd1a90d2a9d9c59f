/*
 * On click, fetches the input method manager, stores it on the activity and forces the soft
 * keyboard up for the comment input.
 */
package me.jalnotec;

import android.content.Context;
import android.view.View;
import android.view.inputmethod.InputMethodManager;

class CommentKeyboardClickListener implements View.OnClickListener{

	final ActivityAllComment activity;
	
	CommentKeyboardClickListener(ActivityAllComment activity) {
		super();
		this.activity = activity;
	}

	@Override
	public void onClick(View view) {
		activity.inputMethodManager = 
				((InputMethodManager) activity.getSystemService(Context.INPUT_METHOD_SERVICE));
			
			activity.inputMethodManager.showSoftInput(activity.commentInput,
			          InputMethodManager.SHOW_FORCED);
			// After the direct show request, this toggle uses SHOW_FORCED for showing and
			// HIDE_IMPLICIT_ONLY for hiding.
			activity.inputMethodManager.toggleSoftInput(InputMethodManager.SHOW_FORCED,  InputMethodManager.HIDE_IMPLICIT_ONLY);
		 
	}

}
