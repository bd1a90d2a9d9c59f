/*
 * Callback through which a BladeView reports the letter the user touched.
 */
package me.jalnotec.view;

/**
 * Letter touched on a BladeView.
 */
public interface LetterListener {

	void onLetterSelected(String letter);
}
