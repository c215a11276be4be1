/*
 * Runs the main VPN screen. initViews must run first: it creates the shared IconicHomeModel,
 * starts a Lottie animation for the current connection state, registers for traffic byte counts,
 * and wires LiveData observers and click listeners. onConnectClick picks one of two start paths on
 * the model, depending on whether the selected server carries custom info. bindVpnService binds
 * the OpenVPN service through the model's connection and saves that custom info with ConfigWriter.
 * Byte-count callbacks record peak speeds in VpnState and post label updates to the main thread
 * through lifecycle-scoped coroutines.
 */
package com.free.proxy.iconicvpn.ui.activity;

import android.annotation.SuppressLint;
import android.content.Intent;
import android.os.Bundle;
import android.text.TextUtils;
import android.view.LayoutInflater;
import android.widget.TextView;

import androidx.activity.result.ActivityResultLauncher;
import androidx.activity.result.contract.ActivityResultContracts;
import androidx.lifecycle.LifecycleOwnerKt;
import androidx.lifecycle.Lifecycle;
import androidx.lifecycle.LiveData;
import androidx.lifecycle.ViewModelProvider;

import app.base.BaseBindingActivity;

import app.core.AppState;
import app.core.IconicUtils;
import app.core.NotificationUtils;
import app.core.VpnState;

import config.ConfigWriter;

import com.free.proxy.iconicvpn.databinding.IconicHomeActivityBinding;

import com.airbnb.lottie.LottieAnimationView;
import com.airbnb.lottie.LottieDrawable;
import com.free.proxy.iconicvpn.bean.IconicConnectState;
import com.free.proxy.iconicvpn.bean.IconicNodeInfo;
import com.free.proxy.iconicvpn.bean.IconicServer;
import com.free.proxy.iconicvpn.utils.IconicLottieHelp;

import de.blinkt.openvpn.core.IconicOpenVPNServiceIconic;
import de.blinkt.openvpn.core.OpenVPNService;
import de.blinkt.openvpn.core.VpnStatus;

import constants.FragmentTypes;

import home.NodeFlagClickListener;
import home.MapIconClickListener;
import home.HomeStateObserver;
import home.NodeNameClickListener;
import home.NodeBarClickListener;
import home.HelpIconClickListener;
import home.SetIconClickListener;
import home.VpnEventObserver;
import home.VpnToggleClickListener;

import kotlin.ResultKt;
import kotlin.Unit;
import kotlin.coroutines.Continuation;
import kotlin.coroutines.jvm.internal.SuspendLambda;
import kotlin.jvm.functions.Function1;
import kotlin.jvm.functions.Function2;
import kotlin.jvm.internal.Intrinsics;

import kotlinx.coroutines.BuildersKt;
import kotlinx.coroutines.CoroutineStart;
import kotlinx.coroutines.Dispatchers;

import app.iconic.welcome.IconicHomeModel;

/**
 * The byte-count listener is added in initViews and removed in onDestroy, so callbacks reach this
 * activity only between those two calls.
 */
public final class IconicHomeActivity extends BaseBindingActivity<IconicHomeActivityBinding> implements VpnStatus.ByteCountListener {
    /**
     * Null until initViews assigns it. onConnectClick throws UninitializedPropertyAccessException
     * if it runs before that; bindVpnService catches the error and prints it.
     */
    public IconicHomeModel homeModel;
    /**
     * Registered in the constructor because AndroidX requires result launchers to be registered
     * before the activity reaches STARTED.
     */
    public final ActivityResultLauncher<Intent> activityLauncher;

    public IconicHomeActivity() {
        ActivityResultContracts.StartActivityForResult contract = new ActivityResultContracts.StartActivityForResult();
        // The second argument separates this observer from the instances tagged 0, 1 and 2 in
        // initViews; this one receives the launched activity's result.
        VpnEventObserver callback = new VpnEventObserver(this, 3);
        this.activityLauncher = registerForActivityResult(contract, callback);
    }

    /**
     * Binding and config saving sit in separate try blocks, so a failed bind still lets the config
     * be written.
     */
    public final void bindVpnService() {
        try {
            Intent intent = new Intent(this, IconicOpenVPNServiceIconic.class);
            intent.setAction(OpenVPNService.START_SERVICE);
            IconicHomeModel iconicHomeModel = this.homeModel;
            if (iconicHomeModel != null) {
                // BIND_AUTO_CREATE creates the service if it is not running.
                bindService(intent, iconicHomeModel.serviceConnection, BIND_AUTO_CREATE);
            } else {
                // The exception thrown here is a RuntimeException, so the catch below prints it
                // and the method goes on to save the config.
                Intrinsics.throwUninitializedPropertyAccessException("iconicHomeModel");
                throw null;
            }
        } catch (Exception e) {
            e.printStackTrace();
        }
        IconicServer server = VpnState.selectedServer;
        // Resolves to "" both when no server is selected and when the selected server's custom
        // info is null; otherwise it is that info.
        String customInfo = "";
        if (server != null && (customInfo = server.getCustomInfo()) == null) {
            customInfo = "";
        }
        try {
            // Any failure while writing is printed and swallowed, so callers get no sign that the
            // save failed.
            ConfigWriter.save(IconicUtils.appContext, customInfo);
        } catch (Exception e) {
            e.printStackTrace();
        }
    }

    /**
     * The type string is written into the caller's bundle, which is changed in place. That bundle
     * is then nested whole as a single extra under bundleKey.
     */
    public final void openFragmentActivity(String iconicType, Bundle iconicBundle) {
        Intrinsics.checkNotNullParameter(iconicType, "iconicType");
        Intrinsics.checkNotNullParameter(iconicBundle, "iconicBundle");
        Intent intent = new Intent(this, IconicFragmentActivity.class);
        String bundleKey = FragmentTypes.bundleKey;
        iconicBundle.putString(FragmentTypes.typeKey, iconicType);
        intent.putExtra(bundleKey, iconicBundle);
        startActivity(intent);
    }

    /**
     * Convenience form that passes a new, empty bundle, so the started activity receives only the
     * type key.
     */
    public static void openFragmentWithDefaults(IconicHomeActivity activity, String iconicType) {
        activity.openFragmentActivity(iconicType, new Bundle());
    }

    public final void onConnectClick() {
        // Set before either start path runs, so whatever reads it sees the pending flag even if
        // the start call throws.
        AppState.actionPending = true;
        IconicServer server = VpnState.selectedServer;
        // TextUtils.isEmpty is true for null as well as "", so having no selected server also
        // takes the startIconicService path. For example, a server with custom info "x" goes to
        // startVpn.
        if (TextUtils.isEmpty(server != null ? server.getCustomInfo() : null)) {
            IconicHomeModel iconicHomeModel = this.homeModel;
            if (iconicHomeModel != null) {
                iconicHomeModel.startIconicService();
                return;
            } else {
                Intrinsics.throwUninitializedPropertyAccessException("iconicHomeModel");
                throw null;
            }
        }
        IconicHomeModel iconicHomeModel2 = this.homeModel;
        if (iconicHomeModel2 != null) {
            iconicHomeModel2.startVpn();
        } else {
            Intrinsics.throwUninitializedPropertyAccessException("iconicHomeModel");
            throw null;
        }
    }

    /**
     * Runs on the main dispatcher in lifecycleScope, so the label write happens on the UI thread
     * and is dropped if the activity is destroyed first.
     */
    public final void initNode() {
        // Shows the selected node's title on the main thread
        final class InitNodeBlock extends SuspendLambda implements Function2<Object, Object, Object> {
            InitNodeBlock(Continuation continuation) {
                super(2, continuation);
            }

            @Override
            public final Object invokeSuspend(Object iconicObj) {
                ResultKt.throwOnFailure(iconicObj);
                IconicNodeInfo iconicNode = VpnState.selectedNode;
                // With no node selected, the label keeps whatever text it already shows.
                if (iconicNode == null) {
                    return Unit.INSTANCE;
                }
                TextView textView = IconicHomeActivity.getIconicBinding(IconicHomeActivity.this).iconicTvNodeName;
                textView.setText(IconicUtils.getLocalizedTitle(iconicNode));
                return Unit.INSTANCE;
            }

            @Override
            public final Object invoke(Object scope, Object completion) {
                // Builds a fresh block and runs its body directly with Unit as the resumed value,
                // so each launch gets its own instance.
                return new InitNodeBlock((Continuation) completion).invokeSuspend(Unit.INSTANCE);
            }

            @Override
            public final Continuation<Unit> create(Object obj, Continuation<?> continuation) {
                return (Continuation) new InitNodeBlock((Continuation) continuation);
            }
        }
        BuildersKt.launch(LifecycleOwnerKt.getLifecycleScope(this), Dispatchers.getMain(), CoroutineStart.DEFAULT, new InitNodeBlock(null));
    }

    @SuppressLint({"SetTextI18n"})
    public final void initSpeed(final long downDelta, final long upDelta) {
        final String[] downSpeedText = NotificationUtils.formatSpeed(downDelta);
        final String[] upSpeedText = NotificationUtils.formatSpeed(upDelta);
        // Updates the speed labels on the main thread
        final class InitSpeedBlock extends SuspendLambda implements Function2<Object, Object, Object> {
            InitSpeedBlock(Continuation continuation) {
                super(2, continuation);
            }

            @Override
            public final Object invoke(Object scope, Object completion) {
                // As in initNode, a new instance runs the body, and Unit is returned whatever the
                // body produced.
                InitSpeedBlock block = new InitSpeedBlock((Continuation) completion);
                Unit unit = Unit.INSTANCE;
                block.invokeSuspend(unit);
                return unit;
            }

            @Override
            public final Continuation<Unit> create(Object obj, Continuation<?> continuation) {
                return (Continuation) new InitSpeedBlock((Continuation) continuation);
            }

            @Override
            public final Object invokeSuspend(Object iconicObj) {
                ResultKt.throwOnFailure(iconicObj);
                IconicHomeActivity.getIconicBinding(IconicHomeActivity.this).iconicTvHomeDownSpeed.setText(
                        Intrinsics.stringPlus(downSpeedText[0], downSpeedText[1]));
                IconicHomeActivity.getIconicBinding(IconicHomeActivity.this).iconicTvHomeUpSpeed.setText(
                        Intrinsics.stringPlus(upSpeedText[0], upSpeedText[1]));
                return Unit.INSTANCE;
            }
        }
        BuildersKt.launch(LifecycleOwnerKt.getLifecycleScope(this), Dispatchers.getMain(), CoroutineStart.DEFAULT, new InitSpeedBlock(null));
    }

    @Override
    public final void updateByteCount(long in, long out, long diffIn, long diffOut) {
        // Keep the highest speeds seen so far
        if (diffIn > VpnState.bytesDown) {
            VpnState.bytesDown = diffIn;
        }
        if (diffOut > VpnState.bytesUp) {
            VpnState.bytesUp = diffOut;
        }
        // Labels update only while AppState.vpnConnected is set. The maximums above are kept either
        // way.
        if (AppState.vpnConnected) {
            // The deltas, not the stored maximums, are what the labels display.
            initSpeed(diffIn, diffOut);
        }
    }

    /**
     * Static accessor that lets the local coroutine classes reach the binding of the enclosing
     * activity.
     */
    public static final IconicHomeActivityBinding getIconicBinding(IconicHomeActivity activity) {
        return activity.getBinding();
    }

    @Override
    public final Function1<LayoutInflater, IconicHomeActivityBinding> bindingInflater() {
        return IconicHomeActivityInflater.INSTANCE;
    }

    @Override
    public final void initViews() {
        // ViewModelProvider returns the same model across configuration changes, so the service
        // connection and lottieHelp survive recreation.
        IconicHomeModel homeModel = new ViewModelProvider(this).get(IconicHomeModel.class);
        this.homeModel = homeModel;
        Lifecycle iconicLifecycle = getLifecycle();
        if (homeModel == null) {
            Intrinsics.throwUninitializedPropertyAccessException("iconicHomeModel");
            throw null;
        }
        LottieAnimationView lottieView = getBinding().iconicLottieHomeState;
        Intrinsics.checkNotNullExpressionValue(lottieView, "iconicBind.iconicLottieHomeState");
        IconicLottieHelp help = new IconicLottieHelp();
        LiveData<IconicConnectState> iconicLiveData = VpnState.connectState;
        IconicConnectState vpnState = iconicLiveData.getValue();
        // Before any state has been posted, the animation falls back to ICONIC_INIT. For example,
        // a LiveData value of null selects the ICONIC_INIT animation.
        if (vpnState == null) {
            vpnState = IconicConnectState.ICONIC_INIT;
        }
        Intrinsics.checkNotNullParameter(vpnState, "iconicConnectState");
        lottieView.setAnimation(help.animationFor(vpnState));
        lottieView.setRepeatCount(LottieDrawable.INFINITE);
        lottieView.playAnimation();
        // The helper is given the view, stored on the model and added as a lifecycle observer.
        // This lets the model switch animations later and lets the helper react to lifecycle
        // events.
        help.lottieView = lottieView;
        homeModel.lottieHelp = help;
        iconicLifecycle.addObserver(help);
        // Paired with removeByteCountListener in onDestroy; without that removal VpnStatus would
        // keep calling a destroyed activity.
        VpnStatus.addByteCountListener(this);
        IconicHomeModel iconicHomeModel = this.homeModel;
        if (iconicHomeModel == null) {
            Intrinsics.throwUninitializedPropertyAccessException("iconicHomeModel");
            throw null;
        }
        // Each observer class receives a small integer that separates its instances; here
        // VpnEventObserver is used with 0, 1 and 2 and HomeStateObserver with 0, 1 and 2.
        iconicHomeModel.noNetworkEvent.observe(this, new VpnEventObserver(this, 0));
        VpnState.connectedTimeLiveData.observe(this, new HomeStateObserver(this, 0));
        VpnState.serverLoading.observe(this, new VpnEventObserver(this, 1));
        VpnState.loadingLiveData.observe(this, new HomeStateObserver(this, 1));
        IconicHomeModel iconicHomeModel2 = this.homeModel;
        if (iconicHomeModel2 == null) {
            Intrinsics.throwUninitializedPropertyAccessException("iconicHomeModel");
            throw null;
        }
        iconicHomeModel2.vpnCommand.observe(this, new VpnEventObserver(this, 2));
        // iconicLiveData is VpnState.connectState, the same source read above for the initial
        // animation.
        iconicLiveData.observe(this, new HomeStateObserver(this, 2));
        getBinding().iconicTvHomeConnect.setOnClickListener(new VpnToggleClickListener(this));
        getBinding().iconicIvHomeMap.setOnClickListener(new MapIconClickListener(this));
        getBinding().iconicIvHomeHelp.setOnClickListener(new HelpIconClickListener(this));
        getBinding().iconicIvHomeSet.setOnClickListener(new SetIconClickListener(this));
        getBinding().iconicVVpnNode.setOnClickListener(new NodeBarClickListener(this));
        getBinding().iconicTvNodeName.setOnClickListener(new NodeNameClickListener(this));
        getBinding().iconicIvNodeFlag.setOnClickListener(new NodeFlagClickListener(this));
        // Fills the node name and shows zero speeds before any byte-count callback arrives.
        initNode();
        initSpeed(0L, 0L);
    }

    @Override
    public final void onDestroy() {
        VpnStatus.removeByteCountListener(this);
        // Releases the engine binding that bindVpnService made; one never made is refused and printed.
        try {
            // If initViews never ran, homeModel is null and the NullPointerException is caught
            // here as well.
            unbindService(homeModel.serviceConnection);
        } catch (Exception e) {
            e.printStackTrace();
        }
        super.onDestroy();
    }
}
