/*
 * Fragment lifecycle hooks that KWBaseFragmentLifecycle calls one-to-one from the fragment manager
 * callbacks.
 */
package com.quarinex.component.lifecycle.delegate;

import android.content.Context;
import android.os.Bundle;
import android.view.View;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;

public interface FragmentDelegate {
  void onActivityCreated(@Nullable Bundle savedInstanceState);

  void onAttach(Context context);

  void onViewCreated(@Nullable View v, @Nullable Bundle savedInstanceState);

  void onDetach();

  /**
   * Read on attach: false lets the lifecycle replace this cached delegate with a new one.
   */
  boolean isAdded();

  void onCreate(@Nullable Bundle savedInstanceState);

  void onDestroy();

  void onPause();

  void onResume();

  void onSaveInstanceState(@NonNull Bundle outState);

  void onStart();

  void onStop();

  void onViewDestroyed();
}
