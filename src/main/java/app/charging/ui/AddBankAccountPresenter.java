/*
 * Builds a bank account form inside a ListView and turns the user's edits into three text streams.
 * showAccountDetails creates the row items, hands them to the CompositeAdapter and subscribes to
 * LabelInputHolder.changes and CardInputHolder.textChanges. Those subscriptions push text into
 * ibanRelay, bicRelay and bankAccountRelay. observeIban, observeBic and observeBankAccountName
 * expose the relays, each starting with its row's current text. The observe methods read cardItem,
 * bicItem and bankAccountNameItem, so showAccountDetails must run first; run detaches the adapter
 * and drops the subscriptions.
 */
package app.charging.ui;

import android.content.Context;
import android.content.res.Resources;
import android.text.InputType;
import android.view.View;
import androidx.databinding.DataBindingUtil;

import androidx.databinding.ViewDataBinding;

import com.jakewharton.rxrelay2.PublishRelay;
import com.brinobex.businessapp.R;
import com.brinobex.presentation.mobile.recycler.HolderInflater;
import com.brinobex.presentation.mobile.widget.v2.ListView;
import com.brinobex.presentation.mobile.widget.v2.ListViewExtKt;

import app.presentation.ScreenContract;
import g.a.b.a.events.Action;
import app.onboarding.IbanValidator;
import app.ui.sections.Measurable;
import app.ui.adapter.CompositeAdapter;
import app.ui.holders.CardInputHolder;
import app.ui.holders.LabelInputHolder;
import app.business.items.BankAccountTitleItem;
import app.business.items.BankPrivacyItem;
import app.business.items.CardInputItem;
import app.business.items.LabelInputTextItem;
import app.charging.items.SelectableItemState;
import app.error2.ViewComposers;
import app.ui.binding.ButtonDataBinding;
import app.ui.binding.ListViewBinding;

import io.reactivex.Observable;
import io.reactivex.functions.Consumer;

import java.util.ArrayList;
import java.util.List;
import java.util.Objects;
import kotlin.collections.CollectionsKt;

import x1.i.l;
import x1.m.b.i;

/**
 * Renders the bank account form as a list of items and exposes the text
 * entered into its IBAN, BIC and account holder inputs.
 */
public final class AddBankAccountPresenter implements ScreenContract, Action {

    /**
     * Rows handed to the adapter. They start as an empty ArrayList and are rebuilt from EmptyList
     * on every showAccountDetails call, so only the latest form is kept.
     */
    public List<? extends Measurable> items;
    /**
     * IBAN input row. It stays null until showAccountDetails runs, and observeIban does not return
     * a stream while it is null.
     */
    public CardInputItem cardItem;
    /**
     * BIC input row. showAccountDetails creates it even when isInvite is false and the row is not
     * put on screen, so observeBic still returns a stream in that case.
     */
    public LabelInputTextItem bicItem;
    public LabelInputTextItem bankAccountNameItem;
    public SelectableItemState nextViewModel;

    /**
     * Teardown detaches the decoration and adapter from the list and clears disposables, so the
     * holder streams stop feeding the relays. clear leaves the container reusable, so a later
     * showAccountDetails call can subscribe again.
     */
    @Override
    public void run() {
        listView.setDecoration(null);
        listView.setAdapter(null);
        disposables.clear();
    }

    /**
     * Passed to LabelInputHolder and CardInputHolder when ItemFactory builds those holders.
     */
    public final ViewComposers viewComposers;
    public final ListViewBinding binding;

    public final ButtonDataBinding nextButton;
    public final ListView listView;

    /**
     * Inflater taken from listView; ItemFactory reads it for all four holder types.
     */
    public final HolderInflater inflater;

    /**
     * Maps each row layout id to an ItemFactory. showAccountDetails replaces its whole content and
     * then calls notifyDataSetChanged.
     */
    public final CompositeAdapter adapter;

    /**
     * Holds the two holder-stream subscriptions made in showAccountDetails. It is cleared there
     * before subscribing again, and in run.
     */
    public final io.reactivex.disposables.CompositeDisposable disposables;

    /**
     * ibanRelay and ibanTextChanges hold the same object: the relay side receives text from
     * CardInputHolder, and observeIban builds on the Observable side. The bic and bank account
     * fields below are paired the same way.
     */
    public final PublishRelay<String> ibanRelay;
    public final Observable<String> ibanTextChanges;

    public final PublishRelay<String> bicRelay;
    public final Observable<String> bicTextChanges;

    public final PublishRelay<String> bankAccountRelay;
    public final Observable<String> bankAccountTextChanges;

    /**
     * Returns the IBAN edits, preceded by cardItem's text, or by "" when that text is null. The
     * prefix is needed because a PublishRelay replays nothing to a late subscriber. For example,
     * with a text of "DE12" a subscriber first gets "DE12" and then each relayed edit. If cardItem
     * is still null, the method ends in an exception instead of returning.
     */
    public Observable<String> observeIban() {
        Observable<String> ibanTextChanges;
        CardInputItem cardItem = this.cardItem;
        if (cardItem != null) {

            String text = cardItem.text;
            if (text != null) {

                Observable<String> ibanTextChanges2 = this.ibanTextChanges;
                if (cardItem != null) {

                    ibanTextChanges = ibanTextChanges2.startWith(text);
                    i.c(ibanTextChanges, "ibanTextChanges.startWith(cardItem.text)");
                } else {
                    i.g("cardItem");
                    throw null;
                }
            } else {
                ibanTextChanges = this.ibanTextChanges.startWith("");
                i.c(ibanTextChanges, "ibanTextChanges.startWith(\"\")");

            }
        } else {
            i.g("cardItem");
            throw null;
        }
        return ibanTextChanges;
    }

    /**
     * Works the same way as observeIban for the BIC: it starts with bicItem's text or "" and then
     * passes on each BIC edit relayed from LabelInputHolder. It fails with an exception before
     * showAccountDetails has created bicItem.
     */
    public Observable<String> observeBic() {
        Observable<String> bicTextChanges;
        LabelInputTextItem bicItem = this.bicItem;
        if (bicItem != null) {
            String text = bicItem.text;
            if (text != null) {
                Observable<String> bicTextChanges2 = this.bicTextChanges;
                if (bicItem != null) {
                    bicTextChanges = bicTextChanges2.startWith(text);
                    i.c(bicTextChanges, "bicTextChanges.startWith(bicItem.text)");
                } else {
                    i.g("bicItem");
                    throw null;
                }
            } else {
                bicTextChanges = this.bicTextChanges.startWith("");
                i.c(bicTextChanges, "bicTextChanges.startWith(\"\")");
            }
        } else {
            i.g("bicItem");
            throw null;
        }
        return bicTextChanges;
    }

    /**
     * Works the same way as observeIban for the holder name. It starts with bankAccountNameItem's
     * text or "" and fails with an exception while that item is null.
     */
    public Observable<String> observeBankAccountName() {
        Observable<String> bankAccountTextChanges;
        LabelInputTextItem bankAccountNameItem = this.bankAccountNameItem;
        if (bankAccountNameItem != null) {
            String text = bankAccountNameItem.text;
            if (text != null) {
                Observable<String> bankAccountTextChanges2 = this.bankAccountTextChanges;
                if (bankAccountNameItem != null) {
                    bankAccountTextChanges = bankAccountTextChanges2.startWith(text);
                    i.c(bankAccountTextChanges, "bankAccountTextChanges.s\u2026bankAccountNameItem.text)");
                } else {
                    i.g("bankAccountNameItem");
                    throw null;
                }
            } else {
                bankAccountTextChanges = this.bankAccountTextChanges.startWith("");
                i.c(bankAccountTextChanges, "bankAccountTextChanges.startWith(\"\")");
            }
        } else {
            i.g("bankAccountNameItem");
            throw null;
        }
        return bankAccountTextChanges;
    }

    /**
     * Rebuilds the whole form. str goes to the IBAN row and is checked with IbanValidator when it
     * is not null, str2 goes to the holder name row, and isInvite decides whether the BIC row is
     * included. items is reset and then passed through l.t with the title, IBAN, holder name,
     * optional BIC and terms items, in that order. Fresh item objects are made on each call, so
     * the comparisons in the label subscription below only match rows from the latest call.
     */
    public void showAccountDetails(String str, String str2, boolean isInvite) {
        // Starting from the empty list means a repeated call keeps no rows from the previous one.
        this.items = kotlin.collections.EmptyList.INSTANCE;
        this.listView.showList();
        // error stays null when str is null or valid. Only an IBAN that is given but fails
        // IbanValidator puts the rba_iban_invalid message on the row.
        String error = null;
        if (!(str == null)) {
            String iban = str;
            if (!IbanValidator.isValidIban(iban)) {
                Context context = this.listView.getContext();
                i.c(context, "listView.context");
                Resources resources = context.getResources();
                error = resources.getString(R.string.rba_iban_invalid);
            }
        }
        Context context;
        Resources resources;

        context = this.listView.getContext();
        i.c(context, "listView.context");
        resources = context.getResources();
        String string = resources.getString(R.string.rba_iban_account_number);

        // The IBAN row gets the label, the given str, the error from above and the alphabetic
        // input type.
        CardInputItem cardInputItem = new CardInputItem(string, str, error, CardInputItem.CardInputType.AlphabeticType.INSTANCE);
        this.cardItem = cardInputItem;

        LabelInputTextItem labelInputTextItem;
        LabelInputTextItem labelInputTextItem2;

        context = this.listView.getContext();
        i.c(context, "listView.context");
        resources = context.getResources();
        string = resources.getString(R.string.rba_holder_name);

        // The holder name row gets the text class, word capitalisation and person name variation
        // as three separate list entries.
        List<Integer> inputTypes = CollectionsKt.listOf(new Integer[]{InputType.TYPE_CLASS_TEXT, InputType.TYPE_TEXT_FLAG_CAP_WORDS, InputType.TYPE_TEXT_VARIATION_PERSON_NAME});
        labelInputTextItem = new LabelInputTextItem(string, str2, null, inputTypes);
        this.bankAccountNameItem = labelInputTextItem;

        context = this.listView.getContext();
        i.c(context, "listView.context");
        resources = context.getResources();
        string = resources.getString(R.string.rba_bic_number);

        // The BIC row gets the text class with the all-caps flag, and null where the other two
        // rows get str or str2.
        List<Integer> bicInputTypes = CollectionsKt.listOf(new Integer[]{InputType.TYPE_CLASS_TEXT, InputType.TYPE_TEXT_FLAG_CAP_CHARACTERS});
        labelInputTextItem2 = new LabelInputTextItem(string, null, null, bicInputTypes);
        this.bicItem = labelInputTextItem2;

        List<? extends Measurable> list = this.items;

        context = this.listView.getContext();
        i.c(context, "listView.context");
        resources = context.getResources();
        string = resources.getString(R.string.rba_fill_bank_account_details);
        i.c(string, "listView.context.resourc\u2026ill_bank_account_details)");
        this.items = l.t(list, new BankAccountTitleItem(string));

        CardInputItem cardInputItem2 = this.cardItem;
        if (cardInputItem2 != null) {

            this.items = l.t(this.items, cardInputItem2);
            labelInputTextItem = this.bankAccountNameItem;
            if (labelInputTextItem != null) {

                this.items = l.t(this.items, labelInputTextItem);
                // The BIC row is shown only for invites, but bicItem exists either way, so
                // observeBic and the label subscription still find it.
                if (isInvite) {
                    labelInputTextItem2 = this.bicItem;
                    if (labelInputTextItem2 != null) {

                        this.items = l.t(this.items, labelInputTextItem2);
                    } else {
                        i.g("bicItem");
                        throw null;
                    }
                }

                list = this.items;

                context = this.listView.getContext();
                i.c(context, "listView.context");
                resources = context.getResources();
                Context context2 = this.listView.getContext();
                i.c(context2, "listView.context");
                Resources resources2 = context2.getResources();
                // The terms text is register_terms_conditions formatted with the debit terms
                // string, and that debit terms string is also passed to BankPrivacyItem on its
                // own.
                string = resources.getString(R.string.register_terms_conditions, resources2.getString(R.string.rba_debit_terms_and_conditions));
                i.c(string, "listView.context.resourc\u2026it_terms_and_conditions))");

                context = this.listView.getContext();
                i.c(context, "listView.context");
                resources = context.getResources();
                String string2 = resources.getString(R.string.rba_debit_terms_and_conditions);
                i.c(string2, "listView.context.resourc\u2026bit_terms_and_conditions)");
                this.items = l.t(list, new BankPrivacyItem(string, string2));
                // The adapter's content is replaced as a whole and refreshed with
                // notifyDataSetChanged rather than with item-level updates.
                this.adapter.delegate.replaceAll(this.items);
                this.adapter.notifyDataSetChanged();

                LabelInputHolder labelInputHolder = LabelInputHolder.placeholder;
                // These subscriptions are added to disposables, which is cleared first so each
                // call to this method keeps only one listener on the shared holder streams.
                this.disposables.clear();
                // Each label change's item is compared through i.a with bicItem and then with
                // bankAccountNameItem, and its text goes to the relay of the match. A change
                // matching neither row is dropped. The field reads give no stream if either item
                // is null.
                this.disposables.add(LabelInputHolder.changes.subscribe(new Consumer() {
                    @Override
                    public void accept(Object o) {

                        LabelInputHolder.LabelInputChange labelInputChange2 = (LabelInputHolder.LabelInputChange) o;
                        AddBankAccountPresenter presenter = AddBankAccountPresenter.this;
                        Objects.requireNonNull(presenter);
                        if (labelInputChange2 != null) {

                            LabelInputTextItem bicItem = presenter.bicItem;
                            if (bicItem == null) {
                                i.g("bicItem");
                                throw null;
                            }
                            if (i.a(labelInputChange2.item, bicItem)) {
                                presenter.bicRelay.accept(labelInputChange2.text);
                            }
                            LabelInputTextItem bankAccountNameItem = presenter.bankAccountNameItem;
                            if (bankAccountNameItem == null) {
                                i.g("bankAccountNameItem");
                                throw null;
                            }
                            if (i.a(labelInputChange2.item, bankAccountNameItem)) {
                                presenter.bankAccountRelay.accept(labelInputChange2.text);
                            }

                        }
                    }
                }, v1.c.i0.b.a.e, v1.c.i0.b.a.c, v1.c.i0.b.a.d));

                // Every text from CardInputHolder.textChanges goes to ibanRelay without filtering,
                // because the form has a single card input row.
                this.disposables.add(CardInputHolder.textChanges.subscribe(new Consumer() {
                    @Override
                    public void accept(Object o) {

                        String it = (String) o;
                        PublishRelay<String> publishRelay = AddBankAccountPresenter.this.ibanRelay;
                        i.c(it, "it");
                        publishRelay.accept(it);
                    }
                }, v1.c.i0.b.a.e, v1.c.i0.b.a.c, v1.c.i0.b.a.d));

            } else {
                i.g("bankAccountNameItem");
                throw null;
            }
        } else {
            i.g("cardItem");
            throw null;
        }

    }

    /**
     * Binds the root view, creates the three relays, wires up the list and registers one
     * ItemFactory per row layout. The index given to each factory selects the holder it builds, so
     * these layout and index pairs must match the switch in ItemFactory.createHolder.
     */
    public AddBankAccountPresenter(View view, ViewComposers viewComposers) {

        View view2 = view;
        i.d(view2, "root");
        i.d(viewComposers, "viewComposers");

        this.viewComposers = viewComposers;
        this.disposables = new io.reactivex.disposables.CompositeDisposable();

        // items holds an empty mutable list until showAccountDetails replaces it.
        List<? extends Measurable> emptyList = new ArrayList<>();
        this.items = emptyList;
        PublishRelay<String> ibanRelay = PublishRelay.create();
        i.c(ibanRelay, "PublishRelay.create<String>()");
        this.ibanRelay = ibanRelay;
        this.ibanTextChanges = ibanRelay;
        PublishRelay<String> bicRelay = PublishRelay.create();
        i.c(bicRelay, "PublishRelay.create<String>()");
        this.bicRelay = bicRelay;
        this.bicTextChanges = bicRelay;
        PublishRelay<String> bankAccountRelay = PublishRelay.create();
        i.c(bankAccountRelay, "PublishRelay.create<String>()");
        this.bankAccountRelay = bankAccountRelay;
        this.bankAccountTextChanges = bankAccountRelay;
        // The root's data binding must be a ListViewBinding, otherwise the cast below throws
        // ClassCastException.
        ViewDataBinding viewDataBinding = DataBindingUtil.bind(view2);
        i.b(viewDataBinding);

        ListViewBinding listViewBinding = (ListViewBinding) viewDataBinding;
        this.binding = listViewBinding;
        ListView listView = listViewBinding.list;
        i.c(listView, "binding.listAddBankAccount");
        this.listView = listView;
        ButtonDataBinding nextButton = listViewBinding.emptyState;
        i.b(nextButton);
        nextButton.setSecondary(this.nextViewModel);
        i.c(nextButton, "binding.nextButton!!.app\u2026 vm = nextViewModel\n    }");
        this.nextButton = nextButton;
        HolderInflater inflater = ListViewExtKt.inflater(this.listView);
        this.inflater = inflater;
        CompositeAdapter compositeAdapter = new CompositeAdapter();
        // Factory indices are 0 for label input, 1 for card input, 2 for bank privacy and 3 for
        // the title. Each factory keeps this presenter to reach its inflater and viewComposers.
        ItemFactory labelInputTextFactory = new ItemFactory<>(0, this);
        compositeAdapter.viewFactories.append(R.layout.item_label_input_text, labelInputTextFactory);
        ItemFactory cardInputFactory = new ItemFactory<>(1, this);
        compositeAdapter.viewFactories.append(R.layout.item_card_input, cardInputFactory);
        ItemFactory bankPrivacyFactory = new ItemFactory<>(2, this);
        compositeAdapter.viewFactories.append(R.layout.item_bank_privacy, bankPrivacyFactory);
        ItemFactory titleFactory = new ItemFactory<>(3, this);
        compositeAdapter.viewFactories.append(R.layout.item_add_bank_account_title, titleFactory);
        listView.setSupportsChangeAnimations(false);
        listView.setAdapter(compositeAdapter);
        this.adapter = compositeAdapter;
    }

}
