/*
 * Routes a LiveData value to the screen in host: each case casts host to the type its mode names,
 * so a host that doesn't match its mode ends in a ClassCastException, and every mode other than 2
 * and 3 takes the result-page branch.
 */
package listener;

import android.content.Intent;

import androidx.lifecycle.Observer;

import com.free.proxy.iconicvpn.bean.IconicIp;
import com.free.proxy.iconicvpn.databinding.IconicMapFragmentBinding;
import com.free.proxy.iconicvpn.databinding.IconicReportFragmentBinding;
import com.free.proxy.iconicvpn.ui.activity.IconicHomeActivity;
import com.free.proxy.iconicvpn.ui.activity.IconicWelcomeActivity;

import iconic.fragment.IconicReportFragment;
import iconic.fragment.MapFragment;

/**
 * One observer for several screens; mode picks the screen and so the value type: 2 opens home from
 * the welcome screen once the load is done (Boolean), 3 shows the IP information on the map page
 * and 4 on the result page (IconicIp).
 */
public final class MapObserverAdapter implements Observer<Object> {
    public final Object host;
    public final int mode;

    public MapObserverAdapter(Object host, int mode) {
        this.host = host;
        this.mode = mode;
    }

    @Override
    public void onChanged(Object value) {
        switch (mode) {
            case 2:
                IconicWelcomeActivity welcome = (IconicWelcomeActivity) host;
                // Boolean.TRUE.equals lets a null or false value through without a cast and
                // without leaving the welcome screen.
                if (Boolean.TRUE.equals(value)) {
                    welcome.startActivity(new Intent(welcome, IconicHomeActivity.class));
                    // Finishing after the start takes the welcome screen off the back stack, so
                    // back from home does not return to it.
                    welcome.finish();
                }
                return;
            case 3:
                MapFragment map = (MapFragment) host;
                IconicMapFragmentBinding mapBinding = map.binding;
                // The loading popup is closed before the null checks, so it closes even when no IP
                // value came or the binding is gone.
                map.getLoadPopup().dismissAllowingStateLoss();
                if (mapBinding != null && value != null) {
                    mapBinding.iconicTvMapIp.setText(((IconicIp) value).getLocationIp());
                    mapBinding.iconicTvMapLocation.setText(location((IconicIp) value));
                }
                return;
            default:
                IconicReportFragmentBinding reportBinding = ((IconicReportFragment) host).binding;
                if (reportBinding != null && value != null) {
                    reportBinding.iconicTvReportIp.setText(((IconicIp) value).getLocationIp());
                    reportBinding.iconicTvReportLocation.setText(location((IconicIp) value));
                }
        }
    }

    private static String location(IconicIp ip) {
        // A canon of "A" and a state of "B" give "A, B".
        return ip.getCanon() + ", " + ip.getState();
    }
}
