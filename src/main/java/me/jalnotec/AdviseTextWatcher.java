/*
 * Keeps a remaining-characters counter under the advice input up to date. After each edit it
 * measures the text with CommonUtils.getDisplayLength, then either shows how many of 255 are left
 * or hides and empties the counter when nothing is entered.
 */
package me.jalnotec;

import android.text.Editable;
import android.text.TextWatcher;
import android.view.View;

import me.jalnotec.util.CommonUtils;

class AdviseTextWatcher implements TextWatcher {

	final ActivityCommitAdvise activity;
	
	AdviseTextWatcher(ActivityCommitAdvise activity) {
		super();
		this.activity = activity;
	}

	@Override
	public void afterTextChanged(Editable editable) {
		if(CommonUtils.getDisplayLength(editable.toString())>0){
			activity.counterView.setVisibility(View.VISIBLE);
			// The remaining count is 255 minus the display length. A display length of 20 shows
			// 235, and past 255 the number goes negative.
			int len = 255-CommonUtils.getDisplayLength(editable.toString());
			activity.counterView.setText(String.format(activity.getString(R.string.nick_update_reminder), String.valueOf(len)));
		}
		else{
			activity.counterView.setVisibility(View.INVISIBLE);
			activity.counterView.setText("");
		}
		
	}

	@Override
	public void beforeTextChanged(CharSequence text, int start, int count,
			int after) {
		
	}

	@Override
	public void onTextChanged(CharSequence text, int start, int before, int count) {
		
	}
	
}
