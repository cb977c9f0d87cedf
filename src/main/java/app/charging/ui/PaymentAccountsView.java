/*
 * Shows the payment accounts a user can pick from, followed by an add-account row, in a single
 * list. The constructor binds the layout, registers three holder factories and shows a refresh
 * indicator. showAccounts then replaces all rows from an AccountState and records each account
 * item in accountsByKey. SelectionClearer relies on accountsByKey together with items to unset the
 * default flag on other accounts and refresh their rows. run() detaches the adapter and
 * decoration.
 */
package app.charging.ui;

import android.content.Context;
import android.view.View;

import androidx.collection.ArrayMap;
import androidx.databinding.DataBindingUtil;
import androidx.databinding.ViewDataBinding;

import com.brinobex.businessapp.R;
import com.brinobex.presentation.mobile.recycler.HolderInflater;
import com.brinobex.presentation.mobile.widget.v2.ListView;
import com.brinobex.presentation.mobile.widget.v2.ListViewExtKt;

import app.presentation.AccountSelectionPresenter;
import g.a.b.a.events.Action;
import app.charging.items.SelectableItemState;
import app.ui.sections.Divider;
import app.ui.sections.GenericViewHolder;
import app.ui.sections.HolderProvider;
import app.ui.sections.Measurable;
import app.ui.adapter.CompositeAdapter;
import app.ui.decoration.SectionDividerDecoration;
import app.ui.holders.AddPaymentAccountHolder;
import app.ui.holders.PaymentAccountHolder;
import app.ui.holders.PaymentAccountsTitleHolder;
import app.business.items.AddPaymentAccountItem;
import app.business.items.PaymentAccountItem;
import app.business.items.PaymentAccountsTitleItem;

import databinding.views.ConfirmRegisterButtonBinding;
import app.ui.binding.PaymentMethodsBinding;

import app.charging.session.PaymentAccountDetails;
import app.charging.session.PaymentMethod2;
import app.charging.session.PaymentId;

import java.util.ArrayList;
import java.util.List;

import kotlin.NoWhenBranchMatchedException;
import kotlin.collections.CollectionsKt;
import kotlin.jvm.internal.Intrinsics;

public final class PaymentAccountsView implements AccountSelectionPresenter, Action {
   /**
    * Passed to the confirm button binding during construction, before anything in this class
    * assigns it.
    */
   public SelectableItemState confirmRegisterViewModel;
   public final PaymentMethodsBinding binding;
   public final ListView listView;
   public final ConfirmRegisterButtonBinding confirmRegisterButton;
   public final HolderInflater inflater;
   public final CompositeAdapter adapter;
   /**
    * Rows currently in the adapter, in display order. SelectionClearer looks up row positions here
    * with indexOf.
    */
   public List<? extends Measurable> items;
   /**
    * Account rows by payment id. showAccounts writes entries for every account it renders and
    * never clears the map, so ids from earlier calls stay, and a repeated id overwrites its item.
    */
   public final ArrayMap<PaymentId, PaymentAccountItem> accountsByKey;
   /**
    * Single add-account row object, created once and appended as the last row on every
    * showAccounts call.
    */
   public AddPaymentAccountItem selectionState;

   public PaymentAccountsView(View root) {
      ViewDataBinding viewBinding = DataBindingUtil.bind(root);
      // Throws if the root view has no data binding, which would make the cast below impossible.
      Intrinsics.checkNotNull(viewBinding);
      this.binding = (PaymentMethodsBinding) viewBinding;
      ListView view = this.binding.listPaymentMethods;
      this.listView = view;
      ConfirmRegisterButtonBinding button = this.binding.confirmRegisterButton;
      button.setConfirmRegisterViewModel(this.confirmRegisterViewModel);
      this.confirmRegisterButton = button;
      this.inflater = ListViewExtKt.inflater(this.listView);
      CompositeAdapter compositeAdapter = new CompositeAdapter();
      // Factory index 0 is the title, 1 an account row and 2 the add-account row, each matching
      // the layout it is registered under.
      PaymentAccountItemFactory<Object> titleFactory = new PaymentAccountItemFactory<>(0, this);
      compositeAdapter.viewFactories.append(R.layout.item_payment_accounts_title, titleFactory);
      PaymentAccountItemFactory<Object> accountFactory = new PaymentAccountItemFactory<>(1, this);
      compositeAdapter.viewFactories.append(R.layout.item_payment_account, accountFactory);
      PaymentAccountItemFactory<Object> addAccountFactory = new PaymentAccountItemFactory<>(2, this);
      compositeAdapter.viewFactories.append(R.layout.item_add_payment_account, addAccountFactory);
      Context context = this.listView.getContext();
      Divider spacing = Divider.createDefault(context);
      Context context1 = this.listView.getContext();
      Divider line = Divider.create(context1);
      this.listView.setDecoration(new SectionDividerDecoration[]{new SectionDividerDecoration(spacing, line, 0, 4)});
      this.listView.setAdapter(compositeAdapter);
      this.adapter = compositeAdapter;
      this.items = new ArrayList<>();
      this.accountsByKey = new ArrayMap<>();
      this.selectionState = new AddPaymentAccountItem(false, 1);
      // Loading indicator stays visible until showAccounts hides it.
      this.listView.showRefresh();
   }

   @Override
   public void run() {
      this.listView.setDecoration(null);
      this.listView.setAdapter(null);
   }

   /**
    * Rebuilds items from scratch on each call, then replaces the adapter contents and notifies a
    * full refresh. For example, a Loaded state with two accounts gives a select-account title, two
    * account rows and the add row, four in all. Empty and LoadFailed give a title row plus the add
    * row. Any other state gives only the add row.
    */
   public void showAccounts(AccountSelectionPresenter.AccountState data) {
      this.listView.hideRefresh();
      this.items = CollectionsKt.emptyList();
      this.listView.showList();
      if (data instanceof AccountSelectionPresenter.AccountState.Loaded) {
         AccountSelectionPresenter.AccountState.Loaded loaded = (AccountSelectionPresenter.AccountState.Loaded) data;
         // More than one account asks the user to select. One account, or none, uses the confirm
         // wording instead.
         if (loaded.paymentAccounts.size() > 1) {
            List<? extends Measurable> current = this.items;
            Context context = this.listView.getContext();
            String title = context.getResources().getString(R.string.upa_please_select_account_title);
            Context context1 = this.listView.getContext();
            String message = context1.getResources().getString(R.string.upa_please_select_account_message);
            this.items = CollectionsKt.plus(current, new PaymentAccountsTitleItem(title, message));
         } else {
            List<? extends Measurable> current = this.items;
            Context context = this.listView.getContext();
            String title = context.getResources().getString(R.string.upa_please_confirm_account_title);
            Context context1 = this.listView.getContext();
            String message = context1.getResources().getString(R.string.upa_please_confirm_account_message);
            this.items = CollectionsKt.plus(current, new PaymentAccountsTitleItem(title, message));
         }

         for (PaymentAccountDetails account : loaded.paymentAccounts) {
            PaymentMethod2 type = account.paymentAccountType;
            String number;
            // Only credit and debit cards are handled. Any other payment type throws
            // NoWhenBranchMatchedException and aborts the whole rebuild.
            if (type instanceof PaymentMethod2.CreditCard) {
               number = ((PaymentMethod2.CreditCard) type).getCreditCardNumber();
            } else {
               if (!(type instanceof PaymentMethod2.DebitCard)) {
                  throw new NoWhenBranchMatchedException();
               }
               number = ((PaymentMethod2.DebitCard) type).getDebitCardNumber();
            }
            PaymentId paymentId = account.paymentId;
            String holderName = account.holderName;
            String email = account.email;
            String formattedAddress = account.formattedAddress;
            // Every item starts with false passed in. The default flag is then set from whether
            // this id equals the state's selected account.
            PaymentAccountItem item = new PaymentAccountItem(false, paymentId, number, holderName, email, formattedAddress);
            item.isDefault = Intrinsics.areEqual(account.paymentId, loaded.selectedAccount);
            // Stored by id so SelectionClearer can find every other account's item later.
            this.accountsByKey.put(account.paymentId, item);
            this.items = CollectionsKt.plus(this.items, item);
         }
      } else if (data instanceof AccountSelectionPresenter.AccountState.Empty) {
         List<? extends Measurable> current = this.items;
         Context context = this.listView.getContext();
         String title = context.getResources().getString(R.string.upa_no_account_title);
         Context context1 = this.listView.getContext();
         String message = context1.getResources().getString(R.string.upa_no_account_message);
         this.items = CollectionsKt.plus(current, new PaymentAccountsTitleItem(title, message));
      } else if (data instanceof AccountSelectionPresenter.AccountState.LoadFailed) {
         List<? extends Measurable> current = this.items;
         Context context = this.listView.getContext();
         String title = context.getResources().getString(R.string.upa_no_account_title);
         Context context1 = this.listView.getContext();
         String message = context1.getResources().getString(R.string.upa_no_account_error_message);
         this.items = CollectionsKt.plus(current, new PaymentAccountsTitleItem(title, message));
      }

      // The add-account row always goes last, after whatever the state produced.
      List list = this.items = CollectionsKt.plus(this.items, this.selectionState);
      this.adapter.delegate.replaceAll(list);
      this.adapter.notifyDataSetChanged();
   }

   /**
    * Creates holders on demand for the adapter. index picks the title, account or add-account
    * holder. owner must be a PaymentAccountsView because every case casts it.
    */
   public static final class PaymentAccountItemFactory<ITEM> implements HolderProvider<Object> {
      public final int index;
      public final Object owner;

      @Override
      public final GenericViewHolder<? extends Object> createHolder() {
         GenericViewHolder<? extends Object> holder;
         switch (this.index) {
         case 0:
            holder = new PaymentAccountsTitleHolder(((PaymentAccountsView) this.owner).inflater);
            break;
         case 1:
            holder = new PaymentAccountHolder(((PaymentAccountsView) this.owner).inflater);
            break;
         case 2:
            holder = new AddPaymentAccountHolder(((PaymentAccountsView) this.owner).inflater);
            break;
         default:
            // Any index other than 0 to 2 throws a NullPointerException.
            throw null;
         }

         return holder;
      }

      public PaymentAccountItemFactory(int index, Object owner) {
         this.index = index;
         this.owner = owner;
      }
   }
}
