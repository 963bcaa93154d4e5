/*
 * Builds the level list from the levels.json asset and shows the offer to buy the full version.
 * loadLevels reads a JSON array whose entries are arrays of item objects, and it turns each entry
 * into a Level. parseItems maps each item object to a LevelItem. showPurchaseProposal shows its
 * dialog on the UI thread, and the shared buyListener starts the purchase through AppServices.
 */
package com.mirevex.abracadabra.level;

import android.app.Activity;
import android.app.AlertDialog;
import android.content.Context;
import android.content.DialogInterface;

import com.mirevex.abracadabra.GameResources;
import com.mirevex.abracadabra.R;
import com.mirevex.abracadabra.services.AppServices;

import java.io.Closeable;
import java.io.IOException;
import java.io.InputStream;
import java.util.ArrayList;
import java.util.List;

import org.andengine.f.e_2;
import org.json.JSONArray;
import org.json.JSONException;
import org.json.JSONObject;

public class LevelLoader {
    public static List<Level> loadLevels(Context context) {
        InputStream stream = null;
        List<Level> levels;

        try {
            stream = context.getAssets().open("levels.json");
            final JSONArray array = new JSONArray(e_2.a(stream));
            levels = new ArrayList<Level>(array.length());

            // Level numbers are array indexes, so they start at 0 and follow file order.
            for (int levelNumber = 0; levelNumber < array.length(); levelNumber++) {
                final JSONArray level = array.getJSONArray(levelNumber);
                levels.add(new Level(levelNumber, parseItems(level)));
            }
        } catch (IOException e) {
            // IO and JSON failures both become unchecked exceptions, so a missing or malformed
            // file stops the caller instead of yielding a partial list.
            throw new RuntimeException("Failed to load the levels list", e);
        } catch (JSONException e) {
            throw new RuntimeException("Failed to load the levels list", e);
        } finally {
            // Runs on every path; stream is still null here if open itself threw.
            e_2.a((Closeable) stream);
        }

        return levels;
    }

    private static List<LevelItem> parseItems(JSONArray array) throws JSONException {
        final List<LevelItem> result = new ArrayList<LevelItem>(array.length());

        for (int i = 0; i < array.length(); i++) {
            // Id, Position, AnchorPoint and zOrder are required and throw JSONException when
            // absent; isCanBeHidden is read with optBoolean, so a missing key means false.
            final JSONObject itemObj = array.getJSONObject(i);
            final JSONObject position = itemObj.getJSONObject("Position");
            final JSONObject anchorPoint = itemObj.getJSONObject("AnchorPoint");

            result.add(new LevelItem(
                    itemObj.getInt("Id"),
                    (float) position.getDouble("x"),
                    (float) position.getDouble("y"),
                    (float) anchorPoint.getDouble("x"),
                    (float) anchorPoint.getDouble("y"),
                    itemObj.getInt("zOrder"),
                    itemObj.optBoolean("isCanBeHidden")));
        }

        return result;
    }

    public static void showPurchaseProposal() {
        final Activity activity = GameResources.getInstance().activity;

        // Android dialogs must be built and shown on the UI thread, so the work is posted there
        // and this method may be called from any thread.
        activity.runOnUiThread(new Runnable() {
            @Override
            public void run() {
                new AlertDialog.Builder(activity)
                        .setMessage(activity.getString(R.string.purchase_proposal))
                        .setPositiveButton(activity.getString(R.string.buy_full_version),
                                buyListener)
                        .setNegativeButton(activity.getString(R.string.not_now), null)
                        .show();
            }
        });
    }

    private static final DialogInterface.OnClickListener buyListener
            = new DialogInterface.OnClickListener() {
        @Override
        public void onClick(DialogInterface dialog, int which) {
            AppServices.getInstance().purchaseFullVersion();
        }
    };
}
