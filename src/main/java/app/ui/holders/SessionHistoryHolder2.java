/*
 * A row holder for a session history entry. The constructor looks up four text views once; each
 * onBind fills them from a SessionHomeHistoryItem and routes taps on the row into the static
 * clicksRelay through SessionHistoryItemClick. onPosition applies whatever background drawable
 * resource the caller passes. Because clicksRelay and clicks are static, every row feeds the same
 * stream.
 */
package app.ui.holders;

import android.widget.TextView;

import app.business.items.SessionHomeHistoryItem;

import com.jakewharton.rxrelay2.PublishRelay;
import com.brinobex.businessapp.R;
import com.brinobex.presentation.mobile.recycler.HolderInflater;

import io.reactivex.Observable;

public final class SessionHistoryHolder2 extends DisposingItemHolder implements PositionListener {
    public final TextView addressView;
    public final TextView durationView;
    public final TextView startedView;
    public final TextView volumeView;

    public static final PublishRelay<SessionHomeHistoryItem> clicksRelay;
    public static final Observable<SessionHomeHistoryItem> clicks;

    public SessionHistoryHolder2(HolderInflater inflater) {
        super(inflater, R.layout.item_session_home_history);

        addressView = (TextView) itemView.findViewById(R.id.address);
        durationView = (TextView) itemView.findViewById(R.id.duration);
        startedView = (TextView) itemView.findViewById(R.id.started);
        volumeView = (TextView) itemView.findViewById(R.id.value_volume);
    }

    @Override
    public void onPosition(int backgroundRes) {
        itemView.setBackgroundResource(backgroundRes);
    }

    @Override
    public void onBind(io.reactivex.disposables.CompositeDisposable bVar, Object item) {
        // The cast assumes that only SessionHomeHistoryItem values are bound to this holder; any
        // other item type throws ClassCastException here.
        SessionHomeHistoryItem sessionItem = (SessionHomeHistoryItem) item;
        super.onBind(bVar, sessionItem);

        TextView textView = addressView;
        textView.setText(sessionItem.address);

        TextView textView2 = durationView;
        textView2.setText(sessionItem.duration);

        TextView textView3 = startedView;
        textView3.setText(sessionItem.started);

        TextView textView4 = volumeView;
        textView4.setText(sessionItem.volume);

        // A new click stream is created on every bind and paired with a SessionHistoryItemClick
        // for this item, so taps report the item currently shown in the row.
        Observable<Object> clicks2 = com.jakewharton.rxbinding2.view.RxView.clicks(itemView);
        v1.c.l0.a.b(v1.c.n0.a.e(clicks2, new SessionHistoryItemClick(sessionItem), null, null, 6), bVar);
    }

    static {
        PublishRelay<SessionHomeHistoryItem> clicksRelay2 = PublishRelay.create();
        clicksRelay = clicksRelay2;
        clicks = clicksRelay2;
    }
}
