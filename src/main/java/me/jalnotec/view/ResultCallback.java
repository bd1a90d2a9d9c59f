/*
 * Single callback that a PullDoorView fires once its closing slide has finished.
 */
package me.jalnotec.view;

/**
 * Result of a PullDoorView: isClosed is true once the door has been pulled away.
 */
public interface ResultCallback {

	void onResult(boolean isClosed);
}
