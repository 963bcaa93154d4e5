/*
 * Callback that receives the engine and an Android Context on load.
 */
package com.mirevex.abracadabra.entity;

import android.content.Context;

public interface LoadCallback {
    void onLoad(org.andengine.b.a_2 engine, Context context);
}
