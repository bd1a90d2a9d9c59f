/*
 * Another Runnable tied to the game details activity whose run method does nothing.
 */
package me.jalnotec;

class GameDetailsNoopRunnableB implements Runnable {

	final DetailsGameActivity activity;

	GameDetailsNoopRunnableB(final DetailsGameActivity detailsGameActivity) {
		this.activity = detailsGameActivity;
	}

	@Override
	public void run() {
	}

}
