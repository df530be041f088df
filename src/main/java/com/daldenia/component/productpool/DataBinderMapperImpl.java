/*
 * Data binding mapper for the product pool module, which owns one binding layout,
 * productpool_fragment_add_sp_product. A layout id is mapped through layoutTypeIds to a local
 * constant. The view's tag is then checked against the expected tag string, and only then is
 * ProductpoolFragmentAddSpProductBindingImpl built. Layout ids it does not own give null, and
 * collectDependencies names the other mappers the library can try. LayoutIdMap turns a tag back
 * into a layout id, and BrIdMap names binding variables by id.
 */
package com.daldenia.component.productpool;

import android.util.SparseArray;
import android.util.SparseIntArray;
import android.view.View;

import androidx.databinding.DataBinderMapper;
import androidx.databinding.DataBindingComponent;
import androidx.databinding.ViewDataBinding;

import com.daldenia.component.productpool.databinding.ProductpoolFragmentAddSpProductBindingImpl;

import java.util.ArrayList;
import java.util.HashMap;
import java.util.List;

public class DataBinderMapperImpl extends DataBinderMapper {
  private static final int LAYOUT_PRODUCTPOOLFRAGMENTADDSPPRODUCT = 1;

  /**
   * Maps a layout resource id to a local layout constant. SparseIntArray.get returns 0 for ids
   * that were never put here, so any value above 0 means the layout belongs to this module.
   */
  private static final SparseIntArray layoutTypeIds = new SparseIntArray(1);

  static {
    layoutTypeIds.put(com.daldenia.component.productpool.R.layout.productpool_fragment_add_sp_product, LAYOUT_PRODUCTPOOLFRAGMENTADDSPPRODUCT);
  }

  @Override
  public List<DataBinderMapper> collectDependencies() {
    ArrayList<DataBinderMapper> result = new ArrayList<DataBinderMapper>(3);
    result.add(new androidx.databinding.library.baseAdapters.DataBinderMapperImpl());
    result.add(new com.quarinex.component.DataBinderMapperImpl());
    result.add(new com.daldenia.component.DataBinderMapperImpl());
    return result;
  }

  @Override
  public String convertBrIdToString(int localId) {
    return BrIdMap.brNames.get(localId);
  }

  @Override
  public ViewDataBinding getDataBinder(DataBindingComponent bindingComponent, View view,
      int layoutId) {
    int localizedLayoutId = layoutTypeIds.get(layoutId);
    if(localizedLayoutId > 0) {
      final Object tag = view.getTag();
      if(tag == null) {
        throw new RuntimeException("view must have a tag");
      } else {
        switch(localizedLayoutId) {
          case  LAYOUT_PRODUCTPOOLFRAGMENTADDSPPRODUCT: {
            // Only the exact tag recorded in LayoutIdMap is accepted. A view carrying any other
            // tag is rejected with IllegalArgumentException instead of being bound to the wrong
            // fields.
            if("layout/productpool_fragment_add_sp_product_0".equals(tag)) {
              return new ProductpoolFragmentAddSpProductBindingImpl(bindingComponent, view);
            }
            throw new IllegalArgumentException("The tag for productpool_fragment_add_sp_product is invalid. Received: " + tag);
          }
        }
      }
    }
    return null;
  }

  @Override
  public int getLayoutId(String tag) {
    if (tag == null) {
      return 0;
    }
    Integer tmpVal = LayoutIdMap.layoutIds.get(tag);
    return tmpVal == null ? 0 : tmpVal;
  }

  @Override
  public ViewDataBinding getDataBinder(DataBindingComponent bindingComponent, View[] views,
      int layoutId) {
    // Even for the known layout, this overload returns null once the first view passes the tag
    // check. Only the single-view overload builds a binding.
    if(views == null || views.length == 0 || layoutTypeIds.get(layoutId) <= 0) {
      return null;
    }
    if(views[0].getTag() == null) {
      throw new RuntimeException("view must have a tag");
    }
    return null;
  }

  public static class LayoutIdMap {
    public static final HashMap<String, Integer> layoutIds = new HashMap<String, Integer>(1);
    static {
      layoutIds.put("layout/productpool_fragment_add_sp_product_0", com.daldenia.component.productpool.R.layout.productpool_fragment_add_sp_product);
    }

    private LayoutIdMap() {}
  }

  public static class BrIdMap {
    /**
     * Ids 1 and 2 name the click and vm variables declared on the fragment binding. Ids without an
     * entry give null.
     */
    public static final SparseArray<String> brNames = new SparseArray<String>(3);
    static {
      brNames.put(0, "_all");
      brNames.put(1, "click");
      brNames.put(2, "vm");
    }

    private BrIdMap() {}
  }
}
