/*
 * Shows the clear-filters button row and pairs the button's clicks with ClearFiltersAction, which
 * pushes events into the static clearRelay exposed as clearClicks.
 */
package app.ui.holders;

import android.widget.Button;

import androidx.annotation.NonNull;

import org.jetbrains.annotations.NotNull;

import com.jakewharton.rxrelay2.PublishRelay;
import com.brinobex.businessapp.R;
import com.brinobex.presentation.mobile.recycler.HolderInflater;

import app.business.items.ClearFilterItem;
import io.reactivex.Observable;

public final class ClearFiltersHolder extends DisposingItemHolder {

  /**
   * Static, so clicks from any bound instance reach every subscriber of clearClicks.
   */
  public static final PublishRelay<Object> clearRelay =
      PublishRelay.create();

  public static final Observable<Object> clearClicks = clearRelay;

  public final Button clearFiltersButton;


  public ClearFiltersHolder(@NonNull HolderInflater inflater) {
    super(inflater, R.layout.item_session_history_filters_clear_filter);

    clearFiltersButton = itemView.findViewById(R.id.clear_filters_button);
  }

  @Override
  public void onBind(@NonNull io.reactivex.disposables.CompositeDisposable whileBind, @NotNull Object item) {
    // The item must be a ClearFilterItem; it is cast but nothing in it is read here, so the row
    // only supplies the button.
    final ClearFilterItem clearFilterItem = (ClearFilterItem) item;
    super.onBind(whileBind, clearFilterItem);
    Observable<Object> clicks = com.jakewharton.rxbinding2.view.RxView.clicks(clearFiltersButton);
    v1.c.l0.a.b(v1.c.n0.a.e(
        clicks,
        ClearFiltersAction.INSTANCE,
        null,
        null,
        6), whileBind);
  }
}
