/*
 * A holder factory for the list adapter. Its kind picks which form-row holder to build. Every
 * holder is created with the inflater of the owning ListPresenter, which is read when the holder
 * is created.
 */
package app.charging.ui;

import app.ui.holders.MissingVehicleFieldHolder;
import app.ui.holders.MissingVehicleTextHolder;
import app.ui.holders.ReportMissingVehicleHolder;
import app.ui.sections.GenericViewHolder;
import app.ui.sections.HolderProvider;

public final class ItemPresenterProvider<ITEM> implements HolderProvider<Object> {
    public final Object owner;
    public final int kind;

    public ItemPresenterProvider(int i, Object obj) {
        this.kind = i;
        this.owner = obj;
    }

    @Override
    public final GenericViewHolder<? extends Object> createHolder() {
        // Kind 0 builds the vehicle row, 1 the additional-info row and 2 the email row. These
        // match the three layout ids registered in ListPresenter.
        int i = this.kind;
        if (i == 0) {
            return new ReportMissingVehicleHolder(((ListPresenter) this.owner).inflater);
        }
        if (i == 1) {
            return new MissingVehicleFieldHolder(((ListPresenter) this.owner).inflater);
        }
        if (i == 2) {
            return new MissingVehicleTextHolder(((ListPresenter) this.owner).inflater);
        }
        // Any other kind throws an exception instead of returning a holder.
        throw null;
    }
}
