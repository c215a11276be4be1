/*
 * Hosts a single fragment picked by a type string. Companion.start writes the type into the
 * caller's bundle under FragmentTypes.typeKey and sends that bundle under bundleKey. initViews
 * reads it back, matches the type against seven FragmentTypes values, hands the same bundle to the
 * chosen fragment as its arguments and adds it to iconic_fragment_root. The layout comes from
 * ViewBindingFactory through bindingInflater.
 */
package com.free.proxy.iconicvpn.ui.activity;

import android.content.Context;
import android.content.Intent;
import android.os.Bundle;
import android.view.LayoutInflater;

import androidx.fragment.app.Fragment;
import androidx.fragment.app.FragmentManager;
import androidx.fragment.app.FragmentTransaction;

import app.base.BaseBindingActivity;

import com.free.proxy.iconicvpn.databinding.IconicFragmentActivityBinding;

import com.free.proxy.iconicvpn.R;

import constants.FragmentTypes;

import fragment.ContentFragment;
import iconic.fragment.IconicReportFragment;
import iconic.fragment.MapFragment;
import iconic.fragment.MoreFragment;
import fragment.PageFragment;
import iconic.fragment.PrivacyFragment;
import iconic.fragment.SettingFragment;

import kotlin.jvm.functions.Function1;
import kotlin.jvm.internal.Intrinsics;

public final class IconicFragmentActivity extends BaseBindingActivity<IconicFragmentActivityBinding> {
    public static final Companion companion = new Companion();

    public static final class Companion {
        public Companion() {
        }

        public final void start(Context context, String iconicType, Bundle iconicBundle) {
            Intrinsics.checkNotNullParameter(iconicType, "iconicType");
            Intrinsics.checkNotNullParameter(iconicBundle, "iconicBundle");
            Intent intent = new Intent(context, IconicFragmentActivity.class);
            String bundleKey = FragmentTypes.bundleKey;
            // The caller's bundle is changed in place, and any value it already held under typeKey
            // is replaced.
            iconicBundle.putString(FragmentTypes.typeKey, iconicType);
            intent.putExtra(bundleKey, iconicBundle);
            context.startActivity(intent);
        }
    }

    @Override
    public final Function1<LayoutInflater, IconicFragmentActivityBinding> bindingInflater() {
        return ViewBindingFactory.INSTANCE;
    }

    @Override
    public final void initViews() {
        Intent intent = getIntent();
        Bundle iconicBundle = intent.getBundleExtra(FragmentTypes.bundleKey);
        // Without the extra, an empty bundle gives the type "", which matches nothing, so the
        // activity finishes below.
        if (iconicBundle == null) {
            iconicBundle = new Bundle();
        }
        String iconicType = iconicBundle.getString(FragmentTypes.typeKey, "");
        Fragment iconicFragment = null;
        if (iconicType == null) {
            iconicType = "";
        }
        if (Intrinsics.areEqual(iconicType, FragmentTypes.typePage)) {
            iconicFragment = new PageFragment();
        } else if (Intrinsics.areEqual(iconicType, FragmentTypes.typeMap)) {
            iconicFragment = new MapFragment();
        } else if (Intrinsics.areEqual(iconicType, FragmentTypes.typeMore)) {
            iconicFragment = new MoreFragment();
        } else if (Intrinsics.areEqual(iconicType, FragmentTypes.typeReport)) {
            iconicFragment = new IconicReportFragment();
        } else if (Intrinsics.areEqual(iconicType, FragmentTypes.typeSetting)) {
            iconicFragment = new SettingFragment();
        } else if (Intrinsics.areEqual(iconicType, FragmentTypes.typeContent)) {
            iconicFragment = new ContentFragment();
        } else if (Intrinsics.areEqual(iconicType, FragmentTypes.typePrivacy)) {
            iconicFragment = new PrivacyFragment();
        }
        // A type not among the seven checked above closes the activity with nothing shown.
        if (iconicFragment == null) {
            finish();
            return;
        }
        // The arguments still contain typeKey alongside the caller's own values.
        iconicFragment.setArguments(iconicBundle);
        FragmentManager fragmentManager = getSupportFragmentManager();
        FragmentTransaction transaction = fragmentManager.beginTransaction();
        // No tag is given, so the fragment can only be looked up by its container id.
        transaction.add(R.id.iconic_fragment_root, iconicFragment, null);
        // Runs the transaction at once, so the fragment is attached before initViews returns, and
        // does not throw if the activity state was already saved.
        transaction.commitNowAllowingStateLoss();
    }
}
