// Stand-in for the engine (no renderer, no GL): GooglePlayUtils, opens the store page of a package.
package org.andengine.f;

import android.app.Activity;
import android.content.Context;
import android.content.Intent;
import android.net.Uri;

public class b_2 {
    public static void a(Context context, String packageName) {
        Intent intent = new Intent(Intent.ACTION_VIEW, Uri.parse("market://details?id=" + packageName));
        if (!(context instanceof Activity)) {
            intent.addFlags(Intent.FLAG_ACTIVITY_NEW_TASK);
        }
        context.startActivity(intent);
    }
}
