// Stand-in for the AgentWeb library: only the members this app calls.
package com.just.agentweb;

/** The framework WebViewClient under AgentWeb's name. */
public class WebViewClient extends android.webkit.WebViewClient {
}
