/*
 * Runs once and only ever dismisses the hint, never shows it.
 */
package me.jalnotec.view;

/**
 * Hides BladeView's letter hint.
 */
class HintDismissTask implements Runnable {

	final BladeView view;

	HintDismissTask(BladeView view) {
		this.view = view;
	}

	@Override
	public void run() {
		// Does nothing when the popup was never created or is already closed, so running it twice
		// is harmless.
		if (view.hintPopup != null && view.hintPopup.isShowing()) {
			view.hintPopup.dismiss();
		}
	}
}
