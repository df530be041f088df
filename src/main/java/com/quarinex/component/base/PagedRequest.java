/*
 * Fetches one page of a given size and reports through a PageCallback.
 */
package com.quarinex.component.base;

public abstract class PagedRequest<T> {

    public abstract void requestPage(int page, int pageSize, PageCallback<T> callback);
}
