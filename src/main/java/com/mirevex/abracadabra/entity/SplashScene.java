/*
 * A lazily created single instance of a subclass of org.andengine.opengl.b.a that adds no members
 * of its own; getInstance makes it on the first call and returns that same object on every later
 * call.
 */
package com.mirevex.abracadabra.entity;

/**
 * The game's one shader program, handed to the engine's shader-program manager once the resources
 * are loaded. Nothing is drawn with GL here, so it holds no program code.
 */
public class SplashScene extends org.andengine.opengl.b.a {

    private static SplashScene instance = null;

    private SplashScene() {
    }

    public static SplashScene getInstance() {
        if (instance == null) {
            instance = new SplashScene();
        }
        return instance;
    }
}
