package app.ui.holders;

import android.text.SpannableStringBuilder;
import android.text.method.LinkMovementMethod;
import android.widget.CheckBox;
import android.widget.TextView;

import com.jakewharton.rxrelay2.PublishRelay;
import com.brinobex.businessapp.R;
import com.brinobex.presentation.mobile.recycler.HolderInflater;

import app.business.items.BankPrivacyItem;

import io.reactivex.Observable;
import io.reactivex.disposables.CompositeDisposable;

import kotlin.text.StringsKt;

/**
 * Shows a consent row with a checkbox and a text that holds a tappable link. Both report through
 * relays shared by all instances: checkbox changes go through BankPrivacyCheckListener and
 * CheckedRelayFunction to booleanRelay, and link taps go through ClickEventListener to
 * objectRelay. The listeners are set again on every bind with that bind's CompositeDisposable.
 */
public final class BankPrivacyHolder extends DisposingItemHolder<BankPrivacyItem> {
    /**
     * These are static, so one stream serves every row; the Observable fields expose the same
     * relays as read-only types.
     */
    public static final PublishRelay<Object> objectRelay;
    public static final Observable<Object> objectEvents;
    public static final PublishRelay<Boolean> booleanRelay;
    public static final Observable<Boolean> booleanEvents;

    static {
        PublishRelay<Object> anyRelay = PublishRelay.create();
        objectRelay = anyRelay;
        objectEvents = objectRelay;
        PublishRelay<Boolean> checkedRelay = PublishRelay.create();
        booleanRelay = checkedRelay;
        booleanEvents = booleanRelay;
    }

    public BankPrivacyHolder(HolderInflater inflater) {
        super(inflater, R.layout.item_bank_privacy);
    }

    @Override
    public void onBind(CompositeDisposable whileBind, BankPrivacyItem item) {
        super.onBind(whileBind, item);
        ((CheckBox) itemView.findViewById(com.google.android.material.R.id.checkbox))
                .setOnCheckedChangeListener(new BankPrivacyCheckListener(whileBind));
        TextView linkView = (TextView) itemView.findViewById(R.id.link);
        linkView.setText(item.text);
        // Without LinkMovementMethod the TextView does not pass touches on to the ClickableSpan
        // set below.
        linkView.setMovementMethod(LinkMovementMethod.getInstance());
        SpannableStringBuilder spannableString = new SpannableStringBuilder(item.text);
        String link = item.link;
        // Finds the first case-sensitive match of link, searching from index 0. For example, text
        // "Read our privacy policy" with link "privacy policy" gives 9, so the span covers 9 to
        // 23.
        int linkIndex = StringsKt.indexOf(spannableString, link, 0, false);
        spannableString.setSpan(new ClickEventListener(whileBind), linkIndex, link.length() + linkIndex, 17);
        // Replaces the plain text set above with the spanned copy.
        linkView.setText(spannableString);
    }
}
