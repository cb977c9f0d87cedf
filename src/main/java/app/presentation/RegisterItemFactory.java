/*
 * Creates list row holders for a RegisterView by index: 0 a DisposingItemHolder for the
 * shipping-address header layout, 1 person title, 2 country field, 3 labelled text input. Each
 * call casts owner to RegisterView to read its inflater, viewComposers, eventRelay and
 * disposables.
 */
package app.presentation;

import android.view.View;
import android.widget.TextView;

import app.ui.holders.AddBillingCountryViewHolder;
import app.ui.holders.LabelInputHolder;
import app.ui.holders.PersonTitleHolder;
import app.ui.holders.DisposingItemHolder;
import app.ui.sections.GenericViewHolder;
import app.ui.sections.HolderProvider;

import com.brinobex.businessapp.R;

import com.jakewharton.rxbinding2.view.RxView;

import io.reactivex.Observable;

public final class RegisterItemFactory<ITEM> implements HolderProvider<Object> {
    public final int index;
    public final Object owner;

    public RegisterItemFactory(int index, Object owner) {
        this.index = index;
        this.owner = owner;
    }

    @Override
    public final GenericViewHolder<? extends Object> createHolder() {
        int i = this.index;
        if (i == 0) {
            return new DisposingItemHolder<>(((RegisterView) this.owner).inflater, R.layout.item_add_shipping_address_header);
        }
        if (i == 1) {
            return new PersonTitleHolder(((RegisterView) this.owner).inflater);
        }
        if (i == 2) {
            AddBillingCountryViewHolder addBillingCountryViewHolder = new AddBillingCountryViewHolder(((RegisterView) this.owner).inflater);
            View findViewById = addBillingCountryViewHolder.itemView.findViewById(R.id.text_input_edittext);
            x1.m.b.i.c(findViewById, "viewHolder.itemView.find…R.id.text_input_edittext)");
            // Unlike ItemFactory, the found view goes to RxView.clicks with no TextView cast.
            Observable<Object> clicks = RxView.clicks(findViewById);
            x1.m.b.i.c(clicks, "RxView.clicks(textView)");
            // Each click is pushed into eventRelay through RelayConsumer, and the subscription
            // joins the owner's disposables, so RegisterView.run clears it.
            v1.c.l0.a.b(v1.c.n0.a.e(clicks, new RelayConsumer(((RegisterView) this.owner).eventRelay), null, null, 6), ((RegisterView) this.owner).disposables);
            return addBillingCountryViewHolder;
        } else if (i == 3) {
            return new LabelInputHolder(((RegisterView) this.owner).inflater, ((RegisterView) this.owner).viewComposers);
        } else {
            // Any index outside 0 to 3 throws a NullPointerException.
            throw null;
        }
    }
}
