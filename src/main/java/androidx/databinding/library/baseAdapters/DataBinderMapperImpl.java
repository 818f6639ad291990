/*
 * Maps data binding ids for a module whose tables are empty apart from the single BR entry 0 ->
 * "_all", so lookups fall through to their defaults.
 */
package androidx.databinding.library.baseAdapters;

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
   * Holder class, so the BR table is built only on first use by convertBrIdToString.
   */
  private static class InnerBrLookup {
    static final SparseArray<String> a = new SparseArray<String>(1);

    static {
      a.put(0, "_all");
    }
  }

  private static class InnerLayoutIdLookup {
    static final HashMap<String, Integer> a = new HashMap<String, Integer>(0);
  }

  static {
    a = new SparseIntArray(0);
  }

  private static final SparseIntArray a;

  @Override
  public List<DataBinderMapper> collectDependencies() {
    List<DataBinderMapper> result = new ArrayList<DataBinderMapper>(0);
    return result;
  }

  @Override
  public String convertBrIdToString(int id) {
    // Ids other than 0 are absent and give null.
    String tmpBrName = InnerBrLookup.a.get(id);
    return tmpBrName;
  }

  @Override
  public ViewDataBinding getDataBinder(DataBindingComponent bindingComponent, View view, int layoutId) {
    // A missing key reads as 0, and the table has no entries, so the tag check never runs and null
    // is returned.
    int id = a.get(layoutId);
    if(id > 0) {
      if(view.getTag() == null) {
        throw new RuntimeException("view must have a tag");
      }
    }
    return null;
  }

  @Override
  public ViewDataBinding getDataBinder(DataBindingComponent bindingComponent, View[] views,
      int layoutId) {
    // A null or empty array returns null before views[0] is touched.
    if(views == null || views.length == 0) {
      return null;
    }
    int id = a.get(layoutId);
    if(id > 0) {
      if(views[0].getTag() == null) {
        throw new RuntimeException("view must have a tag");
      }
    }
    return null;
  }

  @Override
  public int getLayoutId(String tag) {
    if(tag == null) {
      return 0;
    }
    Integer tmpVal = InnerLayoutIdLookup.a.get(tag);
    return tmpVal == null ? 0 : tmpVal;
  }
}
