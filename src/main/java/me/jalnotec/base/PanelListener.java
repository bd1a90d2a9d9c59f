package me.jalnotec.base;

import android.view.View;

/**
 * Listener for monitoring events about sliding panes.
 */
public interface PanelListener {
	
    /**
     * slideOffset is 0 when closed and 1 when fully open.
     */
    void onPanelSlide(View panel, float slideOffset);
    void onPanelOpened(View panel);
    void onPanelClosed(View panel);
}
