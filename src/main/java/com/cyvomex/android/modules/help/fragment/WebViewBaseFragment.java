/*
 * Shows a titled help page in a WebView. The page path comes from the fragment arguments and gets
 * a lang query parameter at once. A help-domain request is then sent. Its success handler prefixes
 * the returned domain and loads the page. helpContentUrl is the shared state between these steps.
 * The path must be set from the arguments before the domain response arrives, and the domain must
 * be prefixed only once. isCalledApi lets retry choose between requesting the domain again and
 * simply reloading the page.
 */
package com.cyvomex.android.modules.help.fragment;

import android.graphics.Bitmap;
import android.graphics.Color;
import android.os.Bundle;
import android.view.View;
import android.webkit.WebResourceError;
import android.webkit.WebResourceRequest;
import android.webkit.WebView;
import android.webkit.WebViewClient;

import butterknife.BindView;
import butterknife.OnClick;

import com.cyvomex.android.R;
import com.cyvomex.android.app.AppBaseFragment;
import com.cyvomex.android.manager.BaseManager;
import com.cyvomex.android.modules.help.request.GetHelpDomainRequest;
import com.cyvomex.android.modules.help.response.GetHelpDomainResponse;
import com.cyvomex.android.modules.help.view.GetHelpDomainView;
import com.cyvomex.android.widget.RegularFontTextView;
import com.lib.retrofit.RetrofitError;
import com.lib.utils.LogUtil;
import com.lib.utils.ValidUtil;

public class WebViewBaseFragment extends AppBaseFragment implements GetHelpDomainView {

    private static final String ARG_WEB_VIEW_URL_PARAM = "ARG_WEB VIEW_URL";
    private static final String ARG_WEB_VIEW_TITLE_PARAM = "ARG_WEB_VIEW_TITLE";

    @BindView(R.id.web_view_help_content) WebView webViewHelpContent;
    @BindView(R.id.text_view_title) RegularFontTextView textViewTitle;

    /**
     * Starts as the argument path plus a query, for example "faq" becoming "faq?lang=en".
     * onSuccessGetHelpDomain then prepends the domain and a slash.
     */
    private String helpContentUrl;
    private String helpTitle;
    /**
     * Becomes true only after a successful domain response and is never reset. Retry reads it.
     */
    private boolean isCalledApi;

    /**
     * Stores url and title in the arguments bundle under the two keys that onGetBundleData reads
     * back.
     */
    public static WebViewBaseFragment newInstance(String url, String title) {
        WebViewBaseFragment fragment = new WebViewBaseFragment();
        Bundle args = new Bundle();
        args.putString(ARG_WEB_VIEW_URL_PARAM, url);
        args.putString(ARG_WEB_VIEW_TITLE_PARAM, title);
        fragment.setArguments(args);
        return fragment;
    }

    @Override
    public void onGetBundleData(Bundle bundle) {
        super.onGetBundleData(bundle);

        // A manager must exist here because setHelpContentUrl, on the next line, reads the
        // language code from baseManager.
        baseManager = new BaseManager<>(this.getContext());
        // A missing argument defaults to "", which gives "?lang=en" and later "domain/?lang=en".
        setHelpContentUrl(bundle.getString(ARG_WEB_VIEW_URL_PARAM, ""));
        helpTitle = bundle.getString(ARG_WEB_VIEW_TITLE_PARAM, "");
    }

    @Override
    public void onSetupView() {
        super.onSetupView();

        setLayoutView(R.layout.fragment_web_view);
    }

    @Override
    public void onBindData() {
        super.onBindData();

        // Replaces the manager with one that is also given this fragment. The fragment implements
        // the GetHelpDomainView callback and onErrorResponse.
        baseManager = new BaseManager<>(getContext(), this);
        textViewTitle.setText(helpTitle);

        // Get And Set Help Contents WEB VIEW URL
        getHelpDomain();
    }

    /**
     * Before the domain is known, retry repeats the domain request. Afterwards it only reloads the
     * page, because another successful domain response would prefix the domain a second time.
     */
    @Override
    public void onClickButtonRetry(Object data) {
        super.onClickButtonRetry(data);

        if (!isCalledApi) {
            getHelpDomain();
        } else {
            loadHelpContent();
        }
    }

    // <editor-fold desc="Event Listener">

    @OnClick({ R.id.relative_layout_close }) public void onViewClicked(View view) {
        switch (view.getId()) {
            case R.id.relative_layout_close:
                onBackPressed();
                break;
        }
    }
    // </editor-fold>

    // <editor-fold desc="Api Response Listener">

    @Override
    public void onSuccessGetHelpDomain(GetHelpDomainResponse response) {
        isCalledApi = true;
        hideProgress();

        // For example, domain "d" and "faq?lang=zh-cn" give "d/faq?lang=zh-cn".
        helpContentUrl = response.getDomainUrl() + "/" + helpContentUrl;

        // Setting And Loading webview
        loadWebView();
    }

    @Override
    public void onErrorResponse(RetrofitError error) {
        // isCalledApi stays false here, so a retry requests the domain again.
        hideProgress();
        showEmptyLayout(error.getMessage());
    }
    // </editor-fold>

    private void getHelpDomain() {
        // The progress shown here is hidden by onSuccessGetHelpDomain or onErrorResponse.
        showProgress();

        GetHelpDomainRequest helpDomainRequest =
                new GetHelpDomainRequest.Builder().context(this.getContext()).build();
        baseManager.getHelpDomain(helpDomainRequest);
    }

    /**
     * Configures the WebView and its client before the first load. It runs once per domain
     * success.
     */
    private void loadWebView() {
        webViewHelpContent.setLayerType(View.LAYER_TYPE_SOFTWARE, null);
        webViewHelpContent.getSettings().setJavaScriptEnabled(true);
        webViewHelpContent.setVerticalScrollBarEnabled(false);
        webViewHelpContent.setHorizontalScrollBarEnabled(false);
        webViewHelpContent.setLongClickable(false);
        webViewHelpContent.setBackgroundColor(Color.TRANSPARENT);

        // Returning true consumes every long press, so the WebView's own long-press handling never
        // runs.
        webViewHelpContent.setOnLongClickListener(new View.OnLongClickListener() {
            @Override
            public boolean onLongClick(View v) {
                return true;
            }
        });

        webViewHelpContent.setWebViewClient(new WebViewClient() {
            // Belongs to this one client. It is cleared at each page start so that an earlier
            // failure cannot block onPageFinished from revealing the next page.
            private boolean hasLoadError;

            @Override
            public void onPageStarted(WebView view, String url, Bitmap favicon) {
                super.onPageStarted(view, url, favicon);
                hasLoadError = false;
                setHelpContentVisibility(true, false, false);
            }

            @Override
            public void onPageFinished(WebView view, String url) {
                super.onPageFinished(view, url);
                // Unless the load failed, hides progress and keeps the WebView visible.
                if (!hasLoadError) {
                    setHelpContentVisibility(false, false, true);
                }
            }

            @Override
            public void onReceivedError(WebView view, WebResourceRequest request,
                    WebResourceError error) {
                super.onReceivedError(view, request, error);
                // The flag is set before the layout changes, so a following onPageFinished leaves
                // the error layout in place.
                hasLoadError = true;
                setHelpContentVisibility(false, true, false);
            }
        });

        // The first load of the prefixed URL. Later loads come only from retry.
        loadHelpContent();
    }

    protected void setHelpContentUrl(String url) {
        // getLanguage maps the stored code, so "faq" with code "TW" becomes "faq?lang=zh-tw". The
        // result is also logged.
        helpContentUrl = url + "?lang=" + getLanguage(baseManager.getLanguageCode());

        LogUtil.logInfo("AppLogUrl", helpContentUrl);
    }

    private void loadHelpContent() {
        // Shows progress and the WebView before loading. onPageStarted repeats the same state.
        setHelpContentVisibility(true, false, false);
        webViewHelpContent.loadUrl(helpContentUrl);
    }

    // <editor-fold desc="Static Method">

    private static String getLanguage(String language) {
        // The comparison ignores case, so "CN" gives "zh-cn". A value that ValidUtil.isEmpty
        // rejects, or any other code, falls through to "en".
        if (!ValidUtil.isEmpty(language)) {
            if (language.equalsIgnoreCase("cn")) {
                return "zh-cn";
            } else if (language.equalsIgnoreCase("tw")) {
                return "zh-tw";
            }
        }

        return "en";
    }

    // </editor-fold>

    private void setHelpContentVisibility(boolean isLoading, boolean lostConnect, boolean isLoaded) {
        // Loading
        if (isLoading) {
            showProgress();
        } else {
            hideProgress();
        }

        // Set ERROR Message
        if (lostConnect) {
            // onReceivedError passes lostConnect as true, which hides the WebView and shows the
            // general API error text in the exception layout.
            webViewHelpContent.setVisibility(View.GONE);
            showExceptionLayout(
                    getContext().getString(R.string.__t_application_alert_api_error_general_message));
        } else {
            // Every call with lostConnect false shows the WebView again and hides the exception
            // layout.
            webViewHelpContent.setVisibility(View.VISIBLE);
            hideExceptionLayout();
        }
    }
}
