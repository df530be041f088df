/*
 * Receives a page request's start, its failure, or its items with the total count.
 */
package com.quarinex.component.base;

import com.quarinex.component.function.net.KidException;

import java.util.List;

public interface PageCallback<T> {

    void onStart();

    void onError(KidException error);

    void onPage(int page, int totalCount, List<T> items);
}
