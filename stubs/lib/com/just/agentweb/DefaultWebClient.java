// Stand-in for the AgentWeb library: only the members this app calls.
package com.just.agentweb;

public final class DefaultWebClient {

    /** Whether links may open other apps; a framework WebView never hands them on by itself. */
    public enum OpenOtherPageWays {
        DISALLOW
    }

    private DefaultWebClient() {
    }
}
