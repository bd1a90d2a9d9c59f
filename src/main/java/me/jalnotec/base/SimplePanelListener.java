/*
 * All three panel callbacks are empty, so a subclass overrides only the events it needs.
 */
package me.jalnotec.base;

import android.view.View;

/**
 * Stub implementation of {@link PanelListener}.
 */
public class SimplePanelListener implements PanelListener {
    @Override
    public void onPanelSlide(View panel, float slideOffset) {
    	
    }

    @Override
    public void onPanelOpened(View panel) {
    	
    }

    @Override
    public void onPanelClosed(View panel) {
    	
    }
}
