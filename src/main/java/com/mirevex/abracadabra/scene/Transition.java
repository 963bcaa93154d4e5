package com.mirevex.abracadabra.scene;

import org.andengine.c.b_2;
import org.andengine.c.d.e;

/**
 * A simple abstraction of a scene transition animation.
 */
public interface Transition {
	/**
	 * onComplete must run exactly once when the animation is done; the manager stays transitioning
	 * until then.
	 */
	public void play(e manager, b_2 from, b_2 to, Runnable onComplete);
	public Transition reverse();
}
