/*
 * Full-screen activity that shows one piece of web content described by intent extras: a URL, an
 * HTML string, or a path appended to an assets prefix. onCreate sets the layout and calls
 * loadContent, which binds the views and reads the extras. Only when the content extra is
 * non-empty does it style the title bar and load the content by type. WebViewCallback fills the
 * title from the page when none was passed, and onDestroy blanks, detaches and destroys the web
 * view.
 */
package com.velderio.ssp.base.activity;

import android.graphics.Color;
import android.os.Bundle;
import android.text.TextUtils;
import android.view.KeyEvent;
import android.view.ViewGroup;
import android.webkit.WebSettings;

import sdk.ad.common.base.constants.ErrorStrings;
import sdk.core.impl.common.constant.StringKeys;
import ssp.sdk.core.base.util.StringResolver;

import com.velderio.ssp.R;
import com.velderio.ssp.base.tools.AdReporter;
import com.velderio.ssp.base.tools.StatusBarUtil;
import com.velderio.ssp.base.widget.SSPProgressWebView;
import com.velderio.ssp.base.widget.SSPTitleLayout;


public class SSPWebActivity extends SSPBaseActivity {
    protected SSPProgressWebView webView;

    /**
     * Extra keys and the asset prefix are decoded once when the class loads. Callers must build
     * the intent with these same constants.
     */
    public static final String ASSETS = StringResolver.decode(ErrorStrings.ASSETS_URL_PREFIX);
    public static final String TYPE = StringResolver.decode(ErrorStrings.KEY_TYPE);

    public static final String SHOW_TITLE = StringResolver.decode(StringKeys.KEY_SHOW_TITLE) ;
    public static final String SHOW_STATUS_VIEW =StringResolver.decode(StringKeys.KEY_SHOW_STATUS_VIEW) ;

    public static final String TITLE = StringResolver.decode(ErrorStrings.KEY_TITLE) ;
    public static final String TITLE_BAR_BG_COLOR = StringResolver.decode(ErrorStrings.KEY_TITLE_BAR_BG_COLOR);
    public static final String TITLE_THEME_WHITE =StringResolver.decode(StringKeys.KEY_TITLE_THEME_WHITE) ;

    public static final String DATA = StringResolver.decode(ErrorStrings.KEY_DATA) ;
    /**
     * Values for the TYPE extra. A missing TYPE defaults to T_LINK, and any other value loads
     * nothing.
     */
    public static final int T_LINK = 0;
    public static final int T_RICH_TEXT = 1;
    public static final int T_ASSETS = 2;

    private int loadType;
    private String content;
    private boolean showStatusView;
    private boolean showTitle;
    /**
     * Package-private so WebViewCallback can read title and update titleLayout.
     */
    SSPTitleLayout titleLayout;
    String title;
    private String titleBarBgColor;
    private boolean titleThemeWhite;

    private ViewGroup contentLayout;

    @Override
    protected void onCreate(Bundle savedInstanceState) {
        super.onCreate(savedInstanceState);
        StatusBarUtil.setColor(this, Color.TRANSPARENT);
        setContentView(R.layout.ssp_activity_ssp_web);
        loadContent();
    }

    @Override
    protected void onDestroy() {
        super.onDestroy();

        if (null != webView && null != contentLayout) {
            try {
                // Blanks the page and clears its history, then detaches the view from its parent
                // before destroy. Any exception is logged instead of escaping onDestroy.
                webView.loadDataWithBaseURL(null, "", StringResolver.decode(ErrorStrings.MIME_TYPE), StringResolver.decode(ErrorStrings.ENCODING), null);
                webView.clearHistory();
                contentLayout.removeView(webView);
                webView.destroy();
                webView = null;
                AdReporter.info(StringResolver.decode(ErrorStrings.WEB_VIEW_DESTROYED));
            } catch (Exception ex) {
                AdReporter.error(StringResolver.decode(ErrorStrings.WEB_VIEW_DESTROY_FAILED) + ex.getMessage());
            }
        }
    }

	@Override
    public boolean onKeyDown(int keyCode, KeyEvent event) {
        // Back steps through the web view's own history first. The activity handles the key only
        // when there is nothing to go back to.
        if (keyCode == KeyEvent.KEYCODE_BACK && webView.canGoBack()) {
            webView.goBack();
            return true;
        }
        return super.onKeyDown(keyCode, event);
    }

    protected void initWidget() {
        contentLayout = findViewById(R.id.sspContentLayout);
        titleLayout = findViewById(R.id.sspTitleLayout);
        webView = findViewById(R.id.ssp_web_view);
        webView.setOnLoadCallback(new WebViewCallback(this));
    }

    private void readIntent() {
        if (null != getIntent()) {
            loadType = getIntent().getIntExtra(TYPE, T_LINK);
            content = getIntent().getStringExtra(DATA);
            // The status view and the title default to shown, and the white theme defaults to off.
            showStatusView = getIntent().getBooleanExtra(SHOW_STATUS_VIEW, true);
            showTitle = getIntent().getBooleanExtra(SHOW_TITLE, true);
            title = getIntent().getStringExtra(TITLE);
            titleBarBgColor = getIntent().getStringExtra(TITLE_BAR_BG_COLOR);
            titleThemeWhite = getIntent().getBooleanExtra(TITLE_THEME_WHITE, false);
        }
    }

    private void loadContent() {
        initWidget();
        // Views are bound first so the title settings below have targets, then the extras are read
        // because every later step depends on them.
        readIntent();
        // With empty content nothing is styled or loaded, and only an error is logged.
        if (!TextUtils.isEmpty(content)) {
            // Status-bar dark mode is on exactly when the white title theme is off.
            StatusBarUtil.setDarkMode(this,!titleThemeWhite);
            titleLayout.setStatusViewVisible(showStatusView);
            titleLayout.setTitleVisible(showTitle);
            if (!TextUtils.isEmpty(title)) {
                titleLayout.setTitle(title);
            }
            if (!TextUtils.isEmpty(titleBarBgColor)) {
                // Color.parseColor throws IllegalArgumentException for a string it cannot parse,
                // and nothing here catches it.
                titleLayout.setBgColor(Color.parseColor(titleBarBgColor));
            }
            if (titleThemeWhite) {
                titleLayout.setBackImg(R.drawable.ssp_icon_white_back);
                titleLayout.setFontColor(Color.WHITE);
            }

            switch (loadType) {
                case T_LINK: {
                    webView.loadUrl(content);
                }
                break;
                case T_RICH_TEXT: {
                    // Rich text is fitted to the screen with a single-column layout, wide viewport
                    // and overview mode, then loaded as data with an empty base URL.
                    webView.getSettings().setLayoutAlgorithm(WebSettings.LayoutAlgorithm.SINGLE_COLUMN);
                    webView.getSettings().setUseWideViewPort(true);
                    webView.getSettings().setLoadWithOverviewMode(true);
                    webView.loadDataWithBaseURL("", content, StringResolver.decode(ErrorStrings.MIME_TYPE), StringResolver.decode(ErrorStrings.ENCODING), null);
                }
                break;
                case T_ASSETS: {
                    // Content is appended to ASSETS unchanged, so content "a/b.html" loads ASSETS
                    // followed by "a/b.html".
                    webView.loadUrl(ASSETS + content);
                }
                break;
                default:
                    break;
            }
            return;
        }
        AdReporter.error(StringResolver.decode(ErrorStrings.EMPTY_WEB_DATA));
    }

}
