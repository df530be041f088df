/*
 * Maps data binding ids for this module. BR ids resolve to names from a three-entry table. The
 * layout-tag map is empty, so every tag resolves to 0. Both getDataBinder overloads return null
 * after a tag check, since no layouts are registered here. collectDependencies hands the data
 * binding runtime the mappers of five other modules.
 */
package com.daldenia.app.component;

import android.util.SparseArray;
import android.util.SparseIntArray;

import androidx.databinding.DataBinderMapper;

import java.util.ArrayList;
import java.util.HashMap;
import java.util.List;

public class DataBinderMapperImpl extends DataBinderMapper {

  @Override
  public String convertBrIdToString(int localId) {
    return ComponentBrIds.brNames.get(localId);
  }

  @Override
  public androidx.databinding.ViewDataBinding getDataBinder(
      androidx.databinding.DataBindingComponent bindingComponent, android.view.View view,
      int layoutId) {
    // tagRequiredIds is empty, so get returns the default 0 and this check never throws; every
    // layoutId falls through to return null.
    if(tagRequiredIds.get(layoutId) > 0 && view.getTag() == null){
      throw new RuntimeException("view must have a tag");
    }
    return null;
  }

  @Override
  public int getLayoutId(String tag) {
    if (tag == null) {
      return 0;
    }
    // layoutIds starts empty and no shown code fills it, so the lookup gives null and the method
    // returns 0.
    Integer localValue = ComponentLayoutIds.layoutIds.get(tag);
    return localValue == null ? 0 : localValue;
  }

  @Override
  public androidx.databinding.ViewDataBinding getDataBinder(
      androidx.databinding.DataBindingComponent bindingComponent, android.view.View[] views,
      int layoutId) {
    if (views == null || views.length == 0) {
      return null;
    }
    // Only the first view's tag is checked; a null or empty array has already returned null before
    // indexing.
    if(tagRequiredIds.get(layoutId) > 0 && views[0].getTag() == null){
      throw new RuntimeException("view must have a tag");
    }
    return null;
  }

  @Override
  public List<DataBinderMapper> collectDependencies() {
    // Capacity 5 matches the five mappers added below.
    ArrayList<DataBinderMapper> result = new ArrayList<DataBinderMapper>(5);
    result.add(new androidx.databinding.library.baseAdapters.DataBinderMapperImpl());
    result.add(new com.quarinex.component.DataBinderMapperImpl());
    result.add(new com.quarinex.printer.DataBinderMapperImpl());
    result.add(new com.daldenia.component.DataBinderMapperImpl());
    result.add(new com.daldenia.component.productpool.DataBinderMapperImpl());
    return result;
  }

  /**
   * Created with capacity 0 and never filled, so every lookup yields 0.
   */
  private static final SparseIntArray tagRequiredIds = new SparseIntArray(0);

  public static class ComponentBrIds {
    /**
     * Ids 0 to 2 map to names; any other id returns null from SparseArray.get.
     */
    public static final SparseArray<String> brNames = new SparseArray<String>(3);
    static {
      brNames.put(0, "_all");
      brNames.put(1, "click");
      brNames.put(2, "vm");
    }

    private ComponentBrIds() {
    }
  }

  public static class ComponentLayoutIds {
    public static final HashMap<String, Integer> layoutIds = new HashMap<String, Integer>(0);

    private ComponentLayoutIds() {
    }
  }
}
