/*
 * Shows the session cost and a disclaimer that ends in an underlined read-more text, and sends
 * taps on the disclaimer to a relay shared by every SessionCostHolder. On each bind the disclaimer
 * is built as HTML from two string resources and parsed into styled text.
 */
package app.ui.holders;

import android.content.Context;
import android.content.res.Resources;
import android.os.Build;
import android.text.Html;
import android.text.Spanned;
import android.view.View;
import android.widget.TextView;

import com.jakewharton.rxbinding2.view.RxView;
import com.jakewharton.rxrelay2.PublishRelay;
import com.brinobex.businessapp.R;
import com.brinobex.presentation.mobile.recycler.HolderInflater;

import app.business.items.SessionCostItem;
import app.ui.decoration.BottomDividerDecoration;

import io.reactivex.Observable;
import io.reactivex.disposables.CompositeDisposable;

public final class SessionCostHolder extends DisposingItemHolder<SessionCostItem>
        implements BottomDividerDecoration.DividerHolder {
    /**
     * This is static, so one stream carries disclaimer taps from all rows; events exposes it as a
     * read-only type.
     */
    public static final PublishRelay<Object> relay;
    public static final Observable<Object> events;
    public final TextView costView = (TextView) itemView.findViewById(R.id.value_cost);
    public final TextView disclaimerView = (TextView) itemView.findViewById(R.id.disclaimer);

    static {
        PublishRelay<Object> anyRelay = PublishRelay.create();
        relay = anyRelay;
        events = relay;
    }

    public SessionCostHolder(HolderInflater inflater) {
        super(inflater, R.layout.item_session_cost);
    }

    @Override
    public void onBind(CompositeDisposable whileBind, SessionCostItem item) {
        super.onBind(whileBind, item);
        costView.setText(item.cost);
        View itemView = this.itemView;
        Context context = itemView.getContext();
        Resources resources = context.getResources();
        // The u tag is what makes Html.fromHtml underline the read-more text. Any markup
        // characters inside the resource strings are parsed as HTML as well.
        String allText = resources.getString(R.string.csh_session_cost_limitation_info_inline) + " <u>"
                + resources.getString(R.string.read_more) + "</u>";
        Spanned spanned;
        // Html.fromHtml(String) is deprecated from API 24 on
        if (Build.VERSION.SDK_INT < 24) {
            spanned = Html.fromHtml(allText);
        } else {
            spanned = Html.fromHtml(allText, 0);
        }
        disclaimerView.setText(spanned);
        // The whole disclaimer view is clickable, not only the underlined part.
        Observable<Object> disclaimerClicks = RxView.clicks(disclaimerView);
        // AnyRelayFunction forwards each click into relay, and whileBind ties this wiring to the
        // current bind.
        v1.c.l0.a.b(v1.c.n0.a.e(disclaimerClicks, new AnyRelayFunction(relay), null, null, 6), whileBind);
    }
}
