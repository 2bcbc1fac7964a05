package com.briletec.libappwall;

import android.util.SparseArray;
import android.util.SparseIntArray;
import android.view.View;

import androidx.databinding.DataBinderMapper;
import androidx.databinding.DataBindingComponent;
import androidx.databinding.ViewDataBinding;

import com.briletec.libappwall.databinding.AppInfoActivityBindingImpl;
import com.briletec.libappwall.databinding.AppListActivityBindingImpl;
import com.briletec.libappwall.databinding.LawAppStoreSheetBindingImpl;

import java.util.ArrayList;
import java.util.HashMap;
import java.util.List;

/**
 * Maps the layouts of libappwall to their binding classes: by R.layout id, by tag string, and by
 * binding-variable index. The app's mapper lists this one in collectDependencies().
 */
public class DataBinderMapperImpl extends DataBinderMapper {
  /**
   * Local layout ids are dense and run from 1 to 3 in alphabetical order of the layout name. 0 is
   * kept free because SparseIntArray.get uses it for "absent".
   */
  private static final int LAYOUT_APPINFOACTIVITY = 1;

  private static final int LAYOUT_APPLISTACTIVITY = 2;

  private static final int LAYOUT_LAWAPPSTORESHEET = 3;

  /**
   * The initial capacity of 3 equals the number of entries put below; adding a layout without
   * raising it still works and only makes the array grow.
   */
  private static final SparseIntArray INTERNAL_LAYOUT_ID_LOOKUP = new SparseIntArray(3);

  static {
    // Keys are the R.layout resource ids and values are the local ids above. Every layout listed
    // here needs a matching case in the switch and a matching "layout/<name>_0" entry in
    // InnerLayoutIdLookup. Otherwise a lookup succeeds here but getDataBinder returns null or
    // throws.
    INTERNAL_LAYOUT_ID_LOOKUP.put(R.layout.app_info_activity, LAYOUT_APPINFOACTIVITY);
    INTERNAL_LAYOUT_ID_LOOKUP.put(R.layout.app_list_activity, LAYOUT_APPLISTACTIVITY);
    INTERNAL_LAYOUT_ID_LOOKUP.put(R.layout.law_app_store_sheet, LAYOUT_LAWAPPSTORESHEET);
  }

  /**
   * Resolves a single root view to its binding. It returns null for a layout not in
   * INTERNAL_LAYOUT_ID_LOOKUP and throws when the view's tag is null or does not match the layout's
   * expected tag.
   */
  @Override
  public ViewDataBinding getDataBinder(DataBindingComponent component, View view, int layoutId) {
    // SparseIntArray.get returns 0 for a key that was never put, so any layout id missing from the
    // table, including one from another module, yields 0. Local ids therefore start at 1, and 0
    // means "not ours".
    int localizedLayoutId = INTERNAL_LAYOUT_ID_LOOKUP.get(layoutId);
    // Only known layouts reach the tag check; an unknown layout id skips it and returns null
    // without ever reading the view's tag.
    if(localizedLayoutId > 0) {
      final Object tag = view.getTag();
      // A null tag is rejected here with a RuntimeException rather than passed on. Each case below
      // would also reject it, but with an IllegalArgumentException naming a single layout.
      if(tag == null) {
        throw new RuntimeException("view must have a tag");
      }
      switch(localizedLayoutId) {
        case  LAYOUT_APPINFOACTIVITY: {
          // The view's tag must equal this exact string. String.equals is case-sensitive and returns
          // false for a tag that is not a String, so either case falls to the throw below.
          if ("layout/app_info_activity_0".equals(tag)) {
            return new AppInfoActivityBindingImpl(component, view);
          }
          // A known layout whose root carries a different tag fails loudly here instead of returning
          // null. This keeps a mismatched view from being bound with the wrong binding class.
          throw new IllegalArgumentException("The tag for app_info_activity is invalid. Received: " + tag);
        }
        case  LAYOUT_APPLISTACTIVITY: {
          if ("layout/app_list_activity_0".equals(tag)) {
            return new AppListActivityBindingImpl(component, view);
          }
          throw new IllegalArgumentException("The tag for app_list_activity is invalid. Received: " + tag);
        }
        case  LAYOUT_LAWAPPSTORESHEET: {
          if ("layout/law_app_store_sheet_0".equals(tag)) {
            return new LawAppStoreSheetBindingImpl(component, view);
          }
          throw new IllegalArgumentException("The tag for law_app_store_sheet is invalid. Received: " + tag);
        }
      }
    }
    // Reached for a layout id outside the table.
    return null;
  }

  /**
   * Multi-root variant. A null or empty array returns null before any lookup, and a known layout
   * with a null first tag throws. Every other input returns null, because no layout here
   * constructs a binding from several views.
   */
  @Override
  public ViewDataBinding getDataBinder(DataBindingComponent component, View[] views, int layoutId) {
    if(views == null || views.length == 0) {
      return null;
    }
    int localizedLayoutId = INTERNAL_LAYOUT_ID_LOOKUP.get(layoutId);
    if(localizedLayoutId > 0) {
      // Only the first view's tag is read; the tags of the other views in the array are never
      // examined.
      final Object tag = views[0].getTag();
      if(tag == null) {
        throw new RuntimeException("view must have a tag");
      }
    }
    // Even a known layout with a non-null tag ends here, so callers of this overload always
    // receive null when it does not throw.
    return null;
  }

  /**
   * Maps a "layout/<name>_0" tag string back to its R.layout id, the reverse direction of the
   * switch tags. Both a null tag and an unknown tag yield 0, so 0 doubles as "not found".
   */
  @Override
  public int getLayoutId(String tag) {
    // Checked before the lookup so a null tag returns 0 directly instead of being looked up as a
    // key.
    if (tag == null) {
      return 0;
    }
    Integer tmpVal = InnerLayoutIdLookup.sKeys.get(tag);
    // Unboxing a null Integer would throw, so the absent case is mapped to 0 before the value is
    // returned.
    return tmpVal == null ? 0 : tmpVal;
  }

  /**
   * Turns a binding-variable index into its name from InnerBrLookup. An index that was never put
   * returns null (SparseArray.get's default), not an empty string.
   */
  @Override
  public String convertBrIdToString(int localId) {
    String tmpVal = InnerBrLookup.sKeys.get(localId);
    return tmpVal;
  }

  /**
   * The mappers of the libraries this one's layouts rely on (libapparch for its appbar layouts).
   * MergedDataBinderMapper adds each class once, however many mappers list it.
   */
  @Override
  public List<DataBinderMapper> collectDependencies() {
    ArrayList<DataBinderMapper> result = new ArrayList<DataBinderMapper>(2);
    result.add(new androidx.databinding.library.baseAdapters.DataBinderMapperImpl());
    result.add(new com.briletec.libapparch.DataBinderMapperImpl());
    return result;
  }

  public static class InnerBrLookup {
    /**
     * Index 0 is "_all" and 12 is "viewEvent", the ids of this library's BR, which follow the app's
     * numbering.
     */
    public static final SparseArray<String> sKeys = new SparseArray<String>(2);

    static {
      sKeys.put(0, "_all");
      sKeys.put(12, "viewEvent");
    }

    /**
     * The private constructor keeps this holder from being instantiated; it is used only through
     * its static sKeys.
     */
    private InnerBrLookup() {
    }
  }

  public static class InnerLayoutIdLookup {
    /**
     * Keys are the same "layout/<name>_0" strings the helper switches compare against, and values
     * are the R.layout ids used as keys in INTERNAL_LAYOUT_ID_LOOKUP. A spelling difference
     * between the two places makes getLayoutId and getDataBinder disagree about a layout.
     */
    public static final HashMap<String, Integer> sKeys = new HashMap<String, Integer>(3);

    static {
      // The entries follow the same alphabetical order and count, 3, as the local id constants,
      // which makes a missing or extra layout easy to spot when the lists are compared.
      sKeys.put("layout/app_info_activity_0", com.briletec.libappwall.R.layout.app_info_activity);
      sKeys.put("layout/app_list_activity_0", com.briletec.libappwall.R.layout.app_list_activity);
      sKeys.put("layout/law_app_store_sheet_0", com.briletec.libappwall.R.layout.law_app_store_sheet);
    }

    private InnerLayoutIdLookup() {
    }
  }
}
