package util;

import android.os.Bundle;

import java.util.Locale;

public final class AppUtils {
    /**
     * Seconds as hours, minutes and seconds: 3725 gives "01:02:05".
     */
    public static String formatDuration(long seconds) {
        return String.format(Locale.US, "%02d:%02d:%02d", seconds / 3600, seconds % 3600 / 60, seconds % 60);
    }

    /**
     * Arguments for the result page opened when a connection comes up.
     */
    public static Bundle connectedArgs() {
        Bundle args = new Bundle();
        args.putBoolean("connected", true);
        return args;
    }
}
