/*
 * Resolves views of the printer module's one data-binding layout to their binding class, and
 * answers the reverse lookups data binding needs: a tag to its layout id, and a variable id to its
 * name. getDataBinder first maps the layout id through a local table, then checks the root view's
 * tag before constructing PrintSettingLayoutBindingImpl. collectDependencies adds the
 * base-adapters mapper so its bindings are found as well.
 */
package com.quarinex.printer;

import android.util.SparseArray;
import android.util.SparseIntArray;
import android.view.View;

import androidx.databinding.DataBinderMapper;
import androidx.databinding.DataBindingComponent;
import androidx.databinding.ViewDataBinding;

import com.quarinex.printer.databinding.PrintSettingLayoutBindingImpl;

import java.util.ArrayList;
import java.util.HashMap;
import java.util.List;

/**
 * Maps the printer module's layouts to their binding classes: print_setting_layout only.
 */
public class DataBinderMapperImpl extends DataBinderMapper {

  /**
   * Local ids start at 1 because SparseIntArray.get returns 0 for a missing key, which marks
   * layouts that are not in this module.
   */
  private static final int LAYOUT_PRINTSETTINGLAYOUT = 1;

  private static final SparseIntArray INTERNAL_LAYOUT_ID_LOOKUP = new SparseIntArray(1);

  static {
    INTERNAL_LAYOUT_ID_LOOKUP.put(R.layout.print_setting_layout, LAYOUT_PRINTSETTINGLAYOUT);
  }

  @Override
  public ViewDataBinding getDataBinder(DataBindingComponent component, View view, int layoutId) {
    int localizedLayoutId = INTERNAL_LAYOUT_ID_LOOKUP.get(layoutId);
    if(localizedLayoutId > 0) {
      final Object tag = view.getTag();
      // A view inflated outside data binding carries no tag, so it cannot be matched to a binding.
      if(tag == null) {
        throw new RuntimeException("view must have a tag");
      }
      switch(localizedLayoutId) {
        case  LAYOUT_PRINTSETTINGLAYOUT: {
          // Only the exact tag also registered in InnerLayoutIdLookup is accepted; any other tag
          // throws instead of returning null.
          if ("layout/print_setting_layout_0".equals(tag)) {
            return new PrintSettingLayoutBindingImpl(component, view);
          }
          throw new IllegalArgumentException("The tag for print_setting_layout is invalid. Received: " + tag);
        }
      }
    }
    // Layout ids of other modules get null here.
    return null;
  }

  @Override
  public ViewDataBinding getDataBinder(DataBindingComponent component, View[] views, int layoutId) {
    // No merge layouts in this module.
    return null;
  }

  /**
   * Reverse of the tag check: a tag string to its layout resource id, with 0 for a null or unknown
   * tag.
   */
  @Override
  public int getLayoutId(String tag) {
    if (tag == null) {
      return 0;
    }
    Integer tmpVal = InnerLayoutIdLookup.sKeys.get(tag);
    return tmpVal == null ? 0 : tmpVal;
  }

  @Override
  public String convertBrIdToString(int localId) {
    return InnerBrLookup.sKeys.get(localId);
  }

  @Override
  public List<DataBinderMapper> collectDependencies() {
    ArrayList<DataBinderMapper> result = new ArrayList<DataBinderMapper>(1);
    result.add(new androidx.databinding.library.baseAdapters.DataBinderMapperImpl());
    return result;
  }

  /**
   * Names of binding variable ids for convertBrIdToString; SparseArray.get gives null for an id
   * not listed.
   */
  private static class InnerBrLookup {
    static final SparseArray<String> sKeys = new SparseArray<String>(2);

    static {
      sKeys.put(build.BR._all, "_all");
      sKeys.put(bindingids.PrinterBindings.VIEW_MODEL, "viewModel");
    }
  }

  private static class InnerLayoutIdLookup {
    static final HashMap<String, Integer> sKeys = new HashMap<String, Integer>(1);

    static {
      sKeys.put("layout/print_setting_layout_0", R.layout.print_setting_layout);
    }
  }
}
