/*
 * Maps this module's layout resource ids and layout tags to their data-binding classes for the
 * androidx data binding library. A static table turns an R.layout id into a local number from 1 to
 * 20. getDataBinder switches on that number, checks the root view's tag against the single string
 * that layout accepts and builds the matching binding. LayoutIds gives the reverse path from tag
 * string to R.layout id, and BrIds turns binding-variable ids into names. collectDependencies
 * names four further mappers, which cover layouts and variable ids outside this module.
 */
package com.quarinex.pandian;

import android.util.SparseArray;
import android.util.SparseIntArray;
import android.view.View;

import androidx.databinding.DataBinderMapper;
import androidx.databinding.DataBindingComponent;
import androidx.databinding.ViewDataBinding;

import com.quarinex.pandian.databinding.PosInventoryEntrySettingLayoutBindingImpl;
import com.quarinex.pandian.databinding.PosInventoryHistoryItemLayoutBindingImpl;
import com.quarinex.pandian.databinding.PosInventoryHistoryLayoutBindingImpl;
import com.quarinex.pandian.databinding.PosInventoryReplayDetailChildEditItemBindingImpl;
import com.quarinex.pandian.databinding.PosInventoryReplayDetailChildItemBindingImpl;
import com.quarinex.pandian.databinding.PosInventoryReplayDetailEditAddFooterItemBindingImpl;
import com.quarinex.pandian.databinding.PosInventoryReplayDetailEditItemLayoutBindingImpl;
import com.quarinex.pandian.databinding.PosInventoryReplayDetailItemLayoutBindingImpl;
import com.quarinex.pandian.databinding.PosInventoryReplayDetailLayoutBindingImpl;
import com.quarinex.pandian.databinding.PosInventoryReplayItemLayoutBindingImpl;
import com.quarinex.pandian.databinding.PosInventoryReplayLayoutBindingImpl;
import com.quarinex.pandian.databinding.PosRecheckBatchItemBindingImpl;
import com.quarinex.pandian.databinding.PosRecheckEntryItemLayoutBindingImpl;
import com.quarinex.pandian.databinding.PosRecheckInventoryEntryLayoutBindingImpl;
import com.quarinex.pandian.databinding.PosRecheckInventoryPlanLayoutBindingImpl;
import com.quarinex.pandian.databinding.PosRecheckPlanItemLayoutBindingImpl;
import com.quarinex.pandian.databinding.PosRecheckPlanListLayoutBindingImpl;
import com.quarinex.pandian.databinding.PosRecheckPlanTabItemLayoutBindingImpl;
import com.quarinex.pandian.databinding.PosTaskSelectUserItemLayoutBindingImpl;
import com.quarinex.pandian.databinding.PosTaskSelectUserLayoutBindingImpl;

import java.util.ArrayList;
import java.util.HashMap;
import java.util.List;

/**
 * Answers only for the twenty layouts listed below, and returns null or 0 for any other id or tag.
 */
public class DataBinderMapperImpl extends DataBinderMapper {
  /**
   * Local numbers start at 1 because SparseIntArray.get returns 0 for an unknown key, and
   * getDataBinder treats anything not above 0 as a layout of another module. Each number must stay
   * unique and match exactly one switch case.
   */
  private static final int LAYOUT_POSINVENTORYENTRYSETTINGLAYOUT = 1;

  private static final int LAYOUT_POSINVENTORYHISTORYITEMLAYOUT = 2;

  private static final int LAYOUT_POSINVENTORYHISTORYLAYOUT = 3;

  private static final int LAYOUT_POSINVENTORYREPLAYDETAILCHILDEDITITEM = 4;

  private static final int LAYOUT_POSINVENTORYREPLAYDETAILCHILDITEM = 5;

  private static final int LAYOUT_POSINVENTORYREPLAYDETAILEDITADDFOOTERITEM = 6;

  private static final int LAYOUT_POSINVENTORYREPLAYDETAILEDITITEMLAYOUT = 7;

  private static final int LAYOUT_POSINVENTORYREPLAYDETAILITEMLAYOUT = 8;

  private static final int LAYOUT_POSINVENTORYREPLAYDETAILLAYOUT = 9;

  private static final int LAYOUT_POSINVENTORYREPLAYITEMLAYOUT = 10;

  private static final int LAYOUT_POSINVENTORYREPLAYLAYOUT = 11;

  private static final int LAYOUT_POSRECHECKBATCHITEM = 12;

  private static final int LAYOUT_POSRECHECKENTRYITEMLAYOUT = 13;

  private static final int LAYOUT_POSRECHECKINVENTORYENTRYLAYOUT = 14;

  private static final int LAYOUT_POSRECHECKINVENTORYPLANLAYOUT = 15;

  private static final int LAYOUT_POSRECHECKPLANITEMLAYOUT = 16;

  private static final int LAYOUT_POSRECHECKPLANLISTLAYOUT = 17;

  private static final int LAYOUT_POSRECHECKPLANTABITEMLAYOUT = 18;

  private static final int LAYOUT_POSTASKSELECTUSERITEMLAYOUT = 19;

  private static final int LAYOUT_POSTASKSELECTUSERLAYOUT = 20;

  /**
   * Keyed by R.layout id and valued by local number, with a capacity of 20 for the twenty puts
   * below. Adding a layout takes a constant, a put here, a switch case and a LayoutIds entry, kept
   * in step.
   */
  private static final SparseIntArray INTERNAL_LAYOUT_ID_LOOKUP = new SparseIntArray(20);

  static {
    // R.layout values are resource ids, not small dense numbers, so this sparse array maps each
    // one onto the 1..20 range that the switch uses.
    INTERNAL_LAYOUT_ID_LOOKUP.put(R.layout.pos_inventory_entry_setting_layout, LAYOUT_POSINVENTORYENTRYSETTINGLAYOUT);
    INTERNAL_LAYOUT_ID_LOOKUP.put(R.layout.pos_inventory_history_item_layout, LAYOUT_POSINVENTORYHISTORYITEMLAYOUT);
    INTERNAL_LAYOUT_ID_LOOKUP.put(R.layout.pos_inventory_history_layout, LAYOUT_POSINVENTORYHISTORYLAYOUT);
    INTERNAL_LAYOUT_ID_LOOKUP.put(R.layout.pos_inventory_replay_detail_child_edit_item, LAYOUT_POSINVENTORYREPLAYDETAILCHILDEDITITEM);
    INTERNAL_LAYOUT_ID_LOOKUP.put(R.layout.pos_inventory_replay_detail_child_item, LAYOUT_POSINVENTORYREPLAYDETAILCHILDITEM);
    INTERNAL_LAYOUT_ID_LOOKUP.put(R.layout.pos_inventory_replay_detail_edit_add_footer_item, LAYOUT_POSINVENTORYREPLAYDETAILEDITADDFOOTERITEM);
    INTERNAL_LAYOUT_ID_LOOKUP.put(R.layout.pos_inventory_replay_detail_edit_item_layout, LAYOUT_POSINVENTORYREPLAYDETAILEDITITEMLAYOUT);
    INTERNAL_LAYOUT_ID_LOOKUP.put(R.layout.pos_inventory_replay_detail_item_layout, LAYOUT_POSINVENTORYREPLAYDETAILITEMLAYOUT);
    INTERNAL_LAYOUT_ID_LOOKUP.put(R.layout.pos_inventory_replay_detail_layout, LAYOUT_POSINVENTORYREPLAYDETAILLAYOUT);
    INTERNAL_LAYOUT_ID_LOOKUP.put(R.layout.pos_inventory_replay_item_layout, LAYOUT_POSINVENTORYREPLAYITEMLAYOUT);
    INTERNAL_LAYOUT_ID_LOOKUP.put(R.layout.pos_inventory_replay_layout, LAYOUT_POSINVENTORYREPLAYLAYOUT);
    INTERNAL_LAYOUT_ID_LOOKUP.put(R.layout.pos_recheck_batch_item, LAYOUT_POSRECHECKBATCHITEM);
    INTERNAL_LAYOUT_ID_LOOKUP.put(R.layout.pos_recheck_entry_item_layout, LAYOUT_POSRECHECKENTRYITEMLAYOUT);
    INTERNAL_LAYOUT_ID_LOOKUP.put(R.layout.pos_recheck_inventory_entry_layout, LAYOUT_POSRECHECKINVENTORYENTRYLAYOUT);
    INTERNAL_LAYOUT_ID_LOOKUP.put(R.layout.pos_recheck_inventory_plan_layout, LAYOUT_POSRECHECKINVENTORYPLANLAYOUT);
    INTERNAL_LAYOUT_ID_LOOKUP.put(R.layout.pos_recheck_plan_item_layout, LAYOUT_POSRECHECKPLANITEMLAYOUT);
    INTERNAL_LAYOUT_ID_LOOKUP.put(R.layout.pos_recheck_plan_list_layout, LAYOUT_POSRECHECKPLANLISTLAYOUT);
    INTERNAL_LAYOUT_ID_LOOKUP.put(R.layout.pos_recheck_plan_tab_item_layout, LAYOUT_POSRECHECKPLANTABITEMLAYOUT);
    INTERNAL_LAYOUT_ID_LOOKUP.put(R.layout.pos_task_select_user_item_layout, LAYOUT_POSTASKSELECTUSERITEMLAYOUT);
    INTERNAL_LAYOUT_ID_LOOKUP.put(R.layout.pos_task_select_user_layout, LAYOUT_POSTASKSELECTUSERLAYOUT);
  }

  @Override
  public List<DataBinderMapper> collectDependencies() {
    // The capacity of 4 matches the four mappers added. These cover layouts and variable ids that
    // this class does not list.
    ArrayList<DataBinderMapper> result = new ArrayList<DataBinderMapper>(4);
    result.add(new androidx.databinding.library.baseAdapters.DataBinderMapperImpl());
    result.add(new com.quarinex.component.DataBinderMapperImpl());
    result.add(new com.daldenia.component.DataBinderMapperImpl());
    result.add(new com.daldenia.component.pda.DataBinderMapperImpl());
    return result;
  }

  @Override
  public String convertBrIdToString(int localId) {
    // An id outside 0..8, such as 9 or -1, gives null, while 0 gives "_all".
    return BrIds.brIdNames.get(localId);
  }

  @Override
  public ViewDataBinding getDataBinder(DataBindingComponent component, View view, int layoutId) {
    // Yields 0 when layoutId is not one of this module's layouts, for example an id that belongs
    // to a dependency mapper, and the method then reaches the final return null.
    int localizedLayoutId = INTERNAL_LAYOUT_ID_LOOKUP.get(layoutId);
    if(localizedLayoutId > 0) {
      // The tag is read only after the id is known to be local, so views of other modules' layouts
      // are never asked for one. For a local layout, an untagged root is an error and not a null
      // result.
      final Object tag = view.getTag();
      if(tag == null) {
        throw new RuntimeException("view must have a tag");
      }
      // Every case either returns a binding or throws, so no case falls into the next one.
      switch(localizedLayoutId) {
        case  LAYOUT_POSINVENTORYENTRYSETTINGLAYOUT: {
          // Calling equals on the literal means a null-safe comparison, and a tag of any other
          // type simply fails the match.
          if ("layout/pos_inventory_entry_setting_layout_0".equals(tag)) {
            return new PosInventoryEntrySettingLayoutBindingImpl(component, view);
          }
          // A mismatched tag, such as the tag of another layout passed with this id, fails loudly
          // here instead of returning null.
          throw new IllegalArgumentException("The tag for pos_inventory_entry_setting_layout is invalid. Received: " + tag);
        }
        case  LAYOUT_POSINVENTORYHISTORYITEMLAYOUT: {
          if ("layout/pos_inventory_history_item_layout_0".equals(tag)) {
            return new PosInventoryHistoryItemLayoutBindingImpl(component, view);
          }
          throw new IllegalArgumentException("The tag for pos_inventory_history_item_layout is invalid. Received: " + tag);
        }
        case  LAYOUT_POSINVENTORYHISTORYLAYOUT: {
          // Worked case: the pos_inventory_history_layout id looks up to 3, and the tag
          // "layout/pos_inventory_history_layout_0" builds PosInventoryHistoryLayoutBindingImpl.
          // Any other tag throws.
          if ("layout/pos_inventory_history_layout_0".equals(tag)) {
            return new PosInventoryHistoryLayoutBindingImpl(component, view);
          }
          throw new IllegalArgumentException("The tag for pos_inventory_history_layout is invalid. Received: " + tag);
        }
        case  LAYOUT_POSINVENTORYREPLAYDETAILCHILDEDITITEM: {
          if ("layout/pos_inventory_replay_detail_child_edit_item_0".equals(tag)) {
            return new PosInventoryReplayDetailChildEditItemBindingImpl(component, view);
          }
          throw new IllegalArgumentException("The tag for pos_inventory_replay_detail_child_edit_item is invalid. Received: " + tag);
        }
        case  LAYOUT_POSINVENTORYREPLAYDETAILCHILDITEM: {
          if ("layout/pos_inventory_replay_detail_child_item_0".equals(tag)) {
            return new PosInventoryReplayDetailChildItemBindingImpl(component, view);
          }
          throw new IllegalArgumentException("The tag for pos_inventory_replay_detail_child_item is invalid. Received: " + tag);
        }
        case  LAYOUT_POSINVENTORYREPLAYDETAILEDITADDFOOTERITEM: {
          if ("layout/pos_inventory_replay_detail_edit_add_footer_item_0".equals(tag)) {
            return new PosInventoryReplayDetailEditAddFooterItemBindingImpl(component, view);
          }
          throw new IllegalArgumentException("The tag for pos_inventory_replay_detail_edit_add_footer_item is invalid. Received: " + tag);
        }
        case  LAYOUT_POSINVENTORYREPLAYDETAILEDITITEMLAYOUT: {
          if ("layout/pos_inventory_replay_detail_edit_item_layout_0".equals(tag)) {
            return new PosInventoryReplayDetailEditItemLayoutBindingImpl(component, view);
          }
          throw new IllegalArgumentException("The tag for pos_inventory_replay_detail_edit_item_layout is invalid. Received: " + tag);
        }
        case  LAYOUT_POSINVENTORYREPLAYDETAILITEMLAYOUT: {
          if ("layout/pos_inventory_replay_detail_item_layout_0".equals(tag)) {
            return new PosInventoryReplayDetailItemLayoutBindingImpl(component, view);
          }
          throw new IllegalArgumentException("The tag for pos_inventory_replay_detail_item_layout is invalid. Received: " + tag);
        }
        case  LAYOUT_POSINVENTORYREPLAYDETAILLAYOUT: {
          if ("layout/pos_inventory_replay_detail_layout_0".equals(tag)) {
            return new PosInventoryReplayDetailLayoutBindingImpl(component, view);
          }
          throw new IllegalArgumentException("The tag for pos_inventory_replay_detail_layout is invalid. Received: " + tag);
        }
        case  LAYOUT_POSINVENTORYREPLAYITEMLAYOUT: {
          if ("layout/pos_inventory_replay_item_layout_0".equals(tag)) {
            return new PosInventoryReplayItemLayoutBindingImpl(component, view);
          }
          throw new IllegalArgumentException("The tag for pos_inventory_replay_item_layout is invalid. Received: " + tag);
        }
        case  LAYOUT_POSINVENTORYREPLAYLAYOUT: {
          if ("layout/pos_inventory_replay_layout_0".equals(tag)) {
            return new PosInventoryReplayLayoutBindingImpl(component, view);
          }
          throw new IllegalArgumentException("The tag for pos_inventory_replay_layout is invalid. Received: " + tag);
        }
        case  LAYOUT_POSRECHECKBATCHITEM: {
          if ("layout/pos_recheck_batch_item_0".equals(tag)) {
            return new PosRecheckBatchItemBindingImpl(component, view);
          }
          throw new IllegalArgumentException("The tag for pos_recheck_batch_item is invalid. Received: " + tag);
        }
        case  LAYOUT_POSRECHECKENTRYITEMLAYOUT: {
          if ("layout/pos_recheck_entry_item_layout_0".equals(tag)) {
            return new PosRecheckEntryItemLayoutBindingImpl(component, view);
          }
          throw new IllegalArgumentException("The tag for pos_recheck_entry_item_layout is invalid. Received: " + tag);
        }
        case  LAYOUT_POSRECHECKINVENTORYENTRYLAYOUT: {
          if ("layout/pos_recheck_inventory_entry_layout_0".equals(tag)) {
            return new PosRecheckInventoryEntryLayoutBindingImpl(component, view);
          }
          throw new IllegalArgumentException("The tag for pos_recheck_inventory_entry_layout is invalid. Received: " + tag);
        }
        case  LAYOUT_POSRECHECKINVENTORYPLANLAYOUT: {
          if ("layout/pos_recheck_inventory_plan_layout_0".equals(tag)) {
            return new PosRecheckInventoryPlanLayoutBindingImpl(component, view);
          }
          throw new IllegalArgumentException("The tag for pos_recheck_inventory_plan_layout is invalid. Received: " + tag);
        }
        case  LAYOUT_POSRECHECKPLANITEMLAYOUT: {
          if ("layout/pos_recheck_plan_item_layout_0".equals(tag)) {
            return new PosRecheckPlanItemLayoutBindingImpl(component, view);
          }
          throw new IllegalArgumentException("The tag for pos_recheck_plan_item_layout is invalid. Received: " + tag);
        }
        case  LAYOUT_POSRECHECKPLANLISTLAYOUT: {
          if ("layout/pos_recheck_plan_list_layout_0".equals(tag)) {
            return new PosRecheckPlanListLayoutBindingImpl(component, view);
          }
          throw new IllegalArgumentException("The tag for pos_recheck_plan_list_layout is invalid. Received: " + tag);
        }
        case  LAYOUT_POSRECHECKPLANTABITEMLAYOUT: {
          if ("layout/pos_recheck_plan_tab_item_layout_0".equals(tag)) {
            return new PosRecheckPlanTabItemLayoutBindingImpl(component, view);
          }
          throw new IllegalArgumentException("The tag for pos_recheck_plan_tab_item_layout is invalid. Received: " + tag);
        }
        case  LAYOUT_POSTASKSELECTUSERITEMLAYOUT: {
          if ("layout/pos_task_select_user_item_layout_0".equals(tag)) {
            return new PosTaskSelectUserItemLayoutBindingImpl(component, view);
          }
          throw new IllegalArgumentException("The tag for pos_task_select_user_item_layout is invalid. Received: " + tag);
        }
        case  LAYOUT_POSTASKSELECTUSERLAYOUT: {
          if ("layout/pos_task_select_user_layout_0".equals(tag)) {
            return new PosTaskSelectUserLayoutBindingImpl(component, view);
          }
          throw new IllegalArgumentException("The tag for pos_task_select_user_layout is invalid. Received: " + tag);
        }
      }
    }
    // Reached only when layoutId is not in INTERNAL_LAYOUT_ID_LOOKUP.
    return null;
  }

  @Override
  public int getLayoutId(String tag) {
    // A null tag and an unknown tag both give 0, which callers receive as "no layout".
    if (tag == null) {
      return 0;
    }
    // Unboxing tmpVal directly would throw for a tag that is not in the map, so the null test
    // turns that case into 0.
    Integer tmpVal = LayoutIds.layoutIdsByTag.get(tag);
    return tmpVal == null ? 0 : tmpVal;
  }

  @Override
  public ViewDataBinding getDataBinder(DataBindingComponent component, View[] views, int layoutId) {
    // A null or empty array returns null before views[0] is touched, which avoids an index error.
    if(views == null || views.length == 0) {
      return null;
    }
    // Uses the same local lookup as the single-view overload, so an unknown id skips the tag check
    // entirely.
    int localizedLayoutId = INTERNAL_LAYOUT_ID_LOOKUP.get(layoutId);
    if(localizedLayoutId > 0) {
      // Only the first view's tag is checked. A local layout whose first view is untagged throws.
      final Object tag = views[0].getTag();
      if(tag == null) {
        throw new RuntimeException("view must have a tag");
      }
    }
    // None of this module's layouts builds a binding from several views here, so a call that
    // passes the tag check still returns null.
    return null;
  }

  /**
   * The reverse of the tag check in getDataBinder: each key is the exact tag string one case there
   * accepts, paired with that layout's R.layout id. Changing a tag in only one of the two places
   * breaks either getLayoutId or getDataBinder for that layout.
   */
  public static class LayoutIds {
    private LayoutIds() {
    }
    /**
     * Filled once when the class loads and read by getLayoutId, with a capacity of 20 for the
     * twenty entries below.
     */
    public static final HashMap<String, Integer> layoutIdsByTag = new HashMap<String, Integer>(20);

    static {
      // Every tag ends in _0, the only suffix that getDataBinder accepts.
      layoutIdsByTag.put("layout/pos_inventory_entry_setting_layout_0", com.quarinex.pandian.R.layout.pos_inventory_entry_setting_layout);
      layoutIdsByTag.put("layout/pos_inventory_history_item_layout_0", com.quarinex.pandian.R.layout.pos_inventory_history_item_layout);
      layoutIdsByTag.put("layout/pos_inventory_history_layout_0", com.quarinex.pandian.R.layout.pos_inventory_history_layout);
      layoutIdsByTag.put("layout/pos_inventory_replay_detail_child_edit_item_0", com.quarinex.pandian.R.layout.pos_inventory_replay_detail_child_edit_item);
      layoutIdsByTag.put("layout/pos_inventory_replay_detail_child_item_0", com.quarinex.pandian.R.layout.pos_inventory_replay_detail_child_item);
      layoutIdsByTag.put("layout/pos_inventory_replay_detail_edit_add_footer_item_0", com.quarinex.pandian.R.layout.pos_inventory_replay_detail_edit_add_footer_item);
      layoutIdsByTag.put("layout/pos_inventory_replay_detail_edit_item_layout_0", com.quarinex.pandian.R.layout.pos_inventory_replay_detail_edit_item_layout);
      layoutIdsByTag.put("layout/pos_inventory_replay_detail_item_layout_0", com.quarinex.pandian.R.layout.pos_inventory_replay_detail_item_layout);
      layoutIdsByTag.put("layout/pos_inventory_replay_detail_layout_0", com.quarinex.pandian.R.layout.pos_inventory_replay_detail_layout);
      layoutIdsByTag.put("layout/pos_inventory_replay_item_layout_0", com.quarinex.pandian.R.layout.pos_inventory_replay_item_layout);
      layoutIdsByTag.put("layout/pos_inventory_replay_layout_0", com.quarinex.pandian.R.layout.pos_inventory_replay_layout);
      layoutIdsByTag.put("layout/pos_recheck_batch_item_0", com.quarinex.pandian.R.layout.pos_recheck_batch_item);
      layoutIdsByTag.put("layout/pos_recheck_entry_item_layout_0", com.quarinex.pandian.R.layout.pos_recheck_entry_item_layout);
      layoutIdsByTag.put("layout/pos_recheck_inventory_entry_layout_0", com.quarinex.pandian.R.layout.pos_recheck_inventory_entry_layout);
      layoutIdsByTag.put("layout/pos_recheck_inventory_plan_layout_0", com.quarinex.pandian.R.layout.pos_recheck_inventory_plan_layout);
      layoutIdsByTag.put("layout/pos_recheck_plan_item_layout_0", com.quarinex.pandian.R.layout.pos_recheck_plan_item_layout);
      layoutIdsByTag.put("layout/pos_recheck_plan_list_layout_0", com.quarinex.pandian.R.layout.pos_recheck_plan_list_layout);
      layoutIdsByTag.put("layout/pos_recheck_plan_tab_item_layout_0", com.quarinex.pandian.R.layout.pos_recheck_plan_tab_item_layout);
      layoutIdsByTag.put("layout/pos_task_select_user_item_layout_0", com.quarinex.pandian.R.layout.pos_task_select_user_item_layout);
      layoutIdsByTag.put("layout/pos_task_select_user_layout_0", com.quarinex.pandian.R.layout.pos_task_select_user_layout);
    }
  }
  /**
   * Supplies the names that convertBrIdToString returns for binding-variable ids.
   */
  public static class BrIds {
    private BrIds() {
    }
    /**
     * Ids 0 to 8 are dense, giving nine entries to match the capacity.
     */
    public static final SparseArray<String> brIdNames = new SparseArray<String>(9);

    static {
      // An id used elsewhere without an entry here makes convertBrIdToString return null for it.
      brIdNames.put(0, "_all");
      brIdNames.put(1, "click");
      brIdNames.put(2, "info");
      brIdNames.put(3, "isChecked");
      brIdNames.put(4, "key");
      brIdNames.put(5, "mainInfo");
      brIdNames.put(6, "mainVm");
      brIdNames.put(7, "vm");
      brIdNames.put(8, "vmhis");
    }
  }
}
