/*
 * Stand-in for the SmartRefreshLayout library's listener.OnLoadMoreListener: called when a
 * pull-up at the end of the content (or autoLoadMore) starts loading more.
 */
package com.scwang.smartrefresh.layout.listener;

import android.support.annotation.NonNull;

import com.scwang.smartrefresh.layout.api.RefreshLayout;

public interface OnLoadMoreListener {
    void onLoadMore(@NonNull RefreshLayout refreshLayout);
}
