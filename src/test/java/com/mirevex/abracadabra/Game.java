/*
 * Runs a fresh MainActivity under Robolectric and acts on it in camera units: x from 0 to 800, y
 * from 0 up to cameraHeight. touch turns camera points into view pixels, and tap, drag, back, the
 * dialog buttons and step are built on it. waitFor advances the main looper in 16 ms frames.
 * report, startedIntents and find read back what is drawn, what was heard and which intents were
 * started. report and startedIntents empty what they read, so each later call shows only what is
 * new.
 */
package com.mirevex.abracadabra;

import static org.robolectric.Shadows.shadowOf;

import android.app.AlertDialog;
import android.content.Intent;
import android.graphics.Point;
import android.os.Bundle;
import android.os.Looper;
import android.os.SystemClock;
import android.view.KeyEvent;
import android.view.MotionEvent;
import android.view.ViewGroup;

import java.time.Duration;
import java.util.ArrayList;
import java.util.List;

import org.andengine.opengl.view.RenderView;
import org.robolectric.Robolectric;
import org.robolectric.android.controller.ActivityController;
import org.robolectric.shadows.ShadowAlertDialog;

/**
 * Drives MainActivity as a person does, with Robolectric as the host: taps and drags on the render
 * view in camera units (800 wide, y up), the back key, dialog buttons, and time passing frame by
 * frame.
 */
public class Game {
    public final ActivityController<MainActivity> controller;
    public final MainActivity activity;
    public final RenderView view;
    private final float cameraHeight;

    public Game() {
        // The game's singletons outlive an activity; each run starts as a new process would.
        GameController.getInstance().setInputEnabled(true);
        org.andengine.a.c.a_2.PLAYED.clear();
        controller = Robolectric.buildActivity(MainActivity.class).setup();
        activity = controller.get();
        view = (RenderView) ((ViewGroup) activity.findViewById(android.R.id.content)).getChildAt(0);
        final Point size = new Point();
        activity.getWindowManager().getDefaultDisplay().getRealSize(size);
        // The camera keeps a width of 800 and follows the screen's aspect ratio: a 1080 × 1920
        // screen gives 800 × 1920 / 1080 = 1422.2, rounded to 1422.
        cameraHeight = Math.round(800f * size.y / size.x);
        waitFor(0.5);
    }

    /** Runs the main looper frame by frame, giving the loader's thread real time between frames. */
    public void waitFor(double seconds) {
        // The number of frames is the seconds divided by 16 ms, rounded up: 0.05 s gives frames at
        // 0, 16, 32 and 48 ms, which is four frames or 64 ms, and 0.5 s gives 32. Each frame first
        // sleeps 4 ms of real time.
        for (int ms = 0; ms < seconds * 1000; ms += 16) {
            try {
                Thread.sleep(4);
            } catch (InterruptedException e) {
                throw new RuntimeException(e);
            }
            shadowOf(Looper.getMainLooper()).idleFor(Duration.ofMillis(16));
        }
    }

    public void touch(int action, float x, float y) {
        final long now = SystemClock.uptimeMillis();
        // x is scaled by the view width over 800. y is flipped, because pixels count down from the
        // top: y = cameraHeight lands on pixel row 0, and y = 0 lands on view.getHeight().
        final MotionEvent event = MotionEvent.obtain(now, now, action, x * view.getWidth() / 800f,
                (cameraHeight - y) * view.getHeight() / cameraHeight, 0);
        view.dispatchTouchEvent(event);
        event.recycle();
    }

    public void tap(float x, float y) {
        touch(MotionEvent.ACTION_DOWN, x, y);
        waitFor(0.05);
        touch(MotionEvent.ACTION_UP, x, y);
    }

    public void drag(float x1, float y1, float x2, float y2) {
        touch(MotionEvent.ACTION_DOWN, x1, y1);
        // Ten moves in even tenths from start to end, each after 20 ms of looper time; the release
        // comes exactly at the end point.
        for (int i = 1; i <= 10; i++) {
            waitFor(0.02);
            touch(MotionEvent.ACTION_MOVE, x1 + (x2 - x1) * i / 10, y1 + (y2 - y1) * i / 10);
        }
        touch(MotionEvent.ACTION_UP, x2, y2);
    }

    public void back() {
        activity.dispatchKeyEvent(new KeyEvent(KeyEvent.ACTION_DOWN, KeyEvent.KEYCODE_BACK));
        activity.dispatchKeyEvent(new KeyEvent(KeyEvent.ACTION_UP, KeyEvent.KEYCODE_BACK));
    }

    public AlertDialog dialog() {
        final AlertDialog dialog = (AlertDialog) ShadowAlertDialog.getLatestAlertDialog();
        return (dialog != null && dialog.isShowing()) ? dialog : null;
    }

    /** One step of the start command: tap x,y; drag x1,y1 x2,y2; back; wait seconds; positive; negative. */
    public void step(String step) {
        // Spaces and commas both separate words, so "tap 168,497" and "tap 168 497" both give tap,
        // 168 and 497.
        final String[] words = step.trim().split("[ ,]+");
        switch (words[0]) {
            case "tap":
                tap(Float.parseFloat(words[1]), Float.parseFloat(words[2]));
                break;
            case "drag":
                drag(Float.parseFloat(words[1]), Float.parseFloat(words[2]),
                        Float.parseFloat(words[3]), Float.parseFloat(words[4]));
                break;
            case "back":
                back();
                break;
            case "wait":
                waitFor(Double.parseDouble(words[1]));
                break;
            case "positive":
            case "negative":
                // "positive" and "negative" need a dialog that is showing: dialog() returns null
                // otherwise, and this call then throws.
                dialog().getButton(words[0].equals("positive") ? AlertDialog.BUTTON_POSITIVE
                        : AlertDialog.BUTTON_NEGATIVE).performClick();
                break;
            default:
                throw new IllegalArgumentException("Unknown step: " + step);
        }
        // Every step ends with 50 ms of frames, so its effects are drawn before the next step.
        waitFor(0.05);
    }

    /** The intents started since the last call, oldest first: action, data and extras. */
    public List<String> startedIntents() {
        final List<String> result = new ArrayList<String>();
        Intent intent;
        while ((intent = shadowOf(activity).getNextStartedActivity()) != null) {
            // The loop runs until the shadow returns null. Each intent taken is put in front, so
            // the list comes out in the reverse of the order the shadow hands them over.
            result.add(0, describe(intent));
        }
        return result;
    }

    private static String describe(Intent intent) {
        // String.valueOf gives "null" for an intent with no action. An Intent extra is described
        // recursively inside brackets, so a chooser reads as "...CHOOSER
        // android.intent.extra.INTENT=[android.intent.action.SEND ...]".
        final StringBuilder text = new StringBuilder(String.valueOf(intent.getAction()));
        if (intent.getData() != null) {
            text.append(' ').append(intent.getData());
        }
        final Bundle extras = intent.getExtras();
        if (extras != null) {
            for (String key : extras.keySet()) {
                final Object value = extras.get(key);
                text.append(' ').append(key).append('=')
                        .append(value instanceof Intent ? "[" + describe((Intent) value) + "]" : value);
            }
        }
        return text.toString();
    }

    /** What a person would see and hear now, and what was heard and started since the last call. */
    public String report() {
        final StringBuilder text = new StringBuilder();
        for (String line : view.drawList()) {
            text.append("  draw ").append(line).append('\n');
        }
        // Reading and clearing happen under the list's own lock, so no line added by code that
        // holds the same lock falls between the two.
        synchronized (org.andengine.a.c.a_2.PLAYED) {
            for (String line : org.andengine.a.c.a_2.PLAYED) {
                text.append("  heard ").append(line).append('\n');
            }
            org.andengine.a.c.a_2.PLAYED.clear();
        }
        final AlertDialog dialog = dialog();
        if (dialog != null) {
            // Both dialog buttons must exist; a dialog without a negative button makes this line
            // throw.
            text.append("  dialog \"").append(shadowOf(dialog).getMessage()).append("\" [")
                    .append(dialog.getButton(AlertDialog.BUTTON_POSITIVE).getText()).append("] [")
                    .append(dialog.getButton(AlertDialog.BUTTON_NEGATIVE).getText()).append("]\n");
        }
        for (String intent : startedIntents()) {
            text.append("  intent ").append(intent).append('\n');
        }
        return text.toString();
    }

    /** A texture on screen: its path and centre in camera units. */
    public record Drawn(String path, float x, float y) {
        public int id() {
            // The number runs from after the last '/' to the first '.': "gfx/shadows/10.png" gives
            // 10.
            return Integer.parseInt(path.substring(path.lastIndexOf('/') + 1, path.indexOf('.')));
        }
    }

    /** What is drawn now from textures whose path starts with prefix, in drawing order. */
    public List<Drawn> find(String prefix) {
        final List<Drawn> result = new ArrayList<Drawn>();
        for (String line : view.drawList()) {
            if (line.startsWith(prefix)) {
                // Each drawn line must read "path at (x, y)…". The path ends at the first space,
                // and the coordinates lie between " at (" and the first ')'. A prefix such as
                // "gfx/shadows/" matches every shadow.
                final String[] xy = line.substring(line.indexOf(" at (") + 5, line.indexOf(')')).split(", ");
                result.add(new Drawn(line.substring(0, line.indexOf(' ')), Float.parseFloat(xy[0]),
                        Float.parseFloat(xy[1])));
            }
        }
        return result;
    }

    public void stop() {
        // Pause, stop and destroy follow the order an activity goes through when it closes.
        controller.pause().stop().destroy();
    }
}
