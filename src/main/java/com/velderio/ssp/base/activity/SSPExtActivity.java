/*
 * Abstract host activity that puts a subclass-chosen fragment holding a web view into a fixed
 * layout. It passes activity results, pause, resume and destruction on to that web view. onCreate
 * sets the layout and then calls init, which asks the subclass to fill the fragment field through
 * initContent before the fragment transaction runs.
 */
package com.velderio.ssp.base.activity;

import android.content.Intent;
import android.os.Bundle;
import android.view.KeyEvent;

import sdk.core.impl.common.constant.StringKeys;
import ssp.sdk.core.base.util.StringResolver;

import com.velderio.ssp.R;
import com.velderio.ssp.base.fragment.SSPExtFragment;
import com.velderio.ssp.base.tools.AdReporter;
import com.velderio.ssp.base.tools.StatusBarUtil;
import com.velderio.ssp.base.widget.SSPTitleLayout;

public abstract class SSPExtActivity extends SSPBaseFragmentActivity {

    public SSPExtFragment fragment;
    protected SSPTitleLayout titleLayout;
    /**
     * When true, the back key first steps back through the fragment's web history. When false,
     * back always goes to the default handling.
     */
    protected boolean interceptBack;

    @Override
    protected void onDestroy() {
        super.onDestroy();
        if (fragment != null) {
            fragment.destroyWebView();
        }
    }

    /**
     * 由子类设置 fragment
     */
    public abstract void initContent();

    private void init() {
        titleLayout = findViewById(R.id.sspTitleLayout);
        initContent();
        if (null != fragment) {
            // commitAllowingStateLoss lets the replace run even after state has been saved, with
            // the risk that this transaction is lost on restore.
            getSupportFragmentManager().beginTransaction().replace(R.id.ssp_fragment_container, fragment).commitAllowingStateLoss();
        } else {
            // A subclass that leaves fragment null gets an empty container and only this logged
            // error.
            AdReporter.error(StringResolver.decode(StringKeys.FRAGMENT_MISSING));
        }
    }

    @Override
    protected void onActivityResult(int requestCode, int resultCode, Intent data) {
        super.onActivityResult(requestCode, resultCode, data);
        if (null != fragment) {
            fragment.getWebView().onActivityResult(requestCode, resultCode, data);
        }
    }

    @Override
    protected void onCreate(Bundle savedInstanceState) {
        super.onCreate(savedInstanceState);
        StatusBarUtil.setDarkMode(this, true);
        setContentView(R.layout.ssp_activity_ext);
        init();
    }

    @Override
    public boolean onKeyDown(int keyCode, KeyEvent event) {
        if (interceptBack && keyCode == KeyEvent.KEYCODE_BACK) {
            if (null != fragment && fragment.canWebGoBack()) {
                fragment.goBack();
                return true;
            }
        }
        return super.onKeyDown(keyCode, event);
    }

    @Override
    protected void onPause() {
        super.onPause();
        if (null != fragment) {
            // pauseTimers acts on WebView timers for the whole process, not just this view, and
            // onResume turns them back on with resumeTimers.
            fragment.getWebView().onPause();
            fragment.getWebView().pauseTimers();
        }
    }

    @Override
    protected void onResume() {
        super.onResume();
        if (null != fragment) {
            fragment.getWebView().onResume();
            fragment.getWebView().resumeTimers();
        }
    }
}
