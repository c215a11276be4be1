/*
 * Writes the profile text as UTF-8 to a fixed file in the app's private files directory, replacing
 * any earlier content, then hands that file to OpenVPNService.startVpn.
 */
package config;

import android.content.Context;

import java.io.File;
import java.io.IOException;
import java.nio.charset.StandardCharsets;
import java.nio.file.Files;

import de.blinkt.openvpn.core.OpenVPNService;

/**
 * Saves the selected server's OpenVPN profile and starts the engine with it.
 */
public final class ConfigWriter {
    public static final String PROFILE = "iconic.ovpn";

    public static void save(Context context, String profile) throws IOException {
        File file = new File(context.getFilesDir(), PROFILE);
        Files.write(file.toPath(), profile.getBytes(StandardCharsets.UTF_8));
        // Reached only if the write succeeded. An IOException skips the start.
        OpenVPNService.startVpn(context, file);
    }
}
