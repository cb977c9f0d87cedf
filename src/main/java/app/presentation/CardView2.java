/*
 * Sets up a card-entry list screen. The constructor binds root, keeps the list view and the button
 * binding, creates an empty item list, and registers five layouts on a CompositeAdapter, each
 * mapped to a CardItemFactory holder, before attaching the adapter. Unlike the billing and
 * register views it loads no rows and sets no decoration here. run detaches decoration and adapter
 * and then clears the subscriptions.
 */
package app.presentation;

import android.view.View;
import androidx.databinding.DataBindingUtil;

import androidx.databinding.ViewDataBinding;

import app.charging.items.SelectableItemState;
import app.error2.ViewComposers;
import app.ui.adapter.CompositeAdapter;
import app.ui.binding.ButtonDataBinding;
import app.ui.binding.ListBaseBinding2;
import app.ui.sections.Measurable;

import com.brinobex.businessapp.R;
import com.brinobex.presentation.mobile.recycler.HolderInflater;
import com.brinobex.presentation.mobile.widget.v2.ListView;
import com.brinobex.presentation.mobile.widget.v2.ListViewExtKt;

import java.util.ArrayList;
import java.util.List;

import x1.m.b.i;

public final class CardView2 implements ViewContract {
    public final CompositeAdapter adapter;
    public final ListBaseBinding2 binding;
    public final io.reactivex.disposables.CompositeDisposable disposables;
    /**
     * Starts as an empty ArrayList; the constructor does not pass it to the adapter.
     */
    public List<? extends Measurable> items;
    public final HolderInflater inflater;
    public final ListView listView;
    public final ButtonDataBinding nextButton;
    public SelectableItemState nextViewModel;
    public final View root;
    public final ViewComposers viewComposers;

    public CardView2(View root, ViewComposers viewComposers) {
        i.d(root, "root");
        i.d(viewComposers, "viewComposers");
        this.root = root;
        this.viewComposers = viewComposers;
        // DataBindingUtil.bind returns the binding for root's layout; the cast below requires that
        // layout to generate a ListBaseBinding2.
        ViewDataBinding dataBinding = DataBindingUtil.bind(root);
        i.b(dataBinding);
        this.binding = (ListBaseBinding2) dataBinding;
        ListView bindingList = this.binding.listView;
        i.c(bindingList, "binding.listAddCreditCard");
        this.listView = bindingList;
        ButtonDataBinding button = this.binding.actionBar;
        i.b(button);
        button.setSecondary(this.nextViewModel);
        i.c(button, "binding.nextButton!!.app… vm = nextViewModel\n    }");
        this.nextButton = button;
        this.disposables = new io.reactivex.disposables.CompositeDisposable();
        this.items = new ArrayList();
        // Each CardItemFactory reads this inflater and viewComposers from this instance when it
        // builds a holder, so both are set before the factories are registered.
        this.inflater = ListViewExtKt.inflater(this.listView);
        CompositeAdapter compositeAdapter = new CompositeAdapter();
        CardView2 cardView2 = this;
        // Layout ids are the keys and the factory index picks the holder, so a new row type needs
        // a matching index branch in CardItemFactory.
        compositeAdapter.viewFactories.append(R.layout.item_bank_privacy, new CardItemFactory(0, cardView2));
        compositeAdapter.viewFactories.append(R.layout.item_card_input, new CardItemFactory(1, cardView2));
        compositeAdapter.viewFactories.append(R.layout.item_label_input_text, new CardItemFactory(2, cardView2));
        compositeAdapter.viewFactories.append(R.layout.item_expirydate_cvv, new CardItemFactory(3, cardView2));
        compositeAdapter.viewFactories.append(R.layout.item_add_bank_account_title, new CardItemFactory(4, cardView2));
        this.listView.setSupportsChangeAnimations(false);
        this.listView.setAdapter(compositeAdapter);
        this.adapter = compositeAdapter;
    }

    @Override
    public void run() {
        // Detaches the decoration and adapter first and clears subscriptions last, the opposite
        // order to BillingView and RegisterView.
        this.listView.setDecoration(null);
        this.listView.setAdapter(null);
        this.disposables.clear();
    }
}
