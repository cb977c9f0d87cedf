/*
 * Default RecyclerItem: not draggable, both margins return the do_not_override dimen resource id,
 * and the view type is left to subclasses.
 */
package app.ui.sections;

import com.brinobex.businessapp.R;

public abstract class BaseRecyclerItem implements RecyclerItem {

  @Override
  public boolean isDraggable() {
    return false;
  }

  @Override
  public int getTopMargin() {
    return R.dimen.do_not_override;
  }

  @Override
  public int getBottomMargin() {
    return R.dimen.do_not_override;
  }
}
