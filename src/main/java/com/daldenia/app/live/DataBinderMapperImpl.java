/*
 * A data binding mapper for this module that resolves binding classes, BR names and layout ids,
 * and lists the mappers of the libraries it depends on. Its lookup tables are empty, so layout
 * lookups here resolve to nothing, and only the three BR names are known.
 */
package com.daldenia.app.live;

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
   * Created empty, so get returns its default of 0 for every layout id.
   */
  private static final SparseIntArray bindingKeys = new SparseIntArray(0);

  @Override
  public List<DataBinderMapper> collectDependencies() {
    // Each of the five mappers returned here covers its own library's layouts, which lets bindings
    // from those libraries resolve through this mapper.
    ArrayList<DataBinderMapper> previousDataBinderMappers = new ArrayList<DataBinderMapper>(5);
    previousDataBinderMappers.add(new androidx.databinding.library.baseAdapters.DataBinderMapperImpl());
    previousDataBinderMappers.add(new com.quarinex.component.DataBinderMapperImpl());
    previousDataBinderMappers.add(new com.daldenia.component.DataBinderMapperImpl());
    previousDataBinderMappers.add(new com.daldenia.component.live.DataBinderMapperImpl());
    previousDataBinderMappers.add(new com.daldenia.component.productpool.DataBinderMapperImpl());
    return previousDataBinderMappers;
  }

  @Override
  public ViewDataBinding getDataBinder(DataBindingComponent component, View view,
      int layoutId) {
    // 0 means the layout is not handled here, and the method falls through to return null.
    int localizedLayoutId = bindingKeys.get(layoutId);
    if(localizedLayoutId > 0) {
      final Object tag = view.getTag();
      if(tag == null) {
        // A handled layout needs its root view tagged, because the tag identifies which layout
        // variant was inflated.
        throw new RuntimeException("view must have a tag");
      } else {
        switch(localizedLayoutId) {
        }
      }
    }
    return null;
  }

  @Override
  public String convertBrIdToString(int id) {
    // Ids 0, 1 and 2 map to _all, click and vm, and SparseArray.get returns null for any other id.
    return BrIdMap.brNames.get(id);
  }

  @Override
  public ViewDataBinding getDataBinder(DataBindingComponent component, View[] views,
      int layoutId) {
    // A null or empty view array returns null before views[0] is read.
    if(views == null || views.length == 0) {
      return null;
    }
    int localizedLayoutId = bindingKeys.get(layoutId);
    if(localizedLayoutId > 0) {
      final Object tag = views[0].getTag();
      if(tag == null) {
        throw new RuntimeException("view must have a tag");
      } else {
        switch(localizedLayoutId) {
        }
      }
    }
    return null;
  }

  @Override
  public int getLayoutId(String tag) {
    // A null tag or a tag missing from layoutIds yields 0.
    if (tag == null) {
      return 0;
    }
    final Integer tmpVal = LayoutIdMap.layoutIds.get(tag);
    return tmpVal != null ? tmpVal : 0;
  }

  public static class LayoutIdMap {
    public static final HashMap<String, Integer> layoutIds = new HashMap<String, Integer>(0);

    private LayoutIdMap() {}
  }

  public static class BrIdMap {
    public static final SparseArray<String> brNames = new SparseArray<String>(3);
    static {
      brNames.put(0, "_all");
      brNames.put(1, "click");
      brNames.put(2, "vm");
    }

    private BrIdMap() {}
  }
}
