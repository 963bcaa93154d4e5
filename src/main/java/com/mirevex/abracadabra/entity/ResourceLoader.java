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
                try {
                    callback.onLoad(engine, context);
                } catch (final RuntimeException e) {
                    // A failed load is thrown again on the engine's thread, not kept in the Future.
                    engine.a(new Runnable() {
                        @Override
                        public void run() {
                            throw e;
                        }
                    });
                    return;
                }
                // onLoaded goes to engine.a only after onLoad returns, and the loader stays busy
                // until that runnable runs; a null onLoaded is skipped.
                engine.a(new Runnable() {
                    @Override
                    public void run() {
                        task = null;
                        if (onLoaded != null) onLoaded.run();
                    }
                });
            }
        });
    }
}
