/*
 * Activity lifecycle hooks that KWBaseActivityLifecycle calls one-to-one after finding the
 * implementation in the activity's cache.
 */
package com.quarinex.component.lifecycle.delegate;

import android.os.Bundle;

import androidx.annotation.Nullable;

public interface ActivityDelegate {

  void onCreate(@Nullable Bundle savedInstanceState);

  void onDestroy();

  void onPause();

  void onResume();

  void onSaveInstanceState(Bundle outState);

  void onStart();

  void onStop();
}
