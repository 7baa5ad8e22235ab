/*
 * Resolves data-binding classes for the seven layouts of this module and translates between tags,
 * layout resource ids and binding variable names. getDataBinder turns a layout resource id into a
 * local index through INTERNAL_LAYOUT_ID_LOOKUP, checks the root view's tag and builds the
 * matching binding. getLayoutId goes the other way, from a tag string to a resource id.
 * convertBrIdToString names the ids declared in BR, and collectDependencies supplies mappers from
 * two further modules.
 */
package com.lanlabex.glasscutter;

import android.util.SparseArray;
import android.util.SparseIntArray;
import android.view.View;

import androidx.databinding.DataBinderMapper;
import androidx.databinding.DataBindingComponent;
import androidx.databinding.ViewDataBinding;

import com.lanlabex.glasscutter.databinding.ActivityHandWriteOpBindingImpl;
import com.lanlabex.glasscutter.databinding.DialogScanAddConfirmBindingImpl;
import com.lanlabex.glasscutter.databinding.DialogScanCheckBindingImpl;
import com.lanlabex.glasscutter.databinding.ItemActivityViewBindingImpl;
import com.lanlabex.glasscutter.databinding.ItemGlassPieceBindingImpl;
import com.lanlabex.glasscutter.databinding.ItemScanBindingImpl;
import com.lanlabex.glasscutter.databinding.PopupShareItemBindingImpl;

import java.util.ArrayList;
import java.util.HashMap;
import java.util.List;

public class DataBinderMapperImpl extends DataBinderMapper {
  /**
   * Local indexes start at 1 because SparseIntArray.get returns 0 for an absent key, so 0 in
   * getDataBinder means the layout is not handled here.
   */
  private static final int LAYOUT_ACTIVITYHANDWRITEOP = 1;

  private static final int LAYOUT_DIALOGSCANADDCONFIRM = 2;

  private static final int LAYOUT_DIALOGSCANCHECK = 3;

  private static final int LAYOUT_ITEMACTIVITYVIEW = 4;

  private static final int LAYOUT_ITEMGLASSPIECE = 5;

  private static final int LAYOUT_ITEMSCAN = 6;

  private static final int LAYOUT_POPUPSHAREITEM = 7;

  /**
   * Maps each of the seven layout resource ids to one of the local indexes above; it is filled
   * once, when the class is initialised.
   */
  private static final SparseIntArray INTERNAL_LAYOUT_ID_LOOKUP = new SparseIntArray(7);

  static {
    INTERNAL_LAYOUT_ID_LOOKUP.put(R.layout.activity_hand_write_op, LAYOUT_ACTIVITYHANDWRITEOP);
    INTERNAL_LAYOUT_ID_LOOKUP.put(R.layout.dialog_scan_add_confirm, LAYOUT_DIALOGSCANADDCONFIRM);
    INTERNAL_LAYOUT_ID_LOOKUP.put(R.layout.dialog_scan_check, LAYOUT_DIALOGSCANCHECK);
    INTERNAL_LAYOUT_ID_LOOKUP.put(R.layout.item_activity_view, LAYOUT_ITEMACTIVITYVIEW);
    INTERNAL_LAYOUT_ID_LOOKUP.put(R.layout.item_glass_piece, LAYOUT_ITEMGLASSPIECE);
    INTERNAL_LAYOUT_ID_LOOKUP.put(R.layout.item_scan, LAYOUT_ITEMSCAN);
    INTERNAL_LAYOUT_ID_LOOKUP.put(R.layout.popup_share_item, LAYOUT_POPUPSHAREITEM);
  }

  @Override
  public ViewDataBinding getDataBinder(DataBindingComponent component, View view, int layoutId) {
    // For example, a layout id from another module is absent, yields 0, skips the whole block, and
    // the method returns null.
    int localizedLayoutId = INTERNAL_LAYOUT_ID_LOOKUP.get(layoutId);
    if(localizedLayoutId > 0) {
      final Object tag = view.getTag();
      // A handled layout whose root view has no tag fails here, before the switch, with a
      // RuntimeException.
      if(tag == null) {
        throw new RuntimeException("view must have a tag");
      }
      switch(localizedLayoutId) {
        case  LAYOUT_ACTIVITYHANDWRITEOP: {
          // The tag must equal this exact string; any other value, including the tag of another
          // layout, throws IllegalArgumentException quoting the received tag.
          if ("layout/activity_hand_write_op_0".equals(tag)) {
            return new ActivityHandWriteOpBindingImpl(component, view);
          }
          throw new IllegalArgumentException("The tag for activity_hand_write_op is invalid. Received: " + tag);
        }
        case  LAYOUT_DIALOGSCANADDCONFIRM: {
          if ("layout/dialog_scan_add_confirm_0".equals(tag)) {
            return new DialogScanAddConfirmBindingImpl(component, view);
          }
          throw new IllegalArgumentException("The tag for dialog_scan_add_confirm is invalid. Received: " + tag);
        }
        case  LAYOUT_DIALOGSCANCHECK: {
          if ("layout/dialog_scan_check_0".equals(tag)) {
            return new DialogScanCheckBindingImpl(component, view);
          }
          throw new IllegalArgumentException("The tag for dialog_scan_check is invalid. Received: " + tag);
        }
        case  LAYOUT_ITEMACTIVITYVIEW: {
          if ("layout/item_activity_view_0".equals(tag)) {
            return new ItemActivityViewBindingImpl(component, view);
          }
          throw new IllegalArgumentException("The tag for item_activity_view is invalid. Received: " + tag);
        }
        case  LAYOUT_ITEMGLASSPIECE: {
          if ("layout/item_glass_piece_0".equals(tag)) {
            return new ItemGlassPieceBindingImpl(component, view);
          }
          throw new IllegalArgumentException("The tag for item_glass_piece is invalid. Received: " + tag);
        }
        case  LAYOUT_ITEMSCAN: {
          if ("layout/item_scan_0".equals(tag)) {
            return new ItemScanBindingImpl(component, view);
          }
          throw new IllegalArgumentException("The tag for item_scan is invalid. Received: " + tag);
        }
        case  LAYOUT_POPUPSHAREITEM: {
          if ("layout/popup_share_item_0".equals(tag)) {
            return new PopupShareItemBindingImpl(component, view);
          }
          throw new IllegalArgumentException("The tag for popup_share_item is invalid. Received: " + tag);
        }
      }
    }
    return null;
  }

  @Override
  public ViewDataBinding getDataBinder(DataBindingComponent component, View[] views, int layoutId) {
    // A null or empty array returns null before the lookup, so views[0] below is always in range.
    if(views == null || views.length == 0) {
      return null;
    }
    int localizedLayoutId = INTERNAL_LAYOUT_ID_LOOKUP.get(layoutId);
    // Only the first view's tag is checked; even for a handled layout no binding is built, and the
    // method returns null.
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
    // A null tag returns 0 without touching the map.
    if (tag == null) {
      return 0;
    }
    Integer tmpVal = InnerLayoutIdLookup.sKeys.get(tag);
    // HashMap.get gives null for an unknown tag, which becomes 0 here instead of throwing
    // NullPointerException when the Integer is unboxed.
    return tmpVal == null ? 0 : tmpVal;
  }

  @Override
  public String convertBrIdToString(int localId) {
    // SparseArray.get returns null for ids outside 0 to 5, so an unknown id yields null rather
    // than an error.
    String tmpVal = InnerBrLookup.sKeys.get(localId);
    return tmpVal;
  }

  @Override
  public List<DataBinderMapper> collectDependencies() {
    // Builds a new list on each call, holding the base adapters mapper first and the commonlib
    // mapper second.
    ArrayList<DataBinderMapper> result = new ArrayList<DataBinderMapper>(2);
    result.add(new androidx.databinding.library.baseAdapters.DataBinderMapperImpl());
    result.add(new com.lanlabex.commonlib.DataBinderMapperImpl());
    return result;
  }

  private static class InnerBrLookup {
    /**
     * The keys and names mirror the constants in BR one for one, so both must change together.
     */
    static final SparseArray<String> sKeys = new SparseArray<String>(6);

    static {
      sKeys.put(0, "_all");
      sKeys.put(1, "dialog");
      sKeys.put(2, "position");
      sKeys.put(3, "totalCount");
      sKeys.put(4, "userAccount");
      sKeys.put(5, "vm");
    }
  }

  private static class InnerLayoutIdLookup {
    /**
     * The keys are the same tag strings that getDataBinder expects and the values are resource
     * ids, so getLayoutId("layout/item_scan_0") returns R.layout.item_scan.
     */
    static final HashMap<String, Integer> sKeys = new HashMap<String, Integer>(7);

    static {
      sKeys.put("layout/activity_hand_write_op_0", R.layout.activity_hand_write_op);
      sKeys.put("layout/dialog_scan_add_confirm_0", R.layout.dialog_scan_add_confirm);
      sKeys.put("layout/dialog_scan_check_0", R.layout.dialog_scan_check);
      sKeys.put("layout/item_activity_view_0", R.layout.item_activity_view);
      sKeys.put("layout/item_glass_piece_0", R.layout.item_glass_piece);
      sKeys.put("layout/item_scan_0", R.layout.item_scan);
      sKeys.put("layout/popup_share_item_0", R.layout.popup_share_item);
    }
  }
}
