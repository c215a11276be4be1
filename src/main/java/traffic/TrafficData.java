package traffic;

/**
 * The device's traffic counters as IconicConnectInfoService last read them.
 */
public final class TrafficData {
    public static long totalRxBytes;
    public static long totalTxBytes;
}
