/*
 * Receives the new selected-image count after each selection toggle in the grid.
 */
package me.jalnotec.adapter;

public interface SelectionListener {

	/**
	 * count is the adapter's selectedCount after the change.
	 */
	public abstract void onSelectionChanged(int count);

}
