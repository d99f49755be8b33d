/*
 * Maps the sixteen charge-screen layout resource ids to their view binding classes, checking each
 * root view's tag before building a binding. A layout id is first turned into a small internal
 * number by INTERNAL_LAYOUT_ID_LOOKUP, and getDataBinder switches on that number. The reverse
 * path, getLayoutId, turns a tag string into a layout resource id through InnerLayoutIdLookup. BR
 * ids resolve through InnerBrLookup, and collectDependencies hands back five further mappers for
 * layouts and ids this class does not know.
 */
package com.eldaza.charge.mode.cg.charge;

import android.util.SparseArray;
import android.util.SparseIntArray;
import android.view.View;

import androidx.databinding.DataBinderMapper;
import androidx.databinding.DataBindingComponent;
import androidx.databinding.ViewDataBinding;

import com.eldaza.charge.mode.cg.charge.databinding.ChargeActivityBalanceDetailsBindingImpl;
import com.eldaza.charge.mode.cg.charge.databinding.ChargeActivityBillBindingImpl;
import com.eldaza.charge.mode.cg.charge.databinding.ChargeActivityChooseOperatorBindingImpl;
import com.eldaza.charge.mode.cg.charge.databinding.ChargeActivityEnterStackCodeBindingImpl;
import com.eldaza.charge.mode.cg.charge.databinding.ChargeActivityErrorBindingImpl;
import com.eldaza.charge.mode.cg.charge.databinding.ChargeActivityScanFeedbackBindingImpl;
import com.eldaza.charge.mode.cg.charge.databinding.ChargeActivityStationMapBindingImpl;
import com.eldaza.charge.mode.cg.charge.databinding.ChargeDialogCameraBindingImpl;
import com.eldaza.charge.mode.cg.charge.databinding.ChargeDialogInputAppCarNumberBindingImpl;
import com.eldaza.charge.mode.cg.charge.databinding.ChargeFragmentCollectStationBindingImpl;
import com.eldaza.charge.mode.cg.charge.databinding.ChargeFragmentCommentBindingImpl;
import com.eldaza.charge.mode.cg.charge.databinding.ChargeFragmentTerminalBindingImpl;
import com.eldaza.charge.mode.cg.charge.databinding.ChargeItemDialogCouponBindingImpl;
import com.eldaza.charge.mode.cg.charge.databinding.ChargeItemPeripheralBindingImpl;
import com.eldaza.charge.mode.cg.charge.databinding.ChargeRefundCauseActivityBindingImpl;
import com.eldaza.charge.mode.cg.charge.databinding.ChargeStationErrorReportActivityBindingImpl;

import java.util.ArrayList;
import java.util.HashMap;
import java.util.List;

/**
 * Holds no instance state: every table is static and filled once at class load, so any number of
 * instances share the same lookups.
 */
public class DataBinderMapperImpl extends DataBinderMapper {
  /**
   * Internal layout numbers run from 1 to 16 with no gaps; 0 is left free because the lookup
   * returns 0 for an unknown resource id, and getDataBinder treats anything not above 0 as "not
   * mine".
   */
  private static final int LAYOUT_CHARGEACTIVITYBALANCEDETAILS = 1;

  private static final int LAYOUT_CHARGEACTIVITYBILL = 2;

  private static final int LAYOUT_CHARGEACTIVITYCHOOSEOPERATOR = 3;

  private static final int LAYOUT_CHARGEACTIVITYENTERSTACKCODE = 4;

  private static final int LAYOUT_CHARGEACTIVITYERROR = 5;

  private static final int LAYOUT_CHARGEACTIVITYSCANFEEDBACK = 6;

  private static final int LAYOUT_CHARGEACTIVITYSTATIONMAP = 7;

  private static final int LAYOUT_CHARGEDIALOGCAMERA = 8;

  private static final int LAYOUT_CHARGEDIALOGINPUTAPPCARNUMBER = 9;

  private static final int LAYOUT_CHARGEFRAGMENTCOLLECTSTATION = 10;

  private static final int LAYOUT_CHARGEFRAGMENTCOMMENT = 11;

  private static final int LAYOUT_CHARGEFRAGMENTTERMINAL = 12;

  private static final int LAYOUT_CHARGEITEMDIALOGCOUPON = 13;

  private static final int LAYOUT_CHARGEITEMPERIPHERAL = 14;

  private static final int LAYOUT_CHARGEREFUNDCAUSEACTIVITY = 15;

  private static final int LAYOUT_CHARGESTATIONERRORREPORTACTIVITY = 16;

  /**
   * Keys are R.layout resource ids and values are the internal numbers above; the capacity of 16
   * matches the sixteen puts below.
   */
  private static final SparseIntArray INTERNAL_LAYOUT_ID_LOOKUP = new SparseIntArray(16);

  static {
    // Each layout must appear here, in InnerLayoutIdLookup and in the switch of getDataBinder; a
    // layout missing from this table is never bound, because the lookup yields 0 and the method
    // returns null.
    INTERNAL_LAYOUT_ID_LOOKUP.put(R.layout.charge_activity_balance_details, LAYOUT_CHARGEACTIVITYBALANCEDETAILS);
    INTERNAL_LAYOUT_ID_LOOKUP.put(R.layout.charge_activity_bill, LAYOUT_CHARGEACTIVITYBILL);
    INTERNAL_LAYOUT_ID_LOOKUP.put(R.layout.charge_activity_choose_operator, LAYOUT_CHARGEACTIVITYCHOOSEOPERATOR);
    INTERNAL_LAYOUT_ID_LOOKUP.put(R.layout.charge_activity_enter_stack_code, LAYOUT_CHARGEACTIVITYENTERSTACKCODE);
    INTERNAL_LAYOUT_ID_LOOKUP.put(R.layout.charge_activity_error, LAYOUT_CHARGEACTIVITYERROR);
    INTERNAL_LAYOUT_ID_LOOKUP.put(R.layout.charge_activity_scan_feedback, LAYOUT_CHARGEACTIVITYSCANFEEDBACK);
    INTERNAL_LAYOUT_ID_LOOKUP.put(R.layout.charge_activity_station_map, LAYOUT_CHARGEACTIVITYSTATIONMAP);
    INTERNAL_LAYOUT_ID_LOOKUP.put(R.layout.charge_dialog_camera, LAYOUT_CHARGEDIALOGCAMERA);
    INTERNAL_LAYOUT_ID_LOOKUP.put(R.layout.charge_dialog_input_app_car_number, LAYOUT_CHARGEDIALOGINPUTAPPCARNUMBER);
    INTERNAL_LAYOUT_ID_LOOKUP.put(R.layout.charge_fragment_collect_station, LAYOUT_CHARGEFRAGMENTCOLLECTSTATION);
    INTERNAL_LAYOUT_ID_LOOKUP.put(R.layout.charge_fragment_comment, LAYOUT_CHARGEFRAGMENTCOMMENT);
    INTERNAL_LAYOUT_ID_LOOKUP.put(R.layout.charge_fragment_terminal, LAYOUT_CHARGEFRAGMENTTERMINAL);
    INTERNAL_LAYOUT_ID_LOOKUP.put(R.layout.charge_item_dialog_coupon, LAYOUT_CHARGEITEMDIALOGCOUPON);
    INTERNAL_LAYOUT_ID_LOOKUP.put(R.layout.charge_item_peripheral, LAYOUT_CHARGEITEMPERIPHERAL);
    INTERNAL_LAYOUT_ID_LOOKUP.put(R.layout.charge_refund_cause_activity, LAYOUT_CHARGEREFUNDCAUSEACTIVITY);
    INTERNAL_LAYOUT_ID_LOOKUP.put(R.layout.charge_station_error_report_activity, LAYOUT_CHARGESTATIONERRORREPORTACTIVITY);
  }

  /**
   * Returns null for a layout this mapper does not own, so the caller can try another mapper; for
   * an owned layout it requires the root view to carry the exact expected tag.
   */
  @Override
  public ViewDataBinding getDataBinder(DataBindingComponent component, View view, int layoutId) {
    // SparseIntArray.get yields 0 when the key is absent, which is how foreign layout ids fall
    // through to the final return.
    int localizedLayoutId = INTERNAL_LAYOUT_ID_LOOKUP.get(layoutId);
    if(localizedLayoutId > 0) {
      // The tag is read only after the layout is known to belong here, so views of other layouts
      // are never inspected.
      final Object tag = view.getTag();
      // A known layout whose root has no tag is a hard error rather than a null result.
      if(tag == null) {
        throw new RuntimeException("view must have a tag");
      }
      // Example: passing R.layout.charge_activity_bill gives internal number 2, and a view tagged
      // "layout/charge_activity_bill_0" yields a new ChargeActivityBillBindingImpl; any other tag
      // on that view throws instead.
      switch(localizedLayoutId) {
        // Each case compares the tag with String.equals on the literal, so a non-String tag object
        // never matches and reaches the throw.
        case  LAYOUT_CHARGEACTIVITYBALANCEDETAILS: {
          if ("layout/charge_activity_balance_details_0".equals(tag)) {
            return new ChargeActivityBalanceDetailsBindingImpl(component, view);
          }
          // The message names the layout and echoes the received tag, which shows which view was
          // given the wrong layout id.
          throw new IllegalArgumentException("The tag for charge_activity_balance_details is invalid. Received: " + tag);
        }
        case  LAYOUT_CHARGEACTIVITYBILL: {
          if ("layout/charge_activity_bill_0".equals(tag)) {
            return new ChargeActivityBillBindingImpl(component, view);
          }
          throw new IllegalArgumentException("The tag for charge_activity_bill is invalid. Received: " + tag);
        }
        case  LAYOUT_CHARGEACTIVITYCHOOSEOPERATOR: {
          if ("layout/charge_activity_choose_operator_0".equals(tag)) {
            return new ChargeActivityChooseOperatorBindingImpl(component, view);
          }
          throw new IllegalArgumentException("The tag for charge_activity_choose_operator is invalid. Received: " + tag);
        }
        case  LAYOUT_CHARGEACTIVITYENTERSTACKCODE: {
          if ("layout/charge_activity_enter_stack_code_0".equals(tag)) {
            return new ChargeActivityEnterStackCodeBindingImpl(component, view);
          }
          throw new IllegalArgumentException("The tag for charge_activity_enter_stack_code is invalid. Received: " + tag);
        }
        case  LAYOUT_CHARGEACTIVITYERROR: {
          if ("layout/charge_activity_error_0".equals(tag)) {
            return new ChargeActivityErrorBindingImpl(component, view);
          }
          throw new IllegalArgumentException("The tag for charge_activity_error is invalid. Received: " + tag);
        }
        case  LAYOUT_CHARGEACTIVITYSCANFEEDBACK: {
          if ("layout/charge_activity_scan_feedback_0".equals(tag)) {
            return new ChargeActivityScanFeedbackBindingImpl(component, view);
          }
          throw new IllegalArgumentException("The tag for charge_activity_scan_feedback is invalid. Received: " + tag);
        }
        case  LAYOUT_CHARGEACTIVITYSTATIONMAP: {
          if ("layout/charge_activity_station_map_0".equals(tag)) {
            return new ChargeActivityStationMapBindingImpl(component, view);
          }
          throw new IllegalArgumentException("The tag for charge_activity_station_map is invalid. Received: " + tag);
        }
        case  LAYOUT_CHARGEDIALOGCAMERA: {
          if ("layout/charge_dialog_camera_0".equals(tag)) {
            return new ChargeDialogCameraBindingImpl(component, view);
          }
          throw new IllegalArgumentException("The tag for charge_dialog_camera is invalid. Received: " + tag);
        }
        case  LAYOUT_CHARGEDIALOGINPUTAPPCARNUMBER: {
          if ("layout/charge_dialog_input_app_car_number_0".equals(tag)) {
            return new ChargeDialogInputAppCarNumberBindingImpl(component, view);
          }
          throw new IllegalArgumentException("The tag for charge_dialog_input_app_car_number is invalid. Received: " + tag);
        }
        case  LAYOUT_CHARGEFRAGMENTCOLLECTSTATION: {
          if ("layout/charge_fragment_collect_station_0".equals(tag)) {
            return new ChargeFragmentCollectStationBindingImpl(component, view);
          }
          throw new IllegalArgumentException("The tag for charge_fragment_collect_station is invalid. Received: " + tag);
        }
        case  LAYOUT_CHARGEFRAGMENTCOMMENT: {
          if ("layout/charge_fragment_comment_0".equals(tag)) {
            return new ChargeFragmentCommentBindingImpl(component, view);
          }
          throw new IllegalArgumentException("The tag for charge_fragment_comment is invalid. Received: " + tag);
        }
        case  LAYOUT_CHARGEFRAGMENTTERMINAL: {
          if ("layout/charge_fragment_terminal_0".equals(tag)) {
            return new ChargeFragmentTerminalBindingImpl(component, view);
          }
          throw new IllegalArgumentException("The tag for charge_fragment_terminal is invalid. Received: " + tag);
        }
        case  LAYOUT_CHARGEITEMDIALOGCOUPON: {
          if ("layout/charge_item_dialog_coupon_0".equals(tag)) {
            return new ChargeItemDialogCouponBindingImpl(component, view);
          }
          throw new IllegalArgumentException("The tag for charge_item_dialog_coupon is invalid. Received: " + tag);
        }
        case  LAYOUT_CHARGEITEMPERIPHERAL: {
          if ("layout/charge_item_peripheral_0".equals(tag)) {
            return new ChargeItemPeripheralBindingImpl(component, view);
          }
          throw new IllegalArgumentException("The tag for charge_item_peripheral is invalid. Received: " + tag);
        }
        case  LAYOUT_CHARGEREFUNDCAUSEACTIVITY: {
          if ("layout/charge_refund_cause_activity_0".equals(tag)) {
            return new ChargeRefundCauseActivityBindingImpl(component, view);
          }
          throw new IllegalArgumentException("The tag for charge_refund_cause_activity is invalid. Received: " + tag);
        }
        case  LAYOUT_CHARGESTATIONERRORREPORTACTIVITY: {
          if ("layout/charge_station_error_report_activity_0".equals(tag)) {
            return new ChargeStationErrorReportActivityBindingImpl(component, view);
          }
          throw new IllegalArgumentException("The tag for charge_station_error_report_activity is invalid. Received: " + tag);
        }
      }
    }
    // Reached only when the layout id is not in INTERNAL_LAYOUT_ID_LOOKUP, since every known case
    // either returns or throws.
    return null;
  }

  /**
   * Handles the form that takes several root views; a null or empty array returns null before any
   * lookup.
   */
  @Override
  public ViewDataBinding getDataBinder(DataBindingComponent component, View[] views, int layoutId) {
    if(views == null || views.length == 0) {
      return null;
    }
    // Uses the same lookup as the single-view form, so only the sixteen layouts above reach the
    // tag check.
    int localizedLayoutId = INTERNAL_LAYOUT_ID_LOOKUP.get(layoutId);
    if(localizedLayoutId > 0) {
      // Only the first view's tag is checked; the other array elements are not read.
      final Object tag = views[0].getTag();
      if(tag == null) {
        throw new RuntimeException("view must have a tag");
      }
    }
    // Returns null in every case that does not throw, so no binding is built through this form for
    // any layout here.
    return null;
  }

  /**
   * Turns a tag such as "layout/charge_fragment_comment_0" back into
   * R.layout.charge_fragment_comment; a null tag or one not in the table gives 0.
   */
  @Override
  public int getLayoutId(String tag) {
    if (tag == null) {
      return 0;
    }
    // The lookup class is nested so its map is built on first use of this method rather than when
    // the outer class loads.
    Integer tmpVal = InnerLayoutIdLookup.sKeys.get(tag);
    // Unboxing happens only after the null check, because a missing key gives a null Integer from
    // HashMap.get.
    return tmpVal == null ? 0 : tmpVal;
  }

  /**
   * Only id 0 is registered, mapping to "_all"; SparseArray.get returns null for any other id.
   */
  @Override
  public String convertBrIdToString(int localId) {
    String tmpVal = InnerBrLookup.sKeys.get(localId);
    return tmpVal;
  }

  /**
   * Each call builds a fresh list holding five new mapper instances, one per dependency, so
   * layouts and ids outside this class can be resolved by them.
   */
  @Override
  public List<DataBinderMapper> collectDependencies() {
    // The initial capacity of 5 equals the number of adds that follow.
    ArrayList<DataBinderMapper> result = new ArrayList<DataBinderMapper>(5);
    result.add(new androidx.databinding.library.baseAdapters.DataBinderMapperImpl());
    result.add(new com.eldaza.charge.mode.common.DataBinderMapperImpl());
    result.add(new com.eldaza.charge.service_user.DataBinderMapperImpl());
    result.add(new com.eldaza.chezhubang.base.DataBinderMapperImpl());
    result.add(new com.zenrilix.android.rn.DataBinderMapperImpl());
    return result;
  }

  /**
   * Holds the BR-id-to-name table read by convertBrIdToString; it is filled once, when the nested
   * class first loads.
   */
  private static class InnerBrLookup {
    static final SparseArray<String> sKeys = new SparseArray<String>(1);

    static {
      sKeys.put(0, "_all");
    }
  }

  /**
   * Reverse table for getLayoutId, keyed by the same tag strings that getDataBinder compares
   * against.
   */
  private static class InnerLayoutIdLookup {
    /**
     * Capacity 16 matches the sixteen entries; each key must stay identical to the literal in the
     * matching switch case, or getLayoutId and getDataBinder disagree about the same view.
     */
    static final HashMap<String, Integer> sKeys = new HashMap<String, Integer>(16);

    static {
      // Each entry pairs the layout's tag string with its resource id, the opposite direction of
      // the INTERNAL_LAYOUT_ID_LOOKUP entries above.
      sKeys.put("layout/charge_activity_balance_details_0", R.layout.charge_activity_balance_details);
      sKeys.put("layout/charge_activity_bill_0", R.layout.charge_activity_bill);
      sKeys.put("layout/charge_activity_choose_operator_0", R.layout.charge_activity_choose_operator);
      sKeys.put("layout/charge_activity_enter_stack_code_0", R.layout.charge_activity_enter_stack_code);
      sKeys.put("layout/charge_activity_error_0", R.layout.charge_activity_error);
      sKeys.put("layout/charge_activity_scan_feedback_0", R.layout.charge_activity_scan_feedback);
      sKeys.put("layout/charge_activity_station_map_0", R.layout.charge_activity_station_map);
      sKeys.put("layout/charge_dialog_camera_0", R.layout.charge_dialog_camera);
      sKeys.put("layout/charge_dialog_input_app_car_number_0", R.layout.charge_dialog_input_app_car_number);
      sKeys.put("layout/charge_fragment_collect_station_0", R.layout.charge_fragment_collect_station);
      sKeys.put("layout/charge_fragment_comment_0", R.layout.charge_fragment_comment);
      sKeys.put("layout/charge_fragment_terminal_0", R.layout.charge_fragment_terminal);
      sKeys.put("layout/charge_item_dialog_coupon_0", R.layout.charge_item_dialog_coupon);
      sKeys.put("layout/charge_item_peripheral_0", R.layout.charge_item_peripheral);
      sKeys.put("layout/charge_refund_cause_activity_0", R.layout.charge_refund_cause_activity);
      sKeys.put("layout/charge_station_error_report_activity_0", R.layout.charge_station_error_report_activity);
    }
  }
}
