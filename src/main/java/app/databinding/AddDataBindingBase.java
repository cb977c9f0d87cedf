/*
 * Declares the binding contract for a layout with an image, a title and a subtitle. Subclasses
 * store each of four values in the protected fields below and refresh the views, and the getters
 * here read those fields back. The three view references are fixed at construction.
 */
package app.databinding;

import android.view.View;
import android.widget.ImageView;
import android.widget.TextView;

import androidx.databinding.ViewDataBinding;

import com.brinobex.ui_components.views.AddDataView;

public abstract class AddDataBindingBase extends ViewDataBinding {
  public final ImageView imageView;
  public final TextView titleView;
  public final TextView subtitleView;
  /**
   * Filled by the subclass setters and returned unchanged by the getters; null until a setter
   * runs.
   */
  protected String title;
  protected String subtitle;
  protected AddDataView addDataView;
  protected Boolean visible;

  public AddDataBindingBase(Object _bindingComponent, View _root, int _localFieldCount,
      ImageView imageView, TextView titleView, TextView subtitleView) {
    super(_bindingComponent, _root, _localFieldCount);
    this.imageView = imageView;
    this.titleView = titleView;
    this.subtitleView = subtitleView;
  }

  public abstract void setTitle(String title);

  public abstract void setSubtitle(String subtitle);

  public abstract void setAddDataView(AddDataView addDataView);

  public abstract void setVisible(Boolean visible);

  public String getTitle() {
    return title;
  }

  public String getSubtitle() {
    return subtitle;
  }

  public AddDataView getAddDataView() {
    return addDataView;
  }

  public Boolean isVisible() {
    return visible;
  }
}
