/*
 * Picks and builds the generated data-binding class for a view inflated from one of twelve
 * layouts. getDataBinder turns the layout resource id into a small index through
 * INTERNAL_LAYOUT_ID_LOOKUP, checks the view's root tag against the exact string expected for that
 * layout, and constructs the matching binding; ids outside the table give null. getLayoutId works
 * the other way, from a tag string to a layout id through LayoutTags, and convertBrIdToString
 * names variable ids through InnerBrLookup. The three tables are filled in static initializers and
 * no code here changes them afterwards, so they must be kept in step by hand.
 */
package com.brinobex.ui_components;

import android.util.SparseArray;
import android.util.SparseIntArray;
import android.view.View;

import androidx.databinding.DataBinderMapper;
import androidx.databinding.DataBindingComponent;
import androidx.databinding.ViewDataBinding;

import com.brinobex.businessapp.R;

import app.databinding.AddDataBindingImpl;
import app.databinding.HcPrimaryButtonBindingImpl;
import app.databinding.HcSecondaryButtonBindingImpl;
import app.databinding.LinkButtonBinding;
import app.databinding.PrimaryButtonBindingImpl;
import app.databinding.SecondaryButtonBindingImpl;
import app.databinding.SeekBarDiscreteBinding;
import app.databinding.SquareSelectableBinding;
import app.databinding.TextBinding;
import app.databinding.TextBindingImpl;
import app.databinding.TextImageRightButtonBinding;
import app.databinding.TwoStateToolTipViewBinding;

import java.util.ArrayList;
import java.util.HashMap;
import java.util.List;

public class DataBinderMapperImpl extends DataBinderMapper {

  /**
   * Maps each layout resource id to a dense index 1..12 used by the switch in getDataBinder.
   * SparseIntArray.get returns 0 for an unknown id, so indices must start at 1 to keep 0 meaning
   * "not ours".
   */
  public static final SparseIntArray INTERNAL_LAYOUT_ID_LOOKUP = new SparseIntArray(12);

  static {
    // Each index must equal the case label in getDataBinder that builds that layout's binding; a
    // layout added here without a matching case falls through the switch, and the method returns
    // null. The same twelve layouts must also appear in LayoutTags.tagsByName.
    INTERNAL_LAYOUT_ID_LOOKUP.put(R.layout.view_add_data, 1);
    INTERNAL_LAYOUT_ID_LOOKUP.put(R.layout.view_button_hc_primary, 2);
    INTERNAL_LAYOUT_ID_LOOKUP.put(R.layout.view_button_hc_secondary, 3);
    INTERNAL_LAYOUT_ID_LOOKUP.put(R.layout.view_button_primary, 4);
    INTERNAL_LAYOUT_ID_LOOKUP.put(R.layout.view_button_secondary, 5);
    INTERNAL_LAYOUT_ID_LOOKUP.put(R.layout.view_head_line_header, 6);
    INTERNAL_LAYOUT_ID_LOOKUP.put(R.layout.view_image_right_button, 7);
    INTERNAL_LAYOUT_ID_LOOKUP.put(R.layout.view_link_button_hc, 8);
    INTERNAL_LAYOUT_ID_LOOKUP.put(R.layout.view_seek_bar_discret, 9);
    INTERNAL_LAYOUT_ID_LOOKUP.put(R.layout.view_square_selectable_view, 10);
    INTERNAL_LAYOUT_ID_LOOKUP.put(R.layout.view_sub_head_line_header, 11);
    INTERNAL_LAYOUT_ID_LOOKUP.put(R.layout.view_two_state_tool_tip, 12);
  }

  /**
   * Example: a view from view_button_primary arrives with R.layout.view_button_primary, the table
   * gives 4, the tag must be exactly "layout/view_button_primary_0", and a
   * PrimaryButtonBindingImpl is returned. For a known layout, a null tag throws RuntimeException
   * and any other tag throws IllegalArgumentException naming the layout. An id not in the table
   * reads as 0, and the method returns null without touching the view.
   */
  @Override
  public ViewDataBinding getDataBinder(DataBindingComponent bindingComponent, View view, int layoutId) {
    int localizedLayoutId = INTERNAL_LAYOUT_ID_LOOKUP.get(layoutId);
    if (localizedLayoutId > 0) {
      // The tag is read only once the id is known to be in the table, so views of unrelated
      // layouts need no tag at all.
      final Object tag = view.getTag();
      if (tag == null) {
        throw new RuntimeException("view must have a tag");
      }
      // Cases 3, 5 and 8 expect the layout-v21/ prefix rather than layout/. The comparison is
      // exact, so a view tagged with the other prefix fails even though the layout name matches.
      switch (localizedLayoutId) {
        case  1: {
          if ("layout/view_add_data_0".equals(tag)) {
            return new AddDataBindingImpl(bindingComponent, view);
          }
          throw new IllegalArgumentException("The tag for view_add_data is invalid. Received: " + tag);
        }
        case  2: {
          if ("layout/view_button_hc_primary_0".equals(tag)) {
            return new HcPrimaryButtonBindingImpl(bindingComponent, view);
          }
          throw new IllegalArgumentException("The tag for view_button_hc_primary is invalid. Received: " + tag);
        }
        case  3: {
          if ("layout-v21/view_button_hc_secondary_0".equals(tag)) {
            return new HcSecondaryButtonBindingImpl(bindingComponent, view);
          }
          throw new IllegalArgumentException("The tag for view_button_hc_secondary is invalid. Received: " + tag);
        }
        case  4: {
          if ("layout/view_button_primary_0".equals(tag)) {
            return new PrimaryButtonBindingImpl(bindingComponent, view);
          }
          throw new IllegalArgumentException("The tag for view_button_primary is invalid. Received: " + tag);
        }
        case  5: {
          if ("layout-v21/view_button_secondary_0".equals(tag)) {
            return new SecondaryButtonBindingImpl(bindingComponent, view);
          }
          throw new IllegalArgumentException("The tag for view_button_secondary is invalid. Received: " + tag);
        }
        case  6: {
          if ("layout/view_head_line_header_0".equals(tag)) {
            return new TextBindingImpl(bindingComponent, view);
          }
          throw new IllegalArgumentException("The tag for view_head_line_header is invalid. Received: " + tag);
        }
        case  7: {
          if ("layout/view_image_right_button_0".equals(tag)) {
            return new TextImageRightButtonBinding(bindingComponent, view);
          }
          throw new IllegalArgumentException("The tag for view_image_right_button is invalid. Received: " + tag);
        }
        case  8: {
          if ("layout-v21/view_link_button_hc_0".equals(tag)) {
            return new LinkButtonBinding(bindingComponent, view);
          }
          throw new IllegalArgumentException("The tag for view_link_button_hc is invalid. Received: " + tag);
        }
        case  9: {
          if ("layout/view_seek_bar_discret_0".equals(tag)) {
            return new SeekBarDiscreteBinding(bindingComponent, view);
          }
          throw new IllegalArgumentException("The tag for view_seek_bar_discret is invalid. Received: " + tag);
        }
        case  10: {
          if ("layout/view_square_selectable_view_0".equals(tag)) {
            return new SquareSelectableBinding(bindingComponent, view);
          }
          throw new IllegalArgumentException("The tag for view_square_selectable_view is invalid. Received: " + tag);
        }
        case  11: {
          if ("layout/view_sub_head_line_header_0".equals(tag)) {
            return new TextBinding(bindingComponent, view);
          }
          throw new IllegalArgumentException("The tag for view_sub_head_line_header is invalid. Received: " + tag);
        }
        case  12: {
          if ("layout/view_two_state_tool_tip_0".equals(tag)) {
            return new TwoStateToolTipViewBinding(bindingComponent, view);
          }
          throw new IllegalArgumentException("The tag for view_two_state_tool_tip is invalid. Received: " + tag);
        }
      }
    }
    return null;
  }

  /**
   * Multi-root variant: a null or empty array returns null before the lookup. For a known layout
   * only views[0] is checked, and a missing tag there throws RuntimeException. Every path that
   * does not throw returns null.
   */
  @Override
  public ViewDataBinding getDataBinder(DataBindingComponent bindingComponent, View[] views,
      int layoutId) {
    if(views == null || views.length == 0) {
      return null;
    }
    int localizedLayoutId = INTERNAL_LAYOUT_ID_LOOKUP.get(layoutId);
    if (localizedLayoutId > 0) {
      final Object tag = views[0].getTag();
      if (tag == null) {
        throw new RuntimeException("view must have a tag");
      }
    }
    return null;
  }

  /**
   * Example: "layout/view_add_data_0" gives R.layout.view_add_data, while null or an unknown tag
   * gives 0. The boxed Integer is unboxed only after the null check, so a missed lookup cannot
   * throw NullPointerException.
   */
  @Override
  public int getLayoutId(String tag) {
    Integer tmpVal = tag == null ? null : LayoutTags.tagsByName.get(tag);
    return tmpVal == null ? 0 : tmpVal;
  }

  /**
   * Builds a new one-element list on each call, holding a new instance of the androidx base
   * adapters mapper.
   */
  @Override
  public List<DataBinderMapper> collectDependencies() {
    ArrayList<DataBinderMapper> result = new ArrayList<DataBinderMapper>(1);
    result.add(new androidx.databinding.library.baseAdapters.DataBinderMapperImpl());
    return result;
  }

  /**
   * Tag-to-layout table covering the same layouts as INTERNAL_LAYOUT_ID_LOOKUP, filled once when
   * this nested class is first initialized.
   */
  public static class LayoutTags {
    /**
     * Keys must match the tag strings compared in getDataBinder exactly, including the layout-v21 prefix, or
     * the two lookups disagree.
     */
    public static final HashMap<String, Integer> tagsByName = new HashMap<String, Integer>(12);

    static {
      tagsByName.put("layout/view_add_data_0", R.layout.view_add_data);
      tagsByName.put("layout/view_button_hc_primary_0", R.layout.view_button_hc_primary);
      tagsByName.put("layout-v21/view_button_hc_secondary_0", R.layout.view_button_hc_secondary);
      tagsByName.put("layout/view_button_primary_0", R.layout.view_button_primary);
      tagsByName.put("layout-v21/view_button_secondary_0", R.layout.view_button_secondary);
      tagsByName.put("layout/view_head_line_header_0", R.layout.view_head_line_header);
      tagsByName.put("layout/view_image_right_button_0", R.layout.view_image_right_button);
      tagsByName.put("layout-v21/view_link_button_hc_0", R.layout.view_link_button_hc);
      tagsByName.put("layout/view_seek_bar_discret_0", R.layout.view_seek_bar_discret);
      tagsByName.put("layout/view_square_selectable_view_0", R.layout.view_square_selectable_view);
      tagsByName.put("layout/view_sub_head_line_header_0", R.layout.view_sub_head_line_header);
      tagsByName.put("layout/view_two_state_tool_tip_0", R.layout.view_two_state_tool_tip);
    }
  }

  /**
   * SparseArray.get returns null for a missing key, so every id except 0 converts to null rather
   * than throwing.
   */
  @Override
  public String convertBrIdToString(int localId) {
    String tmpVal = InnerBrLookup.sKeys.get(localId);
    return tmpVal;
  }

  /**
   * Names of the binding variable ids. Only the id 0 ("_all", any property) has a name that is
   * known; the setters of the bindings report their ids under differing names.
   */
  public static class InnerBrLookup {
    public static final SparseArray<String> sKeys = new SparseArray<String>(1);

    static {
      sKeys.put(0, "_all");
    }
  }
}
