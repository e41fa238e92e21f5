// Stand-in for the AgentWeb library: only the members this app calls.
package com.just.agentweb;

import android.webkit.WebView;
import android.widget.ProgressBar;

/** The framework WebChromeClient; it also moves AgentWeb's progress bar when there is one. */
public class WebChromeClient extends android.webkit.WebChromeClient {

    ProgressBar indicator;

    @Override
    public void onProgressChanged(WebView view, int newProgress) {
        super.onProgressChanged(view, newProgress);
        if (indicator != null) {
            indicator.setProgress(newProgress);
            indicator.setVisibility(newProgress >= 100 ? ProgressBar.GONE : ProgressBar.VISIBLE);
        }
    }
}
