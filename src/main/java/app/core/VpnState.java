/*
 * Static fields keep connection data that both UI and connection code share. The LiveData fields
 * let observers follow the connect state, server loading, connected time and a loading flag. Plain
 * fields hold the selected server and node, the node list, the retry count, the byte counts and a
 * start time.
 */
package app.core;

import androidx.lifecycle.MutableLiveData;

import com.free.proxy.iconicvpn.bean.IconicConnectState;
import com.free.proxy.iconicvpn.bean.IconicNodeInfo;
import com.free.proxy.iconicvpn.bean.IconicServer;

import java.util.ArrayList;

/**
 * Process-wide VPN state kept in static fields.
 */
public final class VpnState {
    public static boolean stopRequested;
    public static boolean connectRequested;
    /**
     * Starts at ICONIC_INIT, so a new observer gets that value at once. The other LiveData fields
     * start empty, and their observers see nothing until a value is set.
     */
    public static final MutableLiveData<IconicConnectState> connectState;
    public static final MutableLiveData<Boolean> serverLoading;
    public static final MutableLiveData<Long> connectedTimeLiveData;
    public static final MutableLiveData<Boolean> loadingLiveData;
    public static IconicServer selectedServer;
    public static IconicNodeInfo selectedNode;
    /**
     * The reference is final, so the list is changed in place and never replaced.
     */
    public static final ArrayList<IconicNodeInfo> nodeList;
    public static int retryCount;
    public static long bytesDown;
    public static long bytesUp;
    public static long startTime;

    static {
        connectState = new MutableLiveData<>(IconicConnectState.ICONIC_INIT);
        serverLoading = new MutableLiveData<>();
        connectedTimeLiveData = new MutableLiveData<>();
        loadingLiveData = new MutableLiveData<>();
        nodeList = new ArrayList<>();
    }
}
