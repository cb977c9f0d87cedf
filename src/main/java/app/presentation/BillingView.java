/*
 * Builds and owns a billing-address form shown in a list. The constructor binds the root view,
 * registers three ItemFactory providers keyed by layout on a CompositeAdapter, creates the header,
 * country and labelled text items and loads them into the adapter. ItemFactory reads inflater,
 * viewComposers, eventRelay and disposables from this object when it builds a holder, so those
 * fields are set before the adapter is attached. Clicks on the country field reach eventRelay and
 * their subscriptions collect in disposables. run2 tears the list down, and addElement appends one
 * more row later without duplicating it.
 */
package app.presentation;

import android.content.Context;
import android.content.res.Resources;
import android.view.View;
import androidx.databinding.DataBindingUtil;

import androidx.databinding.ViewDataBinding;

import app.business.details.CountryItem;
import app.business.items.AddBillingCountryItem;
import app.business.items.AddBillingHeaderItem;
import app.business.items.LabelInputTextItem;
import app.charging.items.SelectableItemState;
import app.error2.ViewComposers;
import app.ui.adapter.CompositeAdapter;
import app.ui.binding.ButtonDataBinding;
import app.ui.binding.ListWithHeaderBindingBase;
import app.ui.decoration.SectionDividerDecoration;
import app.ui.sections.Divider;
import app.ui.sections.ItemList;
import app.ui.sections.Measurable;

import com.jakewharton.rxrelay2.PublishRelay;
import com.brinobex.businessapp.R;
import com.brinobex.presentation.mobile.recycler.HolderInflater;
import com.brinobex.presentation.mobile.widget.v2.ListView;
import com.brinobex.presentation.mobile.widget.v2.ListViewExtKt;

import java.util.List;
import kotlin.collections.CollectionsKt;

import x1.m.b.i;

public final class BillingView implements BaseScreenContract {
    public final CompositeAdapter adapter;
    public LabelInputTextItem addressItem;
    public AddBillingHeaderItem billingHeader;
    public AddBillingCountryItem billingCountry;
    public final ListWithHeaderBindingBase binding;
    public LabelInputTextItem cityItem;
    public LabelInputTextItem companyNameItem;
    public final Context context;
    /**
     * Holds the country-field click subscriptions made by ItemFactory; run2 clears them, which
     * disposes each one.
     */
    public final io.reactivex.disposables.CompositeDisposable disposables;
    public LabelInputTextItem emailItem;
    /**
     * Receives each click on the country row's text box, pushed in by holders that ItemFactory
     * index 1 creates.
     */
    public final PublishRelay<Object> eventRelay;
    /**
     * Country list for billingCountry; read only in the constructor, where null falls back to an
     * empty list.
     */
    public List<CountryItem> items;
    public final ButtonDataBinding nextButton;
    public final HolderInflater inflater;
    public final ListView listView;
    public LabelInputTextItem postalCodeItem;
    public final Resources resources;
    /**
     * When TRUE at the moment the row list is built, the company name and attention fields are
     * added after the base rows.
     */
    public Boolean sameAsBilling;
    public LabelInputTextItem attentionItem;
    public SelectableItemState viewModel;
    public final ViewComposers viewComposers;

    public BillingView(View root, ViewComposers viewComposers) {
        i.d(root, "root");
        i.d(viewComposers, "viewComposers");
        this.viewComposers = viewComposers;
        this.disposables = new io.reactivex.disposables.CompositeDisposable();
        // DataBindingUtil.bind returns the binding for root's layout; the cast below requires that
        // layout to generate a ListWithHeaderBindingBase.
        ViewDataBinding dataBinding = DataBindingUtil.bind(root);
        i.b(dataBinding);
        this.binding = (ListWithHeaderBindingBase) dataBinding;
        ListView bindingList = this.binding.listView;
        i.c(bindingList, "binding.list");
        this.listView = bindingList;
        ButtonDataBinding regButton = this.binding.header;
        i.b(regButton);
        regButton.setSecondary(this.viewModel);
        i.c(regButton, "binding.confirmRegisterB… vm = nextViewModel\n    }");
        this.nextButton = regButton;
        PublishRelay<Object> relay = PublishRelay.create();
        i.c(relay, "PublishRelay.create<Any>()");
        this.eventRelay = relay;
        // Context and Resources come from the list view, so every label below is looked up through
        // that view's context.
        Context listContext = this.listView.getContext();
        i.c(listContext, "listView.context");
        this.context = listContext;
        Resources contextResources = this.context.getResources();
        i.c(contextResources, "context.resources");
        this.resources = contextResources;
        // Every ItemFactory branch passes this inflater to its holder, so it must exist before
        // rows are created.
        this.inflater = ListViewExtKt.inflater(this.listView);
        CompositeAdapter compositeAdapter = new CompositeAdapter();
        BillingView addressView = this;
        // Each layout id maps to an ItemFactory whose index picks the holder: 0 header, 1 country
        // field with click wiring, 2 labelled text input. The factory keeps this instance and
        // reads its fields at creation time.
        compositeAdapter.viewFactories.append(R.layout.item_add_billing_header, new ItemFactory(0, addressView));
        compositeAdapter.viewFactories.append(R.layout.item_add_billing_country, new ItemFactory(1, addressView));
        compositeAdapter.viewFactories.append(R.layout.item_label_input_text, new ItemFactory(2, addressView));
        SectionDividerDecoration[] decorations = {new SectionDividerDecoration(Divider.createDefault(this.context), Divider.create(this.context), 0, 4)};
        this.listView.setDecoration(decorations);
        this.listView.setSupportsChangeAnimations(false);
        this.listView.setAdapter(compositeAdapter);
        this.adapter = compositeAdapter;
        this.sameAsBilling = Boolean.FALSE;
        this.billingHeader = new AddBillingHeaderItem(false);
        List<CountryItem> list = this.items;
        // Uses items, or an empty list when items is null, with a null second argument.
        this.billingCountry = new AddBillingCountryItem(list != null ? list : kotlin.collections.EmptyList.INSTANCE, null);
        // Each text field gets a localized label, two null arguments and its own list of integers.
        this.addressItem = new LabelInputTextItem(this.resources.getString(R.string.bi_address), null, null, CollectionsKt.listOf(new Integer[]{1, 8192, 112}));
        this.postalCodeItem = new LabelInputTextItem(this.resources.getString(R.string.bi_postal_code), null, null, CollectionsKt.listOf(new Integer[]{1, 4096}));
        this.cityItem = new LabelInputTextItem(this.resources.getString(R.string.bi_city), null, null, CollectionsKt.listOf(new Integer[]{1, 8192}));
        this.emailItem = new LabelInputTextItem(this.resources.getString(R.string.bi_email), null, null, CollectionsKt.listOf(new Integer[]{1, 32}));
        this.companyNameItem = new LabelInputTextItem(this.resources.getString(R.string.bi_company_name), null, null, CollectionsKt.listOf(new Integer[]{1, 8192}));
        this.attentionItem = new LabelInputTextItem(this.resources.getString(R.string.bi_for_the_attention_of), null, null, CollectionsKt.listOf(new Integer[]{1, 8192, 96}));
        this.listView.showList();
        // Base row order, which the list shows top to bottom: header, country, address, postal
        // code, city, email.
        List<? extends Measurable> elements = CollectionsKt.listOf(new Measurable[]{this.billingHeader, this.billingCountry, this.addressItem, this.postalCodeItem, this.cityItem, this.emailItem});
        if (i.a(this.sameAsBilling, Boolean.TRUE)) {
            // Two nested x1.i.l.t calls take the list with companyNameItem, then with
            // attentionItem.
            elements = x1.i.l.t(x1.i.l.t(elements, this.companyNameItem), this.attentionItem);
        }
        // Loads the rows into the adapter's delegate; notifyDataSetChanged then makes the list
        // rebind every row.
        compositeAdapter.delegate.replaceAll(elements);
        compositeAdapter.notifyDataSetChanged();
    }

    @Override
    public void run2() {
        // Clears the click subscriptions first, then removes the decoration and adapter from the
        // list view.
        this.disposables.clear();
        this.listView.setDecoration(null);
        this.listView.setAdapter(null);
    }

    // Appends the element at the end of the list unless it is already shown.
    public final void addElement(Measurable measurable) {
        ItemList currentItems = this.adapter.delegate;
        // contains compares with equals, so an item equal to one already listed is also skipped.
        if (!currentItems.items.contains(measurable)) {
            ItemList targetItems = this.adapter.delegate;
            // The size before adding is the new row's position: with six rows shown, the item
            // lands at index 6 and notifyItemInserted(6) updates just that row.
            int size = targetItems.items.size();
            targetItems.items.add(measurable);
            this.adapter.notifyItemInserted(size);
        }
    }
}
