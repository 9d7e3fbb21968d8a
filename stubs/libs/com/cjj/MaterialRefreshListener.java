package com.cjj;

/**
 * Stand-in for com.cjj:MaterialRefreshLayout's MaterialRefreshListener; not the library.
 */
public abstract class MaterialRefreshListener {

    public void onfinish() {
    }

    public abstract void onRefresh(MaterialRefreshLayout materialRefreshLayout);

    /**
     * This stub's layout never calls this, unlike the library's pull-up load more.
     */
    public void onRefreshLoadMore(MaterialRefreshLayout materialRefreshLayout) {
    }
}
