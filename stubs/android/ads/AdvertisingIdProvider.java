// Stand-in for the advertising-id service (not the real one): it never has an id, so the app
// falls back to the Android id.
package ads;

import android.content.Context;

public final class AdvertisingIdProvider {
    public static Info getAdvertisingIdInfo(Context context) {
        return new Info();
    }

    public static final class Info {
        public String getId() {
            return null;
        }
    }
}
