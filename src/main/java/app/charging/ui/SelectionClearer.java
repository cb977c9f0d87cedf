/*
 * Handles a chosen payment id by clearing the default flag on every other account row and
 * refreshing each changed row. The chosen account's own item is left unchanged.
 */
package app.charging.ui;

import androidx.collection.ArrayMap;

import app.business.items.PaymentAccountItem;

import app.charging.session.PaymentId;

import io.reactivex.functions.Consumer;

import java.util.LinkedHashMap;
import java.util.Map;

import kotlin.jvm.internal.Intrinsics;

public final class SelectionClearer<T> implements Consumer {
   public final PaymentAccountsView owner;

   /**
    * Collects the non-matching entries into a separate map first, then updates each item and
    * notifies the adapter at that item's position in the owner's items list.
    */
   @Override
   public void accept(Object o) {
      PaymentId paymentId = (PaymentId) o;
      ArrayMap<PaymentId, PaymentAccountItem> accountsByKey = this.owner.accountsByKey;
      // every account other than the given one gets deselected
      LinkedHashMap<PaymentId, PaymentAccountItem> others = new LinkedHashMap<>();
      for (Map.Entry<PaymentId, PaymentAccountItem> entry : accountsByKey.entrySet()) {
         if (!Intrinsics.areEqual(entry.getKey(), paymentId)) {
            others.put(entry.getKey(), entry.getValue());
         }
      }
      for (Map.Entry<PaymentId, PaymentAccountItem> entry : others.entrySet()) {
         entry.getValue().isDefault = false;
         PaymentAccountsView view = this.owner;
         view.adapter.notifyItemChanged(view.items.indexOf(entry.getValue()));
      }
   }

   public SelectionClearer(PaymentAccountsView owner) {
      this.owner = owner;
   }
}
