/*
 * Data binding mapper for the officialaccounts module that turns a layout id and its root view
 * into one of six binding classes. getDataBinder translates the resource id into a local constant
 * through layoutIdToBinding. It then checks the root view's tag against the expected
 * "layout/<name>_0" string and constructs the matching BindingImpl. getLayoutId goes the other
 * way, from tag string to layout id, through InnerLayoutIdLookup. Layouts of other modules give
 * null here, and collectDependencies lists four other mappers.
 */
package com.daldenia.component.officialaccounts;

import android.util.SparseArray;
import android.util.SparseIntArray;
import android.view.View;

import androidx.databinding.DataBinderMapper;
import androidx.databinding.DataBindingComponent;
import androidx.databinding.ViewDataBinding;

import com.daldenia.component.officialaccounts.databinding.LKOfficalAccountLocationItemLayoutBindingImpl;
import com.daldenia.component.officialaccounts.databinding.LKOfficalAccountLocationItemNoneLayoutBindingImpl;
import com.daldenia.component.officialaccounts.databinding.LKOfficalAccountLocationLayoutBindingImpl;
import com.daldenia.component.officialaccounts.databinding.LKOfficialAccountContentTagGroupItemLayoutBindingImpl;
import com.daldenia.component.officialaccounts.databinding.LKOfficialAccountContentTagItemLayoutBindingImpl;
import com.daldenia.component.officialaccounts.databinding.LKOfficialAccountContentTagLayoutBindingImpl;

import java.util.ArrayList;
import java.util.HashMap;
import java.util.List;

public class DataBinderMapperImpl extends DataBinderMapper {
  /**
   * The local constants start at 1 because SparseIntArray.get returns 0 for an unknown key, so 0
   * must mean "not this module's layout". The six values are the switch cases in getDataBinder.
   */
  private static final int LAYOUT_LKOFFICALACCOUNTLOCATIONITEMLAYOUT = 1;

  private static final int LAYOUT_LKOFFICALACCOUNTLOCATIONITEMNONELAYOUT = 2;

  private static final int LAYOUT_LKOFFICALACCOUNTLOCATIONLAYOUT = 3;

  private static final int LAYOUT_LKOFFICIALACCOUNTCONTENTTAGGROUPITEMLAYOUT = 4;

  private static final int LAYOUT_LKOFFICIALACCOUNTCONTENTTAGITEMLAYOUT = 5;

  private static final int LAYOUT_LKOFFICIALACCOUNTCONTENTTAGLAYOUT = 6;

  /**
   * Keys are this module's R.layout ids and values are the constants above. The unqualified R here
   * is the same com.daldenia.component.officialaccounts.R that InnerLayoutIdLookup names in full.
   */
  private static final SparseIntArray layoutIdToBinding = new SparseIntArray(6);

  static {
    layoutIdToBinding.put(R.layout.l_k_offical_account_location_item_layout, LAYOUT_LKOFFICALACCOUNTLOCATIONITEMLAYOUT);
    layoutIdToBinding.put(R.layout.l_k_offical_account_location_item_none_layout, LAYOUT_LKOFFICALACCOUNTLOCATIONITEMNONELAYOUT);
    layoutIdToBinding.put(R.layout.l_k_offical_account_location_layout, LAYOUT_LKOFFICALACCOUNTLOCATIONLAYOUT);
    layoutIdToBinding.put(R.layout.l_k_official_account_content_tag_group_item_layout, LAYOUT_LKOFFICIALACCOUNTCONTENTTAGGROUPITEMLAYOUT);
    layoutIdToBinding.put(R.layout.l_k_official_account_content_tag_item_layout, LAYOUT_LKOFFICIALACCOUNTCONTENTTAGITEMLAYOUT);
    layoutIdToBinding.put(R.layout.l_k_official_account_content_tag_layout, LAYOUT_LKOFFICIALACCOUNTCONTENTTAGLAYOUT);
  }

  @Override
  public List<DataBinderMapper> collectDependencies() {
    ArrayList<DataBinderMapper> result = new ArrayList<DataBinderMapper>(4);
    result.add(new androidx.databinding.library.baseAdapters.DataBinderMapperImpl());
    result.add(new com.quarinex.component.DataBinderMapperImpl());
    result.add(new com.daldenia.android.flutter.DataBinderMapperImpl());
    result.add(new com.daldenia.component.DataBinderMapperImpl());
    return result;
  }

  @Override
  public ViewDataBinding getDataBinder(DataBindingComponent component, View view, int layoutId) {
    int localizedLayoutId = layoutIdToBinding.get(layoutId);
    // A layout id missing from layoutIdToBinding gives 0 and falls through to return null without
    // touching the view.
    if(localizedLayoutId > 0) {
      final Object tag = view.getTag();
      // For any of the six layouts, a view with no tag throws RuntimeException before a case runs.
      if(tag == null) {
        throw new RuntimeException("view must have a tag");
      }
      switch(localizedLayoutId) {
        // Each case accepts only the exact tag of its own layout with the _0 suffix. Any other
        // tag, even that of another of the six, throws IllegalArgumentException naming the layout
        // and the tag received. Example: the id of l_k_offical_account_location_layout maps to 3.
        // The tag "layout/l_k_offical_account_location_layout_0" matches, so an
        // LKOfficalAccountLocationLayoutBindingImpl is built from component and view.
        case  LAYOUT_LKOFFICALACCOUNTLOCATIONITEMLAYOUT: {
          if ("layout/l_k_offical_account_location_item_layout_0".equals(tag)) {
            return new LKOfficalAccountLocationItemLayoutBindingImpl(component, view);
          }
          throw new IllegalArgumentException("The tag for l_k_offical_account_location_item_layout is invalid. Received: " + tag);
        }
        case  LAYOUT_LKOFFICALACCOUNTLOCATIONITEMNONELAYOUT: {
          if ("layout/l_k_offical_account_location_item_none_layout_0".equals(tag)) {
            return new LKOfficalAccountLocationItemNoneLayoutBindingImpl(component, view);
          }
          throw new IllegalArgumentException("The tag for l_k_offical_account_location_item_none_layout is invalid. Received: " + tag);
        }
        case  LAYOUT_LKOFFICALACCOUNTLOCATIONLAYOUT: {
          if ("layout/l_k_offical_account_location_layout_0".equals(tag)) {
            return new LKOfficalAccountLocationLayoutBindingImpl(component, view);
          }
          throw new IllegalArgumentException("The tag for l_k_offical_account_location_layout is invalid. Received: " + tag);
        }
        case  LAYOUT_LKOFFICIALACCOUNTCONTENTTAGGROUPITEMLAYOUT: {
          if ("layout/l_k_official_account_content_tag_group_item_layout_0".equals(tag)) {
            return new LKOfficialAccountContentTagGroupItemLayoutBindingImpl(component, view);
          }
          throw new IllegalArgumentException("The tag for l_k_official_account_content_tag_group_item_layout is invalid. Received: " + tag);
        }
        case  LAYOUT_LKOFFICIALACCOUNTCONTENTTAGITEMLAYOUT: {
          if ("layout/l_k_official_account_content_tag_item_layout_0".equals(tag)) {
            return new LKOfficialAccountContentTagItemLayoutBindingImpl(component, view);
          }
          throw new IllegalArgumentException("The tag for l_k_official_account_content_tag_item_layout is invalid. Received: " + tag);
        }
        case  LAYOUT_LKOFFICIALACCOUNTCONTENTTAGLAYOUT: {
          if ("layout/l_k_official_account_content_tag_layout_0".equals(tag)) {
            return new LKOfficialAccountContentTagLayoutBindingImpl(component, view);
          }
          throw new IllegalArgumentException("The tag for l_k_official_account_content_tag_layout is invalid. Received: " + tag);
        }
      }
    }
    return null;
  }

  @Override
  public ViewDataBinding getDataBinder(DataBindingComponent component, View[] views, int layoutId) {
    if(views == null || views.length == 0) {
      return null;
    }
    // This switch has no cases, so every array call returns null after the tag check, even for the
    // six layouts. A null tag on views[0] still throws first.
    int localizedLayoutId = layoutIdToBinding.get(layoutId);
    if(localizedLayoutId > 0) {
      final Object tag = views[0].getTag();
      if(tag == null) {
        throw new RuntimeException("view must have a tag");
      }
      switch(localizedLayoutId) {
      }
    }
    return null;
  }

  @Override
  public int getLayoutId(String tag) {
    // Null gives 0 before the map is read; an unknown tag also gives 0.
    if (tag == null) {
      return 0;
    }
    // Reverses the tag check in getDataBinder. For example,
    // "layout/l_k_official_account_content_tag_layout_0" returns
    // R.layout.l_k_official_account_content_tag_layout, which layoutIdToBinding turns into 6.
    Integer tmpVal = InnerLayoutIdLookup.sKeys.get(tag);
    return tmpVal == null ? 0 : tmpVal;
  }

  @Override
  public String convertBrIdToString(int localId) {
    // Returns null for any id outside 0 to 5.
    String tmpVal = InnerBrLookup.sKeys.get(localId);
    return tmpVal;
  }

  public static class InnerBrLookup {
    public static final SparseArray<String> sKeys = new SparseArray<String>(6);

    static {
      // Ids 0 to 5 follow the alphabetical order of the names.
      sKeys.put(0, "_all");
      sKeys.put(1, "click");
      sKeys.put(2, "isSelected");
      sKeys.put(3, "isShowFullAddress");
      sKeys.put(4, "vm");
      sKeys.put(5, "vm_page");
    }

    private InnerBrLookup() {
    }
  }

  public static class InnerLayoutIdLookup {
    public static final HashMap<String, Integer> sKeys = new HashMap<String, Integer>(6);

    static {
      // Each key is the same string that getDataBinder compares with the view tag for that layout,
      // so this table and the switch cases must change together.
      sKeys.put("layout/l_k_offical_account_location_item_layout_0", com.daldenia.component.officialaccounts.R.layout.l_k_offical_account_location_item_layout);
      sKeys.put("layout/l_k_offical_account_location_item_none_layout_0", com.daldenia.component.officialaccounts.R.layout.l_k_offical_account_location_item_none_layout);
      sKeys.put("layout/l_k_offical_account_location_layout_0", com.daldenia.component.officialaccounts.R.layout.l_k_offical_account_location_layout);
      sKeys.put("layout/l_k_official_account_content_tag_group_item_layout_0", com.daldenia.component.officialaccounts.R.layout.l_k_official_account_content_tag_group_item_layout);
      sKeys.put("layout/l_k_official_account_content_tag_item_layout_0", com.daldenia.component.officialaccounts.R.layout.l_k_official_account_content_tag_item_layout);
      sKeys.put("layout/l_k_official_account_content_tag_layout_0", com.daldenia.component.officialaccounts.R.layout.l_k_official_account_content_tag_layout);
    }

    private InnerLayoutIdLookup() {
    }
  }
}
