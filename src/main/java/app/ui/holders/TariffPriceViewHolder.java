/*
 * Shows the prices of a ConnectorsGroupItem in one estimate view and up to three tariff views.
 * bind only pushes the item into a BehaviorRelay. The constructor subscribes to that relay twice:
 * once to set the item as the binding's view model, and once to follow the item's groups stream
 * and lay out each price list on observeScheduler. Both observers join the disposables passed in,
 * so disposing that composite ends them.
 */
package app.ui.holders;

import android.view.View;
import androidx.databinding.DataBindingUtil;

import app.charging.model.EstimatedPriceBase;
import app.ui.sections.ItemViewHolder;
import app.ui.sections.RecyclerItem;
import app.business.items.ConnectorsGroupItem;
import app.ui.binding.BasePriceBinding;
import app.retry.lifecycle.LoggingResourceObserver;

import com.brinobex.presentation.view.impl.EstimatedPriceItemView;
import com.brinobex.presentation.view.impl.TariffPriceItemView;

import io.reactivex.Observable;
import io.reactivex.functions.Function;

import java.util.List;

public class TariffPriceViewHolder extends ItemViewHolder {

  public static final int MODE_DEFAULT = 0;

  public final BasePriceBinding binding;
  /**
   * Holds the bound item; switchMap below drops the previous item's groups stream when a recycled
   * holder is bound again.
   */
  public final com.jakewharton.rxrelay2.BehaviorRelay<ConnectorsGroupItem> itemRelay = com.jakewharton.rxrelay2.BehaviorRelay.create();
  /**
   * Public and mutable, and read at each emission, so a change applies from the next price list
   * on.
   */
  public int mode;

  public TariffPriceViewHolder(View v, io.reactivex.disposables.CompositeDisposable disposables, int mode, io.reactivex.Scheduler subscribeScheduler, io.reactivex.Scheduler observeScheduler) {
    super(v);
    this.binding = (BasePriceBinding) DataBindingUtil.bind(v);
    this.mode = mode;
    LoggingResourceObserver<ConnectorsGroupItem> observerItem = new LoggingResourceObserver<ConnectorsGroupItem>() {
      @Override
      public void onNext(ConnectorsGroupItem gp) {
        binding.setViewModel(gp);
      }
    };
    itemRelay.subscribe(observerItem);
    disposables.add(observerItem);
    Observable<List<EstimatedPriceBase>> priceObservable =
        itemRelay
            .observeOn(subscribeScheduler)
            .switchMap(new Function() {
              @Override
              public Object apply(Object observable) {
                return ((ConnectorsGroupItem)observable).groups.distinctUntilChanged();
              }
            })
            .observeOn(observeScheduler);

    LoggingResourceObserver<List<EstimatedPriceBase>> observer = new LoggingResourceObserver<List<EstimatedPriceBase>>() {
      @Override
      public void onNext(List<EstimatedPriceBase> prices) {
        // All four views are hidden first because the holder is reused across emissions; without
        // this, views from a longer earlier list would stay visible.
        final EstimatedPriceItemView estimatedPriceItemView = binding.estimatedPriceView;
        estimatedPriceItemView.setVisibility(View.GONE);
        final TariffPriceItemView priceView1 = binding.tariffPriceView;
        priceView1.setVisibility(View.GONE);
        final TariffPriceItemView priceView2 = binding.tariffPriceView2;
        priceView2.setVisibility(View.GONE);
        final TariffPriceItemView priceView3 = binding.tariffPriceView3;
        priceView3.setVisibility(View.GONE);
        // Counts every price that is not an estimate to decide how many tariff views show;
        // [estimate, A, B] gives 2, and an empty list leaves all four views hidden.
        int tariffCount = 0;
        for (EstimatedPriceBase p : prices) {
          if (!(p instanceof EstimatedPriceBase.EstimatedPrice)) {
            tariffCount++;
          }
        }
        int tariffIndex = 0;
        for (int i = 0; i < prices.size(); i++) {
          EstimatedPriceBase price = prices.get(i);
          // Each estimate shows the estimate view; if several arrive, the last one's value
          // remains.
          if (price instanceof EstimatedPriceBase.EstimatedPrice) {
            estimatedPriceItemView.setVisibility(View.VISIBLE);
            if (TariffPriceViewHolder.this.mode == MODE_DEFAULT) {
              estimatedPriceItemView.showShortPrice(((EstimatedPriceBase.EstimatedPrice) price).value);
            } else {
              estimatedPriceItemView.showLongPrice(((EstimatedPriceBase.EstimatedPrice) price).value);
            }
          } else {
            // Slot count and position follow the tariff prices only, so an estimate in the list
            // takes no tariff slot.
            int slot = tariffIndex++;
            // Every non-estimate price is cast to OtherTariffPrice. Tracing [estimate, A, B]: the
            // count is 2, A takes slot 0 in priceView1, B takes slot 1 in priceView2, and
            // priceView3 stays hidden.
            boolean isSingle = tariffCount == 1;
            boolean isDouble = tariffCount == 2;
            if (isSingle) {
              priceView1.setVisibility(View.VISIBLE);
              priceView1.setPrice(((EstimatedPriceBase.OtherTariffPrice) price).icon, ((EstimatedPriceBase.OtherTariffPrice) price).value);
            } else {
              if (isDouble) {
                priceView1.setVisibility(View.VISIBLE);
                priceView2.setVisibility(View.VISIBLE);
                if (slot == 0) {
                  priceView1.setPrice(((EstimatedPriceBase.OtherTariffPrice) price).icon, ((EstimatedPriceBase.OtherTariffPrice) price).value);
                } else {
                  priceView2.setPrice(((EstimatedPriceBase.OtherTariffPrice) price).icon, ((EstimatedPriceBase.OtherTariffPrice) price).value);
                }
              } else {
                // With three or more tariffs all three views show; slots 0 and 1 fill the first
                // two views and every later slot writes priceView3.
                priceView1.setVisibility(View.VISIBLE);
                priceView2.setVisibility(View.VISIBLE);
                priceView3.setVisibility(View.VISIBLE);
                if (slot == 0) {
                  priceView1.setPrice(((EstimatedPriceBase.OtherTariffPrice) price).icon, ((EstimatedPriceBase.OtherTariffPrice) price).value);
                } else if (slot == 1) {
                  priceView2.setPrice(((EstimatedPriceBase.OtherTariffPrice) price).icon, ((EstimatedPriceBase.OtherTariffPrice) price).value);
                } else {
                  priceView3.setPrice(((EstimatedPriceBase.OtherTariffPrice) price).icon, ((EstimatedPriceBase.OtherTariffPrice) price).value);
                }
              }
            }
          }
        }
      }
    };
    priceObservable.subscribe(observer);
    disposables.add(observer);
  }

  @Override
  public void bind(RecyclerItem item) {
    ConnectorsGroupItem groups = (ConnectorsGroupItem) item;
    itemRelay.accept(groups);
  }
}
