/*
 * Abstract Fragment that inflates a layout holding a web view, a refresh panel and an ad
 * container, and leaves loading to subclasses through loadData. onCreateView wires the views, a
 * WebCallback, a refresh click listener and a local receiver for the refresh and finish actions.
 * The first load runs at most once, from onActivityCreated or from setUserVisibleHint. The
 * receiver is unregistered in onDestroy.
 */
package com.velderio.ssp.base.fragment;

import android.content.BroadcastReceiver;
import android.content.IntentFilter;
import android.graphics.Color;
import android.os.Bundle;
import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.FrameLayout;
import android.widget.LinearLayout;
import android.widget.TextView;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.fragment.app.Fragment;
import androidx.localbroadcastmanager.content.LocalBroadcastManager;

import com.velderio.ssp.R;
import com.velderio.ssp.base.tools.AdReporter;
import com.velderio.ssp.base.tools.StatusBarUtil;
import com.velderio.ssp.base.widget.SSPBaseWebView;

import java.lang.reflect.Field;

import sdk.lib.core.base.strings.CommonStrings;
import sdk.ad.common.base.constants.ErrorStrings;
import ssp.sdk.core.base.util.StringResolver;

/**
 * 包含webView的Fragment
 */
public abstract class SSPExtFragment extends Fragment {

    /**
     * These are the action names that FragmentReceiver matches incoming intents against.
     */
    public static final String ACTION_REFRESH = StringResolver.resolve(CommonStrings.FRAGMENT_ACTION_REFRESH);
    public static final String ACTION_FINISH = StringResolver.resolve(CommonStrings.FRAGMENT_ACTION_FINISH);

    protected View rootView;
    /**
     * viewCreated stops setUserVisibleHint from loading before the views exist. dataLoaded stops
     * loadDataOnce from repeating.
     */
    private boolean viewCreated = false;
    private boolean dataLoaded = false;

    public SSPBaseWebView webView;
    public LinearLayout refreshLayout;
    public TextView msgView;
    protected TextView refreshView;
    // 广告容器
    protected FrameLayout adContainer;
    public String url;

    /**
     * Must run after rootView is inflated. initWidget runs after the fields are assigned and
     * before the listeners are attached.
     */
    private void initViews() {
        webView = rootView.findViewById(R.id.ssp_web_view);
        refreshLayout = rootView.findViewById(R.id.ssp_refresh_layout);
        msgView = rootView.findViewById(R.id.ssp_msg);
        refreshView = rootView.findViewById(R.id.ssp_refresh);
        adContainer = rootView.findViewById(R.id.ssp_ad_container);
        initWidget();

        // 设置webView回调
        webView.setOnLoadCallback(new WebCallback(this));

        // Registration needs an attached Activity; without one, no receiver is registered and
        // refresh or finish broadcasts are missed.
        registerRefreshReceiver();
        refreshView.setOnClickListener(new RefreshClickListener(this));
    }

    private void loadDataOnce() {
        // 只在第一次显示并加载数据，防止重复加载数据
        if (!dataLoaded) {
            // The flag is set only after loadData returns, so if loadData throws, the next trigger
            // tries again.
            loadData();
            dataLoaded = true;
        }
    }

    public boolean canWebGoBack() {
        return webView != null && webView.canGoBack();
    }

    /**
     * Does nothing when either view is missing. If any step throws, the error goes to AdReporter
     * and webView keeps its reference.
     */
    public void destroyWebView() {
        if (webView != null && rootView != null) {
            try {
                webView.loadDataWithBaseURL(null, "", StringResolver.resolve(ErrorStrings.WEB_BLANK_MIME_TYPE), StringResolver.resolve(ErrorStrings.WEB_BLANK_ENCODING), null);
                webView.clearHistory();

                ((ViewGroup) rootView).removeView(webView);
                webView.destroy();
                webView = null;
                AdReporter.log(StringResolver.resolve(ErrorStrings.WEB_VIEW_DESTROYED_MSG));
            } catch (Exception e) {
                AdReporter.logError(StringResolver.resolve(ErrorStrings.WEB_VIEW_DESTROY_ERROR_MSG) + e.getMessage());
            }
        }
    }

    public SSPBaseWebView getWebView() {
        return webView;
    }

    public void goBack() {
        if (canWebGoBack()) {
            webView.goBack();
        }
    }

    /**
     * This same instance is used for registering and for unregistering.
     */
    private BroadcastReceiver refreshReceiver = new FragmentReceiver(this);

    private void registerRefreshReceiver() {
        if (getActivity() != null) {
            IntentFilter lIntentFilter = new IntentFilter();
            lIntentFilter.addAction(ACTION_REFRESH);
            lIntentFilter.addAction(ACTION_FINISH);

            LocalBroadcastManager.getInstance(getActivity())
                    .registerReceiver(refreshReceiver, lIntentFilter);
        }
    }

    @Override
    public void onActivityCreated(@Nullable Bundle savedInstanceState) {
        // getUserVisibleHint defaults to true, so a fragment not driven by a pager loads here.
        super.onActivityCreated(savedInstanceState);
        // 已经可见自动加载数据
        if (getUserVisibleHint()) {
            loadDataOnce();
        }
    }

    @Override
    public void onCreate(@Nullable Bundle savedInstanceState) {
        super.onCreate(savedInstanceState);
        if (getActivity() != null) {
            StatusBarUtil.setColor(getActivity(), Color.TRANSPARENT);
        }
    }

    @Nullable
    @Override
    public View onCreateView(
            @NonNull LayoutInflater inflater,
            @Nullable ViewGroup container,
            @Nullable Bundle savedInstanceState) {
        viewCreated = true;
        // attachToRoot is false, so the fragment manager attaches the returned view itself.
        rootView = inflater.inflate(R.layout.ssp_fragment_ext, container, false);
        initViews();
        return rootView;
    }

    @Override
    public void onDestroy() {
        super.onDestroy();
        if (getActivity() != null) {
            // Matches the registration made from initViews, and is skipped if no Activity is
            // attached.
            LocalBroadcastManager.getInstance(getActivity()).unregisterReceiver(refreshReceiver);
        }
    }

    @Override
    public void onDetach() {
        super.onDetach();
        try {
            // 反射修改
            Field fChildFragmentManager = Fragment.class.getDeclaredField("mChildFragmentManager");
            fChildFragmentManager.setAccessible(true);
            fChildFragmentManager.set(this, null);
        } catch (Exception e) {
            e.printStackTrace();
            AdReporter.logError(e.getMessage());
        }
    }

    @Override
    public void setUserVisibleHint(boolean isVisibleToUser) {
        super.setUserVisibleHint(isVisibleToUser);
        // Viewpager中可见时加载数据
        if (isVisibleToUser && viewCreated) {
            // Requiring viewCreated means loadData never runs before initViews has assigned the
            // views; an earlier hint is handled by onActivityCreated.
            loadDataOnce();
        }
    }

    /**
     * Besides the once-only first load, this also runs on each refresh click and each refresh
     * broadcast.
     */
    public abstract void loadData();

    /**
     * Hook called from initViews; empty by default.
     */
    protected void initWidget() {

    }
}
