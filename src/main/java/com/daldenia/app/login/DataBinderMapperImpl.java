/*
 * Maps data-binding ids for this module and passes lookups it cannot answer to the mappers it
 * lists as dependencies. collectDependencies supplies six other mappers, convertBrIdToString reads
 * the static BrIds table, and getLayoutId reads the static LayoutIds table. Both getDataBinder
 * overloads return null in every path, so creating a binding for any id falls to the listed
 * dependencies.
 */
package com.daldenia.app.login;

import android.util.SparseArray;
import android.util.SparseIntArray;
import android.view.View;

import androidx.databinding.DataBinderMapper;
import androidx.databinding.DataBindingComponent;
import androidx.databinding.ViewDataBinding;

import java.util.ArrayList;
import java.util.HashMap;
import java.util.List;

public class DataBinderMapperImpl extends DataBinderMapper {
  /**
   * Empty and never written here, so get returns the default 0 for every binding id.
   */
  private static final SparseIntArray viewTagIds = new SparseIntArray(0);

  @Override
  public List<DataBinderMapper> collectDependencies() {
    // The capacity of 6 matches the six mappers added below.
    ArrayList<DataBinderMapper> result = new ArrayList<DataBinderMapper>(6);
    result.add(new androidx.databinding.library.baseAdapters.DataBinderMapperImpl());
    result.add(new com.quarinex.component.DataBinderMapperImpl());
    result.add(new com.quarinex.printer.DataBinderMapperImpl());
    result.add(new com.daldenia.app.component.DataBinderMapperImpl());
    result.add(new com.daldenia.component.DataBinderMapperImpl());
    result.add(new com.daldenia.component.productpool.DataBinderMapperImpl());
    return result;
  }

  @Override
  public String convertBrIdToString(int localId) {
    // Returns null for any id outside 0 to 2, the only keys BrIds holds.
    return BrIds.brIdToName.get(localId);
  }

  @Override
  public ViewDataBinding getDataBinder(DataBindingComponent component, View view, int bindingId) {
    int localizedLayoutId = viewTagIds.get(bindingId);
    // Only a positive mapped id triggers the tag check, and the method still returns null
    // afterwards.
    if(localizedLayoutId > 0) {
      final Object tag = view.getTag();
      if(tag == null) {
        throw new RuntimeException("view must have a tag");
      }
    }
    return null;
  }

  @Override
  public ViewDataBinding getDataBinder(DataBindingComponent component, View[] views, int bindingId) {
    // Trying to find a localized layout id.
    int localizedLayoutId = viewTagIds.get(bindingId);
    if(localizedLayoutId > 0) {
      // A null or empty array returns null before views[0] is read, so no index error is thrown.
      if(views == null || views.length == 0) {
        return null;
      }
      final Object tag = views[0].getTag();
      if(tag == null) {
        throw new RuntimeException("view must have a tag");
      }
    }
    return null;
  }

  @Override
  public int getLayoutId(String tag) {
    // A null tag yields 0, the same result as an unknown tag, without touching the map.
    if(tag == null) {
      return 0;
    }
    Integer tmpVal = LayoutIds.layoutIdByName.get(tag);
    return tmpVal == null ? 0 : tmpVal;
  }

  public static class LayoutIds {
    private LayoutIds() {
    }

    public static final HashMap<String, Integer> layoutIdByName = new HashMap<String, Integer>(0);

  }

  public static class BrIds {
    private BrIds() {
    }

    /**
     * Filled with exactly three entries in the static block below, keyed 0, 1 and 2.
     */
    public static final SparseArray<String> brIdToName = new SparseArray<String>(3);

    static {
      brIdToName.put(0, "_all");
      brIdToName.put(1, "click");
      brIdToName.put(2, "vm");
    }
  }
}
