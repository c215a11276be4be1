/*
 * Builds the more screen: initViews attaches throttled click listeners to the icon, label and row
 * views of three entries and to a back icon. Each entry listener calls one of the static open
 * methods, which all go through openPage to start the host activity's companion with a page name
 * and an empty Bundle, while the back listener finishes the activity. The binding comes from
 * MoreFragmentInflater.INSTANCE through bindingInflater, and if this.binding is null when
 * initViews runs, no listener is attached.
 */
package iconic.fragment;

import android.os.Bundle;
import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;

import com.free.proxy.iconicvpn.ui.activity.IconicFragmentActivity;

import app.base.BaseBindingFragment;
import com.free.proxy.iconicvpn.databinding.IconicMoreFragmentBinding;
import kotlin.jvm.functions.Function3;
import pages.PageNames;

public final class MoreFragment extends BaseBindingFragment<IconicMoreFragmentBinding> {
    // Entry points used by the click listeners of this screen.
    public static final void openPrivacyPage(MoreFragment fragment) {
        // The three static helpers differ only in the PageNames constant they hand to openPage.
        fragment.openPage(PageNames.PRIVACY);
    }

    public static final void openSettingsPage(MoreFragment fragment) {
        fragment.openPage(PageNames.SETTINGS);
    }

    public static final void openAboutPage(MoreFragment fragment) {
        fragment.openPage(PageNames.ABOUT);
    }

    @Override
    public final void initViews() {
        // this.binding is re-read before each view, so a null binding or null view skips that
        // wiring step instead of throwing.
        IconicMoreFragmentBinding binding = this.binding;
        if (binding != null) {
            View aboutIcon = binding.aboutIcon;
            if (aboutIcon != null) {
                // The about entry's icon, label and row each get their own listener instance, so
                // each keeps its own one-second timestamp.
                aboutIcon.setOnClickListener(new MoreAboutIconListener(this));
            }
        }
        IconicMoreFragmentBinding binding2 = this.binding;
        if (binding2 != null) {
            View aboutLabel = binding2.aboutLabel;
            if (aboutLabel != null) {
                aboutLabel.setOnClickListener(new MoreAboutLabelListener(this));
            }
        }
        IconicMoreFragmentBinding binding3 = this.binding;
        if (binding3 != null) {
            View aboutParent = binding3.aboutParent;
            if (aboutParent != null) {
                aboutParent.setOnClickListener(new MoreAboutParentListener(this));
            }
        }
        IconicMoreFragmentBinding binding4 = this.binding;
        if (binding4 != null) {
            View privacyIcon = binding4.privacyIcon;
            if (privacyIcon != null) {
                // The privacy entry is wired the same way, with all three views leading to
                // openPrivacyPage.
                privacyIcon.setOnClickListener(new MorePrivacyIconListener(this));
            }
        }
        IconicMoreFragmentBinding binding5 = this.binding;
        if (binding5 != null) {
            View privacyLabel = binding5.privacyLabel;
            if (privacyLabel != null) {
                privacyLabel.setOnClickListener(new MorePrivacyLabelListener(this));
            }
        }
        IconicMoreFragmentBinding binding6 = this.binding;
        if (binding6 != null) {
            View privacyParent = binding6.privacyParent;
            if (privacyParent != null) {
                privacyParent.setOnClickListener(new MorePrivacyParentListener(this));
            }
        }
        IconicMoreFragmentBinding binding7 = this.binding;
        if (binding7 != null) {
            View settingIcon = binding7.settingIcon;
            if (settingIcon != null) {
                // Settings entry: all three views lead to openSettingsPage.
                settingIcon.setOnClickListener(new MoreSettingIconListener(this));
            }
        }
        IconicMoreFragmentBinding binding8 = this.binding;
        if (binding8 != null) {
            View settingLabel = binding8.settingLabel;
            if (settingLabel != null) {
                settingLabel.setOnClickListener(new MoreSettingLabelListener(this));
            }
        }
        IconicMoreFragmentBinding binding9 = this.binding;
        if (binding9 != null) {
            View settingParent = binding9.settingParent;
            if (settingParent != null) {
                settingParent.setOnClickListener(new MoreSettingParentListener(this));
            }
        }
        IconicMoreFragmentBinding binding10 = this.binding;
        if (binding10 != null) {
            View backIcon = binding10.backIcon;
            if (backIcon != null) {
                // The back icon finishes the host activity instead of opening a page.
                backIcon.setOnClickListener(new MoreBackClickListener(this));
            }
        }
    }

    @Override
    public final Function3<LayoutInflater, ViewGroup, Boolean, IconicMoreFragmentBinding> bindingInflater() {
        // Returns the shared inflater, which inflates the more-screen layout without attaching it
        // and throws if a required view is missing.
        return MoreFragmentInflater.INSTANCE;
    }

    // Opens the given page inside IconicFragmentActivity.
    public final void openPage(String pageName) {
        // requireActivity throws IllegalStateException if the fragment is detached, and because
        // the Bundle is empty, only pageName tells the three pages apart here.
        IconicFragmentActivity.companion.start(requireActivity(), pageName, new Bundle());
    }
}
