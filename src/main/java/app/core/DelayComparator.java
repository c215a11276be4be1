package app.core;

import com.free.proxy.iconicvpn.bean.IconicNodeInfo;

import comparing.ValueComparison;

import java.util.Comparator;

/**
 * Orders nodes by getIconicDelay through ValueComparison.compareValues. Any element that is not an
 * IconicNodeInfo throws ClassCastException.
 */
public final class DelayComparator<T> implements Comparator {
    @Override
    public int compare(Object node1, Object node2) {
        return ValueComparison.compareValues(((IconicNodeInfo) node1).getIconicDelay(),
                ((IconicNodeInfo) node2).getIconicDelay());
    }
}
