package app.nodelist.ui

import android.os.SystemClock
import android.view.View
import app.core.DelayComparator
import app.core.VpnState

/** Taps within one second of the last accepted one are dropped, as on the other buttons. */
abstract class NodeListClickListener(val pop: NodeListPop) : View.OnClickListener {
    private var lastClickTime = 0L

    override fun onClick(view: View) {
        val now = SystemClock.elapsedRealtime()
        if (now - lastClickTime < 1000) {
            return
        }
        lastClickTime = now
        onAccepted()
    }

    abstract fun onAccepted()
}

class BackClickListener(pop: NodeListPop) : NodeListClickListener(pop) {
    override fun onAccepted() = pop.dismiss()
}

/** Orders the nodes by their measured delay, fastest first. */
class SortClickListener(pop: NodeListPop) : NodeListClickListener(pop) {
    override fun onAccepted() {
        VpnState.nodeList.sortWith(DelayComparator<Any>())
        pop.adapter.notifyDataChanged()
    }
}

class RefreshClickListener(pop: NodeListPop) : NodeListClickListener(pop) {
    override fun onAccepted() = pop.refreshNodes()
}
