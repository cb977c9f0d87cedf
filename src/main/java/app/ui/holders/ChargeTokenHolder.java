/*
 * Binds a charge-token row with a switch and reports selection state through the static
 * selectionRelay, read by others as selectionChanges. Each bind publishes the item, sets the
 * switch from it, then pairs row clicks with ChargeTokenToggleFunction and switch changes with
 * CheckedChangeHandler.
 */
package app.ui.holders;

import androidx.annotation.NonNull;
import androidx.appcompat.widget.SwitchCompat;

import org.jetbrains.annotations.NotNull;

import app.business.items.ChargeTokenListItem;
import com.jakewharton.rxrelay2.PublishRelay;
import com.brinobex.businessapp.R;
import com.brinobex.presentation.mobile.recycler.HolderInflater;

import io.reactivex.Observable;

public final class ChargeTokenHolder extends ValueHolder {

  public static final PublishRelay<ChargeTokenListItem> selectionRelay =
      PublishRelay.create();

  public static final Observable<ChargeTokenListItem> selectionChanges = selectionRelay;

  public final SwitchCompat switchButton;

  public ChargeTokenHolder(@NonNull HolderInflater inflater) {
    super(inflater, R.layout.item_charge_token_session_history);

    switchButton = itemView.findViewById(R.id.switch_button);
  }

  @Override
  public void onBind(@NonNull io.reactivex.disposables.CompositeDisposable whileBind, @NotNull Object item) {
    final ChargeTokenListItem chargeTokenItem = (ChargeTokenListItem) item;
    super.onBind(whileBind, chargeTokenItem);

    //Whenever we bind a ChargeTokenListItem, we add it to the selectionRelay
    selectionRelay.accept(chargeTokenItem);

    // Highlighted items show their own enabled flag; any other item is set to checked. The switch
    // is enabled in both cases.
    if(chargeTokenItem.highlighted) {
      switchButton.setEnabled(true);
      switchButton.setChecked(chargeTokenItem.enabled);

    } else {
      switchButton.setEnabled(true);
      switchButton.setChecked(true);
    }

    Observable<Object> clicks = com.jakewharton.rxbinding2.view.RxView.clicks(itemView);
    v1.c.l0.a.b(v1.c.n0.a.e(
        clicks,
        new ChargeTokenToggleFunction(this, chargeTokenItem),
        null,
        null,
        6), whileBind);

    com.jakewharton.rxbinding2.InitialValueObservable<Boolean> checkedChanges = com.jakewharton.rxbinding2.widget.RxCompoundButton.checkedChanges(switchButton);
    // The switch state is set above before this stream is created, and skipInitialValue drops the
    // current value, so only changes after this point are emitted for the handler.
    Observable<Boolean> checked = checkedChanges.skipInitialValue();

    v1.c.l0.a.b(v1.c.n0.a.e(
        checked,
        new CheckedChangeHandler(this, chargeTokenItem),
        null,
        null,
        6), whileBind);
  }
}
