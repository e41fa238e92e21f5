// Stand-in for the SmartRefreshLayout library: only the members this app calls.
package com.scwang.smartrefresh.layout.api;

/** The layout handed to the refresh / load-more listeners. */
public interface RefreshLayout {
}
