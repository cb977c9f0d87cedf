/*
 * Binds a session location row showing address, serial and operator, and reports taps on its
 * details button through one PublishRelay shared by every instance. The relay is created once in
 * the static block and exposed as clicks. onBind wires the button only when the item carries a
 * meter id, and it tags each tap with that id so a subscriber can tell which row was pressed.
 */
package app.ui.holders;

import android.view.View;
import android.widget.Button;
import android.widget.TextView;

import app.ui.decoration.BottomDividerDecoration.DividerHolder;
import app.business.items.SessionLocationItem;
import app.time.duration.AvaId;

import com.jakewharton.rxrelay2.PublishRelay;
import com.brinobex.businessapp.R;
import com.brinobex.presentation.mobile.recycler.HolderInflater;

import io.reactivex.Observable;

public final class ChargePointViewHolder
    extends DisposingItemHolder
    implements DividerHolder {
  public final TextView addressView;
  public final TextView serialView;
  public final TextView operatorView;
  public final Button button;
  public static final PublishRelay<AvaId> clickRelay;
  public static final Observable<AvaId> clicks;

  public ChargePointViewHolder(final HolderInflater inflater) {
    super(inflater, R.layout.item_session_location);
    this.addressView = itemView.findViewById(R.id.value_address);
    this.serialView = itemView.findViewById(R.id.value_serial);
    this.operatorView = itemView.findViewById(R.id.value_operator);
    this.button = itemView.findViewById(R.id.button_charge_point_details);
  }

  @Override
  public void onBind(final io.reactivex.disposables.CompositeDisposable whileBind,
      final Object o1) {
    final SessionLocationItem item1 = (SessionLocationItem) o1;
    super.onBind(whileBind, item1);
    final TextView addressView = this.addressView;
    addressView.setText(item1.address);
    final TextView serialView = this.serialView;
    serialView.setText(item1.serial);
    final TextView operatorView = this.operatorView;
    operatorView.setText(item1.operator);

    final AvaId avaId;
    // Without a meter id the button is GONE and no click stream is set up, so that row emits
    // nothing.
    if ((avaId = item1.meter) != null) {
      final Button button = this.button;
      button.setVisibility(View.VISIBLE);
    } else {
      final Button button2 = this.button;
      button2.setVisibility(View.GONE);
    }

    if (avaId != null) {
      // Each tap is mapped to this row's meter id, and RelayAcceptFunction pushes each value it
      // receives into the shared clickRelay; whileBind is passed along with it.
      final Observable clickObservable = com.jakewharton.rxbinding2.view.RxView.clicks(this.button)
          .map(new AvaIdMapper(avaId));
      v1.c.l0.a.b(v1.c.n0.a.e(clickObservable, new RelayAcceptFunction(clickRelay), null, null, 6), whileBind);
    }

  }

  static {
    final PublishRelay<AvaId> relay = PublishRelay.create();
    clickRelay = relay;
    clicks = clickRelay;
  }
}
