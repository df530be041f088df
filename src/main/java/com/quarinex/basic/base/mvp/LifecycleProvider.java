/*
 * Package-private contract for supplying an RxLifecycle transformer bound to a lifecycle.
 */
package com.quarinex.basic.base.mvp;

import com.trello.rxlifecycle2.LifecycleTransformer;

interface LifecycleProvider {
    <T> LifecycleTransformer<T> bindToLifecycle();
}
