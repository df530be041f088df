/*
 * Data binding mapper for the app module: it names the binding variable ids 0 to 31 and lists the
 * nineteen other mappers it depends on. Its own layout tables are empty, so getLayoutId returns 0
 * for any tag and both getDataBinder overloads return null for any layout id. convertBrIdToString
 * turns an id into its variable name through InnerBrLookup.
 */
package com.daldenia.app;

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
   * Read by both getDataBinder overloads; it is never filled, so get(layoutId) returns its default
   * 0.
   */
  private static final SparseIntArray INTERNAL_LAYOUT_ID_LOOKUP = new SparseIntArray(0);

  public static class InnerBrLookup {
    /**
     * Ids run densely from 0 to 31 with names in ascending order, and the initial capacity 32
     * equals the number of entries.
     */
    public static final SparseArray<String> sKeys = new SparseArray<String>(32);

    static {
      sKeys.put(0, "_all");
      sKeys.put(1, "acceptor");
      sKeys.put(2, "click");
      sKeys.put(3, "context");
      sKeys.put(4, "deptType");
      sKeys.put(5, "editable");
      sKeys.put(6, "formatter");
      sKeys.put(7, "info");
      sKeys.put(8, "isAllocateIn");
      sKeys.put(9, "isBottom");
      sKeys.put(10, "isChecked");
      sKeys.put(11, "isFirst");
      sKeys.put(12, "isLast");
      sKeys.put(13, "isSelected");
      sKeys.put(14, "isShowDelete");
      sKeys.put(15, "isShowFullAddress");
      sKeys.put(16, "itemSelected");
      sKeys.put(17, "key");
      sKeys.put(18, "mainInfo");
      sKeys.put(19, "mainVm");
      sKeys.put(20, "pageVm");
      sKeys.put(21, "page_vm");
      sKeys.put(22, "persmission");
      sKeys.put(23, "position");
      sKeys.put(24, "selected");
      sKeys.put(25, "selectedItem");
      sKeys.put(26, "show_delete");
      sKeys.put(27, "tab");
      sKeys.put(28, "tempAmount");
      sKeys.put(29, "vm");
      sKeys.put(30, "vm_page");
      sKeys.put(31, "vmhis");
    }

    private InnerBrLookup() {}
  }

  @Override
  public ViewDataBinding getDataBinder(DataBindingComponent bindingComponent, View view,
      int layoutId) {
    int localizedLayoutId = INTERNAL_LAYOUT_ID_LOOKUP.get(layoutId);
    // With the empty table localizedLayoutId is always 0, so the tag check never runs and the view
    // is not read before null is returned.
    if(localizedLayoutId > 0) {
      final Object tag = view.getTag();
      if(tag == null) {
        throw new RuntimeException("view must have a tag");
      }
    }
    return null;
  }

  @Override
  public ViewDataBinding getDataBinder(DataBindingComponent bindingComponent, View[] views,
      int layoutId) {
    // A null or empty array returns null before views[0] is read, which would otherwise throw.
    if(views == null || views.length == 0) {
      return null;
    }
    int localizedLayoutId = INTERNAL_LAYOUT_ID_LOOKUP.get(layoutId);
    if(localizedLayoutId > 0) {
      final Object tag = views[0].getTag();
      if(tag == null) {
        throw new RuntimeException("view must have a tag");
      }
    }
    return null;
  }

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
    // SparseArray.get yields null for an id with no entry; for example, convertBrIdToString(29)
    // gives "vm" but 32 gives null.
    String tmpVal = InnerBrLookup.sKeys.get(localId);
    return tmpVal;
  }

  @Override
  public List<DataBinderMapper> collectDependencies() {
    // Capacity 19 equals the number of add calls; a new list is built on every call, so each call
    // also creates fresh mapper instances.
    ArrayList<DataBinderMapper> result = new ArrayList<DataBinderMapper>(19);
    result.add(new androidx.databinding.library.baseAdapters.DataBinderMapperImpl());
    result.add(new com.quarinex.component.DataBinderMapperImpl());
    result.add(new com.quarinex.decoration.DataBinderMapperImpl());
    result.add(new com.quarinex.pandian.DataBinderMapperImpl());
    result.add(new com.quarinex.printer.DataBinderMapperImpl());
    // This mapper also lists the baseAdapters, com.quarinex.component and com.daldenia.component
    // mappers, so those three are reachable both directly here and through it.
    result.add(new com.daldenia.android.flutter.DataBinderMapperImpl());
    result.add(new com.daldenia.app.component.DataBinderMapperImpl());
    result.add(new com.daldenia.app.flutter.DataBinderMapperImpl());
    result.add(new com.daldenia.app.home.DataBinderMapperImpl());
    result.add(new com.daldenia.app.live.DataBinderMapperImpl());
    result.add(new com.daldenia.app.login.DataBinderMapperImpl());
    result.add(new com.daldenia.app.mine.DataBinderMapperImpl());
    result.add(new com.daldenia.app.officialaccounts.DataBinderMapperImpl());
    result.add(new com.daldenia.app.pda.DataBinderMapperImpl());
    result.add(new com.daldenia.app.pick.DataBinderMapperImpl());
    result.add(new com.daldenia.component.DataBinderMapperImpl());
    result.add(new com.daldenia.component.live.DataBinderMapperImpl());
    result.add(new com.daldenia.component.productpool.DataBinderMapperImpl());
    result.add(new com.daldenia.material.DataBinderMapperImpl());
    return result;
  }

  public static class InnerLayoutIdLookup {
    public static final HashMap<String, Integer> sKeys = new HashMap<String, Integer>(0);

    private InnerLayoutIdLookup() {}
  }
}
