package listener;

import androidx.core.graphics.Insets;
import androidx.core.view.OnApplyWindowInsetsListener;
import androidx.core.view.WindowInsetsCompat;

/**
 * Pads a page drawn behind the system bars by the bars' size, so its content stays clear of them.
 */
public final class WindowInsetsListener {
    public static final OnApplyWindowInsetsListener listener = (view, insets) -> {
        Insets bars = insets.getInsets(WindowInsetsCompat.Type.systemBars());
        view.setPadding(bars.left, bars.top, bars.right, bars.bottom);
        return insets;
    };
}
