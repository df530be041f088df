/*
 * Tells the data-binding runtime which generated binding class to build for each of this module's
 * nine layouts. getDataBinder turns a layout resource id into a local constant from 1 to 9, checks
 * the root view's tag and builds the matching binding. getLayoutId does the reverse, from a tag
 * string to a resource id, and convertBrIdToString names binding variable ids. collectDependencies
 * lists the mappers of the modules this one builds on, so layouts defined there are handled by
 * their own mappers.
 */
package com.daldenia.app.home;

import android.util.SparseArray;
import android.util.SparseIntArray;
import android.view.View;

import androidx.databinding.DataBinderMapper;
import androidx.databinding.DataBindingComponent;
import androidx.databinding.ViewDataBinding;

import com.daldenia.app.home.databinding.SpHomeCms52001ItemBindingImpl;
import com.daldenia.app.home.databinding.SpHomeCms52001ItemDataBindingImpl;
import com.daldenia.app.home.databinding.SpHomeCms52001ItemPageBindingImpl;
import com.daldenia.app.home.databinding.SpHomeCms7770000LayoutBindingImpl;
import com.daldenia.app.home.databinding.SpHomeCms7770000ToolLayoutBindingImpl;
import com.daldenia.app.home.databinding.SpHomeLayoutBindingImpl;
import com.daldenia.app.home.databinding.SpPopHomeLayoutBindingImpl;
import com.daldenia.app.home.databinding.SpPopHomeOrderLayoutBindingImpl;
import com.daldenia.app.home.databinding.SpServiceHomeLayoutBindingImpl;

import java.util.ArrayList;
import java.util.HashMap;
import java.util.List;

public class DataBinderMapperImpl extends DataBinderMapper {
  /**
   * Local constants start at 1 because SparseIntArray.get returns 0 for a missing key, so 0 can
   * only mean "not one of this module's layouts".
   */
  private static final int LAYOUT_SPHOMECMS52001ITEM = 1;

  private static final int LAYOUT_SPHOMECMS52001ITEMDATA = 2;

  private static final int LAYOUT_SPHOMECMS52001ITEMPAGE = 3;

  private static final int LAYOUT_SPHOMECMS7770000LAYOUT = 4;

  private static final int LAYOUT_SPHOMECMS7770000TOOLLAYOUT = 5;

  private static final int LAYOUT_SPHOMELAYOUT = 6;

  private static final int LAYOUT_SPPOPHOMELAYOUT = 7;

  private static final int LAYOUT_SPPOPHOMEORDERLAYOUT = 8;

  private static final int LAYOUT_SPSERVICEHOMELAYOUT = 9;

  /**
   * Sized for the nine layouts registered below; every key is an R.layout id and every value one
   * of the constants above.
   */
  private static final SparseIntArray INTERNAL_LAYOUT_ID_LOOKUP = new SparseIntArray(9);

  static {
    INTERNAL_LAYOUT_ID_LOOKUP.put(R.layout.sp_home_cms_52001_item, LAYOUT_SPHOMECMS52001ITEM);
    INTERNAL_LAYOUT_ID_LOOKUP.put(R.layout.sp_home_cms_52001_item_data, LAYOUT_SPHOMECMS52001ITEMDATA);
    INTERNAL_LAYOUT_ID_LOOKUP.put(R.layout.sp_home_cms_52001_item_page, LAYOUT_SPHOMECMS52001ITEMPAGE);
    INTERNAL_LAYOUT_ID_LOOKUP.put(R.layout.sp_home_cms_7770000_layout, LAYOUT_SPHOMECMS7770000LAYOUT);
    INTERNAL_LAYOUT_ID_LOOKUP.put(R.layout.sp_home_cms_7770000_tool_layout, LAYOUT_SPHOMECMS7770000TOOLLAYOUT);
    INTERNAL_LAYOUT_ID_LOOKUP.put(R.layout.sp_home_layout, LAYOUT_SPHOMELAYOUT);
    INTERNAL_LAYOUT_ID_LOOKUP.put(R.layout.sp_pop_home_layout, LAYOUT_SPPOPHOMELAYOUT);
    INTERNAL_LAYOUT_ID_LOOKUP.put(R.layout.sp_pop_home_order_layout, LAYOUT_SPPOPHOMEORDERLAYOUT);
    INTERNAL_LAYOUT_ID_LOOKUP.put(R.layout.sp_service_home_layout, LAYOUT_SPSERVICEHOMELAYOUT);
  }

  @Override
  public ViewDataBinding getDataBinder(DataBindingComponent component, View view, int layoutId) {
    // Example: R.layout.sp_home_layout gives 6 and goes to the sp_home_layout case. A layout id
    // from another module gives 0 and skips straight to return null.
    int localizedLayoutId = INTERNAL_LAYOUT_ID_LOOKUP.get(layoutId);
    if(localizedLayoutId > 0) {
      final Object tag = view.getTag();
      // The tag is required because it is the only thing checked against the expected layout. A
      // view without one throws instead of returning null.
      if(tag == null) {
        throw new RuntimeException("view must have a tag");
      }
      switch(localizedLayoutId) {
        case  LAYOUT_SPHOMECMS52001ITEM: {
          // Only the exact "_0" tag is accepted. Any other tag on a view for a known layout raises
          // IllegalArgumentException, and the message includes the received tag.
          if ("layout/sp_home_cms_52001_item_0".equals(tag)) {
            return new SpHomeCms52001ItemBindingImpl(component, view);
          }
          throw new IllegalArgumentException("The tag for sp_home_cms_52001_item is invalid. Received: " + tag);
        }
        case  LAYOUT_SPHOMECMS52001ITEMDATA: {
          if ("layout/sp_home_cms_52001_item_data_0".equals(tag)) {
            return new SpHomeCms52001ItemDataBindingImpl(component, view);
          }
          throw new IllegalArgumentException("The tag for sp_home_cms_52001_item_data is invalid. Received: " + tag);
        }
        case  LAYOUT_SPHOMECMS52001ITEMPAGE: {
          if ("layout/sp_home_cms_52001_item_page_0".equals(tag)) {
            return new SpHomeCms52001ItemPageBindingImpl(component, view);
          }
          throw new IllegalArgumentException("The tag for sp_home_cms_52001_item_page is invalid. Received: " + tag);
        }
        case  LAYOUT_SPHOMECMS7770000LAYOUT: {
          if ("layout/sp_home_cms_7770000_layout_0".equals(tag)) {
            return new SpHomeCms7770000LayoutBindingImpl(component, view);
          }
          throw new IllegalArgumentException("The tag for sp_home_cms_7770000_layout is invalid. Received: " + tag);
        }
        case  LAYOUT_SPHOMECMS7770000TOOLLAYOUT: {
          if ("layout/sp_home_cms_7770000_tool_layout_0".equals(tag)) {
            return new SpHomeCms7770000ToolLayoutBindingImpl(component, view);
          }
          throw new IllegalArgumentException("The tag for sp_home_cms_7770000_tool_layout is invalid. Received: " + tag);
        }
        case  LAYOUT_SPHOMELAYOUT: {
          if ("layout/sp_home_layout_0".equals(tag)) {
            return new SpHomeLayoutBindingImpl(component, view);
          }
          throw new IllegalArgumentException("The tag for sp_home_layout is invalid. Received: " + tag);
        }
        case  LAYOUT_SPPOPHOMELAYOUT: {
          if ("layout/sp_pop_home_layout_0".equals(tag)) {
            return new SpPopHomeLayoutBindingImpl(component, view);
          }
          throw new IllegalArgumentException("The tag for sp_pop_home_layout is invalid. Received: " + tag);
        }
        case  LAYOUT_SPPOPHOMEORDERLAYOUT: {
          if ("layout/sp_pop_home_order_layout_0".equals(tag)) {
            return new SpPopHomeOrderLayoutBindingImpl(component, view);
          }
          throw new IllegalArgumentException("The tag for sp_pop_home_order_layout is invalid. Received: " + tag);
        }
        case  LAYOUT_SPSERVICEHOMELAYOUT: {
          if ("layout/sp_service_home_layout_0".equals(tag)) {
            return new SpServiceHomeLayoutBindingImpl(component, view);
          }
          throw new IllegalArgumentException("The tag for sp_service_home_layout is invalid. Received: " + tag);
        }
      }
    }
    // Null means this mapper has no binding for the id, either because the layout is not
    // registered here or because the switch did not match.
    return null;
  }

  @Override
  public ViewDataBinding getDataBinder(DataBindingComponent component, View[] views, int layoutId) {
    // A null or empty array returns null before any lookup, so views[0] below is always present.
    if(views == null || views.length == 0) {
      return null;
    }
    int localizedLayoutId = INTERNAL_LAYOUT_ID_LOOKUP.get(layoutId);
    if(localizedLayoutId > 0) {
      final Object tag = views[0].getTag();
      if(tag == null) {
        throw new RuntimeException("view must have a tag");
      }
      // This switch has no cases, so for a registered layout with a tagged first view the call
      // still ends at return null. Only the missing-tag check can throw here.
      switch(localizedLayoutId) {
      }
    }
    return null;
  }

  @Override
  public int getLayoutId(String tag) {
    // A null tag gets 0, the same value as an unknown tag, so callers see one "not found" result.
    if (tag == null) {
      return 0;
    }
    // Example: "layout/sp_home_layout_0" gives R.layout.sp_home_layout, while an unregistered tag
    // finds no entry and also returns 0.
    Integer tmpVal = InnerLayoutIdLookup.sKeys.get(tag);
    return tmpVal == null ? 0 : tmpVal;
  }

  @Override
  public String convertBrIdToString(int localId) {
    // SparseArray.get returns null for any id other than 0, 1 or 2.
    String tmpVal = InnerBrLookup.sKeys.get(localId);
    return tmpVal;
  }

  @Override
  public List<DataBinderMapper> collectDependencies() {
    // The capacity of 6 matches the six dependency mappers added below.
    ArrayList<DataBinderMapper> result = new ArrayList<DataBinderMapper>(6);
    result.add(new androidx.databinding.library.baseAdapters.DataBinderMapperImpl());
    result.add(new com.quarinex.component.DataBinderMapperImpl());
    result.add(new com.quarinex.printer.DataBinderMapperImpl());
    result.add(new com.daldenia.app.component.DataBinderMapperImpl());
    result.add(new com.daldenia.component.DataBinderMapperImpl());
    result.add(new com.daldenia.component.productpool.DataBinderMapperImpl());
    return result;
  }

  /**
   * Maps binding variable ids 0 to 2 to their names. convertBrIdToString reads it directly.
   */
  public static class InnerBrLookup {
    public static final SparseArray<String> sKeys = new SparseArray<String>(3);

    static {
      sKeys.put(0, "_all");
      sKeys.put(1, "click");
      sKeys.put(2, "vm");
    }

    private InnerBrLookup() {
    }
  }

  /**
   * The inverse of the tag checks in getDataBinder. Its keys must match those strings exactly, or
   * getLayoutId and getDataBinder will disagree about a layout.
   */
  public static class InnerLayoutIdLookup {
    public static final HashMap<String, Integer> sKeys = new HashMap<String, Integer>(9);

    static {
      sKeys.put("layout/sp_home_cms_52001_item_0", R.layout.sp_home_cms_52001_item);
      sKeys.put("layout/sp_home_cms_52001_item_data_0", R.layout.sp_home_cms_52001_item_data);
      sKeys.put("layout/sp_home_cms_52001_item_page_0", R.layout.sp_home_cms_52001_item_page);
      sKeys.put("layout/sp_home_cms_7770000_layout_0", R.layout.sp_home_cms_7770000_layout);
      sKeys.put("layout/sp_home_cms_7770000_tool_layout_0", R.layout.sp_home_cms_7770000_tool_layout);
      sKeys.put("layout/sp_home_layout_0", R.layout.sp_home_layout);
      sKeys.put("layout/sp_pop_home_layout_0", R.layout.sp_pop_home_layout);
      sKeys.put("layout/sp_pop_home_order_layout_0", R.layout.sp_pop_home_order_layout);
      sKeys.put("layout/sp_service_home_layout_0", R.layout.sp_service_home_layout);
    }

    private InnerLayoutIdLookup() {
    }
  }
}
