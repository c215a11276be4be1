package iconic.fragment

import android.annotation.SuppressLint
import android.os.SystemClock
import android.view.View
import android.webkit.WebView
import android.webkit.WebViewClient

object WebViewListeners {
    /** Lets the map WebView keep its drags instead of the page around it taking them. */
    @SuppressLint("ClickableViewAccessibility")
    val touchListener = View.OnTouchListener { view, _ ->
        view.parent?.requestDisallowInterceptTouchEvent(true)
        false
    }
}

/** Keeps the links the map page follows inside its WebView. */
class MapWebViewClient(val fragment: MapFragment) : WebViewClient() {
    override fun shouldOverrideUrlLoading(view: WebView, url: String): Boolean = false
}

/** Back on the map page; taps within one second of the last accepted one are dropped. */
class MapClickListener(private val fragment: MapFragment) : View.OnClickListener {
    private var lastClickTime = 0L

    override fun onClick(view: View) {
        val now = SystemClock.elapsedRealtime()
        if (now - lastClickTime < 1000L) {
            return
        }
        lastClickTime = now
        fragment.requireActivity().finish()
    }
}
