/*
 * A third Runnable tied to the game details activity; its run method does nothing.
 */
package me.jalnotec;

class GameDetailsNoopRunnableC implements Runnable {

	final DetailsGameActivity activity;

	GameDetailsNoopRunnableC(final DetailsGameActivity detailsGameActivity) {
		this.activity = detailsGameActivity;
	}

	@Override
	public void run() {
	}

}
