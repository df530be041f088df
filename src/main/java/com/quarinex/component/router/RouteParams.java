/*
 * Converts route parameters to and from an Android Bundle.
 */
package com.quarinex.component.router;

import android.os.Bundle;

public interface RouteParams<T> {

    Bundle toBundle();

    T fromBundle(Bundle extras);
}
