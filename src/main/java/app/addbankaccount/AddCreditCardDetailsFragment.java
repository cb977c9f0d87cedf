/*
 * Builds the add-credit-card form and keeps it in step with the view models. Once the activity
 * exists, the fragment injects its dependencies and fetches one view model shared across the
 * activity and one of its own. It then fills the CardView2 list with a title, a card input, an
 * expiry and CVV row, a card holder input and a terms row. The holders' static event streams are
 * combined to drive the next button's enabled state, and each stream also writes its value back
 * through a StringFieldSetter. Click streams go to CardEncryptionHandler. disposables is cleared
 * when the view is destroyed.
 */
package app.addbankaccount;

import android.os.Bundle;
import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;

import androidx.databinding.DataBindingUtil;
import androidx.databinding.ViewDataBinding;
import androidx.fragment.app.FragmentActivity;
import androidx.lifecycle.ViewModelProviders;

import app.model.location.AppInfo;
import app.business.details.AddPaymentAccountViewModel;
import app.business.details.AddPaymentViewModel;
import app.business.items.BankAccountTitleItem;
import app.business.items.BankPrivacyItem;
import app.business.items.CardInputItem;
import app.business.items.CardMessageItem;
import app.business.items.LabelInputTextItem;
import app.charging.items.SelectableItemState;
import app.di.component.ComponentBuilder;
import app.di.fragment.RootHolder3;
import app.presentation.CardView2;
import app.presentation.ItemDescriptionMapper;
import app.presentation.ItemIdMapper;
import app.presentation.ItemTextMapper;
import app.presentation.LabelTextProperty;
import app.presentation.ViewContract;
import app.presentation.injection.ConnectorInjector;
import app.ui.binding.ListBaseBinding2;
import app.ui.holders.BankPrivacyHolder;
import app.ui.holders.CardInputHolder;
import app.ui.holders.ExpiryDateCvvHolder;
import app.ui.holders.LabelInputHolder;
import com.jakewharton.rxbinding2.view.RxView;
import com.jakewharton.rxrelay2.PublishRelay;
import com.brinobex.businessapp.R;
import app.main.ui.common.formatting.ExpiryValidator;
import io.reactivex.Observable;
import io.reactivex.disposables.CompositeDisposable;
import io.reactivex.internal.functions.Functions;
import java.util.Objects;
import kotlin.collections.CollectionsKt;
import kotlin.collections.EmptyList;
import unnamed.CardEncryptionHandler;
import unnamed.StringFieldSetter;

public final class AddCreditCardDetailsFragment extends BaseBindingFragment {
  public ViewContract addCreditCardDetailsView;
  public AppInfo detailsFormatter;
  public AddPaymentAccountViewModel sharedViewModel;
  public AddPaymentViewModel viewModel;
  public final CompositeDisposable disposables;

  public AddCreditCardDetailsFragment() {
    super();
    this.disposables = new CompositeDisposable();
  }

  public static AddPaymentViewModel getViewModel(AddCreditCardDetailsFragment fragment) {
    return fragment.viewModel;
  }

  @Override
  public void onActivityCreated(Bundle savedInstanceState) {
    super.onActivityCreated(savedInstanceState);
    // Injection runs in onActivityCreated, after onCreateView, so getView() already returns the
    // inflated view that RootHolder3 wraps.
    ComponentBuilder componentBuilder = (ConnectorInjector.Builder) createSubcomponentBuilder(AddCreditCardDetailsFragment.class);
    ((ConnectorInjector) componentBuilder.withModule(new RootHolder3(this.getView()))
        .build()).inject(this);
    FragmentActivity activity = getActivity();
    // Scoped to the activity, so every fragment of that activity gets the same instance. The view
    // model on the next line is scoped to this fragment alone.
    AddPaymentAccountViewModel vm1 = ViewModelProviders.of(activity).get(AddPaymentAccountViewModel.class);
    sharedViewModel = vm1;
    AddPaymentViewModel vm = ViewModelProviders.of(this).get(AddPaymentViewModel.class);
    viewModel = vm;
    ViewContract viewContract = addCreditCardDetailsView;
    // Reads the values already held by the view model, so input that survived a configuration
    // change is put back into the rebuilt list.
    String cardNumber = vm.title;
    String cardHolderName = vm.errorText;
    String cvv = vm.buttonText;
    String expiryMonth = vm.subtitle;
    String expiryYear = vm.message;
    CardView2 holder = (CardView2) viewContract;
    // The item list starts empty on every call, so a recreated view never shows duplicate rows.
    holder.items = EmptyList.INSTANCE;
    holder.listView.showList();
    holder.items = CollectionsKt.plus(holder.items, new BankAccountTitleItem(holder.listView.getContext().getResources().getString(R.string.rcc_fill_credit_card_details)));
    String hint = holder.listView.getContext().getResources().getString(R.string.rcc_credit_card_number);
    holder.items = CollectionsKt.plus(holder.items, new CardInputItem(hint, cardNumber, null, CardInputItem.CardInputType.NumericType.INSTANCE));
    // The expiry and CVV row takes the subtitle, message and buttonText values, in that order.
    holder.items = CollectionsKt.plus(holder.items, new CardMessageItem(expiryMonth, expiryYear, cvv));
    // Input type flags are passed as raw integers; keep them as
    // they stand unless the holder's use of them is checked.
    holder.items = CollectionsKt.plus(holder.items, new LabelInputTextItem(holder.listView.getContext().getResources().getString(R.string.rcc_card_holder_name), cardHolderName, null, CollectionsKt.listOf(new Integer[] { 1, 8192, 96 })));
    // The terms string is formatted with the terms label as its argument, and the same label goes
    // in again on its own as the second argument.
    String termsText = holder.listView.getContext().getResources().getString(R.string.register_terms_conditions, holder.listView.getContext().getResources().getString(R.string.rcc_credit_terms_conditions));
    String termsUrl = holder.listView.getContext().getResources().getString(R.string.rcc_credit_terms_conditions);
    holder.items = CollectionsKt.plus(holder.items, new BankPrivacyItem(termsText, termsUrl));
    // The whole list is replaced and redrawn at once, because every row was rebuilt above.
    holder.adapter.delegate.replaceAll(holder.items);
    holder.adapter.notifyDataSetChanged();
    CardView2 viewContract1 = (CardView2) addCreditCardDetailsView;
    PublishRelay listOfTextAndCvvObservables = LabelInputHolder.changeRelay;
    // Card holder text stream: the text property of each label-input change, taken from a static
    // relay that is shared by every LabelInputHolder.
    Observable<String> listOfStringFunction = LabelInputHolder.changes.map(new ItemTextMapper(LabelTextProperty.TEXT_PROPERTY));

    ViewContract viewContract2 = addCreditCardDetailsView;
    CardView2 cardViewHolder = (CardView2) viewContract2;
    PublishRelay<String> cardIcon = CardInputHolder.textChangeRelay;
    Observable<String> cardName = CardInputHolder.textChanges;
    PublishRelay<ExpiryDateCvvHolder.ExpiryDate> expiryDate1 = ExpiryDateCvvHolder.expiryDateRelay;
    Observable<String> cvv1 = ExpiryDateCvvHolder.cvvs;
    Observable expiryDateObserver = ExpiryDateCvvHolder.expiryDates;
    // One expiry-date stream is mapped twice, once by ItemIdMapper and once by
    // ItemDescriptionMapper, to give two separate string streams for the expiry fields.
    Observable<String> monthObservable = expiryDateObserver.map(
        ItemIdMapper.INSTANCE);
    ViewContract viewContract3 = addCreditCardDetailsView;
    CardView2 expiryDateHolder = (CardView2) viewContract3;
    Observable expiryDateChanges = expiryDateObserver.map(ItemDescriptionMapper.INSTANCE);

    ViewContract viewContract4 = addCreditCardDetailsView;
    CardView2 bankHolder = (CardView2) viewContract4;
    PublishRelay<Object> publishRelay = BankPrivacyHolder.objectRelay;
    Observable<Boolean> labelChangeAndCvvSubscript = BankPrivacyHolder.booleanEvents;
    // The combiner for the six form streams, built with a reference back to this fragment.
    CardFormValidator mapping = new CardFormValidator<>(this);
    // These checks throw NullPointerException with these messages when a static stream is null,
    // before combineLatest is built.
    Objects.requireNonNull(cardName, "source2 is null");
    Objects.requireNonNull(cvv1, "source3 is null");
    Objects.requireNonNull(labelChangeAndCvvSubscript, "source6 is null");
    // combineLatest first emits only after all six sources have each emitted once; after that, any
    // change in any source gives a new result from the validator.
    Observable<Boolean> labelChangeAndCvvFunctions = Observable.combineLatest(Functions.toFunction(mapping), Observable.bufferSize(), listOfStringFunction, cardName, cvv1, monthObservable, expiryDateChanges, labelChangeAndCvvSubscript);
    AddPaymentViewModel viewModel = this.viewModel;
    boolean enabled;
    // Gives an initial enabled value, because combineLatest stays silent until every field has
    // emitted at least once.
    String validNumber = viewModel.title;
    if (validNumber != null && viewModel.errorText != null && viewModel.buttonText != null
        && viewModel.subtitle != null && viewModel.message != null) {
      // All five values must be non-null, and the first three must be non-empty. buttonText must
      // be exactly 3 characters, the expiry must pass ExpiryValidator, and isEnabled must be
      // exactly TRUE, so a null counts as false. For example, a buttonText of "12" gives false.
      if (validNumber.length() > 0
          && viewModel.errorText.length() > 0
          && viewModel.buttonText.length() > 0
          && viewModel.buttonText.length() == 3
          && ExpiryValidator.isValidExpiry(viewModel.subtitle, viewModel.message)
          && Boolean.TRUE.equals(viewModel.isEnabled)) {
        enabled = true;
      } else {
        enabled = false;
      }
    } else {
      enabled = false;
    }
    // The computed value goes out first, and the combined validator results follow it.
    Observable<Boolean> observableBool = labelChangeAndCvvFunctions.startWith(enabled);

    // Each enabled value is passed to NextButtonStateFunction together with this fragment's view
    // model.
    v1.c.l0.a.b(
        v1.c.n0.a.e(observableBool, new NextButtonStateFunction(this.viewModel), null, null, 6), disposables);
    CardView2 viewContract5 = (CardView2) addCreditCardDetailsView;
    // A second, separate mapping of the label changes is built here, and it feeds the setter with
    // index 0.
    Observable<String> listOfStringFunction2 = LabelInputHolder.changes.map(new ItemTextMapper(LabelTextProperty.TEXT_PROPERTY));
    v1.c.l0.a.b(v1.c.n0.a.e(listOfStringFunction2,
        new StringFieldSetter(0, this), null, null, 6), disposables);
    CardView2 viewContract6 = (CardView2) addCreditCardDetailsView;
    // Each setter gets a distinct index from 0 to 4: card input text is 1, the CVV stream is 2,
    // and the two mapped expiry streams are 3 and 4.
    v1.c.l0.a.b(v1.c.n0.a.e(cardName, new StringFieldSetter(1, this), null, null, 6), disposables);
    CardView2 viewContract7 = (CardView2) addCreditCardDetailsView;
    v1.c.l0.a.b(v1.c.n0.a.e(cvv1, new StringFieldSetter(2, this), null, null, 6), disposables);
    CardView2 viewContract8 = (CardView2) addCreditCardDetailsView;
    Observable<String> monthObservable3 = expiryDateObserver.map(ItemIdMapper.INSTANCE);
    v1.c.l0.a.b(v1.c.n0.a.e(monthObservable3, new StringFieldSetter(3, this), null, null, 6), disposables);
    CardView2 viewContract9 = (CardView2) addCreditCardDetailsView;
    Observable expiryDateChanges3 = expiryDateObserver.map(ItemDescriptionMapper.INSTANCE);
    v1.c.l0.a.b(v1.c.n0.a.e(expiryDateChanges3, new StringFieldSetter(4, this), null, null, 6), disposables);

    CardView2 viewContract10 = (CardView2) addCreditCardDetailsView;
    // Terms-row events and next-button clicks below both go to CardEncryptionHandler, and only its
    // first argument tells them apart: 1 here, 0 for clicks.
    v1.c.l0.a.b(v1.c.n0.a.e(BankPrivacyHolder.objectEvents, new CardEncryptionHandler(1, this), null, null, 6), disposables);
    CardView2 viewContract11 = (CardView2) addCreditCardDetailsView;
    // The terms row's boolean events feed the validator above and also go directly to
    // SetStateAction.
    v1.c.l0.a.b(v1.c.n0.a.e(labelChangeAndCvvSubscript,
        new SetStateAction(this), null, null, 6), disposables);
    ViewContract viewContract12 = addCreditCardDetailsView;
    Observable<Object> eventTermsClicks = RxView.clicks(((CardView2) viewContract12).nextButton.button);
    v1.c.l0.a.b(v1.c.n0.a.e(eventTermsClicks,
        new CardEncryptionHandler(0, this), null, null, 6), disposables);
    ViewContract viewContract13 = addCreditCardDetailsView;
    SelectableItemState selectableNextViewModel = this.viewModel.addPaymentItem;
    CardView2 nextHolder = (CardView2) viewContract13;
    // The holder keeps the item state that it also passes to setSecondary on the next button.
    nextHolder.nextViewModel = selectableNextViewModel;
    nextHolder.nextButton.setSecondary(selectableNextViewModel);
    AddPaymentAccountViewModel addPaymentAccountViewModel = sharedViewModel;
    // Observed with the view's lifecycle as owner, so the observer stops when the view is destroyed.
    addPaymentAccountViewModel.loading.observe(getViewLifecycleOwner(), new AcceptTermsObserver<>(this));
  }

  @Override
  public View onCreateView(LayoutInflater inflater, ViewGroup container,
      Bundle savedInstanceState) {
    // attachToRoot is false because the fragment manager adds the returned view to the container
    // itself.
    View view = inflater.inflate(R.layout.fragment_add_credit_card_details, container, false);
    ViewDataBinding binding = DataBindingUtil.bind(view);
    ((ListBaseBinding2) binding).setLifecycleOwner(this);
    return view;
  }

  @Override
  public void onDestroyView() {
    // clear() disposes every subscription but keeps the composite usable, so a recreated view can
    // add new ones in onActivityCreated.
    disposables.clear();
    super.onDestroyView();
  }

  /**
   * Left empty; this fragment's subscriptions are released in onDestroyView instead.
   */
  @Override
  public void onCleanup() {
  }
}
