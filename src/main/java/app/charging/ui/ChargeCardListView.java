package app.charging.ui;

import android.content.Context;
import android.content.res.TypedArray;
import android.graphics.drawable.ColorDrawable;
import android.graphics.drawable.Drawable;
import android.util.TypedValue;

import androidx.core.content.ContextCompat;
import androidx.fragment.app.FragmentManager;

import app.presentation.HomeView;
import g.a.b.a.events.Action;
import app.charging.tariff.ChargeCardItemMapper;
import app.charging.model.ProviderLogoKt;
import app.charging.items.AccessFilter;
import app.charging.items.DateRangeFilter;
import app.charging.items.FilterResult;
import app.ui.sections.Divider;
import app.ui.sections.Divider2;
import app.ui.sections.GenericViewHolder;
import app.ui.sections.HolderProvider;
import app.ui.sections.Measurable;
import app.ui.adapter.CompositeAdapter;
import app.ui.decoration.SectionDividerDecoration;
import app.ui.holders.ChargeTokenHolder;
import app.ui.holders.ClearFiltersHolder;
import app.ui.holders.FilterTitleHolder;
import app.ui.holders.SessionFilterHolder;
import app.ui.holders.TimeframeFilterHolder;
import app.business.items.ChargeCardTitleItem;
import app.business.items.ChargeTokenListItem;
import app.business.items.ClearFilterItem;
import app.business.items.SessionsCardItem;
import app.business.items.TimeFrameCardItem;

import com.jakewharton.rxrelay2.PublishRelay;
import com.brinobex.presentation.mobile.recycler.HolderInflater;
import com.brinobex.presentation.mobile.widget.v2.ListView;
import com.brinobex.presentation.mobile.widget.v2.ListViewExtKt;

import app.charging.session.ChargerState;
import app.time.duration.Instant;

import io.reactivex.Observable;
import io.reactivex.functions.Consumer;
import io.reactivex.functions.Function;

import java.util.ArrayList;
import java.util.Iterator;
import java.util.LinkedHashSet;
import java.util.List;
import java.util.Set;

import kotlin.Pair;
import kotlin.Unit;
import kotlin.collections.CollectionsKt;
import kotlin.jvm.functions.Function1;
import kotlin.jvm.internal.Lambda;

/**
 * Filter screen listing session type, charge cards, timeframe and a clear button, all in one
 * composite adapter.
 */
public final class ChargeCardListView implements HomeView, Action {
   /**
    * Shared by every instance because it is static, so refresh events from one view reach
    * subscribers of any other.
    */
   public static final PublishRelay<Object> eventRelay;
   public static final Observable<Object> events;
   public final ChargeCardItemMapper mapper;
   public final ListView listView;
   public final FragmentManager fragmentManager;
   public final io.reactivex.disposables.CompositeDisposable disposables;
   /**
    * Insertion-ordered, so the list emitted by listUpdates keeps the order in which cards were
    * selected.
    */
   public Set<ChargerState.Present> selectedCards;
   public List<ChargerState.Present> cards;
   public final HolderInflater holderInflater;
   public final CompositeAdapter adapter;

   static {
      PublishRelay<Object> relay = PublishRelay.create();
      eventRelay = relay;
      events = eventRelay;
   }

   public ChargeCardListView(ChargeCardItemMapper mapper, ListView listView, FragmentManager fragmentManager) {
      this.mapper = mapper;
      this.listView = listView;
      this.fragmentManager = fragmentManager;
      this.disposables = new io.reactivex.disposables.CompositeDisposable();
      this.selectedCards = new LinkedHashSet<>();
      List<ChargerState.Present> emptyCards = this.cards = CollectionsKt.emptyList();
      this.holderInflater = ListViewExtKt.inflater(listView);
      CompositeAdapter compositeAdapter = new CompositeAdapter();
      // The integer passed to each factory picks the holder type in createHolder and must match
      // the case there; the layout id is the key the adapter looks up.
      ChargeCardItemFactory<Object> sessionsFactory = new ChargeCardItemFactory<>(0, this);
      compositeAdapter.viewFactories.append(com.brinobex.businessapp.R.layout.item_session_history_filters_charge_sessions_card, sessionsFactory);
      ChargeCardItemFactory<Object> titleFactory = new ChargeCardItemFactory<>(1, this);
      compositeAdapter.viewFactories.append(com.brinobex.businessapp.R.layout.item_session_history_filters_charge_card_title, titleFactory);
      ChargeCardItemFactory<Object> tokenFactory = new ChargeCardItemFactory<>(2, this);
      compositeAdapter.viewFactories.append(com.brinobex.businessapp.R.layout.item_charge_token_list, tokenFactory);
      ChargeCardItemFactory<Object> timeframeFactory = new ChargeCardItemFactory<>(3, this);
      compositeAdapter.viewFactories.append(com.brinobex.businessapp.R.layout.item_session_history_filters_timeframe_card, timeframeFactory);
      ChargeCardItemFactory<Object> clearFactory = new ChargeCardItemFactory<>(4, this);
      compositeAdapter.viewFactories.append(com.brinobex.businessapp.R.layout.item_session_history_filters_clear_filter, clearFactory);
      // Starts empty; rows only appear once showFilter supplies data.
      compositeAdapter.delegate.replaceAll((List) emptyCards);
      Context context = listView.getContext();
      int dimensionPixelSize = context.getResources().getDimensionPixelSize(com.brinobex.businessapp.R.dimen.padding_8);
      int transparent = ContextCompat.getColor(context, android.R.color.transparent);
      ColorDrawable spacingDrawable = new ColorDrawable(transparent);
      Divider spacing = new Divider(dimensionPixelSize, spacingDrawable);
      Context context1 = listView.getContext();
      // Only the divider's intrinsic height is taken from the theme; its colour comes from
      // separator_color below.
      TypedArray array = context1.obtainStyledAttributes(new int[]{android.R.attr.listDivider});
      Drawable dividerDrawable = array.getDrawable(0);
      // TypedArray must be recycled once read; the drawable was already pulled out.
      array.recycle();
      int intrinsicHeight = dividerDrawable.getIntrinsicHeight();
      Context context2 = listView.getContext();
      TypedValue value = new TypedValue();
      context2.getTheme().resolveAttribute(com.brinobex.businessapp.R.attr.separator_color, value, true);
      int separatorColor = value.data;
      ColorDrawable separatorDrawable = new ColorDrawable(separatorColor);
      Divider line = new Divider(intrinsicHeight, separatorDrawable);
      // Spacing and line dividers are applied for sections 0 through 4.
      listView.setDecoration(new SectionDividerDecoration[]{new SectionDividerDecoration(spacing, line, 0, 4)});
      listView.setAdapter(compositeAdapter);
      this.adapter = compositeAdapter;
   }

   @Override
   public Observable<DateRangeFilter> profileEvents() {
      return (Observable) TimeframeFilterHolder.startedBeforeEvents;
   }

   @Override
   public Observable<AccessFilter> balanceEvents() {
      return SessionFilterHolder.sessions;
   }

   @Override
   public void showProgress() {
      // The empty view's events are forwarded to the shared relay, and the subscription is held in
      // disposables so close() can end it.
      v1.c.l0.a.b(v1.c.n0.a.e(ListViewExtKt.showEmptyView(this.listView,
              com.brinobex.businessapp.R.string.general_error_please_try_again,
              com.brinobex.businessapp.R.drawable.ic_no_connection_new), EventForwarder.INSTANCE, null, null, 6), this.disposables);
   }

   @Override
   public Observable<DateRangeFilter> transactionEvents() {
      return (Observable) TimeframeFilterHolder.startedAfterEvents;
   }

   /**
    * Detaches decoration and adapter and disposes subscriptions; the view should not be reused
    * after this.
    */
   @Override
   public void run() {
      this.listView.setDecoration(null);
      this.listView.setAdapter(null);
      this.disposables.clear();
   }

   @Override
   public void showFilter(FilterResult.Present it) {
      this.listView.showList();
      List list = CollectionsKt.plus(CollectionsKt.plus(CollectionsKt.emptyList(), new SessionsCardItem(it.filter.getAccess())), new ChargeCardTitleItem());
      this.cards = it.chargeCard.items;
      // Selections are only added, never removed here, so cards selected before a repeated call
      // stay selected even if this filter omits them.
      this.selectedCards.addAll(it.filter.getLanleVia());
      // With a single card the rows are told there are no alternatives to choose between.
      boolean multipleCards = this.cards.size() > 1;
      Iterable<ChargerState.Present> cardsIterable = this.cards;
      ArrayList tokenItems = new ArrayList<>(CollectionsKt.collectionSizeOrDefault(cardsIterable, 10));
      Iterator iterator = cardsIterable.iterator();
      int index = 0;
      while (iterator.hasNext()) {
         Object next = iterator.next();
         int nextIndex = index + 1;
         // Index overflow guard; only reachable past Integer.MAX_VALUE cards.
         if (index < 0) {
            CollectionsKt.throwIndexOverflow();
            throw null;
         }
         ChargerState.Present card = (ChargerState.Present) next;
         Pair pair = this.mapper.map(card);
         String title = (String) pair.getFirst();
         String subtitle = (String) pair.getSecond();
         // The first token row gets no divider and later rows an inset one, so the list starts
         // without a line above the first card.
         tokenItems.add(new ChargeTokenListItem(title, subtitle, ProviderLogoKt.logoResource(card.provider),
                 index == 0 ? Divider2.NoDivider.Instance : new Divider2.Inset(), this.selectedCards.contains(card), multipleCards, card));
         index = nextIndex;
      }
      Instant startedAfter;
      Instant startedBefore;
      List items = CollectionsKt.plus(CollectionsKt.plus(CollectionsKt.plus(list, tokenItems),
              new TimeFrameCardItem(new DateRangeFilter.Present((startedAfter = it.filter.getStartedAfter()) != null ? Long.valueOf(startedAfter.millis) : null,
              (startedBefore = it.filter.getStartedBefore()) != null ? Long.valueOf(startedBefore.millis) : null))), new ClearFilterItem());
      this.adapter.delegate.replaceAll(items);
      this.adapter.notifyDataSetChanged();
      // Reattaching the adapter is needed after showEmptyView or showRefresh may have swapped the
      // list out.
      this.listView.setAdapter(this.adapter);
   }

   @Override
   public Observable<Object> menuClicks() {
      return ClearFiltersHolder.clearClicks;
   }

   @Override
   public Observable<Object> refreshEvents() {
      return events;
   }

   @Override
   public Observable<List<ChargerState.Present>> listUpdates() {
      Observable selectionChanges = ChargeTokenHolder.selectionChanges;
      // keeps selectedCards in step with the checked token items
      Consumer onSelectionChanged = new Consumer() {
         @Override
         public void accept(Object o) {
            ChargeTokenListItem item = (ChargeTokenListItem) o;
            if (item.enabled) {
               ChargeCardListView.this.selectedCards.add(item.card);
            } else {
               ChargeCardListView.this.selectedCards.remove(item.card);
            }
         }
      };
      Observable observable = selectionChanges.doOnNext(onSelectionChanged).map(new Function() {
         @Override
         public Object apply(Object o) {
            return CollectionsKt.toList(ChargeCardListView.this.selectedCards);
         }
      });
      return observable;
   }

   @Override
   public void hideProgress() {
      int itemCount = this.adapter.getItemCount();
      for (int i = 0; i < itemCount; i++) {
         Measurable item = this.adapter.delegate.getItem(i);
         if (item instanceof SessionsCardItem) {
            ((SessionsCardItem) item).sessionsInfo = null;
            this.adapter.notifyItemChanged(i);
         } else if (item instanceof ChargeTokenListItem) {
            ((ChargeTokenListItem) item).enabled = true;
            this.adapter.notifyItemChanged(i);
         } else if (item instanceof TimeFrameCardItem) {
            DateRangeFilter.Present range = ((TimeFrameCardItem) item).timeFrameItem;
            range.setStartedAfter(null);
            range.setStartedBefore(null);
            this.adapter.notifyItemChanged(i);
         }
      }
   }

   /**
    * One class serves all five holder types; index chooses which, and owner must be the
    * ChargeCardListView.
    */
   public static final class ChargeCardItemFactory<ITEM> implements HolderProvider<Object> {
      public final int index;
      public final Object owner;

      @Override
      public final GenericViewHolder<? extends Object> createHolder() {
         GenericViewHolder<? extends Object> holder;
         switch (this.index) {
         case 0:
            holder = new SessionFilterHolder(((ChargeCardListView) this.owner).holderInflater);
            break;
         case 1:
            holder = new FilterTitleHolder(((ChargeCardListView) this.owner).holderInflater);
            break;
         case 2:
            holder = new ChargeTokenHolder(((ChargeCardListView) this.owner).holderInflater);
            break;
         case 3:
            ChargeCardListView view;
            holder = new TimeframeFilterHolder((view = (ChargeCardListView) this.owner).holderInflater, view.fragmentManager);
            break;
         case 4:
            holder = new ClearFiltersHolder(((ChargeCardListView) this.owner).holderInflater);
            break;
         default:
            // Any index other than 0 to 4 throws a NullPointerException.
            throw null;
         }

         return holder;
      }

      public ChargeCardItemFactory(int index, Object owner) {
         this.index = index;
         this.owner = owner;
      }
   }

   /**
    * Stateless singleton that republishes each value on the shared static relay.
    */
   public static final class EventForwarder extends Lambda<Unit> implements Function1<Object, Unit> {
      public static final EventForwarder INSTANCE = new EventForwarder();

      @Override
      public Unit invoke(Object it) {
         ChargeCardListView.eventRelay.accept(it);
         return Unit.INSTANCE;
      }

      public EventForwarder() {
         super(1);
      }
   }
}
