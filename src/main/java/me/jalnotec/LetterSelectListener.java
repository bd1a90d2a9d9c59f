/*
 * Jumps the city list to the section of the selected index letter. It finds the letter's slot in
 * the index string and asks the letter indexer for that section's first list position.
 */
package me.jalnotec;

import android.util.Log;

import me.jalnotec.view.LetterListener;

class LetterSelectListener implements LetterListener {

	final UpdateUserInfoActivity activity;
	
	LetterSelectListener(UpdateUserInfoActivity activity) {
		super();
		this.activity = activity;
	}

	@Override
	public void onLetterSelected(String letter) {
		if(letter != null)
		{
			int i = "#ABCDEFGHIJKLMNOPQRSTUVWXYZ".indexOf(letter);
			int position = activity.letterIndexer.getPositionForSection( i );
			Log.i("dyc", "s:"+letter+",section:"+i+",position:"+position);
			
			// A position of -1 from the indexer leaves the list where it is; a null letter is
			// ignored before this point.
			if(position != -1)
			{
				activity.cityListView.setSelection( position );
			}
		}
	}

}
