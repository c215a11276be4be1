/*
 * Acts as a one-argument Kotlin function value that turns a LayoutInflater into an
 * IconicHomeActivityBinding, so callers can pass INSTANCE wherever such a factory is expected.
 * Each invoke inflates a fresh view tree, looks up twenty child views one after another, and
 * passes the eleven it keeps to the binding constructor. The other nine are only required to
 * exist. No mutable state is shared between calls, and the walk stops at the first lookup that
 * returns null.
 */
package com.free.proxy.iconicvpn.ui.activity;

import android.view.LayoutInflater;
import android.view.View;
import android.widget.ImageView;
import android.widget.TextView;

import androidx.constraintlayout.utils.widget.ImageFilterView;
import androidx.constraintlayout.widget.ConstraintLayout;

import com.airbnb.lottie.LottieAnimationView;
import com.free.proxy.iconicvpn.R;

import com.free.proxy.iconicvpn.databinding.IconicHomeActivityBinding;

import kotlin.jvm.functions.Function1;
import kotlin.jvm.internal.Intrinsics;

import androidx.viewbinding.ViewBindings;

import kotlin.jvm.internal.FunctionReferenceImpl;

/**
 * Inflates iconic_home_activity and checks every required child view. The binding is built only
 * when all of them are present.
 */
public final class IconicHomeActivityInflater extends FunctionReferenceImpl implements Function1 {
    /**
     * A single shared instance is enough because invoke keeps nothing in fields between calls.
     */
    public static final IconicHomeActivityInflater INSTANCE = new IconicHomeActivityInflater();

    public IconicHomeActivityInflater() {
        // These arguments only describe the referenced function: its arity of one, its owner
        // class, its name and its JVM signature. invoke never reads them, so they do not affect
        // inflation.
        super(1, IconicHomeActivityBinding.class, "inflate", "inflate(Landroid/view/LayoutInflater;)Lcom/free/proxy/iconicvpn/databinding/IconicHomeActivityBinding;", 0);
    }

    @Override
    public final Object invoke(Object o) {
        // An argument that is not a LayoutInflater fails on this cast with a ClassCastException,
        // before the null check below runs.
        LayoutInflater inflater = (LayoutInflater) o;
        // A null argument passes the cast and is rejected here by an exception that names the
        // parameter "p0".
        Intrinsics.checkNotNullParameter(inflater, "p0");
        // Inflated with no parent and not attached, so the caller decides where the root goes.
        View view = inflater.inflate(R.layout.iconic_home_activity, null, false);
        // i always holds the id under check, so the exception names the first missing view in this
        // order.
        int i = R.id.iconic_iv_home_down_icon;
        // Some views, like this one, are only checked for presence and are not kept in the
        // binding. Removing one from the layout still makes inflation fail.
        if (((ImageView) ViewBindings.findChildViewById(view, R.id.iconic_iv_home_down_icon)) != null) {
            // Views that go into the binding keep their typed reference, which is passed to the
            // constructor at the end. Presence-only lookups discard theirs at once.
            i = R.id.iconic_iv_home_help;
            ImageView helpView = (ImageView) ViewBindings.findChildViewById(view, R.id.iconic_iv_home_help);
            if (helpView != null) {
                i = R.id.iconic_iv_home_map;
                ImageView mapView = (ImageView) ViewBindings.findChildViewById(view, R.id.iconic_iv_home_map);
                if (mapView != null) {
                    // Because the walk stops at the first null, later views are never looked up.
                    // For example, if help and map exist but iconic_iv_home_set does not, the
                    // message names iconic_iv_home_set even when later views are also missing.
                    i = R.id.iconic_iv_home_set;
                    ImageView setView = (ImageView) ViewBindings.findChildViewById(view, R.id.iconic_iv_home_set);
                    if (setView != null) {
                        i = R.id.iconic_iv_home_top_bg;
                        if (((ImageView) ViewBindings.findChildViewById(view, R.id.iconic_iv_home_top_bg)) != null) {
                            i = R.id.iconic_iv_home_up_icon;
                            if (((ImageView) ViewBindings.findChildViewById(view, R.id.iconic_iv_home_up_icon)) != null) {
                                i = R.id.iconic_iv_node_flag;
                                // The node flag is looked up as an ImageFilterView, not a plain
                                // ImageView, to match the binding constructor's parameter type.
                                ImageFilterView nodeFlagView = (ImageFilterView) ViewBindings.findChildViewById(view, R.id.iconic_iv_node_flag);
                                if (nodeFlagView != null) {
                                    i = R.id.iconic_lottie_home_state;
                                    LottieAnimationView lottieView = (LottieAnimationView) ViewBindings.findChildViewById(view, R.id.iconic_lottie_home_state);
                                    if (lottieView != null) {
                                        i = R.id.iconic_tv_connected_time;
                                        TextView connectedTimeView = (TextView) ViewBindings.findChildViewById(view, R.id.iconic_tv_connected_time);
                                        if (connectedTimeView != null) {
                                            i = R.id.iconic_tv_home_connect;
                                            TextView connectView = (TextView) ViewBindings.findChildViewById(view, R.id.iconic_tv_home_connect);
                                            if (connectView != null) {
                                                i = R.id.iconic_tv_home_down_speed;
                                                TextView downSpeedView = (TextView) ViewBindings.findChildViewById(view, R.id.iconic_tv_home_down_speed);
                                                if (downSpeedView != null) {
                                                    i = R.id.iconic_tv_home_down_title;
                                                    if (((TextView) ViewBindings.findChildViewById(view, R.id.iconic_tv_home_down_title)) != null) {
                                                        i = R.id.iconic_tv_home_up_speed;
                                                        TextView upSpeedView = (TextView) ViewBindings.findChildViewById(view, R.id.iconic_tv_home_up_speed);
                                                        if (upSpeedView != null) {
                                                            i = R.id.iconic_tv_home_up_title;
                                                            if (((TextView) ViewBindings.findChildViewById(view, R.id.iconic_tv_home_up_title)) != null) {
                                                                i = R.id.iconic_tv_node_name;
                                                                TextView nodeNameView = (TextView) ViewBindings.findChildViewById(view, R.id.iconic_tv_node_name);
                                                                if (nodeNameView != null) {
                                                                    i = R.id.iconic_v_down_speed;
                                                                    // From here the presence-only checks need no cast,
                                                                    // since only a non-null result matters.
                                                                    if (ViewBindings.findChildViewById(view, R.id.iconic_v_down_speed) != null) {
                                                                        i = R.id.iconic_v_home_bottom_bg;
                                                                        if (ViewBindings.findChildViewById(view, R.id.iconic_v_home_bottom_bg) != null) {
                                                                            i = R.id.iconic_v_home_point_1;
                                                                            if (ViewBindings.findChildViewById(view, R.id.iconic_v_home_point_1) != null) {
                                                                                i = R.id.iconic_v_up_speed;
                                                                                if (ViewBindings.findChildViewById(view, R.id.iconic_v_up_speed) != null) {
                                                                                    i = R.id.iconic_v_vpn_node;
                                                                                    // The node bar is kept as a plain View, so its
                                                                                    // layout tag may be any view type.
                                                                                    View vpnNodeView = ViewBindings.findChildViewById(view, R.id.iconic_v_vpn_node);
                                                                                    if (vpnNodeView != null) {
                                                                                        // The root must be a ConstraintLayout or the cast
                                                                                        // fails. Argument order must match the binding
                                                                                        // constructor.
                                                                                        return new IconicHomeActivityBinding((ConstraintLayout) view, helpView, mapView, setView, nodeFlagView, lottieView, connectedTimeView, connectView, downSpeedView, upSpeedView, nodeNameView, vpnNodeView);
                                                                                    }
                                                                                }
                                                                            }
                                                                        }
                                                                    }
                                                                }
                                                            }
                                                        }
                                                    }
                                                }
                                            }
                                        }
                                    }
                                }
                            }
                        }
                    }
                }
            }
        }
        // Reached only when a lookup returned null. getResourceName turns the id into its resource
        // name for the message.
        throw new NullPointerException("Missing required view with ID: ".concat(view.getResources().getResourceName(i)));
    }
}
