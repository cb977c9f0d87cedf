/*
 * Binds one public charging-session row, taking the address, duration, start, volume and cost
 * texts straight from the item. Each tap on the row emits that item through a relay shared by all
 * rows and exposed as stream. The row background is set separately through onPosition.
 */
package app.ui.holders;

import android.widget.TextView;

import com.jakewharton.rxrelay2.PublishRelay;
import com.brinobex.businessapp.R;
import com.brinobex.presentation.mobile.recycler.HolderInflater;

import app.business.items.SessionPublicHistoryItem;

import io.reactivex.Observable;

public final class SessionHistoryHolder extends DisposingItemHolder implements PositionListener {
    public static final SessionHistoryHolder instance = null;

    public static final PublishRelay<SessionPublicHistoryItem> relay;

    public static final Observable<SessionPublicHistoryItem> stream;
    public final TextView addressView =
            (TextView) itemView.findViewById(R.id.address);
    public final TextView durationView =
            (TextView) itemView.findViewById(R.id.duration);
    public final TextView startedView =
            (TextView) itemView.findViewById(R.id.started);
    public final TextView volumeView =
            (TextView) itemView.findViewById(R.id.value_volume);
    public final TextView costView =
            (TextView) itemView.findViewById(R.id.value_cost);

    static {
        // One relay backs both fields, so stream is the same object typed as an Observable, and
        // items pushed into relay reach every stream subscriber.
        PublishRelay<SessionPublicHistoryItem> create = PublishRelay.create();
        relay = create;
        stream = create;
    }

    public SessionHistoryHolder(HolderInflater holderInflater) {
        super(holderInflater, R.layout.item_session_public_history);
    }

    @Override
    public void onPosition(int i) {
        // i is used as the resource id of the background, and 0 removes the background.
        itemView.setBackgroundResource(i);
    }

    @Override
    public void onBind(io.reactivex.disposables.CompositeDisposable whileBind, Object item) {
        SessionPublicHistoryItem sessionPublicHistoryItem = (SessionPublicHistoryItem) item;
        super.onBind(whileBind, sessionPublicHistoryItem);
        TextView textView = addressView;
        textView.setText(sessionPublicHistoryItem.address);
        TextView textView2 = durationView;
        textView2.setText(sessionPublicHistoryItem.duration);
        TextView textView3 = startedView;
        textView3.setText(sessionPublicHistoryItem.started);
        TextView textView4 = volumeView;
        textView4.setText(sessionPublicHistoryItem.volume);
        TextView textView5 = costView;
        textView5.setText(sessionPublicHistoryItem.cost);
        Observable<Object> clicks = com.jakewharton.rxbinding2.view.RxView.clicks(itemView);
        // A new SessionClickAction holds this bind's item, so a tap reports the item the row was
        // last bound to. The subscription is passed with whileBind to v1.c.l0.a.b.
        v1.c.l0.a.b(v1.c.n0.a.e(clicks, new SessionClickAction(sessionPublicHistoryItem), null, null, 6), whileBind);
    }
}
