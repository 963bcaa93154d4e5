/*
 * Two callbacks ItemMenu makes when a touch is released on the same token it went down on.
 */
package com.mirevex.abracadabra.ui;

/**
 * Hears the token menu: isBlockAllowed is asked before a tapped token is selected, onButtonDropped
 * follows when it was allowed.
 */
public interface SceneListener {
	public void onButtonDropped(RowButton button, int blockId);
	public boolean isBlockAllowed(int blockId);
}
