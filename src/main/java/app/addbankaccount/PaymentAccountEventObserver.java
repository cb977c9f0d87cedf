/*
 * LiveData observer that renders a Result2 into the fragment's select-payment view. Items show as
 * a Loaded state with the currently selected account id, and the confirm state depends on whether
 * one is selected. Empty shows the Empty state. Error shows LoadFailed with a message and also
 * pops up a toast. A null value or any other subtype matches no branch and changes nothing.
 */
package app.addbankaccount;

import android.widget.Toast;

import androidx.lifecycle.Observer;

import com.brinobex.businessapp.R;

import java.util.List;

import app.business.details.AddChargeCardViewModel;
import app.charging.session.PaymentAccountDetails;
import app.charging.session.PaymentId;
import app.charging.session.Result2;
import app.charging.ui.PaymentAccountsView;
import app.presentation.AccountSelectionPresenter;

public final class PaymentAccountEventObserver<T> implements Observer {
  public final SelectPaymentFragment fragment;

  public PaymentAccountEventObserver(SelectPaymentFragment fragment) {
    this.fragment = fragment;
  }

  @Override
  public void onChanged(Object value) {
    Result2 result = (Result2) value;
    if (result instanceof Result2.Items) {
      onItems(this.fragment, (Result2.Items) result);
    } else if (result instanceof Result2.Empty) {
      onEmpty(this.fragment);
    } else if (result instanceof Result2.Error) {
      onError(this.fragment);
    }
  }

  private static void onItems(SelectPaymentFragment fragment, Result2.Items items) {
    // The selection is read from the shared view model, so a choice made before the list reloaded
    // stays marked.
    final PaymentId selectedId = getSelectedPaymentId(fragment);
    AccountSelectionPresenter presenter = fragment.getSelectPaymentView();
    final List<PaymentAccountDetails> accounts = items.items;
    ((PaymentAccountsView) presenter).showAccounts(new AccountSelectionPresenter.AccountState.Loaded(
      accounts,
      selectedId
    ));
    // Confirm is enabled only when an account is selected. With no Selected entry the id is null,
    // so this passes false.
    SelectPaymentFragment.applyConfirmState(fragment, selectedId != null);
  }

  private static void onError(SelectPaymentFragment fragment) {
    // One resource string serves as both the failed-state text and the toast text.
    final String message = fragment.getResources().getString(R.string.upa_no_account_error_message_top);
    AccountSelectionPresenter presenter = fragment.getSelectPaymentView();
    ((PaymentAccountsView) presenter).showAccounts(new AccountSelectionPresenter.AccountState.LoadFailed(message));
    Toast.makeText(fragment.getActivity(), message, Toast.LENGTH_SHORT).show();
  }

  private static void onEmpty(SelectPaymentFragment fragment) {
    final AccountSelectionPresenter presenter = fragment.getSelectPaymentView();
    ((PaymentAccountsView) presenter).showAccounts(AccountSelectionPresenter.AccountState.Empty.INSTANCE);
  }

  /**
   * Returns the account id only when the selection is the Selected subtype; any other selection,
   * or none, gives null.
   */
  private static PaymentId getSelectedPaymentId(SelectPaymentFragment fragment) {
    final AddChargeCardViewModel sharedViewModel = fragment.sharedViewModel;
    final AddChargeCardViewModel.PaymentAccountSelection paymentAccountSelection = sharedViewModel.selectedPaymentAccount;
    if (paymentAccountSelection != null && paymentAccountSelection instanceof AddChargeCardViewModel.PaymentAccountSelection.Selected) {
      return ((AddChargeCardViewModel.PaymentAccountSelection.Selected) paymentAccountSelection).paymentAccountId;
    } else {
      return null;
    }
  }
}
