/*
 * show sets a flag; hide and destroy clear it.
 */
package com.mirevex.abracadabra.services;

/**
 * Stand-in for the banner-ad service, which can't be had here: it only records whether the banner
 * would show.
 */
public class AdBanner {

    private boolean visible;

    public void show() {
        visible = true;
    }

    public void hide() {
        visible = false;
    }

    public boolean isVisible() {
        return visible;
    }

    public void destroy() {
        visible = false;
    }
}
