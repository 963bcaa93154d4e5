/*
 * Joins TransitionScene and LoadCallback into one type, adding nothing.
 */
package com.mirevex.abracadabra.entity;

import com.mirevex.abracadabra.scene.TransitionScene;

public interface LoadListener extends TransitionScene, LoadCallback {
}
