/*
 * Maps this module's layout resources to their data binding classes, and back again. getDataBinder
 * first turns a resource id into a small local number through INTERNAL_LAYOUT_ID_LOOKUP. It then
 * checks the root view's tag against the one string that layout expects, and only then builds the
 * matching binding class. getLayoutId goes the other way, from tag string to resource id via
 * InnerLayoutIdLookup, and convertBrIdToString names binding variables through InnerBrLookup.
 * collectDependencies returns four further mappers, so layouts and variables outside this module
 * are resolved by them.
 */
package com.daldenia.app.pick;

import android.util.SparseArray;
import android.util.SparseIntArray;
import android.view.View;

import androidx.databinding.DataBinderMapper;
import androidx.databinding.DataBindingComponent;
import androidx.databinding.ViewDataBinding;

import com.daldenia.app.pick.databinding.PdaPickBillAcceptorListItemAllLayoutBindingImpl;
import com.daldenia.app.pick.databinding.PdaPickBillAcceptorListItemLayoutBindingImpl;
import com.daldenia.app.pick.databinding.PdaPickBillDetailFragmentLayoutBindingImpl;
import com.daldenia.app.pick.databinding.PdaPickBillDetailItemLayoutBindingImpl;
import com.daldenia.app.pick.databinding.PdaPickBillDetailLayoutBindingImpl;
import com.daldenia.app.pick.databinding.PdaPickBillListItemLayoutBindingImpl;
import com.daldenia.app.pick.databinding.PdaPickBillListLayoutBindingImpl;
import com.daldenia.app.pick.databinding.PdaPickRepeatCheckBillDetailFragmentLayoutBindingImpl;
import com.daldenia.app.pick.databinding.PdaPickRepeatCheckBillDetailItemLayoutBindingImpl;
import com.daldenia.app.pick.databinding.PdaPickRepeatCheckBillDetailLayoutBindingImpl;
import com.daldenia.app.pick.databinding.PdaPickRepeatCheckBillListItemLayoutBindingImpl;
import com.daldenia.app.pick.databinding.PdaPickRepeatCheckBillListLayoutBindingImpl;
import com.daldenia.app.pick.databinding.PdaPickRepeatCheckSettingLayoutBindingImpl;
import com.daldenia.app.pick.databinding.PdaPickSendProductBillListItemLayoutBindingImpl;
import com.daldenia.app.pick.databinding.PdaPickSendProductLayoutBindingImpl;

import java.util.ArrayList;
import java.util.HashMap;
import java.util.List;

/**
 * Holds no instance state; every table is static and filled once when its class is initialized, so
 * any instance of the mapper behaves the same.
 */
public class DataBinderMapperImpl extends DataBinderMapper {
  /**
   * Local numbers run from 1 to 15 with no gaps and 0 left unused, because the lookup table
   * returns 0 for an unknown resource id and getDataBinder treats anything not above 0 as not
   * belonging here. Adding a layout takes a new number, a put in the static block, a switch case
   * and an InnerLayoutIdLookup entry.
   */
  private static final int LAYOUT_PDAPICKBILLACCEPTORLISTITEMALLLAYOUT = 1;

  private static final int LAYOUT_PDAPICKBILLACCEPTORLISTITEMLAYOUT = 2;

  private static final int LAYOUT_PDAPICKBILLDETAILFRAGMENTLAYOUT = 3;

  private static final int LAYOUT_PDAPICKBILLDETAILITEMLAYOUT = 4;

  private static final int LAYOUT_PDAPICKBILLDETAILLAYOUT = 5;

  private static final int LAYOUT_PDAPICKBILLLISTITEMLAYOUT = 6;

  private static final int LAYOUT_PDAPICKBILLLISTLAYOUT = 7;

  private static final int LAYOUT_PDAPICKREPEATCHECKBILLDETAILFRAGMENTLAYOUT = 8;

  private static final int LAYOUT_PDAPICKREPEATCHECKBILLDETAILITEMLAYOUT = 9;

  private static final int LAYOUT_PDAPICKREPEATCHECKBILLDETAILLAYOUT = 10;

  private static final int LAYOUT_PDAPICKREPEATCHECKBILLLISTITEMLAYOUT = 11;

  private static final int LAYOUT_PDAPICKREPEATCHECKBILLLISTLAYOUT = 12;

  private static final int LAYOUT_PDAPICKREPEATCHECKSETTINGLAYOUT = 13;

  private static final int LAYOUT_PDAPICKSENDPRODUCTBILLLISTITEMLAYOUT = 14;

  private static final int LAYOUT_PDAPICKSENDPRODUCTLAYOUT = 15;

  /**
   * Keyed by R.layout resource id and valued by the local numbers above; its capacity of 15
   * matches the number of entries put in the static block.
   */
  private static final SparseIntArray INTERNAL_LAYOUT_ID_LOOKUP = new SparseIntArray(15);

  static {
    // Each resource id is put once; putting the same id twice would keep only the later local
    // number, and the earlier layout's case would become unreachable.
    INTERNAL_LAYOUT_ID_LOOKUP.put(R.layout.pda_pick_bill_acceptor_list_item_all_layout, LAYOUT_PDAPICKBILLACCEPTORLISTITEMALLLAYOUT);
    INTERNAL_LAYOUT_ID_LOOKUP.put(R.layout.pda_pick_bill_acceptor_list_item_layout, LAYOUT_PDAPICKBILLACCEPTORLISTITEMLAYOUT);
    INTERNAL_LAYOUT_ID_LOOKUP.put(R.layout.pda_pick_bill_detail_fragment_layout, LAYOUT_PDAPICKBILLDETAILFRAGMENTLAYOUT);
    INTERNAL_LAYOUT_ID_LOOKUP.put(R.layout.pda_pick_bill_detail_item_layout, LAYOUT_PDAPICKBILLDETAILITEMLAYOUT);
    INTERNAL_LAYOUT_ID_LOOKUP.put(R.layout.pda_pick_bill_detail_layout, LAYOUT_PDAPICKBILLDETAILLAYOUT);
    INTERNAL_LAYOUT_ID_LOOKUP.put(R.layout.pda_pick_bill_list_item_layout, LAYOUT_PDAPICKBILLLISTITEMLAYOUT);
    INTERNAL_LAYOUT_ID_LOOKUP.put(R.layout.pda_pick_bill_list_layout, LAYOUT_PDAPICKBILLLISTLAYOUT);
    INTERNAL_LAYOUT_ID_LOOKUP.put(R.layout.pda_pick_repeat_check_bill_detail_fragment_layout, LAYOUT_PDAPICKREPEATCHECKBILLDETAILFRAGMENTLAYOUT);
    INTERNAL_LAYOUT_ID_LOOKUP.put(R.layout.pda_pick_repeat_check_bill_detail_item_layout, LAYOUT_PDAPICKREPEATCHECKBILLDETAILITEMLAYOUT);
    INTERNAL_LAYOUT_ID_LOOKUP.put(R.layout.pda_pick_repeat_check_bill_detail_layout, LAYOUT_PDAPICKREPEATCHECKBILLDETAILLAYOUT);
    INTERNAL_LAYOUT_ID_LOOKUP.put(R.layout.pda_pick_repeat_check_bill_list_item_layout, LAYOUT_PDAPICKREPEATCHECKBILLLISTITEMLAYOUT);
    INTERNAL_LAYOUT_ID_LOOKUP.put(R.layout.pda_pick_repeat_check_bill_list_layout, LAYOUT_PDAPICKREPEATCHECKBILLLISTLAYOUT);
    INTERNAL_LAYOUT_ID_LOOKUP.put(R.layout.pda_pick_repeat_check_setting_layout, LAYOUT_PDAPICKREPEATCHECKSETTINGLAYOUT);
    INTERNAL_LAYOUT_ID_LOOKUP.put(R.layout.pda_pick_send_product_bill_list_item_layout, LAYOUT_PDAPICKSENDPRODUCTBILLLISTITEMLAYOUT);
    INTERNAL_LAYOUT_ID_LOOKUP.put(R.layout.pda_pick_send_product_layout, LAYOUT_PDAPICKSENDPRODUCTLAYOUT);
  }

  @Override
  public List<DataBinderMapper> collectDependencies() {
    // Capacity 4 equals the number of mappers added; the list and its mappers are built anew on
    // every call rather than kept in a field.
    ArrayList<DataBinderMapper> result = new ArrayList<DataBinderMapper>(4);
    // The first entry is the base adapters mapper from the data binding library; the other three
    // come from other packages of the app, so their layouts are handled by their own mappers and
    // not here.
    result.add(new androidx.databinding.library.baseAdapters.DataBinderMapperImpl());
    result.add(new com.quarinex.component.DataBinderMapperImpl());
    result.add(new com.daldenia.component.DataBinderMapperImpl());
    result.add(new com.daldenia.component.pda.DataBinderMapperImpl());
    return result;
  }

  @Override
  public ViewDataBinding getDataBinder(DataBindingComponent component, View view, int layoutId) {
    // SparseIntArray.get yields 0 for an id absent from the table, for example a layout of a
    // dependency module, so such ids skip straight to the null return at the end.
    int localizedLayoutId = INTERNAL_LAYOUT_ID_LOOKUP.get(layoutId);
    if(localizedLayoutId > 0) {
      // The root view's tag is read before any binding is built; for a layout of this module a
      // null tag is an error rather than a null result.
      final Object tag = view.getTag();
      if(tag == null) {
        throw new RuntimeException("view must have a tag");
      }
      // Each case accepts only the exact tag string for its own layout; a view passed with this id
      // but carrying any other tag fails with IllegalArgumentException naming the tag received.
      switch(localizedLayoutId) {
        case  LAYOUT_PDAPICKBILLACCEPTORLISTITEMALLLAYOUT: {
          if("layout/pda_pick_bill_acceptor_list_item_all_layout_0".equals(tag)) {
            // The binding is constructed from the component and root view exactly as passed;
            // nothing here keeps it, so every successful call creates a new binding object.
            return new PdaPickBillAcceptorListItemAllLayoutBindingImpl(component, view);
          }
          throw new IllegalArgumentException("The tag for pda_pick_bill_acceptor_list_item_all_layout is invalid. Received: " + tag);
        }
        case  LAYOUT_PDAPICKBILLACCEPTORLISTITEMLAYOUT: {
          if("layout/pda_pick_bill_acceptor_list_item_layout_0".equals(tag)) {
            return new PdaPickBillAcceptorListItemLayoutBindingImpl(component, view);
          }
          throw new IllegalArgumentException("The tag for pda_pick_bill_acceptor_list_item_layout is invalid. Received: " + tag);
        }
        case  LAYOUT_PDAPICKBILLDETAILFRAGMENTLAYOUT: {
          if("layout/pda_pick_bill_detail_fragment_layout_0".equals(tag)) {
            return new PdaPickBillDetailFragmentLayoutBindingImpl(component, view);
          }
          throw new IllegalArgumentException("The tag for pda_pick_bill_detail_fragment_layout is invalid. Received: " + tag);
        }
        case  LAYOUT_PDAPICKBILLDETAILITEMLAYOUT: {
          if("layout/pda_pick_bill_detail_item_layout_0".equals(tag)) {
            return new PdaPickBillDetailItemLayoutBindingImpl(component, view);
          }
          throw new IllegalArgumentException("The tag for pda_pick_bill_detail_item_layout is invalid. Received: " + tag);
        }
        case  LAYOUT_PDAPICKBILLDETAILLAYOUT: {
          if("layout/pda_pick_bill_detail_layout_0".equals(tag)) {
            return new PdaPickBillDetailLayoutBindingImpl(component, view);
          }
          throw new IllegalArgumentException("The tag for pda_pick_bill_detail_layout is invalid. Received: " + tag);
        }
        case  LAYOUT_PDAPICKBILLLISTITEMLAYOUT: {
          if("layout/pda_pick_bill_list_item_layout_0".equals(tag)) {
            return new PdaPickBillListItemLayoutBindingImpl(component, view);
          }
          throw new IllegalArgumentException("The tag for pda_pick_bill_list_item_layout is invalid. Received: " + tag);
        }
        case  LAYOUT_PDAPICKBILLLISTLAYOUT: {
          if("layout/pda_pick_bill_list_layout_0".equals(tag)) {
            return new PdaPickBillListLayoutBindingImpl(component, view);
          }
          throw new IllegalArgumentException("The tag for pda_pick_bill_list_layout is invalid. Received: " + tag);
        }
        case  LAYOUT_PDAPICKREPEATCHECKBILLDETAILFRAGMENTLAYOUT: {
          if("layout/pda_pick_repeat_check_bill_detail_fragment_layout_0".equals(tag)) {
            return new PdaPickRepeatCheckBillDetailFragmentLayoutBindingImpl(component, view);
          }
          throw new IllegalArgumentException("The tag for pda_pick_repeat_check_bill_detail_fragment_layout is invalid. Received: " + tag);
        }
        case  LAYOUT_PDAPICKREPEATCHECKBILLDETAILITEMLAYOUT: {
          if("layout/pda_pick_repeat_check_bill_detail_item_layout_0".equals(tag)) {
            return new PdaPickRepeatCheckBillDetailItemLayoutBindingImpl(component, view);
          }
          throw new IllegalArgumentException("The tag for pda_pick_repeat_check_bill_detail_item_layout is invalid. Received: " + tag);
        }
        case  LAYOUT_PDAPICKREPEATCHECKBILLDETAILLAYOUT: {
          if("layout/pda_pick_repeat_check_bill_detail_layout_0".equals(tag)) {
            return new PdaPickRepeatCheckBillDetailLayoutBindingImpl(component, view);
          }
          throw new IllegalArgumentException("The tag for pda_pick_repeat_check_bill_detail_layout is invalid. Received: " + tag);
        }
        case  LAYOUT_PDAPICKREPEATCHECKBILLLISTITEMLAYOUT: {
          if("layout/pda_pick_repeat_check_bill_list_item_layout_0".equals(tag)) {
            return new PdaPickRepeatCheckBillListItemLayoutBindingImpl(component, view);
          }
          throw new IllegalArgumentException("The tag for pda_pick_repeat_check_bill_list_item_layout is invalid. Received: " + tag);
        }
        case  LAYOUT_PDAPICKREPEATCHECKBILLLISTLAYOUT: {
          if("layout/pda_pick_repeat_check_bill_list_layout_0".equals(tag)) {
            return new PdaPickRepeatCheckBillListLayoutBindingImpl(component, view);
          }
          throw new IllegalArgumentException("The tag for pda_pick_repeat_check_bill_list_layout is invalid. Received: " + tag);
        }
        case  LAYOUT_PDAPICKREPEATCHECKSETTINGLAYOUT: {
          if("layout/pda_pick_repeat_check_setting_layout_0".equals(tag)) {
            return new PdaPickRepeatCheckSettingLayoutBindingImpl(component, view);
          }
          throw new IllegalArgumentException("The tag for pda_pick_repeat_check_setting_layout is invalid. Received: " + tag);
        }
        case  LAYOUT_PDAPICKSENDPRODUCTBILLLISTITEMLAYOUT: {
          if("layout/pda_pick_send_product_bill_list_item_layout_0".equals(tag)) {
            return new PdaPickSendProductBillListItemLayoutBindingImpl(component, view);
          }
          throw new IllegalArgumentException("The tag for pda_pick_send_product_bill_list_item_layout is invalid. Received: " + tag);
        }
        case  LAYOUT_PDAPICKSENDPRODUCTLAYOUT: {
          if("layout/pda_pick_send_product_layout_0".equals(tag)) {
            return new PdaPickSendProductLayoutBindingImpl(component, view);
          }
          throw new IllegalArgumentException("The tag for pda_pick_send_product_layout is invalid. Received: " + tag);
        }
      }
    }
    // Reached only for ids outside this module; every local number in the table is between 1 and
    // 15 and has a case that either returns or throws, so known ids never fall through to here.
    return null;
  }

  @Override
  public int getLayoutId(String tag) {
    // A null tag gives 0, the same value as an unknown tag, so callers cannot tell the two apart
    // from the result.
    if (tag == null) {
      return 0;
    }
    // The match is exact on the whole string; for example "layout/pda_pick_send_product_layout_0"
    // yields R.layout.pda_pick_send_product_layout, while a tag from another module is absent,
    // giving null and so 0.
    Integer tmpVal = InnerLayoutIdLookup.sKeys.get(tag);
    return tmpVal == null ? 0 : tmpVal;
  }

  @Override
  public ViewDataBinding getDataBinder(DataBindingComponent component, View[] views,
      int layoutId) {
    // A null or empty array returns null before any lookup, which guarantees that views[0] below
    // exists.
    if(views == null || views.length == 0) {
      return null;
    }
    // The same table as the single-view overload decides whether the id belongs to this module;
    // unknown ids give 0 and go straight to the null return.
    int localizedLayoutId = INTERNAL_LAYOUT_ID_LOOKUP.get(layoutId);
    if(localizedLayoutId > 0) {
      // For a layout of this module the first view's tag is still required, and a missing tag
      // throws even though no binding is returned afterwards.
      final Object tag = views[0].getTag();
      if(tag == null) {
        throw new RuntimeException("view must have a tag");
      }
    }
    // No layout of this module binds multiple root views.
    return null;
  }

  @Override
  public String convertBrIdToString(int localId) {
    // SparseArray.get returns null for an id that was never put, so an unknown id comes back as
    // null rather than throwing.
    String tmpVal = InnerBrLookup.sKeys.get(localId);
    return tmpVal;
  }

  /**
   * Ids 0 through 11 map to variable names in alphabetical order, with 0 given the name _all; the
   * capacity of 12 matches the number of entries.
   */
  public static class InnerBrLookup {
    /**
     * Filled once in the static block below, the first time InnerBrLookup is used, and read
     * directly by convertBrIdToString.
     */
    public static final SparseArray<String> sKeys = new SparseArray<String>(12);

    static {
      sKeys.put(0, "_all");
      sKeys.put(1, "acceptor");
      sKeys.put(2, "click");
      sKeys.put(3, "isBottom");
      sKeys.put(4, "isFirst");
      sKeys.put(5, "isLast");
      sKeys.put(6, "isSelected");
      sKeys.put(7, "itemSelected");
      sKeys.put(8, "pageVm");
      sKeys.put(9, "selectedItem");
      sKeys.put(10, "tab");
      sKeys.put(11, "vm");
    }

    /**
     * A private constructor keeps the holder from being instantiated, so only its static table is
     * used.
     */
    private InnerBrLookup() {}
  }

  /**
   * Holds the reverse of the tag checks in getDataBinder: each tag accepted by a switch case maps
   * here to the resource id that INTERNAL_LAYOUT_ID_LOOKUP is keyed on, so the two tables and the
   * switch must change together.
   */
  public static class InnerLayoutIdLookup {
    public static final HashMap<String, Integer> sKeys = new HashMap<String, Integer>(15);

    static {
      // Keys must match the switch strings character for character, or getLayoutId would resolve a
      // tag that getDataBinder then rejects for the same view.
      sKeys.put("layout/pda_pick_bill_acceptor_list_item_all_layout_0", R.layout.pda_pick_bill_acceptor_list_item_all_layout);
      sKeys.put("layout/pda_pick_bill_acceptor_list_item_layout_0", R.layout.pda_pick_bill_acceptor_list_item_layout);
      sKeys.put("layout/pda_pick_bill_detail_fragment_layout_0", R.layout.pda_pick_bill_detail_fragment_layout);
      sKeys.put("layout/pda_pick_bill_detail_item_layout_0", R.layout.pda_pick_bill_detail_item_layout);
      sKeys.put("layout/pda_pick_bill_detail_layout_0", R.layout.pda_pick_bill_detail_layout);
      sKeys.put("layout/pda_pick_bill_list_item_layout_0", R.layout.pda_pick_bill_list_item_layout);
      sKeys.put("layout/pda_pick_bill_list_layout_0", R.layout.pda_pick_bill_list_layout);
      sKeys.put("layout/pda_pick_repeat_check_bill_detail_fragment_layout_0", R.layout.pda_pick_repeat_check_bill_detail_fragment_layout);
      sKeys.put("layout/pda_pick_repeat_check_bill_detail_item_layout_0", R.layout.pda_pick_repeat_check_bill_detail_item_layout);
      sKeys.put("layout/pda_pick_repeat_check_bill_detail_layout_0", R.layout.pda_pick_repeat_check_bill_detail_layout);
      sKeys.put("layout/pda_pick_repeat_check_bill_list_item_layout_0", R.layout.pda_pick_repeat_check_bill_list_item_layout);
      sKeys.put("layout/pda_pick_repeat_check_bill_list_layout_0", R.layout.pda_pick_repeat_check_bill_list_layout);
      sKeys.put("layout/pda_pick_repeat_check_setting_layout_0", R.layout.pda_pick_repeat_check_setting_layout);
      sKeys.put("layout/pda_pick_send_product_bill_list_item_layout_0", R.layout.pda_pick_send_product_bill_list_item_layout);
      sKeys.put("layout/pda_pick_send_product_layout_0", R.layout.pda_pick_send_product_layout);
    }

    /**
     * A private constructor here as well, so the HashMap is only ever reached through the static
     * field.
     */
    private InnerLayoutIdLookup() {}
  }
}
