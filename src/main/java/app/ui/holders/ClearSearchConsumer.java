/*
 * On any event, empties the parent's edit text and hides its clear button with INVISIBLE, which
 * keeps the button's layout space, unlike GONE.
 */
package app.ui.holders;

import android.view.View;
import android.widget.ImageButton;
import io.reactivex.functions.Consumer;

public final class ClearSearchConsumer<T> implements Consumer<Object> {

  public final MissingVehicleFieldHolder parent;

  public ClearSearchConsumer(final MissingVehicleFieldHolder parent) {
    this.parent = parent;
  }

  @Override
  public final void accept(final Object it) {
    parent.editText.setText("");
    final ImageButton clearButton = (ImageButton )parent.clearButton;
    clearButton.setVisibility(View.INVISIBLE);
  }
}
