/*
 * Creates list row holders for a CardView2: index picks the type (0 bank privacy, 1 card input, 2
 * label input, 3 expiry and CVV, 4 bank-account title). Each holder gets the owner's inflater, and
 * the card and label input holders also get its viewComposers.
 */
package app.presentation;

import app.ui.holders.AddBankAccountTitleViewHolder;
import app.ui.holders.BankPrivacyHolder;
import app.ui.holders.CardInputHolder;
import app.ui.holders.ExpiryDateCvvHolder;
import app.ui.holders.LabelInputHolder;
import app.ui.sections.GenericViewHolder;
import app.ui.sections.HolderProvider;

public final class CardItemFactory<ITEM> implements HolderProvider<Object> {
    public final int index;
    /**
     * Typed Object but cast to CardView2 on every call, so any other owner makes createHolder
     * throw ClassCastException.
     */
    public final Object owner;

    public CardItemFactory(int index, Object owner) {
        this.index = index;
        this.owner = owner;
    }

    @Override
    public final GenericViewHolder<? extends Object> createHolder() {
        int i = this.index;
        if (i == 0) {
            return new BankPrivacyHolder(((CardView2) this.owner).inflater);
        }
        if (i == 1) {
            return new CardInputHolder(((CardView2) this.owner).inflater, ((CardView2) this.owner).viewComposers);
        }
        if (i == 2) {
            return new LabelInputHolder(((CardView2) this.owner).inflater, ((CardView2) this.owner).viewComposers);
        }
        if (i == 3) {
            return new ExpiryDateCvvHolder(((CardView2) this.owner).inflater);
        }
        if (i == 4) {
            return new AddBankAccountTitleViewHolder(((CardView2) this.owner).inflater);
        }
        // Any index outside 0 to 4 reaches throw null, which throws a NullPointerException.
        throw null;
    }
}
