/*
 * Binds a ListView to a recycler adapter with one view type and turns row clicks into a stream of
 * selected CountryItems. The constructor builds the adapter, and its holder provider wires each
 * new row's clicks to selectionRelay. The constructor then attaches the adapter with a divider
 * decoration. showCountries swaps the adapter's rows for data, a not-found view or an error view,
 * depending on the list it receives. countrySelections exposes the relay, and run2 tears down by
 * clearing click subscriptions and detaching decoration and adapter. After run2 the list view no
 * longer shows this adapter.
 */
package app.presentation;

import android.content.Context;

import app.business.details.CountryItem;
import app.business.items.CountryListItem;
import app.ui.adapter.CompositeAdapter;
import app.ui.decoration.SectionDividerDecoration;
import app.ui.holders.SelectableItemViewHolder;
import app.ui.sections.Divider;
import app.ui.sections.GenericViewHolder;
import app.ui.sections.HolderProvider;
import app.ui.sections.ItemList;
import com.jakewharton.rxrelay2.PublishRelay;
import com.brinobex.businessapp.R;
import com.brinobex.presentation.mobile.recycler.HolderInflater;
import com.brinobex.presentation.mobile.widget.v2.ListView;
import com.brinobex.presentation.mobile.widget.v2.ListViewExtKt;
import io.reactivex.Observable;

import java.util.ArrayList;
import java.util.List;

import kotlin.Unit;
import kotlin.collections.CollectionsKt;
import kotlin.jvm.functions.Function1;
import kotlin.jvm.internal.Lambda;

public final class CountryListPresenter implements CountryListView {
    public final CompositeAdapter adapter;
    public final Context context;
    /**
     * Handed, with each row's click subscription, to v1.c.l0.a.b when a holder is created; run2
     * clears it.
     */
    public final io.reactivex.disposables.CompositeDisposable disposables;
    public final HolderInflater inflater;
    public final ListView listView;
    public final PublishRelay<CountryItem> selectionRelay;
    /**
     * The same relay object as selectionRelay, typed as an Observable, so countrySelections hands
     * it out without its accept method.
     */
    public final Observable<CountryItem> selections;

    @Override // app.presentation.CountryListView
    public Observable<CountryItem> countrySelections() {
        return this.selections;
    }

    @Override // app.presentation.events.Action
    public void run2() {
        // clear, unlike dispose on a CompositeDisposable, leaves the container usable, so holders
        // created after teardown can still add to it.
        this.disposables.clear();
        this.listView.setDecoration(null);
        this.listView.setAdapter(null);
    }

    @Override // app.presentation.CountryListView
    public void showCountries(List<CountryItem> list) {
        // A null list is handled as a failed load (message plus no-connection icon), an empty list
        // as no match (not-found layout), and anything else as rows to show.
        if (list != null) {
            if (!list.isEmpty()) {
                this.listView.showList();
                ItemList itemList = this.adapter.delegate;
                // The capacity comes from collectionSizeOrDefault. A List of 3 countries gives
                // capacity 3, and the default 10 applies only to inputs that are not Collections.
                ArrayList arrayList = new ArrayList(CollectionsKt.collectionSizeOrDefault(list, 10));
                for (CountryItem countryItem : list) {
                    // Each CountryItem is wrapped so that a clicked holder can read item.country
                    // back out.
                    arrayList.add(new CountryListItem(countryItem));
                }
                itemList.replaceAll(arrayList);
                // Every branch pairs replaceAll with notifyDataSetChanged, so the recycler redraws
                // from the new contents.
                this.adapter.notifyDataSetChanged();
            } else {
                // The old rows are also replaced with an empty list, so countries from an earlier
                // call do not stay behind the empty view.
                this.listView.showEmptyView(R.layout.view_country_not_found);
                this.adapter.delegate.replaceAll(kotlin.collections.EmptyList.INSTANCE);
                this.adapter.notifyDataSetChanged();
            }
        } else {
            // This branch uses the extension overload, which takes a message string and an icon
            // instead of a layout.
            ListViewExtKt.showEmptyView(this.listView, R.string.general_error_please_try_again, R.drawable.ic_no_connection_new);
            this.adapter.delegate.replaceAll(kotlin.collections.EmptyList.INSTANCE);
            this.adapter.notifyDataSetChanged();
        }
    }

    /**
     * Everything the presenter needs is derived from listView: its context, an inflater and the
     * adapter attached at the end.
     */
    public CountryListPresenter(ListView listView) {
        x1.m.b.i.d(listView, "listView");
        this.listView = listView;
        PublishRelay<CountryItem> publishRelay = PublishRelay.create();
        x1.m.b.i.c(publishRelay, "PublishRelay.create<Country>()");
        this.selectionRelay = publishRelay;
        this.selections = publishRelay;
        this.disposables = new io.reactivex.disposables.CompositeDisposable();
        Context context = listView.getContext();
        x1.m.b.i.c(context, "listView.context");
        this.context = context;
        x1.m.b.i.c(context.getResources(), "context.resources");
        this.inflater = ListViewExtKt.inflater(this.listView);
        CompositeAdapter compositeAdapter = new CompositeAdapter();
        // Each createHolder call builds a new SelectableItemViewHolder and subscribes to its row
        // clicks. The handler reads the holder's item at click time, so a reused holder publishes
        // whatever country it holds when tapped.
        HolderProvider holderProvider = new HolderProvider<Object>() {
            @Override // app.ui.sections.HolderProvider
            public final GenericViewHolder<? extends Object> createHolder() {
                final SelectableItemViewHolder selectableItemViewHolder = new SelectableItemViewHolder(CountryListPresenter.this.inflater);
                Observable<Object> clicks = com.jakewharton.rxbinding2.view.RxView.clicks(selectableItemViewHolder.itemView);
                x1.m.b.i.c(clicks, "RxView.clicks(viewHolder.itemView)");
                // Publishes the country of the clicked row
                final class SelectionHandler extends Lambda<Unit> implements Function1<Object, Unit> {
                    @Override // kotlin.jvm.functions.Function1
                    public Unit invoke(Object obj) {
                        CountryListItem item = selectableItemViewHolder.item;
                        // A click on a holder with no item bound publishes nothing, so the relay
                        // never receives null.
                        if (item != null) {
                            CountryListPresenter.this.selectionRelay.accept(item.country);
                        }
                        return Unit.INSTANCE;
                    }

                    public SelectionHandler() {
                        super(1);
                    }
                }
                v1.c.l0.a.b(v1.c.n0.a.e(clicks, new SelectionHandler(), null, null, 6), CountryListPresenter.this.disposables);
                return selectableItemViewHolder;
            }
        };
        // Registers the provider under the platform simple_selectable_list_item layout id. This
        // class registers no other view factory.
        compositeAdapter.viewFactories.append(android.R.layout.simple_selectable_list_item, holderProvider);
        Divider createDefault = Divider.createDefault(this.context);
        Divider create = Divider.create(this.context);
        // setDecoration takes an array; here it holds a single SectionDividerDecoration built from
        // a default divider and a plain one.
        listView.setDecoration(new SectionDividerDecoration[]{new SectionDividerDecoration(createDefault, create, 0, 4)});
        listView.setSupportsChangeAnimations(false);
        listView.setAdapter(compositeAdapter);
        this.adapter = compositeAdapter;
    }
}
