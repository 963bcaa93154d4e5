/*
 * Receives SceneManager's queued notices as scenes start and end.
 */
package com.mirevex.abracadabra.scene;

public interface TransitionListener {
	public void onTransitionStart(TransitionScene scene);
	public void onTransitionEnd(TransitionScene scene);
}
