/*
 * Creates row holders for AddBankAccountPresenter's adapter, with index choosing the type: 0 label
 * input, 1 card input, 2 bank privacy, 3 title. presenter is stored as Object but cast to
 * AddBankAccountPresenter in every case, so any other type fails with ClassCastException. All four
 * holders use its inflater, and the label and card holders also get its viewComposers.
 */
package app.charging.ui;

import app.ui.sections.GenericViewHolder;
import app.ui.sections.HolderProvider;
import app.ui.holders.AddBankAccountTitleViewHolder;
import app.ui.holders.BankPrivacyHolder;
import app.ui.holders.CardInputHolder;
import app.ui.holders.LabelInputHolder;

public final class ItemFactory<ITEM> implements HolderProvider<Object> {

    public final int index;
    public final Object presenter;

    @Override
    public final GenericViewHolder<? extends Object> createHolder() {

        AddBankAccountPresenter presenter;

        switch (this.index) {
            case 0: {
                presenter = (AddBankAccountPresenter) this.presenter;
                return new LabelInputHolder(presenter.inflater, presenter.viewComposers);
            }
            case 1: {
                presenter = (AddBankAccountPresenter) this.presenter;
                return new CardInputHolder(presenter.inflater, presenter.viewComposers);
            }
            case 2: {
                presenter = (AddBankAccountPresenter) this.presenter;
                return new BankPrivacyHolder(presenter.inflater);
            }
            case 3: {
                presenter = (AddBankAccountPresenter) this.presenter;
                return new AddBankAccountTitleViewHolder(presenter.inflater);
            }
            // Any index outside 0 to 3 ends in throw null, so only the four indices registered by
            // AddBankAccountPresenter produce a holder.
            default: {
                throw null;
            }
        }
    }

    public ItemFactory(int index, Object presenter) {
        this.index = index;
        this.presenter = presenter;
    }

}
