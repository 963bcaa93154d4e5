/*
 * Holds one StoreClient and one AdBanner and keeps a copy of the purchase state. init must run
 * before any other call, because it creates both objects. Afterwards the store reports back
 * through onPurchaseChanged, and resume asks the store again. Observers are told only when the
 * state actually flips, and a flip to purchased also hides the banner.
 */
package com.mirevex.abracadabra.services;

import android.app.Activity;
import android.content.Intent;

import java.util.Observable;

/**
 * The game's front to the store, which sells the full version, and to the banner ads. Observers
 * hear each change of the full-version state.
 */
public class AppServices extends Observable implements StoreClient.Listener {

    private static AppServices instance = null;

    private AppServices() {
    }

    public static AppServices getInstance() {
        if (instance == null) {
            instance = new AppServices();
        }
        return instance;
    }

    private StoreClient store;
    private AdBanner banner;
    private boolean fullVersion;

    public void init(Activity activity, org.andengine.b.a_2 engine) {
        store = new StoreClient(this);
        // The first state is read directly rather than through onPurchaseChanged, so init never
        // notifies observers.
        fullVersion = store.isPurchased();
        banner = new AdBanner();
        if (!fullVersion) {
            banner.show();
        }
    }

    public boolean isFullVersion() {
        return fullVersion;
    }

    /**
     * Asked from the lock on the main menu.
     */
    public void requestFullVersion() {
        store.purchase();
    }

    /**
     * Asked from the purchase proposal's "buy".
     */
    public void purchaseFullVersion() {
        store.purchase();
    }

    /**
     * @return true when the result was the store's
     */
    public boolean handleActivityResult(int requestCode, int resultCode, Intent data) {
        return store.handleActivityResult(requestCode, resultCode, data);
    }

    public void resume() {
        // Passing the store's current answer through onPurchaseChanged means a purchase made while
        // the game was away still reaches the banner and the observers.
        onPurchaseChanged(store.isPurchased());
    }

    public void destroy() {
        store.release();
        banner.destroy();
    }

    public boolean isBannerVisible() {
        return banner.isVisible();
    }

    public void hideBanner() {
        banner.hide();
    }

    @Override
    public void onPurchaseChanged(boolean purchased) {
        // A repeated report of the same state leaves the banner and the observers untouched. A
        // flip back to unpaid notifies observers but does not show the banner again.
        if (purchased != fullVersion) {
            fullVersion = purchased;
            if (purchased) {
                banner.hide();
            }
            setChanged();
            notifyObservers();
        }
    }
}
