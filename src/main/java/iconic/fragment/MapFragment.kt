/*
 * Hosts a JavaScript-enabled WebView map inside an IconicFragmentActivity and shows a loading
 * popup while it starts. initViews wires the WebView's touch listener and MapWebViewClient, then
 * subscribes to the activity-scoped IconicNodeModel's IP and status LiveData. It then installs
 * window-insets handling on the host's content view and calls connectNode last. The WebView is
 * destroyed in onDestroyView.
 */
package iconic.fragment

import android.view.LayoutInflater
import android.view.ViewGroup
import androidx.core.view.ViewCompat
import androidx.lifecycle.ViewModelProvider
import app.base.BaseBindingFragment
import com.free.proxy.iconicvpn.base.IconicBaseActivity
import com.free.proxy.iconicvpn.databinding.IconicMapFragmentBinding
import com.free.proxy.iconicvpn.ui.activity.IconicFragmentActivity
import app.nodelist.ui.LoadPopup
import listener.MapObserverAdapter
import listener.WindowInsetsListener
import observer.NodeObserverAdapter
import app.iconic.welcome.IconicNodeModel

class MapFragment : BaseBindingFragment<IconicMapFragmentBinding>() {

    lateinit var nodeModel: IconicNodeModel
    val loadPopup = LoadPopup()

    override fun onDestroyView() {
        // The WebView is destroyed before super runs, while the binding still refers to it, so its
        // resources go with the view.
        binding?.iconicMapWeb?.destroy()
        super.onDestroyView()
    }

    override fun initViews() {
        // The popup is shown first so it covers the WebView setup; passing childFragmentManager
        // ties the popup to this fragment.
        loadPopup.showSafely(childFragmentManager)

        nodeModel = ViewModelProvider(activity as IconicBaseActivity<*>).get(IconicNodeModel::class.java)

        binding?.iconicMapWeb?.let {
            it.setOnTouchListener(WebViewListeners.touchListener)
            it.settings.javaScriptEnabled = true
            it.webViewClient = MapWebViewClient(this@MapFragment)
        }

        nodeModel.ipLiveData.observe(this, MapObserverAdapter(this, 3))

        nodeModel.statusLiveData.observe(this, NodeObserverAdapter(this, 4))

        binding?.iconicIvMapBack?.setOnClickListener(MapClickListener(this@MapFragment))

        // The host must be an IconicFragmentActivity, or this cast throws.
        requireActivity()
            .let { it as IconicFragmentActivity }
            .binding
            .contentView
            .let { ViewCompat.setOnApplyWindowInsetsListener(it, WindowInsetsListener.listener) }

        nodeModel.connectNode()
    }

    override fun bindingInflater(): (LayoutInflater, ViewGroup?, Boolean) -> IconicMapFragmentBinding =
        IconicMapFragmentBinding::inflate
}
