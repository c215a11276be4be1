package observer;

import androidx.lifecycle.Observer;

import com.free.proxy.iconicvpn.databinding.IconicReportFragmentBinding;
import com.free.proxy.iconicvpn.ui.activity.IconicWelcomeActivity;

import app.iconic.welcome.WelcomeModel;
import app.nodelist.ui.NoSupportPopup;
import iconic.fragment.IconicReportFragment;
import iconic.fragment.MapFragment;
import util.AppUtils;

/**
 * One observer for several screens; mode picks the screen and so the value type: 3 shows the
 * not-supported popup on the welcome screen (Boolean), 4 closes the map page's loading popup when
 * the IP request failed (Boolean), 5 shows the connected time on the result page (Long, ms).
 */
public final class NodeObserverAdapter implements Observer<Object> {
    public final Object host;
    public final int mode;

    public NodeObserverAdapter(Object host, int mode) {
        this.host = host;
        this.mode = mode;
    }

    @Override
    public void onChanged(Object value) {
        switch (mode) {
            case 3:
                IconicWelcomeActivity welcome = (IconicWelcomeActivity) host;
                if (Boolean.TRUE.equals(value)) {
                    WelcomeModel model = welcome.welcomeModel;
                    if (model.getNoSupportPopup() == null) {
                        model.setNoSupportPopup(new NoSupportPopup());
                    }
                    model.getNoSupportPopup().showSafely(welcome.getSupportFragmentManager());
                }
                return;
            case 4:
                ((MapFragment) host).getLoadPopup().dismissAllowingStateLoss();
                return;
            default:
                IconicReportFragmentBinding binding = ((IconicReportFragment) host).binding;
                if (binding != null && value != null) {
                    binding.iconicTvReportTime.setText(AppUtils.formatDuration((Long) value / 1000));
                }
        }
    }
}
