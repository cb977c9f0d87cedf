/*
 * Row holder for the expiry date and CVV fields. onBind writes the item's values into the two
 * fields and then subscribes to later edits for as long as whileBind lives. Expiry text is parsed
 * into an ExpiryDate and CVV text is passed on as a string, each into a static PublishRelay that
 * all holders share. Subscribers listen on expiryDates and cvvs, which are the same relays exposed
 * as Observables.
 */
package app.ui.holders;

import android.widget.EditText;

import com.jakewharton.rxrelay2.PublishRelay;
import com.brinobex.businessapp.R;
import com.brinobex.presentation.mobile.recycler.HolderInflater;

import app.business.items.CardMessageItem;

import io.reactivex.Observable;
import io.reactivex.disposables.CompositeDisposable;

/**
 * Expiry date and CVV row of the credit card form. The date is typed as month/year ("07/27"); every
 * later edit goes to the shared relays, the date split into its month and year.
 */
public final class ExpiryDateCvvHolder extends DisposingItemHolder<CardMessageItem> {
    /**
     * Static, so every row instance pushes into the same stream. A PublishRelay keeps no value, so
     * a subscriber only receives edits made after it subscribes.
     */
    public static final PublishRelay<ExpiryDate> expiryDateRelay = PublishRelay.create();
    public static final Observable<ExpiryDate> expiryDates = expiryDateRelay;
    public static final PublishRelay<String> cvvRelay = PublishRelay.create();
    public static final Observable<String> cvvs = cvvRelay;

    public final EditText expiryDateEditText;
    public final EditText cvvEditText;

    public ExpiryDateCvvHolder(HolderInflater inflater) {
        super(inflater, R.layout.item_expirydate_cvv);
        expiryDateEditText = itemView.findViewById(R.id.expiry_date_edittext);
        cvvEditText = itemView.findViewById(R.id.cvv_edittext);
    }

    @Override
    public void onBind(CompositeDisposable whileBind, CardMessageItem item) {
        super.onBind(whileBind, item);
        // The date is shown only when both month and year exist. For month "07" and year "27" the
        // field holds "07/27"; otherwise it is empty.
        String expiry = item.expiryMonth != null && item.expiryYear != null ? item.expiryMonth + "/" + item.expiryYear : "";
        // Text is only set when it differs, so the cursor stays where the user left it.
        if (!expiryDateEditText.getText().toString().equals(expiry)) {
            expiryDateEditText.setText(expiry);
        }
        String cvv = item.cvv != null ? item.cvv : "";
        if (!cvvEditText.getText().toString().equals(cvv)) {
            cvvEditText.setText(cvv);
        }
        // skipInitialValue drops the text present at subscription time, so the value just written
        // from the item is not sent back as an edit.
        v1.c.l0.a.b(com.jakewharton.rxbinding2.widget.RxTextView.textChanges(expiryDateEditText).skipInitialValue()
                .map(text -> ExpiryDate.parse(text.toString()))
                .subscribe(expiryDateRelay), whileBind);
        v1.c.l0.a.b(com.jakewharton.rxbinding2.widget.RxTextView.textChanges(cvvEditText).skipInitialValue()
                .map(CharSequence::toString)
                .subscribe(cvvRelay), whileBind);
    }

    /**
     * A typed expiry date; a part not typed yet is empty.
     */
    public static final class ExpiryDate {
        public final String month;
        public final String year;

        public ExpiryDate(String month, String year) {
            this.month = month;
            this.year = year;
        }

        /**
         * Splits "MM/YY" at the slash, ignoring spaces; text without a slash is all month.
         */
        public static ExpiryDate parse(String text) {
            // For " 07 / 27" the spaces are removed and the slash at index 2 gives month "07" and
            // year "27"; "07/" gives an empty year.
            String plain = text.replaceAll("\\s", "");
            int slash = plain.indexOf('/');
            if (slash < 0) {
                return new ExpiryDate(plain, "");
            }
            return new ExpiryDate(plain.substring(0, slash), plain.substring(slash + 1));
        }

        @Override
        public boolean equals(Object other) {
            return other instanceof ExpiryDate && ((ExpiryDate) other).month.equals(month) && ((ExpiryDate) other).year.equals(year);
        }

        @Override
        public int hashCode() {
            return 31 * month.hashCode() + year.hashCode();
        }
    }
}
