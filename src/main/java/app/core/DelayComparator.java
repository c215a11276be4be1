package app.core;

import com.free.proxy.iconicvpn.bean.IconicNodeInfo;

import java.util.Comparator;

import kotlin.comparisons.ComparisonsKt;

/**
 * Orders nodes by getIconicDelay through Kotlin's compareValues. Any element that is not an
 * IconicNodeInfo throws ClassCastException.
 */
public final class DelayComparator<T> implements Comparator {
    @Override
    public int compare(Object node1, Object node2) {
        return ComparisonsKt.compareValues(((IconicNodeInfo) node1).getIconicDelay(),
                ((IconicNodeInfo) node2).getIconicDelay());
    }
}
