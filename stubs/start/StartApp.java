// The start of the app under Robolectric with the stand-ins from stubs/ (not a test): from the repo root, `mvn -B -q test -Dtest=StartApp` writes each screen to target/start/.
package com.free.proxy.iconicvpn;

import static org.robolectric.Shadows.shadowOf;

import android.app.Activity;
import android.app.Dialog;
import android.content.Intent;
import android.graphics.*;
import android.net.ConnectivityManager;
import android.net.NetworkCapabilities;
import android.os.Looper;
import android.view.*;
import android.view.View.MeasureSpec;
import android.widget.TextView;
import app.core.VpnState;
import com.free.proxy.iconicvpn.bean.IconicConnectState;
import java.io.*;
import java.nio.file.*;
import java.time.Duration;
import java.util.*;
import java.util.function.BooleanSupplier;
import org.junit.Test;
import org.junit.runner.RunWith;
import org.robolectric.*;
import org.robolectric.android.controller.ActivityController;
import org.robolectric.annotation.*;
import org.robolectric.config.ConfigurationRegistry;
import org.robolectric.shadows.*;

@RunWith(RobolectricTestRunner.class)
@Config(qualifiers = "w393dp-h851dp-440dpi")
public class StartApp {
    private static final File OUT = new File("target/start");
    private int screen;

    @Test
    public void start() throws Exception {
        OUT.mkdirs();
        Arrays.stream(OUT.listFiles()).forEach(File::delete);
        Backend.start();
        Backend.bindEngine();
        ShadowVpnService.setPrepareResult(null);
        // Robolectric's active network has no internet capability; a phone in use has it.
        var app = RuntimeEnvironment.getApplication();
        ConnectivityManager cm = app.getSystemService(ConnectivityManager.class);
        NetworkCapabilities online = ShadowNetworkCapabilities.newInstance();
        shadowOf(online).addCapability(NetworkCapabilities.NET_CAPABILITY_INTERNET);
        shadowOf(cm).setNetworkCapabilities(cm.getActiveNetwork(), online);
        ActivityController<?> welcome = build(app.getPackageManager().getLaunchIntentForPackage(app.getPackageName()));
        reach("welcome", welcome.get(), () -> dialog() != null);
        tap(dialog().findViewById(R.id.iconic_tv_first_agree));

        ActivityController<?> home = open(welcome);
        Activity h = home.get();
        TextView node = h.findViewById(R.id.iconic_tv_node_name);
        reach("home", h, () -> node.getText().length() > 0);
        tap(h.findViewById(R.id.iconic_v_vpn_node));
        reach("node-list", h, () -> { // every node pinged: no row left at the initial 10001 ms
            List<String> t = dialog() == null ? List.of() : texts(dialog().getWindow().getDecorView());
            return t.stream().anyMatch(x -> x.endsWith(" ms")) && !t.contains("10001 ms");
        });
        tap(dialog().findViewById(R.id.iconic_iv_node_list_back));

        tap(h.findViewById(R.id.iconic_tv_home_connect));
        reach("connected-home", h, () -> VpnState.connectState.getValue() == IconicConnectState.ICONIC_CONNECTED);
        ActivityController<?> result = open(home);
        reach("result", result.get(), () -> true);
        close(result, home);

        tap(h.findViewById(R.id.iconic_tv_home_connect));
        reach("disconnect-popup", h, () -> dialog() != null);
        tap(dialog().findViewById(R.id.iconic_tv_confirm));
        await("home disconnected", () -> VpnState.connectState.getValue() == IconicConnectState.ICONIC_NOT_CONNECTED);
        result = open(home);
        reach("session-result", result.get(), () -> true);
        close(result, home);
        reach("disconnected-home", h, () -> true);
        Backend.stop();
    }

    private static void await(String what, BooleanSupplier condition) throws InterruptedException {
        if (!Backend.await(condition)) throw new AssertionError("not reached: " + what);
    }

    private static void tap(View view) {
        shadowOf(Looper.getMainLooper()).idleFor(Duration.ofSeconds(2));
        view.performClick();
    }

    private static Dialog dialog() {
        return ShadowDialog.getShownDialogs().stream().filter(Dialog::isShowing).reduce((a, b) -> b).orElse(null);
    }

    /** Opens the activity that `from` started, as the system would. */
    private static ActivityController<?> open(ActivityController<?> from) throws Exception {
        Intent[] next = {null};
        await("next screen", () -> (next[0] = shadowOf(from.get()).getNextStartedActivity()) != null);
        from.pause();
        ActivityController<?> to = build(next[0]);
        from.stop();
        if (from.get().isFinishing()) from.destroy();
        return to;
    }

    private static ActivityController<?> build(Intent intent) throws Exception {
        return Robolectric.buildActivity(Class.forName(intent.getComponent().getClassName()).asSubclass(Activity.class), intent).setup();
    }

    /** Back from a page to the screen under it. */
    private static void close(ActivityController<?> page, ActivityController<?> under) throws Exception {
        tap(page.get().findViewById(R.id.iconic_iv_back));
        await("page closed", () -> page.get().isFinishing());
        page.pause();
        under.restart().resume();
        page.stop().destroy();
    }

    private void reach(String name, Activity activity, BooleanSupplier condition) throws Exception {
        await(name, condition);
        shadowOf(Looper.getMainLooper()).idleFor(Duration.ofMillis(1500));
        String base = String.format("%02d-%s", ++screen, name);
        var m = activity.getResources().getDisplayMetrics();
        int w = m.widthPixels, h = m.heightPixels;
        Bitmap bitmap = Bitmap.createBitmap(w, h, Bitmap.Config.ARGB_8888);
        Canvas canvas = new Canvas(bitmap);
        View decor = activity.getWindow().getDecorView();
        draw(decor, canvas, w, h, -1, -1, Gravity.FILL);
        List<String> texts = texts(decor);
        for (Dialog d : ShadowDialog.getShownDialogs()) {
            if (!d.isShowing() || d.getOwnerActivity() != activity) continue;
            WindowManager.LayoutParams lp = d.getWindow().getAttributes();
            if ((lp.flags & WindowManager.LayoutParams.FLAG_DIM_BEHIND) != 0) canvas.drawColor(Color.argb((int) (lp.dimAmount * 255), 0, 0, 0));
            draw(d.getWindow().getDecorView(), canvas, w, h, lp.width, lp.height, lp.gravity == 0 ? Gravity.CENTER : lp.gravity);
            texts.add("-- dialog");
            texts.addAll(texts(d.getWindow().getDecorView()));
        }
        if (ConfigurationRegistry.get(GraphicsMode.Mode.class) == GraphicsMode.Mode.NATIVE) { // the pom's start-pictures profile
            try (FileOutputStream png = new FileOutputStream(new File(OUT, base + ".png"))) {
                bitmap.compress(Bitmap.CompressFormat.PNG, 100, png);
            }
        }
        Files.write(new File(OUT, base + ".txt").toPath(), texts);
        String line = base + ": " + String.join(" | ", texts) + "\n";
        System.out.print(line);
        Files.writeString(new File(OUT, "screens.txt").toPath(), line, StandardOpenOption.CREATE, StandardOpenOption.APPEND);
    }

    /** Lays the window's view out at its size (-1 fills the screen, else wraps) and draws it where its gravity puts it. */
    private static void draw(View view, Canvas canvas, int w, int h, int lw, int lh, int gravity) {
        view.measure(MeasureSpec.makeMeasureSpec(w, lw == -1 ? MeasureSpec.EXACTLY : MeasureSpec.AT_MOST),
                MeasureSpec.makeMeasureSpec(h, lh == -1 ? MeasureSpec.EXACTLY : MeasureSpec.AT_MOST));
        view.layout(0, 0, view.getMeasuredWidth(), view.getMeasuredHeight());
        Rect at = new Rect();
        Gravity.apply(gravity, view.getMeasuredWidth(), view.getMeasuredHeight(), new Rect(0, 0, w, h), at);
        canvas.save();
        canvas.translate(at.left, at.top);
        view.draw(canvas);
        canvas.restore();
    }

    private static List<String> texts(View view) {
        List<String> out = new ArrayList<>();
        if (view.isShown() && view instanceof TextView && ((TextView) view).getText().length() > 0) out.add(((TextView) view).getText().toString());
        for (int i = 0; view.isShown() && view instanceof ViewGroup && i < ((ViewGroup) view).getChildCount(); i++) {
            out.addAll(texts(((ViewGroup) view).getChildAt(i)));
        }
        return out;
    }
}
