package com.mirevex.abracadabra.scene;

import org.andengine.c.b_2;
import org.andengine.c.d.e;

/**
 * A scene that the scene manager attaches and detaches during transitions.
 * @see com.mirevex.abracadabra.scene.SceneManager
 */
public interface TransitionScene extends b_2 {
	/**
	 * The manager calls onAttached when this becomes top, and onDetached before it stops being
	 * top.
	 */
	public void onAttached(e manager);
	public void onDetached(e manager);
}
