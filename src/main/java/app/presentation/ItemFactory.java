/*
 * Creates list row holders for a BillingView by index: 0 header, 1 country field, 2 labelled text
 * input. Each call casts owner to BillingView to read its inflater and viewComposers. For the
 * country row it also subscribes to clicks on the holder's text box. Each click goes to the
 * owner's eventRelay through RelayAcceptAny, and the subscription is added to the owner's
 * disposables, so BillingView.run2 ends it.
 */
package app.presentation;

import android.view.View;
import android.widget.TextView;

import app.ui.holders.AddBillingCountryViewHolder;
import app.ui.holders.AddBillingHeaderHolder;
import app.ui.holders.LabelInputHolder;
import app.ui.sections.GenericViewHolder;
import app.ui.sections.HolderProvider;

import com.brinobex.businessapp.R;


public final class ItemFactory<ITEM> implements HolderProvider<Object> {
    public final int index;
    public final Object owner;

    public ItemFactory(int index, Object owner) {
        this.index = index;
        this.owner = owner;
    }

    @Override
    public final GenericViewHolder<? extends Object> createHolder() {
        int i = this.index;
        if (i == 0) {
            return new AddBillingHeaderHolder(((BillingView) this.owner).inflater);
        }
        if (i == 1) {
            AddBillingCountryViewHolder addBillingCountryViewHolder = new AddBillingCountryViewHolder(((BillingView) this.owner).inflater);
            // The view with id text_input_edittext inside the holder must be a TextView, or the
            // cast below throws.
            View findViewById = addBillingCountryViewHolder.itemView.findViewById(R.id.text_input_edittext);
            x1.m.b.i.c(findViewById, "viewHolder.itemView.find…R.id.text_input_edittext)");
            io.reactivex.Observable<Object> clicks = com.jakewharton.rxbinding2.view.RxView.clicks((TextView) findViewById);
            x1.m.b.i.c(clicks, "RxView.clicks(textView)");
            // Each created country holder adds its own subscription, and all of them stay in
            // disposables until they are cleared.
            v1.c.l0.a.b(v1.c.n0.a.e(clicks, new app.ui.holders.RelayAcceptAny(((BillingView) this.owner).eventRelay), null, null, 6), ((BillingView) this.owner).disposables);
            return addBillingCountryViewHolder;
        } else if (i == 2) {
            return new LabelInputHolder(((BillingView) this.owner).inflater, ((BillingView) this.owner).viewComposers);
        } else {
            // Any index outside 0 to 2 throws a NullPointerException.
            throw null;
        }
    }
}
