/*
 * Maps each layout resource of this package to the binding class that wraps a view inflated from
 * it, and answers the other lookups the data binding library asks a mapper for. A static
 * SparseIntArray turns a resource id into a private local id from 1 to 72. getDataBinder switches
 * on that local id, checks the root view's tag against one fixed string per layout, and builds the
 * matching binding. getLayoutId goes the other way, from that same tag string back to the resource
 * id, through InnerLayoutIdLookup, and convertBrIdToString reads variable names from
 * InnerBrLookup. Every table is filled in a static initializer before it is first read, and the
 * methods here only read them.
 */
package com.daldenia.app.pda;

import android.util.SparseArray;
import android.util.SparseIntArray;
import android.view.View;

import androidx.databinding.DataBinderMapper;
import androidx.databinding.DataBindingComponent;
import androidx.databinding.ViewDataBinding;

import com.daldenia.app.pda.databinding.PdaAllocateChooseProductLayoutBindingImpl;
import com.daldenia.app.pda.databinding.PdaAllocateDepartmentItemLayoutBindingImpl;
import com.daldenia.app.pda.databinding.PdaAllocateDepartmentLayoutBindingImpl;
import com.daldenia.app.pda.databinding.PdaAllocateHomeItemLayoutBindingImpl;
import com.daldenia.app.pda.databinding.PdaAllocateInDetailItemLayoutBindingImpl;
import com.daldenia.app.pda.databinding.PdaAllocateInDetailLayoutBindingImpl;
import com.daldenia.app.pda.databinding.PdaAllocateInHomeLayoutBindingImpl;
import com.daldenia.app.pda.databinding.PdaAllocateInProductEditLayoutBindingImpl;
import com.daldenia.app.pda.databinding.PdaAllocateInProductScanItemLayoutBindingImpl;
import com.daldenia.app.pda.databinding.PdaAllocateInProductScanLayoutBindingImpl;
import com.daldenia.app.pda.databinding.PdaAllocateInSettingLayoutBindingImpl;
import com.daldenia.app.pda.databinding.PdaAllocateLocationListItemLayoutBindingImpl;
import com.daldenia.app.pda.databinding.PdaAllocateLocationListLayoutBindingImpl;
import com.daldenia.app.pda.databinding.PdaAllocateOrderListLayoutBindingImpl;
import com.daldenia.app.pda.databinding.PdaAllocateOriginalOrderItemLayoutBindingImpl;
import com.daldenia.app.pda.databinding.PdaAllocateOriginalOrderLayoutBindingImpl;
import com.daldenia.app.pda.databinding.PdaAllocateOutDetailItemLayoutBindingImpl;
import com.daldenia.app.pda.databinding.PdaAllocateOutDetailLayoutBindingImpl;
import com.daldenia.app.pda.databinding.PdaAllocateOutHomeFragmentItemLayoutBindingImpl;
import com.daldenia.app.pda.databinding.PdaAllocateOutProductEditLayoutBindingImpl;
import com.daldenia.app.pda.databinding.PdaAllocateOutgoingHomeLayoutBindingImpl;
import com.daldenia.app.pda.databinding.PdaAllocateProductPeriodInfoItemLayoutBindingImpl;
import com.daldenia.app.pda.databinding.PdaAllocateProductPeriodInfoLayoutBindingImpl;
import com.daldenia.app.pda.databinding.PdaAllocateProviderListLayoutBindingImpl;
import com.daldenia.app.pda.databinding.PdaAllocateSearchLayoutBindingImpl;
import com.daldenia.app.pda.databinding.PdaAllocateSettingLayoutBindingImpl;
import com.daldenia.app.pda.databinding.PdaCheckChooseProductItemLayoutBindingImpl;
import com.daldenia.app.pda.databinding.PdaCheckChooseProductLayoutBindingImpl;
import com.daldenia.app.pda.databinding.PdaCheckDeliveryDepartmentItemLayoutBindingImpl;
import com.daldenia.app.pda.databinding.PdaCheckDeliveryDepartmentLayoutBindingImpl;
import com.daldenia.app.pda.databinding.PdaCheckHomeBaseLayoutBindingImpl;
import com.daldenia.app.pda.databinding.PdaCheckHomeItemItemLayoutBindingImpl;
import com.daldenia.app.pda.databinding.PdaCheckHomeItemLayoutBindingImpl;
import com.daldenia.app.pda.databinding.PdaCheckLocationListItemLayoutBindingImpl;
import com.daldenia.app.pda.databinding.PdaCheckLocationListLayoutBindingImpl;
import com.daldenia.app.pda.databinding.PdaCheckProductEditLayoutBindingImpl;
import com.daldenia.app.pda.databinding.PdaCheckPurchaseOrderListItemLayoutBindingImpl;
import com.daldenia.app.pda.databinding.PdaCheckPurchaseOrderListLayoutBindingImpl;
import com.daldenia.app.pda.databinding.PdaCheckRefundAddBillItemLayoutBindingImpl;
import com.daldenia.app.pda.databinding.PdaCheckRefundAddBillLayoutBindingImpl;
import com.daldenia.app.pda.databinding.PdaCheckRefundProductEditLayoutBindingImpl;
import com.daldenia.app.pda.databinding.PdaCheckSettingLayoutBindingImpl;
import com.daldenia.app.pda.databinding.PdaCheckToStoreAddBillItemLayoutBindingImpl;
import com.daldenia.app.pda.databinding.PdaCheckToStoreAddBillLayoutBindingImpl;
import com.daldenia.app.pda.databinding.PdaCheckToStoreProviderListItemLayoutBindingImpl;
import com.daldenia.app.pda.databinding.PdaCheckToStoreProviderListLayoutBindingImpl;
import com.daldenia.app.pda.databinding.PdaCheckToStoreSearchLayoutBindingImpl;
import com.daldenia.app.pda.databinding.PdaShiftAddItemLayoutBindingImpl;
import com.daldenia.app.pda.databinding.PdaShiftAddLayoutBindingImpl;
import com.daldenia.app.pda.databinding.PdaShiftChooseLocationDialogBindingImpl;
import com.daldenia.app.pda.databinding.PdaShiftDeptListLayoutBindingImpl;
import com.daldenia.app.pda.databinding.PdaShiftHistoryDetailItemLayoutBindingImpl;
import com.daldenia.app.pda.databinding.PdaShiftHistoryDetailLayoutBindingImpl;
import com.daldenia.app.pda.databinding.PdaShiftHistoryItemLayoutBindingImpl;
import com.daldenia.app.pda.databinding.PdaShiftHistoryLayoutBindingImpl;
import com.daldenia.app.pda.databinding.PdaShiftLocationAllListLayoutBindingImpl;
import com.daldenia.app.pda.databinding.PdaShiftLocationListItemLayoutBindingImpl;
import com.daldenia.app.pda.databinding.PdaShiftLocationListLayoutBindingImpl;
import com.daldenia.app.pda.databinding.PdaShiftLocationManageByLocationItemLayoutBindingImpl;
import com.daldenia.app.pda.databinding.PdaShiftLocationManageByLocationLayoutBindingImpl;
import com.daldenia.app.pda.databinding.PdaShiftLocationManageByProductItemLayoutBindingImpl;
import com.daldenia.app.pda.databinding.PdaShiftLocationManageByProductLayoutBindingImpl;
import com.daldenia.app.pda.databinding.PdaShiftLocationManageDeptItemLayoutBindingImpl;
import com.daldenia.app.pda.databinding.PdaShiftLocationManageLayoutBindingImpl;
import com.daldenia.app.pda.databinding.PdaShiftProductEditLayoutBindingImpl;
import com.daldenia.app.pda.databinding.PdaShiftProductInOrOutLocationListItemLayoutBindingImpl;
import com.daldenia.app.pda.databinding.PdaShiftProductInOrOutLocationListLayoutBindingImpl;
import com.daldenia.app.pda.databinding.PdaShiftProductListFragmentLayoutBindingImpl;
import com.daldenia.app.pda.databinding.PdaShiftProductListItemLayoutBindingImpl;
import com.daldenia.app.pda.databinding.PdaShiftProductListLayoutBindingImpl;
import com.daldenia.app.pda.databinding.PdaShiftSettingItemLayoutBindingImpl;
import com.daldenia.app.pda.databinding.PdaShiftSettingLayoutBindingImpl;

import java.util.ArrayList;
import java.util.HashMap;
import java.util.List;

/**
 * Instances hold no state of their own: every method reads the static tables, so any number of
 * instances behave alike. An unknown layout id yields null or 0 rather than an error. A known
 * layout with a missing or wrong tag throws. That keeps "not handled here" apart from "handled
 * here but the view does not match".
 */
public class DataBinderMapperImpl extends DataBinderMapper {
  /**
   * Local ids start at 1, not 0, because SparseIntArray.get returns 0 for a missing key. The check
   * localizedLayoutId > 0 in getDataBinder relies on no constant being 0. Each value must stay
   * unique, since all of them serve as case labels in one switch, and duplicate labels would not
   * compile.
   */
  private static final int LAYOUT_PDAALLOCATECHOOSEPRODUCTLAYOUT = 1;

  /**
   * Values rise by one in the sorted order of the layout names. For example, department_item (2)
   * comes before department (3) because "i" sorts before "l" in the following word.
   */
  private static final int LAYOUT_PDAALLOCATEDEPARTMENTITEMLAYOUT = 2;

  private static final int LAYOUT_PDAALLOCATEDEPARTMENTLAYOUT = 3;

  private static final int LAYOUT_PDAALLOCATEHOMEITEMLAYOUT = 4;

  private static final int LAYOUT_PDAALLOCATEINDETAILITEMLAYOUT = 5;

  private static final int LAYOUT_PDAALLOCATEINDETAILLAYOUT = 6;

  private static final int LAYOUT_PDAALLOCATEINHOMELAYOUT = 7;

  private static final int LAYOUT_PDAALLOCATEINPRODUCTEDITLAYOUT = 8;

  private static final int LAYOUT_PDAALLOCATEINPRODUCTSCANITEMLAYOUT = 9;

  private static final int LAYOUT_PDAALLOCATEINPRODUCTSCANLAYOUT = 10;

  private static final int LAYOUT_PDAALLOCATEINSETTINGLAYOUT = 11;

  private static final int LAYOUT_PDAALLOCATELOCATIONLISTITEMLAYOUT = 12;

  private static final int LAYOUT_PDAALLOCATELOCATIONLISTLAYOUT = 13;

  private static final int LAYOUT_PDAALLOCATEORDERLISTLAYOUT = 14;

  private static final int LAYOUT_PDAALLOCATEORIGINALORDERITEMLAYOUT = 15;

  private static final int LAYOUT_PDAALLOCATEORIGINALORDERLAYOUT = 16;

  private static final int LAYOUT_PDAALLOCATEOUTDETAILITEMLAYOUT = 17;

  private static final int LAYOUT_PDAALLOCATEOUTDETAILLAYOUT = 18;

  private static final int LAYOUT_PDAALLOCATEOUTHOMEFRAGMENTITEMLAYOUT = 19;

  private static final int LAYOUT_PDAALLOCATEOUTPRODUCTEDITLAYOUT = 20;

  /**
   * Here outgoing_home (21) follows out_product_edit (20) because the underscore sorts before "g".
   * Only the order of the names decides the numbering, not what the screens do.
   */
  private static final int LAYOUT_PDAALLOCATEOUTGOINGHOMELAYOUT = 21;

  private static final int LAYOUT_PDAALLOCATEPRODUCTPERIODINFOITEMLAYOUT = 22;

  private static final int LAYOUT_PDAALLOCATEPRODUCTPERIODINFOLAYOUT = 23;

  private static final int LAYOUT_PDAALLOCATEPROVIDERLISTLAYOUT = 24;

  private static final int LAYOUT_PDAALLOCATESEARCHLAYOUT = 25;

  private static final int LAYOUT_PDAALLOCATESETTINGLAYOUT = 26;

  /**
   * Constants 27 through 47 carry the PDACHECK prefix. Like all the others they are private and
   * only select a branch in the switch of getDataBinder.
   */
  private static final int LAYOUT_PDACHECKCHOOSEPRODUCTITEMLAYOUT = 27;

  private static final int LAYOUT_PDACHECKCHOOSEPRODUCTLAYOUT = 28;

  private static final int LAYOUT_PDACHECKDELIVERYDEPARTMENTITEMLAYOUT = 29;

  private static final int LAYOUT_PDACHECKDELIVERYDEPARTMENTLAYOUT = 30;

  /**
   * Local id 31 is reached only for R.layout.pda_check_home_base_layout. The value has no meaning
   * outside this class and may change whenever layouts are added.
   */
  private static final int LAYOUT_PDACHECKHOMEBASELAYOUT = 31;

  private static final int LAYOUT_PDACHECKHOMEITEMITEMLAYOUT = 32;

  private static final int LAYOUT_PDACHECKHOMEITEMLAYOUT = 33;

  private static final int LAYOUT_PDACHECKLOCATIONLISTITEMLAYOUT = 34;

  private static final int LAYOUT_PDACHECKLOCATIONLISTLAYOUT = 35;

  private static final int LAYOUT_PDACHECKPRODUCTEDITLAYOUT = 36;

  private static final int LAYOUT_PDACHECKPURCHASEORDERLISTITEMLAYOUT = 37;

  private static final int LAYOUT_PDACHECKPURCHASEORDERLISTLAYOUT = 38;

  private static final int LAYOUT_PDACHECKREFUNDADDBILLITEMLAYOUT = 39;

  private static final int LAYOUT_PDACHECKREFUNDADDBILLLAYOUT = 40;

  private static final int LAYOUT_PDACHECKREFUNDPRODUCTEDITLAYOUT = 41;

  private static final int LAYOUT_PDACHECKSETTINGLAYOUT = 42;

  private static final int LAYOUT_PDACHECKTOSTOREADDBILLITEMLAYOUT = 43;

  private static final int LAYOUT_PDACHECKTOSTOREADDBILLLAYOUT = 44;

  private static final int LAYOUT_PDACHECKTOSTOREPROVIDERLISTITEMLAYOUT = 45;

  private static final int LAYOUT_PDACHECKTOSTOREPROVIDERLISTLAYOUT = 46;

  private static final int LAYOUT_PDACHECKTOSTORESEARCHLAYOUT = 47;

  /**
   * Constants 48 through 72 carry the PDASHIFT prefix. Id 50 is the only layout name across all 72
   * that ends in dialog rather than layout, yet it is mapped and checked exactly like the rest.
   */
  private static final int LAYOUT_PDASHIFTADDITEMLAYOUT = 48;

  private static final int LAYOUT_PDASHIFTADDLAYOUT = 49;

  private static final int LAYOUT_PDASHIFTCHOOSELOCATIONDIALOG = 50;

  private static final int LAYOUT_PDASHIFTDEPTLISTLAYOUT = 51;

  private static final int LAYOUT_PDASHIFTHISTORYDETAILITEMLAYOUT = 52;

  private static final int LAYOUT_PDASHIFTHISTORYDETAILLAYOUT = 53;

  private static final int LAYOUT_PDASHIFTHISTORYITEMLAYOUT = 54;

  private static final int LAYOUT_PDASHIFTHISTORYLAYOUT = 55;

  private static final int LAYOUT_PDASHIFTLOCATIONALLLISTLAYOUT = 56;

  private static final int LAYOUT_PDASHIFTLOCATIONLISTITEMLAYOUT = 57;

  private static final int LAYOUT_PDASHIFTLOCATIONLISTLAYOUT = 58;

  private static final int LAYOUT_PDASHIFTLOCATIONMANAGEBYLOCATIONITEMLAYOUT = 59;

  private static final int LAYOUT_PDASHIFTLOCATIONMANAGEBYLOCATIONLAYOUT = 60;

  private static final int LAYOUT_PDASHIFTLOCATIONMANAGEBYPRODUCTITEMLAYOUT = 61;

  private static final int LAYOUT_PDASHIFTLOCATIONMANAGEBYPRODUCTLAYOUT = 62;

  private static final int LAYOUT_PDASHIFTLOCATIONMANAGEDEPTITEMLAYOUT = 63;

  private static final int LAYOUT_PDASHIFTLOCATIONMANAGELAYOUT = 64;

  private static final int LAYOUT_PDASHIFTPRODUCTEDITLAYOUT = 65;

  private static final int LAYOUT_PDASHIFTPRODUCTINOROUTLOCATIONLISTITEMLAYOUT = 66;

  private static final int LAYOUT_PDASHIFTPRODUCTINOROUTLOCATIONLISTLAYOUT = 67;

  private static final int LAYOUT_PDASHIFTPRODUCTLISTFRAGMENTLAYOUT = 68;

  private static final int LAYOUT_PDASHIFTPRODUCTLISTITEMLAYOUT = 69;

  private static final int LAYOUT_PDASHIFTPRODUCTLISTLAYOUT = 70;

  private static final int LAYOUT_PDASHIFTSETTINGITEMLAYOUT = 71;

  /**
   * 72 is both the highest local id and the number of layouts. The capacity hints of
   * INTERNAL_LAYOUT_ID_LOOKUP and of InnerLayoutIdLookup.sKeys use this same count.
   */
  private static final int LAYOUT_PDASHIFTSETTINGLAYOUT = 72;

  /**
   * Keys are R.layout resource ids of this package, values are the local ids above. SparseIntArray
   * keeps int keys unboxed and returns 0 for a miss, which is why 0 is kept free to mean "no such
   * layout". The initial capacity of 72 matches the number of puts below, so filling the table
   * needs no growth.
   */
  private static final SparseIntArray INTERNAL_LAYOUT_ID_LOOKUP = new SparseIntArray(72);

  static {
    // Runs once when the class is initialized, so the table is complete before getDataBinder can
    // read it. If a resource id were put twice, the later value would replace the earlier one, so
    // each layout must appear here exactly once.
    INTERNAL_LAYOUT_ID_LOOKUP.put(R.layout.pda_allocate_choose_product_layout, LAYOUT_PDAALLOCATECHOOSEPRODUCTLAYOUT);
    // Worked case: this entry sends R.layout.pda_allocate_department_item_layout to 2, and
    // getDataBinder then takes the case labelled LAYOUT_PDAALLOCATEDEPARTMENTITEMLAYOUT.
    INTERNAL_LAYOUT_ID_LOOKUP.put(R.layout.pda_allocate_department_item_layout, LAYOUT_PDAALLOCATEDEPARTMENTITEMLAYOUT);
    INTERNAL_LAYOUT_ID_LOOKUP.put(R.layout.pda_allocate_department_layout, LAYOUT_PDAALLOCATEDEPARTMENTLAYOUT);
    INTERNAL_LAYOUT_ID_LOOKUP.put(R.layout.pda_allocate_home_item_layout, LAYOUT_PDAALLOCATEHOMEITEMLAYOUT);
    INTERNAL_LAYOUT_ID_LOOKUP.put(R.layout.pda_allocate_in_detail_item_layout, LAYOUT_PDAALLOCATEINDETAILITEMLAYOUT);
    INTERNAL_LAYOUT_ID_LOOKUP.put(R.layout.pda_allocate_in_detail_layout, LAYOUT_PDAALLOCATEINDETAILLAYOUT);
    INTERNAL_LAYOUT_ID_LOOKUP.put(R.layout.pda_allocate_in_home_layout, LAYOUT_PDAALLOCATEINHOMELAYOUT);
    INTERNAL_LAYOUT_ID_LOOKUP.put(R.layout.pda_allocate_in_product_edit_layout, LAYOUT_PDAALLOCATEINPRODUCTEDITLAYOUT);
    INTERNAL_LAYOUT_ID_LOOKUP.put(R.layout.pda_allocate_in_product_scan_item_layout, LAYOUT_PDAALLOCATEINPRODUCTSCANITEMLAYOUT);
    INTERNAL_LAYOUT_ID_LOOKUP.put(R.layout.pda_allocate_in_product_scan_layout, LAYOUT_PDAALLOCATEINPRODUCTSCANLAYOUT);
    INTERNAL_LAYOUT_ID_LOOKUP.put(R.layout.pda_allocate_in_setting_layout, LAYOUT_PDAALLOCATEINSETTINGLAYOUT);
    INTERNAL_LAYOUT_ID_LOOKUP.put(R.layout.pda_allocate_location_list_item_layout, LAYOUT_PDAALLOCATELOCATIONLISTITEMLAYOUT);
    INTERNAL_LAYOUT_ID_LOOKUP.put(R.layout.pda_allocate_location_list_layout, LAYOUT_PDAALLOCATELOCATIONLISTLAYOUT);
    INTERNAL_LAYOUT_ID_LOOKUP.put(R.layout.pda_allocate_order_list_layout, LAYOUT_PDAALLOCATEORDERLISTLAYOUT);
    INTERNAL_LAYOUT_ID_LOOKUP.put(R.layout.pda_allocate_original_order_item_layout, LAYOUT_PDAALLOCATEORIGINALORDERITEMLAYOUT);
    INTERNAL_LAYOUT_ID_LOOKUP.put(R.layout.pda_allocate_original_order_layout, LAYOUT_PDAALLOCATEORIGINALORDERLAYOUT);
    INTERNAL_LAYOUT_ID_LOOKUP.put(R.layout.pda_allocate_out_detail_item_layout, LAYOUT_PDAALLOCATEOUTDETAILITEMLAYOUT);
    INTERNAL_LAYOUT_ID_LOOKUP.put(R.layout.pda_allocate_out_detail_layout, LAYOUT_PDAALLOCATEOUTDETAILLAYOUT);
    INTERNAL_LAYOUT_ID_LOOKUP.put(R.layout.pda_allocate_out_home_fragment_item_layout, LAYOUT_PDAALLOCATEOUTHOMEFRAGMENTITEMLAYOUT);
    INTERNAL_LAYOUT_ID_LOOKUP.put(R.layout.pda_allocate_out_product_edit_layout, LAYOUT_PDAALLOCATEOUTPRODUCTEDITLAYOUT);
    INTERNAL_LAYOUT_ID_LOOKUP.put(R.layout.pda_allocate_outgoing_home_layout, LAYOUT_PDAALLOCATEOUTGOINGHOMELAYOUT);
    INTERNAL_LAYOUT_ID_LOOKUP.put(R.layout.pda_allocate_product_period_info_item_layout, LAYOUT_PDAALLOCATEPRODUCTPERIODINFOITEMLAYOUT);
    INTERNAL_LAYOUT_ID_LOOKUP.put(R.layout.pda_allocate_product_period_info_layout, LAYOUT_PDAALLOCATEPRODUCTPERIODINFOLAYOUT);
    INTERNAL_LAYOUT_ID_LOOKUP.put(R.layout.pda_allocate_provider_list_layout, LAYOUT_PDAALLOCATEPROVIDERLISTLAYOUT);
    INTERNAL_LAYOUT_ID_LOOKUP.put(R.layout.pda_allocate_search_layout, LAYOUT_PDAALLOCATESEARCHLAYOUT);
    INTERNAL_LAYOUT_ID_LOOKUP.put(R.layout.pda_allocate_setting_layout, LAYOUT_PDAALLOCATESETTINGLAYOUT);
    // The check layouts follow, local ids 27 to 47, in the same order as their constants.
    INTERNAL_LAYOUT_ID_LOOKUP.put(R.layout.pda_check_choose_product_item_layout, LAYOUT_PDACHECKCHOOSEPRODUCTITEMLAYOUT);
    INTERNAL_LAYOUT_ID_LOOKUP.put(R.layout.pda_check_choose_product_layout, LAYOUT_PDACHECKCHOOSEPRODUCTLAYOUT);
    INTERNAL_LAYOUT_ID_LOOKUP.put(R.layout.pda_check_delivery_department_item_layout, LAYOUT_PDACHECKDELIVERYDEPARTMENTITEMLAYOUT);
    INTERNAL_LAYOUT_ID_LOOKUP.put(R.layout.pda_check_delivery_department_layout, LAYOUT_PDACHECKDELIVERYDEPARTMENTLAYOUT);
    INTERNAL_LAYOUT_ID_LOOKUP.put(R.layout.pda_check_home_base_layout, LAYOUT_PDACHECKHOMEBASELAYOUT);
    INTERNAL_LAYOUT_ID_LOOKUP.put(R.layout.pda_check_home_item_item_layout, LAYOUT_PDACHECKHOMEITEMITEMLAYOUT);
    INTERNAL_LAYOUT_ID_LOOKUP.put(R.layout.pda_check_home_item_layout, LAYOUT_PDACHECKHOMEITEMLAYOUT);
    INTERNAL_LAYOUT_ID_LOOKUP.put(R.layout.pda_check_location_list_item_layout, LAYOUT_PDACHECKLOCATIONLISTITEMLAYOUT);
    INTERNAL_LAYOUT_ID_LOOKUP.put(R.layout.pda_check_location_list_layout, LAYOUT_PDACHECKLOCATIONLISTLAYOUT);
    INTERNAL_LAYOUT_ID_LOOKUP.put(R.layout.pda_check_product_edit_layout, LAYOUT_PDACHECKPRODUCTEDITLAYOUT);
    INTERNAL_LAYOUT_ID_LOOKUP.put(R.layout.pda_check_purchase_order_list_item_layout, LAYOUT_PDACHECKPURCHASEORDERLISTITEMLAYOUT);
    INTERNAL_LAYOUT_ID_LOOKUP.put(R.layout.pda_check_purchase_order_list_layout, LAYOUT_PDACHECKPURCHASEORDERLISTLAYOUT);
    INTERNAL_LAYOUT_ID_LOOKUP.put(R.layout.pda_check_refund_add_bill_item_layout, LAYOUT_PDACHECKREFUNDADDBILLITEMLAYOUT);
    INTERNAL_LAYOUT_ID_LOOKUP.put(R.layout.pda_check_refund_add_bill_layout, LAYOUT_PDACHECKREFUNDADDBILLLAYOUT);
    INTERNAL_LAYOUT_ID_LOOKUP.put(R.layout.pda_check_refund_product_edit_layout, LAYOUT_PDACHECKREFUNDPRODUCTEDITLAYOUT);
    INTERNAL_LAYOUT_ID_LOOKUP.put(R.layout.pda_check_setting_layout, LAYOUT_PDACHECKSETTINGLAYOUT);
    INTERNAL_LAYOUT_ID_LOOKUP.put(R.layout.pda_check_to_store_add_bill_item_layout, LAYOUT_PDACHECKTOSTOREADDBILLITEMLAYOUT);
    INTERNAL_LAYOUT_ID_LOOKUP.put(R.layout.pda_check_to_store_add_bill_layout, LAYOUT_PDACHECKTOSTOREADDBILLLAYOUT);
    INTERNAL_LAYOUT_ID_LOOKUP.put(R.layout.pda_check_to_store_provider_list_item_layout, LAYOUT_PDACHECKTOSTOREPROVIDERLISTITEMLAYOUT);
    INTERNAL_LAYOUT_ID_LOOKUP.put(R.layout.pda_check_to_store_provider_list_layout, LAYOUT_PDACHECKTOSTOREPROVIDERLISTLAYOUT);
    INTERNAL_LAYOUT_ID_LOOKUP.put(R.layout.pda_check_to_store_search_layout, LAYOUT_PDACHECKTOSTORESEARCHLAYOUT);
    // The shift layouts follow, local ids 48 to 72, ending with the setting layout at 72, so the
    // table ends up holding 72 pairs.
    INTERNAL_LAYOUT_ID_LOOKUP.put(R.layout.pda_shift_add_item_layout, LAYOUT_PDASHIFTADDITEMLAYOUT);
    INTERNAL_LAYOUT_ID_LOOKUP.put(R.layout.pda_shift_add_layout, LAYOUT_PDASHIFTADDLAYOUT);
    INTERNAL_LAYOUT_ID_LOOKUP.put(R.layout.pda_shift_choose_location_dialog, LAYOUT_PDASHIFTCHOOSELOCATIONDIALOG);
    INTERNAL_LAYOUT_ID_LOOKUP.put(R.layout.pda_shift_dept_list_layout, LAYOUT_PDASHIFTDEPTLISTLAYOUT);
    INTERNAL_LAYOUT_ID_LOOKUP.put(R.layout.pda_shift_history_detail_item_layout, LAYOUT_PDASHIFTHISTORYDETAILITEMLAYOUT);
    INTERNAL_LAYOUT_ID_LOOKUP.put(R.layout.pda_shift_history_detail_layout, LAYOUT_PDASHIFTHISTORYDETAILLAYOUT);
    INTERNAL_LAYOUT_ID_LOOKUP.put(R.layout.pda_shift_history_item_layout, LAYOUT_PDASHIFTHISTORYITEMLAYOUT);
    INTERNAL_LAYOUT_ID_LOOKUP.put(R.layout.pda_shift_history_layout, LAYOUT_PDASHIFTHISTORYLAYOUT);
    INTERNAL_LAYOUT_ID_LOOKUP.put(R.layout.pda_shift_location_all_list_layout, LAYOUT_PDASHIFTLOCATIONALLLISTLAYOUT);
    INTERNAL_LAYOUT_ID_LOOKUP.put(R.layout.pda_shift_location_list_item_layout, LAYOUT_PDASHIFTLOCATIONLISTITEMLAYOUT);
    INTERNAL_LAYOUT_ID_LOOKUP.put(R.layout.pda_shift_location_list_layout, LAYOUT_PDASHIFTLOCATIONLISTLAYOUT);
    INTERNAL_LAYOUT_ID_LOOKUP.put(R.layout.pda_shift_location_manage_by_location_item_layout, LAYOUT_PDASHIFTLOCATIONMANAGEBYLOCATIONITEMLAYOUT);
    INTERNAL_LAYOUT_ID_LOOKUP.put(R.layout.pda_shift_location_manage_by_location_layout, LAYOUT_PDASHIFTLOCATIONMANAGEBYLOCATIONLAYOUT);
    INTERNAL_LAYOUT_ID_LOOKUP.put(R.layout.pda_shift_location_manage_by_product_item_layout, LAYOUT_PDASHIFTLOCATIONMANAGEBYPRODUCTITEMLAYOUT);
    INTERNAL_LAYOUT_ID_LOOKUP.put(R.layout.pda_shift_location_manage_by_product_layout, LAYOUT_PDASHIFTLOCATIONMANAGEBYPRODUCTLAYOUT);
    INTERNAL_LAYOUT_ID_LOOKUP.put(R.layout.pda_shift_location_manage_dept_item_layout, LAYOUT_PDASHIFTLOCATIONMANAGEDEPTITEMLAYOUT);
    INTERNAL_LAYOUT_ID_LOOKUP.put(R.layout.pda_shift_location_manage_layout, LAYOUT_PDASHIFTLOCATIONMANAGELAYOUT);
    INTERNAL_LAYOUT_ID_LOOKUP.put(R.layout.pda_shift_product_edit_layout, LAYOUT_PDASHIFTPRODUCTEDITLAYOUT);
    INTERNAL_LAYOUT_ID_LOOKUP.put(R.layout.pda_shift_product_in_or_out_location_list_item_layout, LAYOUT_PDASHIFTPRODUCTINOROUTLOCATIONLISTITEMLAYOUT);
    INTERNAL_LAYOUT_ID_LOOKUP.put(R.layout.pda_shift_product_in_or_out_location_list_layout, LAYOUT_PDASHIFTPRODUCTINOROUTLOCATIONLISTLAYOUT);
    INTERNAL_LAYOUT_ID_LOOKUP.put(R.layout.pda_shift_product_list_fragment_layout, LAYOUT_PDASHIFTPRODUCTLISTFRAGMENTLAYOUT);
    INTERNAL_LAYOUT_ID_LOOKUP.put(R.layout.pda_shift_product_list_item_layout, LAYOUT_PDASHIFTPRODUCTLISTITEMLAYOUT);
    INTERNAL_LAYOUT_ID_LOOKUP.put(R.layout.pda_shift_product_list_layout, LAYOUT_PDASHIFTPRODUCTLISTLAYOUT);
    INTERNAL_LAYOUT_ID_LOOKUP.put(R.layout.pda_shift_setting_item_layout, LAYOUT_PDASHIFTSETTINGITEMLAYOUT);
    INTERNAL_LAYOUT_ID_LOOKUP.put(R.layout.pda_shift_setting_layout, LAYOUT_PDASHIFTSETTINGLAYOUT);
  }

  /**
   * Builds the binding for a layout with a single root view: resource id to local id, then a tag
   * check, then construction. Example: layoutId R.layout.pda_check_setting_layout gives local id
   * 42. With tag "layout/pda_check_setting_layout_0" it returns a new
   * PdaCheckSettingLayoutBindingImpl. With any other non-null tag it throws
   * IllegalArgumentException naming the layout and the received tag. With no tag it throws
   * RuntimeException.
   */
  @Override
  public ViewDataBinding getDataBinder(DataBindingComponent bindingComponent, View view,
      int layoutId) {
    // An id from another package, or any resource id not put above, is absent from the table and
    // comes back as 0.
    int localizedLayoutId = INTERNAL_LAYOUT_ID_LOOKUP.get(layoutId);
    // A 0 skips every check and the method returns null, meaning this mapper has no binding for
    // the id. The view's tag is not even read in that case.
    if(localizedLayoutId > 0) {
      // Only the root view's tag is read; nested views play no part in choosing the binding.
      final Object tag = view.getTag();
      // A known layout whose root has no tag cannot be matched, so this fails at once instead of
      // returning null, which would look the same as an unknown layout.
      if(tag == null) {
        throw new RuntimeException("view must have a tag");
      }
      // Every local id from 1 to 72 has a case, and each case ends in a return or a throw. So once
      // control passes the tag check it never reaches the final return null.
      switch(localizedLayoutId) {
        // Every case has the same shape: an exact match of the tag against one literal, a new
        // binding on success, an exception otherwise. This one is local id 1.
        case  LAYOUT_PDAALLOCATECHOOSEPRODUCTLAYOUT: {
          // Calling equals on the literal works for a tag of any type. A tag that is not a String
          // with exactly this text, including one with a different suffix than _0, fails the
          // match.
          if ("layout/pda_allocate_choose_product_layout_0".equals(tag)) {
            // A new binding object is built on every call; nothing is cached, so two calls with
            // the same view give two distinct bindings.
            return new PdaAllocateChooseProductLayoutBindingImpl(bindingComponent, view);
          }
          // The message puts the layout name first and the received tag last. String concatenation
          // turns a non-String tag into its toString text, so the message still shows what was
          // found.
          throw new IllegalArgumentException("The tag for pda_allocate_choose_product_layout is invalid. Received: " + tag);
        }
        case  LAYOUT_PDAALLOCATEDEPARTMENTITEMLAYOUT: {
          if ("layout/pda_allocate_department_item_layout_0".equals(tag)) {
            return new PdaAllocateDepartmentItemLayoutBindingImpl(bindingComponent, view);
          }
          throw new IllegalArgumentException("The tag for pda_allocate_department_item_layout is invalid. Received: " + tag);
        }
        case  LAYOUT_PDAALLOCATEDEPARTMENTLAYOUT: {
          if ("layout/pda_allocate_department_layout_0".equals(tag)) {
            return new PdaAllocateDepartmentLayoutBindingImpl(bindingComponent, view);
          }
          throw new IllegalArgumentException("The tag for pda_allocate_department_layout is invalid. Received: " + tag);
        }
        case  LAYOUT_PDAALLOCATEHOMEITEMLAYOUT: {
          if ("layout/pda_allocate_home_item_layout_0".equals(tag)) {
            return new PdaAllocateHomeItemLayoutBindingImpl(bindingComponent, view);
          }
          throw new IllegalArgumentException("The tag for pda_allocate_home_item_layout is invalid. Received: " + tag);
        }
        // Local id 5. The item layout and the plain in_detail layout at id 6 differ only in the
        // word item, and each accepts only its own tag. A view tagged
        // "layout/pda_allocate_in_detail_layout_0" arriving with the item layout's id throws here.
        case  LAYOUT_PDAALLOCATEINDETAILITEMLAYOUT: {
          if ("layout/pda_allocate_in_detail_item_layout_0".equals(tag)) {
            return new PdaAllocateInDetailItemLayoutBindingImpl(bindingComponent, view);
          }
          throw new IllegalArgumentException("The tag for pda_allocate_in_detail_item_layout is invalid. Received: " + tag);
        }
        case  LAYOUT_PDAALLOCATEINDETAILLAYOUT: {
          if ("layout/pda_allocate_in_detail_layout_0".equals(tag)) {
            return new PdaAllocateInDetailLayoutBindingImpl(bindingComponent, view);
          }
          throw new IllegalArgumentException("The tag for pda_allocate_in_detail_layout is invalid. Received: " + tag);
        }
        case  LAYOUT_PDAALLOCATEINHOMELAYOUT: {
          if ("layout/pda_allocate_in_home_layout_0".equals(tag)) {
            return new PdaAllocateInHomeLayoutBindingImpl(bindingComponent, view);
          }
          throw new IllegalArgumentException("The tag for pda_allocate_in_home_layout is invalid. Received: " + tag);
        }
        case  LAYOUT_PDAALLOCATEINPRODUCTEDITLAYOUT: {
          if ("layout/pda_allocate_in_product_edit_layout_0".equals(tag)) {
            return new PdaAllocateInProductEditLayoutBindingImpl(bindingComponent, view);
          }
          throw new IllegalArgumentException("The tag for pda_allocate_in_product_edit_layout is invalid. Received: " + tag);
        }
        // Local id 9, the scan item layout. Its neighbour at id 10 checks for the tag without
        // "_item"; the two never accept each other's views.
        case  LAYOUT_PDAALLOCATEINPRODUCTSCANITEMLAYOUT: {
          if ("layout/pda_allocate_in_product_scan_item_layout_0".equals(tag)) {
            return new PdaAllocateInProductScanItemLayoutBindingImpl(bindingComponent, view);
          }
          throw new IllegalArgumentException("The tag for pda_allocate_in_product_scan_item_layout is invalid. Received: " + tag);
        }
        case  LAYOUT_PDAALLOCATEINPRODUCTSCANLAYOUT: {
          if ("layout/pda_allocate_in_product_scan_layout_0".equals(tag)) {
            return new PdaAllocateInProductScanLayoutBindingImpl(bindingComponent, view);
          }
          throw new IllegalArgumentException("The tag for pda_allocate_in_product_scan_layout is invalid. Received: " + tag);
        }
        case  LAYOUT_PDAALLOCATEINSETTINGLAYOUT: {
          if ("layout/pda_allocate_in_setting_layout_0".equals(tag)) {
            return new PdaAllocateInSettingLayoutBindingImpl(bindingComponent, view);
          }
          throw new IllegalArgumentException("The tag for pda_allocate_in_setting_layout is invalid. Received: " + tag);
        }
        case  LAYOUT_PDAALLOCATELOCATIONLISTITEMLAYOUT: {
          if ("layout/pda_allocate_location_list_item_layout_0".equals(tag)) {
            return new PdaAllocateLocationListItemLayoutBindingImpl(bindingComponent, view);
          }
          throw new IllegalArgumentException("The tag for pda_allocate_location_list_item_layout is invalid. Received: " + tag);
        }
        case  LAYOUT_PDAALLOCATELOCATIONLISTLAYOUT: {
          if ("layout/pda_allocate_location_list_layout_0".equals(tag)) {
            return new PdaAllocateLocationListLayoutBindingImpl(bindingComponent, view);
          }
          throw new IllegalArgumentException("The tag for pda_allocate_location_list_layout is invalid. Received: " + tag);
        }
        // Local id 14. Like every case, it trusts that the resource id and the tag agree; a
        // mismatch between them is reported rather than silently bound to the wrong class.
        case  LAYOUT_PDAALLOCATEORDERLISTLAYOUT: {
          if ("layout/pda_allocate_order_list_layout_0".equals(tag)) {
            return new PdaAllocateOrderListLayoutBindingImpl(bindingComponent, view);
          }
          throw new IllegalArgumentException("The tag for pda_allocate_order_list_layout is invalid. Received: " + tag);
        }
        case  LAYOUT_PDAALLOCATEORIGINALORDERITEMLAYOUT: {
          if ("layout/pda_allocate_original_order_item_layout_0".equals(tag)) {
            return new PdaAllocateOriginalOrderItemLayoutBindingImpl(bindingComponent, view);
          }
          throw new IllegalArgumentException("The tag for pda_allocate_original_order_item_layout is invalid. Received: " + tag);
        }
        case  LAYOUT_PDAALLOCATEORIGINALORDERLAYOUT: {
          if ("layout/pda_allocate_original_order_layout_0".equals(tag)) {
            return new PdaAllocateOriginalOrderLayoutBindingImpl(bindingComponent, view);
          }
          throw new IllegalArgumentException("The tag for pda_allocate_original_order_layout is invalid. Received: " + tag);
        }
        case  LAYOUT_PDAALLOCATEOUTDETAILITEMLAYOUT: {
          if ("layout/pda_allocate_out_detail_item_layout_0".equals(tag)) {
            return new PdaAllocateOutDetailItemLayoutBindingImpl(bindingComponent, view);
          }
          throw new IllegalArgumentException("The tag for pda_allocate_out_detail_item_layout is invalid. Received: " + tag);
        }
        case  LAYOUT_PDAALLOCATEOUTDETAILLAYOUT: {
          if ("layout/pda_allocate_out_detail_layout_0".equals(tag)) {
            return new PdaAllocateOutDetailLayoutBindingImpl(bindingComponent, view);
          }
          throw new IllegalArgumentException("The tag for pda_allocate_out_detail_layout is invalid. Received: " + tag);
        }
        case  LAYOUT_PDAALLOCATEOUTHOMEFRAGMENTITEMLAYOUT: {
          if ("layout/pda_allocate_out_home_fragment_item_layout_0".equals(tag)) {
            return new PdaAllocateOutHomeFragmentItemLayoutBindingImpl(bindingComponent, view);
          }
          throw new IllegalArgumentException("The tag for pda_allocate_out_home_fragment_item_layout is invalid. Received: " + tag);
        }
        case  LAYOUT_PDAALLOCATEOUTPRODUCTEDITLAYOUT: {
          if ("layout/pda_allocate_out_product_edit_layout_0".equals(tag)) {
            return new PdaAllocateOutProductEditLayoutBindingImpl(bindingComponent, view);
          }
          throw new IllegalArgumentException("The tag for pda_allocate_out_product_edit_layout is invalid. Received: " + tag);
        }
        // Local id 21. The tag must read "outgoing_home", not "out_home"; the similar
        // out_home_fragment_item layout at id 19 has its own case and tag.
        case  LAYOUT_PDAALLOCATEOUTGOINGHOMELAYOUT: {
          if ("layout/pda_allocate_outgoing_home_layout_0".equals(tag)) {
            return new PdaAllocateOutgoingHomeLayoutBindingImpl(bindingComponent, view);
          }
          throw new IllegalArgumentException("The tag for pda_allocate_outgoing_home_layout is invalid. Received: " + tag);
        }
        // Local id 22. The literal must equal the matching key in InnerLayoutIdLookup, or
        // getLayoutId and this check would disagree about the same layout.
        case  LAYOUT_PDAALLOCATEPRODUCTPERIODINFOITEMLAYOUT: {
          if ("layout/pda_allocate_product_period_info_item_layout_0".equals(tag)) {
            return new PdaAllocateProductPeriodInfoItemLayoutBindingImpl(bindingComponent, view);
          }
          throw new IllegalArgumentException("The tag for pda_allocate_product_period_info_item_layout is invalid. Received: " + tag);
        }
        case  LAYOUT_PDAALLOCATEPRODUCTPERIODINFOLAYOUT: {
          if ("layout/pda_allocate_product_period_info_layout_0".equals(tag)) {
            return new PdaAllocateProductPeriodInfoLayoutBindingImpl(bindingComponent, view);
          }
          throw new IllegalArgumentException("The tag for pda_allocate_product_period_info_layout is invalid. Received: " + tag);
        }
        case  LAYOUT_PDAALLOCATEPROVIDERLISTLAYOUT: {
          if ("layout/pda_allocate_provider_list_layout_0".equals(tag)) {
            return new PdaAllocateProviderListLayoutBindingImpl(bindingComponent, view);
          }
          throw new IllegalArgumentException("The tag for pda_allocate_provider_list_layout is invalid. Received: " + tag);
        }
        case  LAYOUT_PDAALLOCATESEARCHLAYOUT: {
          if ("layout/pda_allocate_search_layout_0".equals(tag)) {
            return new PdaAllocateSearchLayoutBindingImpl(bindingComponent, view);
          }
          throw new IllegalArgumentException("The tag for pda_allocate_search_layout is invalid. Received: " + tag);
        }
        case  LAYOUT_PDAALLOCATESETTINGLAYOUT: {
          if ("layout/pda_allocate_setting_layout_0".equals(tag)) {
            return new PdaAllocateSettingLayoutBindingImpl(bindingComponent, view);
          }
          throw new IllegalArgumentException("The tag for pda_allocate_setting_layout is invalid. Received: " + tag);
        }
        // Local id 27, the first of the check layouts. From here to id 47 the same tag rule
        // applies with the pda_check_ prefix.
        case  LAYOUT_PDACHECKCHOOSEPRODUCTITEMLAYOUT: {
          if ("layout/pda_check_choose_product_item_layout_0".equals(tag)) {
            return new PdaCheckChooseProductItemLayoutBindingImpl(bindingComponent, view);
          }
          throw new IllegalArgumentException("The tag for pda_check_choose_product_item_layout is invalid. Received: " + tag);
        }
        case  LAYOUT_PDACHECKCHOOSEPRODUCTLAYOUT: {
          if ("layout/pda_check_choose_product_layout_0".equals(tag)) {
            return new PdaCheckChooseProductLayoutBindingImpl(bindingComponent, view);
          }
          throw new IllegalArgumentException("The tag for pda_check_choose_product_layout is invalid. Received: " + tag);
        }
        case  LAYOUT_PDACHECKDELIVERYDEPARTMENTITEMLAYOUT: {
          if ("layout/pda_check_delivery_department_item_layout_0".equals(tag)) {
            return new PdaCheckDeliveryDepartmentItemLayoutBindingImpl(bindingComponent, view);
          }
          throw new IllegalArgumentException("The tag for pda_check_delivery_department_item_layout is invalid. Received: " + tag);
        }
        case  LAYOUT_PDACHECKDELIVERYDEPARTMENTLAYOUT: {
          if ("layout/pda_check_delivery_department_layout_0".equals(tag)) {
            return new PdaCheckDeliveryDepartmentLayoutBindingImpl(bindingComponent, view);
          }
          throw new IllegalArgumentException("The tag for pda_check_delivery_department_layout is invalid. Received: " + tag);
        }
        case  LAYOUT_PDACHECKHOMEBASELAYOUT: {
          if ("layout/pda_check_home_base_layout_0".equals(tag)) {
            return new PdaCheckHomeBaseLayoutBindingImpl(bindingComponent, view);
          }
          throw new IllegalArgumentException("The tag for pda_check_home_base_layout is invalid. Received: " + tag);
        }
        // Local id 32. The name repeats "item", and the tag must repeat it too:
        // "layout/pda_check_home_item_layout_0" under this id throws, because that text belongs to
        // id 33 below.
        case  LAYOUT_PDACHECKHOMEITEMITEMLAYOUT: {
          if ("layout/pda_check_home_item_item_layout_0".equals(tag)) {
            return new PdaCheckHomeItemItemLayoutBindingImpl(bindingComponent, view);
          }
          throw new IllegalArgumentException("The tag for pda_check_home_item_item_layout is invalid. Received: " + tag);
        }
        // Local id 33. The reverse mistake, a home_item_item tag under this id, also throws.
        case  LAYOUT_PDACHECKHOMEITEMLAYOUT: {
          if ("layout/pda_check_home_item_layout_0".equals(tag)) {
            return new PdaCheckHomeItemLayoutBindingImpl(bindingComponent, view);
          }
          throw new IllegalArgumentException("The tag for pda_check_home_item_layout is invalid. Received: " + tag);
        }
        case  LAYOUT_PDACHECKLOCATIONLISTITEMLAYOUT: {
          if ("layout/pda_check_location_list_item_layout_0".equals(tag)) {
            return new PdaCheckLocationListItemLayoutBindingImpl(bindingComponent, view);
          }
          throw new IllegalArgumentException("The tag for pda_check_location_list_item_layout is invalid. Received: " + tag);
        }
        case  LAYOUT_PDACHECKLOCATIONLISTLAYOUT: {
          if ("layout/pda_check_location_list_layout_0".equals(tag)) {
            return new PdaCheckLocationListLayoutBindingImpl(bindingComponent, view);
          }
          throw new IllegalArgumentException("The tag for pda_check_location_list_layout is invalid. Received: " + tag);
        }
        case  LAYOUT_PDACHECKPRODUCTEDITLAYOUT: {
          if ("layout/pda_check_product_edit_layout_0".equals(tag)) {
            return new PdaCheckProductEditLayoutBindingImpl(bindingComponent, view);
          }
          throw new IllegalArgumentException("The tag for pda_check_product_edit_layout is invalid. Received: " + tag);
        }
        case  LAYOUT_PDACHECKPURCHASEORDERLISTITEMLAYOUT: {
          if ("layout/pda_check_purchase_order_list_item_layout_0".equals(tag)) {
            return new PdaCheckPurchaseOrderListItemLayoutBindingImpl(bindingComponent, view);
          }
          throw new IllegalArgumentException("The tag for pda_check_purchase_order_list_item_layout is invalid. Received: " + tag);
        }
        case  LAYOUT_PDACHECKPURCHASEORDERLISTLAYOUT: {
          if ("layout/pda_check_purchase_order_list_layout_0".equals(tag)) {
            return new PdaCheckPurchaseOrderListLayoutBindingImpl(bindingComponent, view);
          }
          throw new IllegalArgumentException("The tag for pda_check_purchase_order_list_layout is invalid. Received: " + tag);
        }
        case  LAYOUT_PDACHECKREFUNDADDBILLITEMLAYOUT: {
          if ("layout/pda_check_refund_add_bill_item_layout_0".equals(tag)) {
            return new PdaCheckRefundAddBillItemLayoutBindingImpl(bindingComponent, view);
          }
          throw new IllegalArgumentException("The tag for pda_check_refund_add_bill_item_layout is invalid. Received: " + tag);
        }
        // Local id 40. Refund add-bill and to-store add-bill layouts (40 and 44) have separate
        // tags and binding classes, even though their names share "add_bill".
        case  LAYOUT_PDACHECKREFUNDADDBILLLAYOUT: {
          if ("layout/pda_check_refund_add_bill_layout_0".equals(tag)) {
            return new PdaCheckRefundAddBillLayoutBindingImpl(bindingComponent, view);
          }
          throw new IllegalArgumentException("The tag for pda_check_refund_add_bill_layout is invalid. Received: " + tag);
        }
        case  LAYOUT_PDACHECKREFUNDPRODUCTEDITLAYOUT: {
          if ("layout/pda_check_refund_product_edit_layout_0".equals(tag)) {
            return new PdaCheckRefundProductEditLayoutBindingImpl(bindingComponent, view);
          }
          throw new IllegalArgumentException("The tag for pda_check_refund_product_edit_layout is invalid. Received: " + tag);
        }
        case  LAYOUT_PDACHECKSETTINGLAYOUT: {
          if ("layout/pda_check_setting_layout_0".equals(tag)) {
            return new PdaCheckSettingLayoutBindingImpl(bindingComponent, view);
          }
          throw new IllegalArgumentException("The tag for pda_check_setting_layout is invalid. Received: " + tag);
        }
        case  LAYOUT_PDACHECKTOSTOREADDBILLITEMLAYOUT: {
          if ("layout/pda_check_to_store_add_bill_item_layout_0".equals(tag)) {
            return new PdaCheckToStoreAddBillItemLayoutBindingImpl(bindingComponent, view);
          }
          throw new IllegalArgumentException("The tag for pda_check_to_store_add_bill_item_layout is invalid. Received: " + tag);
        }
        case  LAYOUT_PDACHECKTOSTOREADDBILLLAYOUT: {
          if ("layout/pda_check_to_store_add_bill_layout_0".equals(tag)) {
            return new PdaCheckToStoreAddBillLayoutBindingImpl(bindingComponent, view);
          }
          throw new IllegalArgumentException("The tag for pda_check_to_store_add_bill_layout is invalid. Received: " + tag);
        }
        case  LAYOUT_PDACHECKTOSTOREPROVIDERLISTITEMLAYOUT: {
          if ("layout/pda_check_to_store_provider_list_item_layout_0".equals(tag)) {
            return new PdaCheckToStoreProviderListItemLayoutBindingImpl(bindingComponent, view);
          }
          throw new IllegalArgumentException("The tag for pda_check_to_store_provider_list_item_layout is invalid. Received: " + tag);
        }
        case  LAYOUT_PDACHECKTOSTOREPROVIDERLISTLAYOUT: {
          if ("layout/pda_check_to_store_provider_list_layout_0".equals(tag)) {
            return new PdaCheckToStoreProviderListLayoutBindingImpl(bindingComponent, view);
          }
          throw new IllegalArgumentException("The tag for pda_check_to_store_provider_list_layout is invalid. Received: " + tag);
        }
        case  LAYOUT_PDACHECKTOSTORESEARCHLAYOUT: {
          if ("layout/pda_check_to_store_search_layout_0".equals(tag)) {
            return new PdaCheckToStoreSearchLayoutBindingImpl(bindingComponent, view);
          }
          throw new IllegalArgumentException("The tag for pda_check_to_store_search_layout is invalid. Received: " + tag);
        }
        // Local id 48, the first of the shift layouts. The cases from here to id 72 follow the
        // same pattern with the pda_shift_ prefix.
        case  LAYOUT_PDASHIFTADDITEMLAYOUT: {
          if ("layout/pda_shift_add_item_layout_0".equals(tag)) {
            return new PdaShiftAddItemLayoutBindingImpl(bindingComponent, view);
          }
          throw new IllegalArgumentException("The tag for pda_shift_add_item_layout is invalid. Received: " + tag);
        }
        case  LAYOUT_PDASHIFTADDLAYOUT: {
          if ("layout/pda_shift_add_layout_0".equals(tag)) {
            return new PdaShiftAddLayoutBindingImpl(bindingComponent, view);
          }
          throw new IllegalArgumentException("The tag for pda_shift_add_layout is invalid. Received: " + tag);
        }
        // Local id 50. The expected tag ends in "_dialog_0" because it is built from the full
        // layout name, whatever the name's last word is.
        case  LAYOUT_PDASHIFTCHOOSELOCATIONDIALOG: {
          if ("layout/pda_shift_choose_location_dialog_0".equals(tag)) {
            return new PdaShiftChooseLocationDialogBindingImpl(bindingComponent, view);
          }
          throw new IllegalArgumentException("The tag for pda_shift_choose_location_dialog is invalid. Received: " + tag);
        }
        case  LAYOUT_PDASHIFTDEPTLISTLAYOUT: {
          if ("layout/pda_shift_dept_list_layout_0".equals(tag)) {
            return new PdaShiftDeptListLayoutBindingImpl(bindingComponent, view);
          }
          throw new IllegalArgumentException("The tag for pda_shift_dept_list_layout is invalid. Received: " + tag);
        }
        case  LAYOUT_PDASHIFTHISTORYDETAILITEMLAYOUT: {
          if ("layout/pda_shift_history_detail_item_layout_0".equals(tag)) {
            return new PdaShiftHistoryDetailItemLayoutBindingImpl(bindingComponent, view);
          }
          throw new IllegalArgumentException("The tag for pda_shift_history_detail_item_layout is invalid. Received: " + tag);
        }
        case  LAYOUT_PDASHIFTHISTORYDETAILLAYOUT: {
          if ("layout/pda_shift_history_detail_layout_0".equals(tag)) {
            return new PdaShiftHistoryDetailLayoutBindingImpl(bindingComponent, view);
          }
          throw new IllegalArgumentException("The tag for pda_shift_history_detail_layout is invalid. Received: " + tag);
        }
        case  LAYOUT_PDASHIFTHISTORYITEMLAYOUT: {
          if ("layout/pda_shift_history_item_layout_0".equals(tag)) {
            return new PdaShiftHistoryItemLayoutBindingImpl(bindingComponent, view);
          }
          throw new IllegalArgumentException("The tag for pda_shift_history_item_layout is invalid. Received: " + tag);
        }
        case  LAYOUT_PDASHIFTHISTORYLAYOUT: {
          if ("layout/pda_shift_history_layout_0".equals(tag)) {
            return new PdaShiftHistoryLayoutBindingImpl(bindingComponent, view);
          }
          throw new IllegalArgumentException("The tag for pda_shift_history_layout is invalid. Received: " + tag);
        }
        case  LAYOUT_PDASHIFTLOCATIONALLLISTLAYOUT: {
          if ("layout/pda_shift_location_all_list_layout_0".equals(tag)) {
            return new PdaShiftLocationAllListLayoutBindingImpl(bindingComponent, view);
          }
          throw new IllegalArgumentException("The tag for pda_shift_location_all_list_layout is invalid. Received: " + tag);
        }
        case  LAYOUT_PDASHIFTLOCATIONLISTITEMLAYOUT: {
          if ("layout/pda_shift_location_list_item_layout_0".equals(tag)) {
            return new PdaShiftLocationListItemLayoutBindingImpl(bindingComponent, view);
          }
          throw new IllegalArgumentException("The tag for pda_shift_location_list_item_layout is invalid. Received: " + tag);
        }
        case  LAYOUT_PDASHIFTLOCATIONLISTLAYOUT: {
          if ("layout/pda_shift_location_list_layout_0".equals(tag)) {
            return new PdaShiftLocationListLayoutBindingImpl(bindingComponent, view);
          }
          throw new IllegalArgumentException("The tag for pda_shift_location_list_layout is invalid. Received: " + tag);
        }
        case  LAYOUT_PDASHIFTLOCATIONMANAGEBYLOCATIONITEMLAYOUT: {
          if ("layout/pda_shift_location_manage_by_location_item_layout_0".equals(tag)) {
            return new PdaShiftLocationManageByLocationItemLayoutBindingImpl(bindingComponent, view);
          }
          throw new IllegalArgumentException("The tag for pda_shift_location_manage_by_location_item_layout is invalid. Received: " + tag);
        }
        case  LAYOUT_PDASHIFTLOCATIONMANAGEBYLOCATIONLAYOUT: {
          if ("layout/pda_shift_location_manage_by_location_layout_0".equals(tag)) {
            return new PdaShiftLocationManageByLocationLayoutBindingImpl(bindingComponent, view);
          }
          throw new IllegalArgumentException("The tag for pda_shift_location_manage_by_location_layout is invalid. Received: " + tag);
        }
        case  LAYOUT_PDASHIFTLOCATIONMANAGEBYPRODUCTITEMLAYOUT: {
          if ("layout/pda_shift_location_manage_by_product_item_layout_0".equals(tag)) {
            return new PdaShiftLocationManageByProductItemLayoutBindingImpl(bindingComponent, view);
          }
          throw new IllegalArgumentException("The tag for pda_shift_location_manage_by_product_item_layout is invalid. Received: " + tag);
        }
        case  LAYOUT_PDASHIFTLOCATIONMANAGEBYPRODUCTLAYOUT: {
          if ("layout/pda_shift_location_manage_by_product_layout_0".equals(tag)) {
            return new PdaShiftLocationManageByProductLayoutBindingImpl(bindingComponent, view);
          }
          throw new IllegalArgumentException("The tag for pda_shift_location_manage_by_product_layout is invalid. Received: " + tag);
        }
        case  LAYOUT_PDASHIFTLOCATIONMANAGEDEPTITEMLAYOUT: {
          if ("layout/pda_shift_location_manage_dept_item_layout_0".equals(tag)) {
            return new PdaShiftLocationManageDeptItemLayoutBindingImpl(bindingComponent, view);
          }
          throw new IllegalArgumentException("The tag for pda_shift_location_manage_dept_item_layout is invalid. Received: " + tag);
        }
        case  LAYOUT_PDASHIFTLOCATIONMANAGELAYOUT: {
          if ("layout/pda_shift_location_manage_layout_0".equals(tag)) {
            return new PdaShiftLocationManageLayoutBindingImpl(bindingComponent, view);
          }
          throw new IllegalArgumentException("The tag for pda_shift_location_manage_layout is invalid. Received: " + tag);
        }
        case  LAYOUT_PDASHIFTPRODUCTEDITLAYOUT: {
          if ("layout/pda_shift_product_edit_layout_0".equals(tag)) {
            return new PdaShiftProductEditLayoutBindingImpl(bindingComponent, view);
          }
          throw new IllegalArgumentException("The tag for pda_shift_product_edit_layout is invalid. Received: " + tag);
        }
        // Local id 66, the layout with the longest name. The tag comparison is still one exact
        // equals, with no prefix or partial matching.
        case  LAYOUT_PDASHIFTPRODUCTINOROUTLOCATIONLISTITEMLAYOUT: {
          if ("layout/pda_shift_product_in_or_out_location_list_item_layout_0".equals(tag)) {
            return new PdaShiftProductInOrOutLocationListItemLayoutBindingImpl(bindingComponent, view);
          }
          throw new IllegalArgumentException("The tag for pda_shift_product_in_or_out_location_list_item_layout is invalid. Received: " + tag);
        }
        case  LAYOUT_PDASHIFTPRODUCTINOROUTLOCATIONLISTLAYOUT: {
          if ("layout/pda_shift_product_in_or_out_location_list_layout_0".equals(tag)) {
            return new PdaShiftProductInOrOutLocationListLayoutBindingImpl(bindingComponent, view);
          }
          throw new IllegalArgumentException("The tag for pda_shift_product_in_or_out_location_list_layout is invalid. Received: " + tag);
        }
        case  LAYOUT_PDASHIFTPRODUCTLISTFRAGMENTLAYOUT: {
          if ("layout/pda_shift_product_list_fragment_layout_0".equals(tag)) {
            return new PdaShiftProductListFragmentLayoutBindingImpl(bindingComponent, view);
          }
          throw new IllegalArgumentException("The tag for pda_shift_product_list_fragment_layout is invalid. Received: " + tag);
        }
        case  LAYOUT_PDASHIFTPRODUCTLISTITEMLAYOUT: {
          if ("layout/pda_shift_product_list_item_layout_0".equals(tag)) {
            return new PdaShiftProductListItemLayoutBindingImpl(bindingComponent, view);
          }
          throw new IllegalArgumentException("The tag for pda_shift_product_list_item_layout is invalid. Received: " + tag);
        }
        case  LAYOUT_PDASHIFTPRODUCTLISTLAYOUT: {
          if ("layout/pda_shift_product_list_layout_0".equals(tag)) {
            return new PdaShiftProductListLayoutBindingImpl(bindingComponent, view);
          }
          throw new IllegalArgumentException("The tag for pda_shift_product_list_layout is invalid. Received: " + tag);
        }
        case  LAYOUT_PDASHIFTSETTINGITEMLAYOUT: {
          if ("layout/pda_shift_setting_item_layout_0".equals(tag)) {
            return new PdaShiftSettingItemLayoutBindingImpl(bindingComponent, view);
          }
          throw new IllegalArgumentException("The tag for pda_shift_setting_item_layout is invalid. Received: " + tag);
        }
        // Local id 72, the last case. Adding a layout means a new constant, a put in the static
        // block, a case here and a key in InnerLayoutIdLookup. Leaving out any one of them makes
        // that layout return null or 0 somewhere.
        case  LAYOUT_PDASHIFTSETTINGLAYOUT: {
          if ("layout/pda_shift_setting_layout_0".equals(tag)) {
            return new PdaShiftSettingLayoutBindingImpl(bindingComponent, view);
          }
          throw new IllegalArgumentException("The tag for pda_shift_setting_layout is invalid. Received: " + tag);
        }
      }
    }
    // Reached only for a local id of 0, since every case above either returns or throws.
    return null;
  }

  /**
   * Variant for layouts inflated into several root views; only the first view's tag is examined.
   */
  @Override
  public ViewDataBinding getDataBinder(DataBindingComponent bindingComponent, View[] views,
      int layoutId) {
    // A null or empty array returns null before any lookup, so views[0] below is never out of
    // bounds.
    if(views == null || views.length == 0) {
      return null;
    }
    // Same table as the single-view method, so the same 72 layouts count as known here, and any
    // other id gives 0.
    int localizedLayoutId = INTERNAL_LAYOUT_ID_LOOKUP.get(layoutId);
    if(localizedLayoutId > 0) {
      // Only the array itself is checked above. A null element at index 0 would make this call
      // throw NullPointerException.
      final Object tag = views[0].getTag();
      // A known layout with an untagged first view throws here even though, as below, no binding
      // follows.
      if(tag == null) {
        throw new RuntimeException("view must have a tag");
      }
      // The switch has no case, so no layout in this mapper yields a binding through the
      // multi-view path. For example, local id 49 with a correctly tagged first view still ends in
      // null.
      switch(localizedLayoutId) {
      }
    }
    // Returned for empty input, for unknown ids and, with the switch above empty, for known ids as
    // well.
    return null;
  }

  /**
   * Turns a tag string back into a layout resource id, the inverse of the tag checks in
   * getDataBinder. Example: "layout/pda_shift_add_layout_0" yields R.layout.pda_shift_add_layout.
   * Passing that to the single-view getDataBinder gives local id 49.
   */
  @Override
  public int getLayoutId(String tag) {
    // A null tag returns 0 at once. No key in sKeys is null, so the lookup would miss anyway, and
    // 0 is the same answer an unknown string gets.
    if (tag == null) {
      return 0;
    }
    // The lookup is an exact, case-sensitive match on the whole string.
    // "layout/pda_shift_add_layout_1" or "pda_shift_add_layout" alone both miss.
    Integer tmpVal = InnerLayoutIdLookup.sKeys.get(tag);
    // The Integer is tested for null before it is unboxed, since unboxing a missing entry would
    // throw NullPointerException. 0 then stands for "unknown", the same meaning 0 has in
    // INTERNAL_LAYOUT_ID_LOOKUP.
    return tmpVal == null ? 0 : tmpVal;
  }

  /**
   * Returns the variable name stored in InnerBrLookup for a numeric id. For example, 10 gives
   * "pageVm" and 17 gives "vm".
   */
  @Override
  public String convertBrIdToString(int localId) {
    // Ids outside 0 to 17 are absent, and SparseArray.get returns null for them. That null is
    // passed back to the caller unchanged rather than replaced by a default.
    String tmpVal = InnerBrLookup.sKeys.get(localId);
    return tmpVal;
  }

  /**
   * Lists further mappers to consult for layouts and ids this one does not know. They come in the
   * order of the adds, with the data binding library's base adapters mapper first. Each call
   * builds a fresh list and fresh mapper instances; none is kept in a field.
   */
  @Override
  public List<DataBinderMapper> collectDependencies() {
    // Capacity 4 equals the number of adds below, so the list never has to grow.
    ArrayList<DataBinderMapper> result = new ArrayList<DataBinderMapper>(4);
    // Fully qualified names are required: every class added here is named DataBinderMapperImpl,
    // and importing one would clash with the class being declared in this file.
    result.add(new androidx.databinding.library.baseAdapters.DataBinderMapperImpl());
    result.add(new com.quarinex.component.DataBinderMapperImpl());
    result.add(new com.daldenia.component.DataBinderMapperImpl());
    result.add(new com.daldenia.component.pda.DataBinderMapperImpl());
    return result;
  }

  /**
   * Table from variable id to variable name. The static block runs on the first use of this nested
   * class, separately from the outer class's initializer, so INTERNAL_LAYOUT_ID_LOOKUP can be
   * ready while this table is not yet filled.
   */
  public static class InnerBrLookup {
    /**
     * The ids run without gaps from 0 to 17, so 18 entries fill the initial capacity exactly.
     */
    public static final SparseArray<String> sKeys = new SparseArray<String>(18);

    static {
      // Id 0 holds "_all". The remaining names follow in sorted order, each id one more than the
      // last, matching the numbering of the layout constants.
      sKeys.put(0, "_all");
      sKeys.put(1, "click");
      sKeys.put(2, "context");
      sKeys.put(3, "deptType");
      sKeys.put(4, "editable");
      sKeys.put(5, "formatter");
      sKeys.put(6, "info");
      sKeys.put(7, "isAllocateIn");
      sKeys.put(8, "isFirst");
      sKeys.put(9, "isShowDelete");
      // pageVm and page_vm are separate ids (10 and 11), as are isShowDelete and show_delete (9
      // and 15). A lookup returns exactly the spelling stored, with no mapping between the two
      // forms.
      sKeys.put(10, "pageVm");
      sKeys.put(11, "page_vm");
      sKeys.put(12, "persmission");
      sKeys.put(13, "position");
      sKeys.put(14, "selected");
      sKeys.put(15, "show_delete");
      sKeys.put(16, "tempAmount");
      // 17 is the highest id, so valid input to convertBrIdToString runs from 0 to 17 inclusive.
      sKeys.put(17, "vm");
    }

    /**
     * No code outside DataBinderMapperImpl can create an instance; the class exists only to hold
     * the static table.
     */
    private InnerBrLookup() {}
  }

  /**
   * Table from tag string to layout resource id, read only by getLayoutId in the shown code. Its
   * keys are the exact strings getDataBinder compares root tags against, so renaming a layout's
   * tag text means changing both places.
   */
  public static class InnerLayoutIdLookup {
    /**
     * The initial capacity of 72 matches the entry count. The map is public and static, so callers
     * reach it directly as InnerLayoutIdLookup.sKeys.
     */
    public static final HashMap<String, Integer> sKeys = new HashMap<String, Integer>(72);

    static {
      // com.daldenia.app.pda.R is the same R that the outer class uses unqualified, since both are
      // in this package. Values here equal the keys of INTERNAL_LAYOUT_ID_LOOKUP, and every entry
      // here has a matching put and switch case in the outer class.
      sKeys.put("layout/pda_allocate_choose_product_layout_0", com.daldenia.app.pda.R.layout.pda_allocate_choose_product_layout);
      // Each key is "layout/", then the layout name, then "_0". For this entry that gives
      // "layout/pda_allocate_department_item_layout_0", the same literal case 2 accepts.
      sKeys.put("layout/pda_allocate_department_item_layout_0", com.daldenia.app.pda.R.layout.pda_allocate_department_item_layout);
      sKeys.put("layout/pda_allocate_department_layout_0", com.daldenia.app.pda.R.layout.pda_allocate_department_layout);
      sKeys.put("layout/pda_allocate_home_item_layout_0", com.daldenia.app.pda.R.layout.pda_allocate_home_item_layout);
      sKeys.put("layout/pda_allocate_in_detail_item_layout_0", com.daldenia.app.pda.R.layout.pda_allocate_in_detail_item_layout);
      sKeys.put("layout/pda_allocate_in_detail_layout_0", com.daldenia.app.pda.R.layout.pda_allocate_in_detail_layout);
      sKeys.put("layout/pda_allocate_in_home_layout_0", com.daldenia.app.pda.R.layout.pda_allocate_in_home_layout);
      sKeys.put("layout/pda_allocate_in_product_edit_layout_0", com.daldenia.app.pda.R.layout.pda_allocate_in_product_edit_layout);
      sKeys.put("layout/pda_allocate_in_product_scan_item_layout_0", com.daldenia.app.pda.R.layout.pda_allocate_in_product_scan_item_layout);
      sKeys.put("layout/pda_allocate_in_product_scan_layout_0", com.daldenia.app.pda.R.layout.pda_allocate_in_product_scan_layout);
      sKeys.put("layout/pda_allocate_in_setting_layout_0", com.daldenia.app.pda.R.layout.pda_allocate_in_setting_layout);
      sKeys.put("layout/pda_allocate_location_list_item_layout_0", com.daldenia.app.pda.R.layout.pda_allocate_location_list_item_layout);
      sKeys.put("layout/pda_allocate_location_list_layout_0", com.daldenia.app.pda.R.layout.pda_allocate_location_list_layout);
      sKeys.put("layout/pda_allocate_order_list_layout_0", com.daldenia.app.pda.R.layout.pda_allocate_order_list_layout);
      sKeys.put("layout/pda_allocate_original_order_item_layout_0", com.daldenia.app.pda.R.layout.pda_allocate_original_order_item_layout);
      sKeys.put("layout/pda_allocate_original_order_layout_0", com.daldenia.app.pda.R.layout.pda_allocate_original_order_layout);
      sKeys.put("layout/pda_allocate_out_detail_item_layout_0", com.daldenia.app.pda.R.layout.pda_allocate_out_detail_item_layout);
      sKeys.put("layout/pda_allocate_out_detail_layout_0", com.daldenia.app.pda.R.layout.pda_allocate_out_detail_layout);
      sKeys.put("layout/pda_allocate_out_home_fragment_item_layout_0", com.daldenia.app.pda.R.layout.pda_allocate_out_home_fragment_item_layout);
      sKeys.put("layout/pda_allocate_out_product_edit_layout_0", com.daldenia.app.pda.R.layout.pda_allocate_out_product_edit_layout);
      sKeys.put("layout/pda_allocate_outgoing_home_layout_0", com.daldenia.app.pda.R.layout.pda_allocate_outgoing_home_layout);
      sKeys.put("layout/pda_allocate_product_period_info_item_layout_0", com.daldenia.app.pda.R.layout.pda_allocate_product_period_info_item_layout);
      sKeys.put("layout/pda_allocate_product_period_info_layout_0", com.daldenia.app.pda.R.layout.pda_allocate_product_period_info_layout);
      sKeys.put("layout/pda_allocate_provider_list_layout_0", com.daldenia.app.pda.R.layout.pda_allocate_provider_list_layout);
      sKeys.put("layout/pda_allocate_search_layout_0", com.daldenia.app.pda.R.layout.pda_allocate_search_layout);
      sKeys.put("layout/pda_allocate_setting_layout_0", com.daldenia.app.pda.R.layout.pda_allocate_setting_layout);
      sKeys.put("layout/pda_check_choose_product_item_layout_0", com.daldenia.app.pda.R.layout.pda_check_choose_product_item_layout);
      sKeys.put("layout/pda_check_choose_product_layout_0", com.daldenia.app.pda.R.layout.pda_check_choose_product_layout);
      sKeys.put("layout/pda_check_delivery_department_item_layout_0", com.daldenia.app.pda.R.layout.pda_check_delivery_department_item_layout);
      sKeys.put("layout/pda_check_delivery_department_layout_0", com.daldenia.app.pda.R.layout.pda_check_delivery_department_layout);
      sKeys.put("layout/pda_check_home_base_layout_0", com.daldenia.app.pda.R.layout.pda_check_home_base_layout);
      sKeys.put("layout/pda_check_home_item_item_layout_0", com.daldenia.app.pda.R.layout.pda_check_home_item_item_layout);
      sKeys.put("layout/pda_check_home_item_layout_0", com.daldenia.app.pda.R.layout.pda_check_home_item_layout);
      sKeys.put("layout/pda_check_location_list_item_layout_0", com.daldenia.app.pda.R.layout.pda_check_location_list_item_layout);
      sKeys.put("layout/pda_check_location_list_layout_0", com.daldenia.app.pda.R.layout.pda_check_location_list_layout);
      sKeys.put("layout/pda_check_product_edit_layout_0", com.daldenia.app.pda.R.layout.pda_check_product_edit_layout);
      sKeys.put("layout/pda_check_purchase_order_list_item_layout_0", com.daldenia.app.pda.R.layout.pda_check_purchase_order_list_item_layout);
      sKeys.put("layout/pda_check_purchase_order_list_layout_0", com.daldenia.app.pda.R.layout.pda_check_purchase_order_list_layout);
      sKeys.put("layout/pda_check_refund_add_bill_item_layout_0", com.daldenia.app.pda.R.layout.pda_check_refund_add_bill_item_layout);
      sKeys.put("layout/pda_check_refund_add_bill_layout_0", com.daldenia.app.pda.R.layout.pda_check_refund_add_bill_layout);
      sKeys.put("layout/pda_check_refund_product_edit_layout_0", com.daldenia.app.pda.R.layout.pda_check_refund_product_edit_layout);
      sKeys.put("layout/pda_check_setting_layout_0", com.daldenia.app.pda.R.layout.pda_check_setting_layout);
      sKeys.put("layout/pda_check_to_store_add_bill_item_layout_0", com.daldenia.app.pda.R.layout.pda_check_to_store_add_bill_item_layout);
      sKeys.put("layout/pda_check_to_store_add_bill_layout_0", com.daldenia.app.pda.R.layout.pda_check_to_store_add_bill_layout);
      sKeys.put("layout/pda_check_to_store_provider_list_item_layout_0", com.daldenia.app.pda.R.layout.pda_check_to_store_provider_list_item_layout);
      sKeys.put("layout/pda_check_to_store_provider_list_layout_0", com.daldenia.app.pda.R.layout.pda_check_to_store_provider_list_layout);
      sKeys.put("layout/pda_check_to_store_search_layout_0", com.daldenia.app.pda.R.layout.pda_check_to_store_search_layout);
      sKeys.put("layout/pda_shift_add_item_layout_0", com.daldenia.app.pda.R.layout.pda_shift_add_item_layout);
      sKeys.put("layout/pda_shift_add_layout_0", com.daldenia.app.pda.R.layout.pda_shift_add_layout);
      // The dialog layout follows the same key format as the others, so its key ends "_dialog_0".
      sKeys.put("layout/pda_shift_choose_location_dialog_0", com.daldenia.app.pda.R.layout.pda_shift_choose_location_dialog);
      sKeys.put("layout/pda_shift_dept_list_layout_0", com.daldenia.app.pda.R.layout.pda_shift_dept_list_layout);
      sKeys.put("layout/pda_shift_history_detail_item_layout_0", com.daldenia.app.pda.R.layout.pda_shift_history_detail_item_layout);
      sKeys.put("layout/pda_shift_history_detail_layout_0", com.daldenia.app.pda.R.layout.pda_shift_history_detail_layout);
      sKeys.put("layout/pda_shift_history_item_layout_0", com.daldenia.app.pda.R.layout.pda_shift_history_item_layout);
      sKeys.put("layout/pda_shift_history_layout_0", com.daldenia.app.pda.R.layout.pda_shift_history_layout);
      sKeys.put("layout/pda_shift_location_all_list_layout_0", com.daldenia.app.pda.R.layout.pda_shift_location_all_list_layout);
      sKeys.put("layout/pda_shift_location_list_item_layout_0", com.daldenia.app.pda.R.layout.pda_shift_location_list_item_layout);
      sKeys.put("layout/pda_shift_location_list_layout_0", com.daldenia.app.pda.R.layout.pda_shift_location_list_layout);
      sKeys.put("layout/pda_shift_location_manage_by_location_item_layout_0", com.daldenia.app.pda.R.layout.pda_shift_location_manage_by_location_item_layout);
      sKeys.put("layout/pda_shift_location_manage_by_location_layout_0", com.daldenia.app.pda.R.layout.pda_shift_location_manage_by_location_layout);
      sKeys.put("layout/pda_shift_location_manage_by_product_item_layout_0", com.daldenia.app.pda.R.layout.pda_shift_location_manage_by_product_item_layout);
      sKeys.put("layout/pda_shift_location_manage_by_product_layout_0", com.daldenia.app.pda.R.layout.pda_shift_location_manage_by_product_layout);
      sKeys.put("layout/pda_shift_location_manage_dept_item_layout_0", com.daldenia.app.pda.R.layout.pda_shift_location_manage_dept_item_layout);
      sKeys.put("layout/pda_shift_location_manage_layout_0", com.daldenia.app.pda.R.layout.pda_shift_location_manage_layout);
      sKeys.put("layout/pda_shift_product_edit_layout_0", com.daldenia.app.pda.R.layout.pda_shift_product_edit_layout);
      sKeys.put("layout/pda_shift_product_in_or_out_location_list_item_layout_0", com.daldenia.app.pda.R.layout.pda_shift_product_in_or_out_location_list_item_layout);
      sKeys.put("layout/pda_shift_product_in_or_out_location_list_layout_0", com.daldenia.app.pda.R.layout.pda_shift_product_in_or_out_location_list_layout);
      sKeys.put("layout/pda_shift_product_list_fragment_layout_0", com.daldenia.app.pda.R.layout.pda_shift_product_list_fragment_layout);
      sKeys.put("layout/pda_shift_product_list_item_layout_0", com.daldenia.app.pda.R.layout.pda_shift_product_list_item_layout);
      sKeys.put("layout/pda_shift_product_list_layout_0", com.daldenia.app.pda.R.layout.pda_shift_product_list_layout);
      sKeys.put("layout/pda_shift_setting_item_layout_0", com.daldenia.app.pda.R.layout.pda_shift_setting_item_layout);
      // Last of the 72 entries; its value is the resource id that INTERNAL_LAYOUT_ID_LOOKUP maps
      // to local id 72.
      sKeys.put("layout/pda_shift_setting_layout_0", com.daldenia.app.pda.R.layout.pda_shift_setting_layout);
    }

    /**
     * As with InnerBrLookup, the private constructor leaves only the static map for other code to
     * use.
     */
    private InnerLayoutIdLookup() {}
  }
}
