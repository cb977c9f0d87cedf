/*
 * Builds a registration and shipping-address form in a list. The constructor binds root, registers
 * four RegisterItemFactory providers keyed by layout on a CompositeAdapter, creates the header,
 * title, name, company, address and country items and loads nine rows. RegisterItemFactory,
 * ActionPredicate and CardActionPredicate read this object's public fields (inflater,
 * viewComposers, eventRelay, disposables, addressItem, cityItem), so these must be set before
 * holders are built or input changes are filtered. run clears subscriptions and detaches the
 * decoration and adapter.
 */
package app.presentation;

import android.content.Context;
import android.content.res.Resources;
import android.view.View;
import androidx.databinding.DataBindingUtil;

import androidx.databinding.ViewDataBinding;

import app.business.details.CountryItem;
import app.business.items.AddBillingCountryItem;
import app.business.items.LabelInputTextItem;
import app.business.items.PersonTitleItem;
import app.business.items.ShippingAddressHeaderItem;
import app.charging.items.SelectableItemState;
import app.error2.ViewComposers;
import app.ui.adapter.CompositeAdapter;
import app.ui.binding.ButtonDataBinding;
import app.ui.binding.ListWithHeaderBindingBase;
import app.ui.decoration.SectionDividerDecoration;
import app.ui.sections.Divider;
import app.ui.sections.Measurable;

import com.jakewharton.rxrelay2.PublishRelay;
import com.brinobex.businessapp.R;
import com.brinobex.presentation.mobile.recycler.HolderInflater;
import com.brinobex.presentation.mobile.widget.v2.ListView;
import com.brinobex.presentation.mobile.widget.v2.ListViewExtKt;

import java.util.List;
import kotlin.collections.CollectionsKt;

import x1.m.b.i;

public final class RegisterView implements ListItemView {
    public final CompositeAdapter adapter;
    /**
     * ActionPredicate reads this field on each test, so assigning a new item changes which input
     * changes it lets through.
     */
    public LabelInputTextItem addressItem;
    /**
     * CardActionPredicate reads this field on each test in the same way as addressItem.
     */
    public LabelInputTextItem cityItem;
    public final Context context;
    public AddBillingCountryItem billingCountry;
    public final ListWithHeaderBindingBase binding;
    public LabelInputTextItem companyNameItem;
    /**
     * Collects the country-row click subscriptions made by RegisterItemFactory; run clears them.
     */
    public final io.reactivex.disposables.CompositeDisposable disposables;
    /**
     * Fed with clicks on the country row through RelayConsumer.
     */
    public final PublishRelay<Object> eventRelay;
    /**
     * Country list for billingCountry; read only in the constructor, where null falls back to an
     * empty list.
     */
    public List<CountryItem> items;
    public LabelInputTextItem firstNameItem;
    public LabelInputTextItem lastNameItem;
    public PersonTitleItem personTitle;
    public final ButtonDataBinding nextButton;
    public final HolderInflater inflater;
    public final ListView listView;
    public LabelInputTextItem postalCodeItem;
    public final Resources resources;
    public ShippingAddressHeaderItem shippingAddressHeader;
    public SelectableItemState viewModel;
    public final ViewComposers viewComposers;

    public RegisterView(View root, ViewComposers viewComposers) {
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
        Context listContext = this.listView.getContext();
        i.c(listContext, "listView.context");
        this.context = listContext;
        Resources contextResources = this.context.getResources();
        i.c(contextResources, "context.resources");
        this.resources = contextResources;
        // RegisterItemFactory passes this inflater to every holder, so it must exist before any
        // row is created.
        this.inflater = ListViewExtKt.inflater(this.listView);
        CompositeAdapter compositeAdapter = new CompositeAdapter();
        RegisterView registerView = this;
        // Layout ids pair with factory indexes 0 to 3; item_label_input_text serves all six text
        // fields.
        compositeAdapter.viewFactories.append(R.layout.item_add_shipping_address_header, new RegisterItemFactory(0, registerView));
        compositeAdapter.viewFactories.append(R.layout.item_person_title, new RegisterItemFactory(1, registerView));
        compositeAdapter.viewFactories.append(R.layout.item_add_billing_country, new RegisterItemFactory(2, registerView));
        compositeAdapter.viewFactories.append(R.layout.item_label_input_text, new RegisterItemFactory(3, registerView));
        SectionDividerDecoration[] decorations = {new SectionDividerDecoration(Divider.createDefault(this.context), Divider.create(this.context), 0, 4)};
        this.listView.setDecoration(decorations);
        this.listView.setSupportsChangeAnimations(false);
        this.listView.setAdapter(compositeAdapter);
        this.adapter = compositeAdapter;
        this.shippingAddressHeader = new ShippingAddressHeaderItem();
        this.personTitle = new PersonTitleItem(null, 1);
        this.firstNameItem = new LabelInputTextItem(this.resources.getString(R.string.register_first_name), null, null, CollectionsKt.listOf(new Integer[]{1, 8192}));
        this.lastNameItem = new LabelInputTextItem(this.resources.getString(R.string.register_last_name), null, null, CollectionsKt.listOf(new Integer[]{1, 8192}));
        List<CountryItem> list = this.items;
        // Uses items, or an empty list when items is null, with a null second argument.
        this.billingCountry = new AddBillingCountryItem(list != null ? list : kotlin.collections.EmptyList.INSTANCE, null);
        this.addressItem = new LabelInputTextItem(this.resources.getString(R.string.bi_address), null, null, CollectionsKt.listOf(new Integer[]{1, 8192, 112}));
        this.postalCodeItem = new LabelInputTextItem(this.resources.getString(R.string.bi_postal_code), null, null, CollectionsKt.listOf(new Integer[]{1, 4096}));
        this.cityItem = new LabelInputTextItem(this.resources.getString(R.string.bi_city), null, null, CollectionsKt.listOf(new Integer[]{1, 8192}));
        // The company label comes from rct_company_name, not the bi_company_name string that
        // BillingView uses.
        this.companyNameItem = new LabelInputTextItem(this.resources.getString(R.string.rct_company_name), null, null, CollectionsKt.listOf(new Integer[]{1, 8192}));
        this.listView.showList();
        // Fixed row order: header, title, first name, last name, company, address, postal code,
        // city, with country last. notifyDataSetChanged rebinds all nine rows.
        compositeAdapter.delegate.replaceAll(CollectionsKt.listOf(new Measurable[]{this.shippingAddressHeader, this.personTitle, this.firstNameItem, this.lastNameItem, this.companyNameItem, this.addressItem, this.postalCodeItem, this.cityItem, this.billingCountry}));
        compositeAdapter.notifyDataSetChanged();
    }

    @Override
    public void run() {
        this.disposables.clear();
        this.listView.setDecoration(null);
        this.listView.setAdapter(null);
    }
}
