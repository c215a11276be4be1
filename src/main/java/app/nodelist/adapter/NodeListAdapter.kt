package app.nodelist.adapter

import android.annotation.SuppressLint
import android.view.LayoutInflater
import android.view.View
import android.view.ViewGroup
import android.widget.TextView
import androidx.recyclerview.widget.RecyclerView
import app.core.IconicUtils
import app.core.VpnState
import com.free.proxy.iconicvpn.R

/**
 * Lists VpnState.nodeList, each row with the node's title in the app's language and its delay.
 * Tapping a row selects that node, drops the previous node's server config and calls onPick.
 */
class NodeListAdapter(private val onPick: () -> Unit) : RecyclerView.Adapter<NodeListAdapter.Holder>() {

    class Holder(view: View) : RecyclerView.ViewHolder(view) {
        val name: TextView = view.findViewById(R.id.iconic_tv_item_name)!!
        val delay: TextView = view.findViewById(R.id.iconic_tv_item_delay)!!
    }

    override fun onCreateViewHolder(parent: ViewGroup, viewType: Int) =
        Holder(LayoutInflater.from(parent.context).inflate(R.layout.iconic_node_item, parent, false))

    override fun getItemCount() = VpnState.nodeList.size

    override fun onBindViewHolder(holder: Holder, position: Int) {
        val node = VpnState.nodeList[position]
        holder.name.text = IconicUtils.getLocalizedTitle(node)
        holder.delay.text = "${node.iconicDelay} ms"
        holder.itemView.isSelected = node == VpnState.selectedNode
        holder.itemView.setOnClickListener {
            VpnState.selectedNode = node
            VpnState.selectedServer = null
            onPick()
        }
    }

    @SuppressLint("NotifyDataSetChanged")
    fun notifyDataChanged() = notifyDataSetChanged()
}
