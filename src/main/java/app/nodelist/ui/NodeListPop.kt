/*
 * Shows a dialog listing VPN nodes, each with a delay measured by pinging it. On setup it gets the
 * activity-scoped IconicNodeModel, attaches the adapter, wires the back, sort and refresh buttons
 * and starts a speed test. The speed test pings each node of a snapshot of VpnState.nodeList on
 * the IO dispatcher, stores the result on the node, then redraws the list on the main thread.
 * Refresh reloads the nodes behind a loading popup and runs the speed test again.
 */
package app.nodelist.ui

import android.view.LayoutInflater
import android.view.ViewGroup
import androidx.lifecycle.ViewModelProvider
import androidx.lifecycle.lifecycleScope
import app.base.BaseBindingActivity
import app.base.BaseBindingDialogFragment
import app.core.VpnState
import app.base.BaseViewModel
import app.iconic.welcome.IconicNodeListLauncher
import app.iconic.welcome.IconicNodeModel
import app.nodelist.adapter.NodeListAdapter
import com.free.proxy.iconicvpn.databinding.IconicNodeListPopBinding
import java.io.BufferedReader
import java.io.InputStreamReader
import kotlinx.coroutines.Dispatchers
import kotlinx.coroutines.launch
import kotlinx.coroutines.withContext

class NodeListPop : BaseBindingDialogFragment<IconicNodeListPopBinding>() {

    private lateinit var nodeModel: IconicNodeModel

    override fun bindingInflater(): (layoutInflater: LayoutInflater, viewGroup: ViewGroup?, isAttach: Boolean) -> IconicNodeListPopBinding =
        IconicNodeListPopBinding::inflate

    override fun initViews() {
        // Scoped to the hosting activity, so the model and its loadPopup are shared with that
        // activity; the cast throws if the host is not a BaseBindingActivity.
        nodeModel = ViewModelProvider(activity as BaseBindingActivity<*>)[IconicNodeModel::class.java]
        binding?.iconicRclNodeList?.adapter = adapter
        adapter.notifyDataChanged()
        binding?.apply {
            iconicIvNodeListBack.setOnClickListener(BackClickListener(this@NodeListPop))
            iconicIvNodeListSort.setOnClickListener(SortClickListener(this@NodeListPop))
            iconicIvNodeListRefresh.setOnClickListener(RefreshClickListener(this@NodeListPop))
        }
        showSpeed()
    }

    /**
     * Lets only one speed-test pass run at a time; showSpeed returns at once while a pass is
     * running.
     */
    private var speedTestRunning = false
    fun showSpeed() {
        if (speedTestRunning) {
            return
        }
        // A copy, so changes to VpnState.nodeList during the pass do not affect the loop.
        val nodeList = VpnState.nodeList.toList()
        speedTestRunning = true
        lifecycleScope.launch(Dispatchers.IO) {
            nodeList.forEach { node ->
                val siteIp = node.siteIp
                try {
                    // Sends four pings 0.2 s apart and waits at most 1 s for each reply.
                    val process = Runtime.getRuntime().exec(arrayOf("ping", "-c", "4", "-i", "0.2", "-W", "1", siteIp))
                    val lines = BufferedReader(InputStreamReader(process.inputStream)).readLines()
                    // Output read to its end: ends the process and closes its streams.
                    process.destroy()
                    // Average round-trip time from ping's summary line; 10000 when none is reported
                    var iconicBestPing = 10000
                    for (line in lines) {
                        if (line.contains("avg")) {
                            // For "rtt min/avg/max/mdev = 12.345/23.456/34.567/1.234 ms", the
                            // first slash after index 20 ends the min value, so the parsed delay
                            // is 23.
                            val start = line.indexOf("/", 20)
                            iconicBestPing = line.substring(start + 1, line.indexOf(".", start)).toInt()
                        }
                    }
                    node.iconicDelay = iconicBestPing
                } catch (e: Exception) {
                    e.printStackTrace()
                    node.iconicDelay = 10000
                }
            }
            // Cleared before the redraw, so a refresh arriving during the redraw can start a new
            // pass.
            speedTestRunning = false
            withContext(Dispatchers.Main) {
                adapter.notifyDataChanged()
            }
        }
    }

    fun refreshNodes() {
        // Reuses an existing loadPopup rather than creating one per refresh.
        nodeModel.loadPopup = nodeModel.loadPopup ?: LoadPopup()
        nodeModel.loadPopup?.showSafely(childFragmentManager)
        // Reloads the list from the backend; the loading popup closes when it is in or has failed.
        val launcher = IconicNodeListLauncher(nodeModel, nodeModel, {
            nodeModel.loadPopup?.dismiss()
            adapter.notifyDataChanged()
            // Skipped if a pass is still running.
            showSpeed()
        }, {}, { nodeModel.loadPopup?.dismiss() })
        // Fetches a new token first if the current one has expired.
        if (BaseViewModel.isTokenExpired(nodeModel)) BaseViewModel.requestToken(nodeModel, launcher) else launcher.onSuccess()
    }

    val adapter = NodeListAdapter {
        // Picking a node closes the dialog and posts true to serverLoading, which is delivered on
        // the main thread.
        dismiss()
        VpnState.serverLoading.postValue(true)
    }
}
