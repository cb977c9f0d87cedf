/*
 * Function1 that stores a received string into one field of the view model of the
 * AddCreditCardDetailsFragment in arg$0. Kinds 0 to 4 write errorText, title, buttonText, subtitle
 * and message in that order. Each call looks up the view model through getViewModel and only
 * assigns the field; nothing else here is notified. Kinds outside 0 to 4 throw a
 * NullPointerException.
 */
package unnamed;

import app.addbankaccount.AddCreditCardDetailsFragment;

import kotlin.Unit;
import kotlin.jvm.functions.Function1;
import kotlin.jvm.internal.Intrinsics;
import kotlin.jvm.internal.Lambda;

/**
 * Kind selects which view-model field receives the text: 0 holder name, 1 card number, 2 CVV,
 * 3 expiry month, 4 expiry year. A null string fails the parameter check before any field
 * is written.
 */
public final class StringFieldSetter extends Lambda<Unit> implements Function1<String, Unit> {
    /**
     * The fragment, cast on each invoke; any other type throws ClassCastException.
     */
    public final Object arg$0;
    /**
     * Fixed at construction, so one instance always writes the same field.
     */
    public final int kind;

    @Override
    public final Unit invoke(String object) {
        switch (this.kind) {
            case 0: {
                String string = (String)object;
                Intrinsics.checkNotNullParameter(string, "it");
                // A plain overwrite: receiving "a" then "b" leaves errorText as "b".
                AddCreditCardDetailsFragment.getViewModel((AddCreditCardDetailsFragment)this.arg$0).errorText = string;
                return Unit.INSTANCE;
            }
            case 1: {
                String string = (String)object;
                Intrinsics.checkNotNullParameter(string, "it");
                // Writes title; same overwrite rule as kind 0.
                AddCreditCardDetailsFragment.getViewModel((AddCreditCardDetailsFragment)this.arg$0).title = string;
                return Unit.INSTANCE;
            }
            case 2: {
                String string = (String)object;
                Intrinsics.checkNotNullParameter(string, "it");
                // Writes buttonText; same overwrite rule as kind 0.
                AddCreditCardDetailsFragment.getViewModel((AddCreditCardDetailsFragment)this.arg$0).buttonText = string;
                return Unit.INSTANCE;
            }
            case 3: {
                String string = (String)object;
                Intrinsics.checkNotNullParameter(string, "it");
                // Writes subtitle; same overwrite rule as kind 0.
                AddCreditCardDetailsFragment.getViewModel((AddCreditCardDetailsFragment)this.arg$0).subtitle = string;
                return Unit.INSTANCE;
            }
            case 4: {
                String string = (String)object;
                Intrinsics.checkNotNullParameter(string, "it");
                // Writes message; same overwrite rule as kind 0.
                AddCreditCardDetailsFragment.getViewModel((AddCreditCardDetailsFragment)this.arg$0).message = string;
                return Unit.INSTANCE;
            }
        }
        // Reached only for kinds outside 0 to 4.
        throw null;
    }

    public StringFieldSetter(int n, Object object) {
        super(1);
        this.kind = n;
        this.arg$0 = object;
    }
}
