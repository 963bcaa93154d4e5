package com.mirevex.abracadabra.entity;

import android.content.Context;

import java.util.concurrent.ExecutorService;
import java.util.concurrent.Executors;
import java.util.concurrent.Future;

/**
 * Runs a LoadCallback on one background thread, so loads submitted back to back execute one at a
 * time in submission order.
 */
public class ResourceLoader {
    private final org.andengine.b.a_2 engine;
    private final Context context;
    private final LoadCallback callback;

    private ExecutorService executor = Executors.newSingleThreadExecutor();
    private Future<?> task;

    public ResourceLoader(org.andengine.b.a_2 engine, Context context, LoadCallback callback) {
        this.engine = engine;
        this.context = context;
        this.callback = callback;
    }

    public boolean isBusy() {
        return task != null;
    }

    public void load(final Runnable onLoaded) {
        task = executor.submit(new Runnable() {
            @Override
            public void run() {
                // Lowered so the load competes less for CPU with the other threads.
                Thread.currentThread().setPriority(Thread.MIN_PRIORITY);
                callback.onLoad(engine, context);
                // onLoaded goes to engine.a only after onLoad returns; a null onLoaded is skipped.
                if (onLoaded != null) engine.a(onLoaded);
            }
        });
    }
}
