/*
 * Update handler that collects runnables and runs all of them on the next a(float) call.
 */
package com.mirevex.abracadabra.entity;

import app.functional.Acceptor;
import app.functional.PersistentList;

public class RunnableQueue implements org.andengine.b.b.d {
    private PersistentList<Runnable> queue = PersistentList.empty();

    public void enqueue(Runnable action) {
        queue = PersistentList.cons(action, queue);
    }

    /**
     * The returned Runnable only enqueues the action, which then runs on the following update.
     */
    public Runnable wrapForQueue(final Runnable action) {
        return new Runnable() {@Override public void run() {
            enqueue(action);
        }};
    }

    @Override public void a(float pSecondsElapsed) {
        // The queue is swapped out before running, so actions enqueued during this pass wait for
        // the next update.
        PersistentList<Runnable> q = queue;
        queue = PersistentList.empty();

        q.stream().forEach(new Acceptor<Runnable>() {@Override public void accept(Runnable it) {
            it.run();
        }});
    }

    @Override public void a_() {}
}
