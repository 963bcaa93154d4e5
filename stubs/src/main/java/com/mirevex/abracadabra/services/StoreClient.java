/*
 * purchased and the most recently built client are static, so setPurchasedForTest reaches
 * whichever client was built last, until release on that client clears it.
 */
package com.mirevex.abracadabra.services;

import android.content.Intent;

/**
 * Stand-in for the app store's billing service, which can't be had here: it answers unpaid to every
 * purchase. Only a test's own call to setPurchasedForTest changes that.
 */
public class StoreClient {

    public interface Listener {
        void onPurchaseChanged(boolean purchased);
    }

    static final int PURCHASE_REQUEST = 10001;

    private static boolean purchased;
    private static StoreClient current;

    private final Listener listener;

    public StoreClient(Listener listener) {
        this.listener = listener;
        current = this;
    }

    public boolean isPurchased() {
        return purchased;
    }

    /**
     * Starts a purchase of the full version; the stand-in store answers unpaid at once.
     */
    public void purchase() {
        listener.onPurchaseChanged(purchased);
    }

    public boolean handleActivityResult(int requestCode, int resultCode, Intent data) {
        return requestCode == PURCHASE_REQUEST;
    }

    public void release() {
        if (current == this) {
            current = null;
        }
    }

    /**
     * For tests only: records the full version as bought (or not) and tells the running game.
     */
    public static void setPurchasedForTest(boolean value) {
        purchased = value;
        if (current != null) {
            current.listener.onPurchaseChanged(value);
        }
    }
}
