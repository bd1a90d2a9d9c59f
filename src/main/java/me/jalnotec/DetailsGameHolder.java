/*
 * Holds only a reference to the game details activity.
 */
package me.jalnotec;

class DetailsGameHolder {
	final DetailsGameActivity activity;

	public DetailsGameHolder(final DetailsGameActivity detailsGameActivity) {
		this.activity = detailsGameActivity;
	}
}
