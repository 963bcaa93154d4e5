// Stand-in for the engine (no renderer, no GL): ShareCompat and its IntentBuilder.
package android.support.a.a;

import android.app.Activity;
import android.content.Intent;

public class a_2 {
    public static class a_3 {
        private final Activity activity;
        private final Intent intent = new Intent(Intent.ACTION_SEND);

        private a_3(Activity activity) {
            this.activity = activity;
        }

        public static a_3 a(Activity activity) {
            return new a_3(activity);
        }

        public a_3 b(String subject) {
            intent.putExtra(Intent.EXTRA_SUBJECT, subject);
            return this;
        }

        public a_3 a(CharSequence text) {
            intent.putExtra(Intent.EXTRA_TEXT, text);
            return this;
        }

        public a_3 a(String type) {
            intent.setType(type);
            return this;
        }

        public void c() {
            activity.startActivity(Intent.createChooser(intent, null));
        }
    }
}
