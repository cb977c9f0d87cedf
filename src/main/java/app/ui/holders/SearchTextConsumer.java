/*
 * On each text change, stores the text in MissingVehicleFieldHolder's static lastText, which every
 * instance shares, and shows the clear button only for non-empty text: "a" makes it visible and ""
 * makes it INVISIBLE.
 */
package app.ui.holders;

import android.view.View;
import android.widget.ImageButton;
import io.reactivex.functions.Consumer;

public final class SearchTextConsumer<T> implements Consumer<CharSequence> {

  public final MissingVehicleFieldHolder searchView;

  public SearchTextConsumer(MissingVehicleFieldHolder holder) {
    this.searchView = holder;
  }

  /**
   * Handles search text changes
   */
  @Override
  public void accept(final CharSequence it) {
    final String newText = it.toString();
    MissingVehicleFieldHolder.lastText = newText;
    final ImageButton clearButton = (ImageButton )searchView.clearButton;
    clearButton.setVisibility(it.toString().length() > 0 ? View.VISIBLE : View.INVISIBLE);
  }
}
