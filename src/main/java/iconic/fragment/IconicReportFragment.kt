/*
 * Shows a session report with the connected time and the download and upload speeds, plus node
 * information delivered through the shared IconicNodeModel. initViews takes one of two paths.
 * While connected, it subscribes to live byte-count callbacks and to the connected-time LiveData.
 * Otherwise, it shows a snapshot built from the stored start time and VpnState's byte totals, then
 * clears the start time. The byte-count listener registered in initViews is removed in
 * onDestroyView, so the view lifecycle bounds the callbacks.
 */
package iconic.fragment

import android.annotation.SuppressLint
import android.view.LayoutInflater
import android.view.ViewGroup
import androidx.lifecycle.ViewModelProvider
import androidx.lifecycle.lifecycleScope
import app.base.BaseBindingFragment
import com.free.proxy.iconicvpn.base.IconicBaseActivity
import com.free.proxy.iconicvpn.databinding.IconicReportFragmentBinding
import app.core.AppPreferences
import app.core.AppState
import app.core.VpnState
import app.core.NotificationUtils.formatSpeed
import de.blinkt.openvpn.core.VpnStatus
import kotlinx.coroutines.Dispatchers
import kotlinx.coroutines.launch
import listener.MapObserverAdapter
import observer.NodeObserverAdapter
import util.AppUtils.formatDuration
import app.iconic.welcome.IconicNodeModel

class IconicReportFragment : BaseBindingFragment<IconicReportFragmentBinding>(), VpnStatus.ByteCountListener {

    lateinit var nodeModel: IconicNodeModel

    override fun bindingInflater(): (LayoutInflater, ViewGroup?, Boolean) -> IconicReportFragmentBinding =
        IconicReportFragmentBinding::inflate

    override fun initViews() {
        // The model is scoped to the hosting activity, so this fragment shares one IconicNodeModel
        // instance with that activity's other fragments; the cast throws if the host is not an
        // IconicBaseActivity.
        nodeModel = ViewModelProvider(activity as IconicBaseActivity<*>).get(IconicNodeModel::class.java)

        nodeModel.ipLiveData.observe(this, MapObserverAdapter(this, 4))

        // Live byte counts and the connected time are tracked only while connected.
        if (AppState.vpnConnected) {
            VpnStatus.addByteCountListener(this)
            VpnState.connectedTimeLiveData.observe(this, NodeObserverAdapter(this, 5))
        } else {
            // Show the elapsed session time in seconds, then clear the stored start time
            binding?.iconicTvReportTime?.text = formatDuration(
                (System.currentTimeMillis() - AppPreferences.holder.instance.preferences.getLong("iconicStartTime", 0L)) / 1000
            )

            // The start time is read before it is zeroed, and commit writes the change
            // synchronously before the method continues.
            val editor = AppPreferences.holder.instance.editPreferences()
            editor.putLong("iconicStartTime", 0L)
            editor.commit()

            showByteCounts(bytesReceived = VpnState.bytesDown, bytesSent = VpnState.bytesUp)
        }

        binding?.iconicIvBack?.setOnClickListener(AboutBackClickListener(this@IconicReportFragment))

        nodeModel.connectNode()
    }

    override fun updateByteCount(inBytes: Long, outBytes: Long, diffIn: Long, diffOut: Long) {
        // The callback's per-interval deltas are shown as speeds; the update is posted to the main
        // dispatcher so views are changed on the UI thread, and lifecycleScope drops it once the
        // fragment is destroyed.
        lifecycleScope.launch(Dispatchers.Main) { showByteCounts(bytesReceived = diffIn, bytesSent = diffOut) }
    }

    @SuppressLint("SetTextI18n")
    fun showByteCounts(bytesReceived: Long, bytesSent: Long) {
        val (downSpeedValue, downSpeedUnit) = formatSpeed(bytesReceived)
        val (upSpeedValue, upSpeedUnit) = formatSpeed(bytesSent)
        binding?.let {
            it.iconicTvReportDownloadSpeed.text = downSpeedValue + downSpeedUnit
            it.iconicTvReportUploadSpeed.text = upSpeedValue + upSpeedUnit
        }
    }

    override fun onDestroyView() {
        // Unregistering here stops VpnStatus from calling into a fragment whose views are being
        // torn down.
        VpnStatus.removeByteCountListener(this)
        super.onDestroyView()
    }
}
