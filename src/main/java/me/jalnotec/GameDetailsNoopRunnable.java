/*
 * A Runnable tied to the game details activity whose run method does nothing.
 */
package me.jalnotec;

class GameDetailsNoopRunnable implements Runnable {

	final DetailsGameActivity activity;

	GameDetailsNoopRunnable(final DetailsGameActivity detailsGameActivity) {
		this.activity = detailsGameActivity;
	}

	@Override
	public void run() {
	}

}
