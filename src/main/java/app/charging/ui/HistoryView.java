/*
 * Drives a paged list of past charging sessions: showPage maps each SessionsOutcome onto the list,
 * refresh spinner, menu item, cost disclaimer, error snackbar and empty view, and appends only the
 * sessions beyond those already shown. Rows live in the ItemList shared with a CompositeAdapter
 * whose factories map each layout to a holder. A progress row is kept last while a Success result
 * is displayed. User input leaves through Observables held in Lazy fields: row clicks from both
 * session holders, pull-to-refresh merged with empty-view retries, disclaimer clicks, and
 * scroll-driven events merged with snackbar retries.
 */
package app.charging.ui;

import android.content.Context;
import android.content.res.Resources;
import android.os.Build;
import android.text.Html;
import android.text.Spanned;
import android.view.MenuItem;
import android.view.View;
import android.widget.TextView;

import com.google.android.material.snackbar.Snackbar;
import com.jakewharton.rxrelay2.PublishRelay;
import com.brinobex.businessapp.R;
import com.brinobex.presentation.mobile.recycler.HolderInflater;
import com.brinobex.presentation.mobile.widget.v2.ListView;
import com.brinobex.presentation.mobile.widget.v2.ListViewExtKt;

import io.reactivex.Observable;

import java.text.NumberFormat;
import java.util.ArrayList;
import java.util.Currency;
import java.util.Iterator;
import java.util.List;

import kotlin.Lazy;
import kotlin.NoWhenBranchMatchedException;
import kotlin.Unit;
import kotlin.collections.CollectionsKt;
import kotlin.collections.EmptyList;
import kotlin.jvm.functions.Function0;
import kotlin.jvm.functions.Function1;
import kotlin.jvm.internal.FunctionReferenceImpl;
import kotlin.jvm.internal.Intrinsics;
import kotlin.jvm.internal.Lambda;
import kotlin.reflect.KProperty1;

import org.joda.time.DateTime;

import app.booking.support.DurationFormatter;
import app.booking.support.EnergyFormatter;
import app.business.items.ProgressItem;
import app.business.items.SessionHomeHistoryItem;
import app.business.items.SessionPublicHistoryItem;
import app.charging.model.SessionsOutcome;
import app.charging.session.SettledSession;
import app.error.ErrorType;
import app.optional.Optional;
import app.presentation.MenuView;
import app.time.duration.CurrencyCode;
import app.time.duration.Instant;
import app.time.duration.KilowattHour;
import app.time.duration.Money;
import app.ui.adapter.CompositeAdapter;
import app.ui.decoration.ChargePointColorDecoration;
import app.ui.holders.DisposingItemHolder;
import app.ui.holders.SessionHistoryHolder;
import app.ui.holders.SessionHistoryHolder2;
import app.ui.sections.GenericViewHolder;
import app.ui.sections.HolderProvider;
import app.ui.sections.ItemList;
import com.jakewharton.rxbinding2.view.RxView;

public final class HistoryView implements MenuView {
  public final View root;
  public final ListView listView;
  public final View disclaimerView;
  public final DurationFormatter timeFormatter;
  public final EnergyFormatter volumeFormatter;

  public final io.reactivex.disposables.CompositeDisposable refreshDisposables = new io.reactivex.disposables.CompositeDisposable();
  /**
   * Both sets are cleared in run2; this one is also cleared at the start of every showPage, so
   * what the previous outcome put here is dropped before the new one is drawn.
   */
  public final io.reactivex.disposables.CompositeDisposable stateDisposables = new io.reactivex.disposables.CompositeDisposable();

  public final CompositeAdapter adapter;

  /**
   * Same object as adapter.delegate, so every change made through elementList.items must be
   * followed by the matching adapter notify call, as showPage does.
   */
  public final ItemList elementList;
  /**
   * Index of the progress row in elementList, or -1 when none is shown; since the row is always
   * added at the end, while set it also equals the number of session rows.
   */
  public int pendingInsertIndex = -1;

  /**
   * Fed by the retry action of the connectivity-problem empty view and merged into the
   * pull-to-refresh stream that itemClicks returns.
   */
  public final PublishRelay<Object> emptyViewRelay = PublishRelay.create();
  /**
   * Fed by the snackbar's Retry action and merged into the stream that tabSelections returns.
   */
  public final PublishRelay<Object> retryRelay = PublishRelay.create();

  public final Resources resources;

  public HistoryView(View root, ListView listView, View disclaimerView, DurationFormatter timeFormatter, EnergyFormatter volumeFormatter) {
    super();

    this.root = root;
    this.listView = listView;
    this.disclaimerView = disclaimerView;
    this.timeFormatter = timeFormatter;
    this.volumeFormatter = volumeFormatter;

    // Each layout id is keyed to a HistoryItemFactory whose index selects the holder: 0 for
    // public-session rows, 1 for home-session rows, 2 for the progress row.
    CompositeAdapter compositeAdapter = new CompositeAdapter();
    HolderInflater inflater = ListViewExtKt.inflater(listView);
    compositeAdapter.viewFactories.append(R.layout.item_session_public_history, new HistoryItemFactory<>(0, inflater));
    compositeAdapter.viewFactories.append(R.layout.item_session_home_history, new HistoryItemFactory<>(1, inflater));
    compositeAdapter.viewFactories.append(R.layout.item_progress, new HistoryItemFactory<>(2, inflater));
    adapter = compositeAdapter;
    elementList = adapter.delegate;

    Context context = listView.getContext();
    resources = context.getResources();

    // A single ChargePointColorDecoration is passed as a one-element array; run2 undoes this by
    // passing null.
    listView.setDecoration(new ChargePointColorDecoration[] {new ChargePointColorDecoration()});
    listView.setAdapter(adapter);
  }

  /**
   * Holds the row-click stream built by EventSourceFactory; lists returns its value through
   * getValue.
   */
  public final Lazy elementsObservable = v1.c.l0.a.A(EventSourceFactory.INSTANCE);

  /**
   * Emits the SettledSession behind a tapped row of either session holder type.
   */
  @Override
  public Observable<SettledSession> lists() {
    return (Observable)elementsObservable.getValue();
  }

  /**
   * Holds the PublishRelay made by RelayFactory; collapse pushes into it and searchEvents hands it
   * out, so a subscriber sees only pushes made after it subscribed.
   */
  public final Lazy refreshRelayLazy = v1.c.l0.a.A(RelayFactory.INSTANCE);

  @Override
  public Observable searchEvents() {
    PublishRelay relay = (PublishRelay)refreshRelayLazy.getValue();
    return relay;
  }

  /**
   * SourceSupplier index 1: pull-to-refresh gestures, each mapped by ViewToUnitMapper, merged with
   * emptyViewRelay taps.
   */
  public final Lazy refreshEventsLazy =
      v1.c.l0.a.A(new SourceSupplier(1, this));

  /**
   * Returns the refresh stream: swipe-to-refresh plus retry taps from the connectivity empty view.
   */
  @Override
  public Observable<Object> itemClicks() {
    return (Observable)refreshEventsLazy.getValue();
  }

  /**
   * Built by ScrollEventsSupplier and returned by tabSelections.
   */
  public final Lazy scrollEventsLazy = v1.c.l0.a.A(new ScrollEventsSupplier());

  /**
   * SourceSupplier index 0: clicks on the disclaimer view, returned by scrollEvents.
   */
  public final Lazy emptyRefreshLazy =
      v1.c.l0.a.A(new SourceSupplier(0, this));

  /**
   * Detaches the decoration and adapter from listView, then clears both disposable sets;
   * CompositeDisposable.clear disposes the members but leaves each set usable for later additions.
   */
  @Override
  public void run2() {
    this.listView.setDecoration(null);
    this.listView.setAdapter(null);
    this.stateDisposables.clear();
    this.refreshDisposables.clear();
  }

  /**
   * Returns the scroll-derived stream, which also carries snackbar retry taps.
   */
  @Override
  public Observable<Integer> tabSelections() {
    return (Observable)scrollEventsLazy.getValue();
  }

  /**
   * Returns the disclaimer click stream.
   */
  @Override
  public Observable<Object> scrollEvents() {
    return (Observable)emptyRefreshLazy.getValue();
  }

  /**
   * The last menu item passed in and the enabled state from the latest showPage are kept apart, so
   * the state is applied whichever of the two calls comes first.
   */
  public MenuItem menuItem;
  public boolean menuEnabled;

  /**
   * Applies the stored menuEnabled at once; it starts false, so an item attached before any
   * showPage call is disabled.
   */
  @Override
  public void onMenuItemSelected(MenuItem menuItem) {
    this.menuItem = menuItem;
    if (menuItem != null) {
       menuItem.setEnabled(this.menuEnabled);
    }
  }

  /**
   * Pushes Unit into the relay that searchEvents returns.
   */
  @Override
  public void collapse() {
    ((PublishRelay)this.refreshRelayLazy.getValue()).accept(Unit.INSTANCE);
  }

  /**
   * One snackbar from SnackbarProvider, reused for every outcome; its text and action are set only
   * for a SessionsFailure.
   */
  public final Lazy snackbarLazy =
      v1.c.l0.a.A(new SnackbarProvider());

  /**
   * Applies one outcome in fixed steps, each a case split over the same outcome kinds: Ended shows
   * the refresh spinner and an empty list; ConnectivityProblem, Stopped and Interrupted each show
   * their own empty view; Success adds a trailing progress row; SessionsFailure shows an error
   * snackbar with retry; Success and Partial dismiss it. Any other subtype throws
   * NoWhenBranchMatchedException. Only Stopped and result outcomes enable the menu, and only
   * result outcomes show the disclaimer.
   */
  @Override
  public void showPage(SessionsOutcome value) {
    boolean isRefreshing;
    boolean isTerminal;

    // Drops what the previous call put in this set, such as the connectivity empty-view value
    // added further down.
    this.stateDisposables.clear();

    if (value instanceof SessionsOutcome.Terminal) {
      isTerminal = true;

      // Only Ended keeps the refresh spinner visible; the other three terminal kinds hide it.
      if (Intrinsics.areEqual(value, SessionsOutcome.Terminal.Ended.INSTANCE)) {
        isRefreshing = true;
      } else if (!(value instanceof SessionsOutcome.Terminal.ConnectivityProblem) && !Intrinsics.areEqual(value, SessionsOutcome.Terminal.Stopped.INSTANCE) && !Intrinsics.areEqual(value, SessionsOutcome.Terminal.Interrupted.INSTANCE)) {
        throw new NoWhenBranchMatchedException();
      } else {
        isRefreshing = false;
      }
    } else {
      if (!(value instanceof SessionsOutcome.SessionsResult)) {
        throw new NoWhenBranchMatchedException();
      }
      isTerminal = false;
      isRefreshing = false;
    }

    if (isRefreshing) {
      this.listView.showRefresh();
    } else {
      this.listView.hideRefresh();
    }

    boolean isLoading;

    // isLoading is true only for Success, the one case that shows a progress row.
    if (isTerminal) {
      isLoading = false;
    }  else if (value instanceof SessionsOutcome.SessionsResult) {
      if (value instanceof SessionsOutcome.SessionsResult.Success) {
        isLoading = true;
      } else if (!(value instanceof SessionsOutcome.SessionsResult.SessionsFailure) && !(value instanceof SessionsOutcome.SessionsResult.Partial)) {
        throw new NoWhenBranchMatchedException();
      } else {
        isLoading = false;
      }
    } else {
      throw new NoWhenBranchMatchedException();
    }

    if (isLoading) {
      // Keeps at most one progress row: a second Success in a row leaves the existing row in
      // place.
      if (this.pendingInsertIndex == -1) {
        // Example: with 5 session rows the progress row goes to index 5, the end of the list.
        this.pendingInsertIndex = this.elementList.getSize();

        this.elementList.items.add(this.pendingInsertIndex, (new ProgressItem()));
        this.adapter.notifyItemInserted(this.pendingInsertIndex);
      }

    } else if (pendingInsertIndex != -1) {
      // Any other outcome removes the row at its recorded index and resets the marker to -1, so
      // later counts see session rows only.
      this.elementList.items.remove(this.pendingInsertIndex);
      this.adapter.notifyItemRemoved(this.pendingInsertIndex);
      this.pendingInsertIndex = -1;
    }

    boolean menuEnabled;

    if (isTerminal) {
       if (Intrinsics.areEqual(value, SessionsOutcome.Terminal.Ended.INSTANCE)) {
          menuEnabled = false;
       } else if (value instanceof SessionsOutcome.Terminal.ConnectivityProblem) {
          menuEnabled = false;
       } else if (Intrinsics.areEqual(value, SessionsOutcome.Terminal.Stopped.INSTANCE)) {
          menuEnabled = true;
       } else {
          if (!Intrinsics.areEqual(value, SessionsOutcome.Terminal.Interrupted.INSTANCE)) {
             throw new NoWhenBranchMatchedException();
          }
          menuEnabled = false;
       }
    } else {
       if (!(value instanceof SessionsOutcome.SessionsResult)) {
          throw new NoWhenBranchMatchedException();
       }

       menuEnabled = true;
    }

    // Saved even with no menu item yet, so onMenuItemSelected can apply it later.
    this.menuEnabled = menuEnabled;
    MenuItem menuItem = this.menuItem;
    if (menuItem != null) {
       menuItem.setEnabled(menuEnabled);
    }

    boolean shouldDisplayDisclaimer;

    if (isTerminal) {
      shouldDisplayDisclaimer = false;
    } else {
      if (!(value instanceof SessionsOutcome.SessionsResult)) {
        throw new NoWhenBranchMatchedException();
      }
      shouldDisplayDisclaimer = true;
    }

    if (shouldDisplayDisclaimer) {
      // The read-more label is wrapped in u tags so Html.fromHtml renders it underlined; taps on
      // the disclaimer are reported through scrollEvents.
      final String source = resources.getString(R.string.csh_session_cost_limitation_info) + " <u>" + resources.getString(R.string.read_more) + "</u>";

      View findViewById = this.disclaimerView.findViewById(R.id.view_info_message);
      TextView message = (TextView)findViewById;

      Spanned result;
      // The two-argument fromHtml exists from API 24 on; flag 0 is the legacy mode, matching the
      // older one-argument call.
      if (Build.VERSION.SDK_INT < Build.VERSION_CODES.N) {
         result = Html.fromHtml(source);
      } else {
         result = Html.fromHtml(source, 0);
      }

      message.setText(result);
      this.disclaimerView.setVisibility(View.VISIBLE);
    } else {
      this.disclaimerView.setVisibility(View.GONE);
    }

    Snackbar snackbar = (Snackbar)this.snackbarLazy.getValue();

    // Default text; only the SessionsFailure branch replaces and uses it, and the connectivity
    // branch below sets it again on its own.
    int placeholderResId = R.string.general_error_call_support;

    if (isTerminal) {
      snackbar.dismiss();
    }
    else if (value instanceof SessionsOutcome.SessionsResult) {
      final SessionsOutcome.SessionsResult result = (SessionsOutcome.SessionsResult) value;

      if (value instanceof SessionsOutcome.SessionsResult.Success) {
        snackbar.dismiss();
      }
      else if (result instanceof SessionsOutcome.SessionsResult.SessionsFailure) {
        final ErrorType reason = ((SessionsOutcome.SessionsResult.SessionsFailure) result).getReason();

        // Each ErrorType maps to a message; a value not listed throws
        // NoWhenBranchMatchedException.
        switch (reason) {
          case NO_INTERNET: placeholderResId = R.string.no_connection_title; break;
          case BACKEND_PROBLEM: placeholderResId = R.string.general_error_call_support; break;
          case UNKNOWN: placeholderResId = R.string.general_error_please_try_again; break;
          default: throw new NoWhenBranchMatchedException();
        }

        snackbar.setText(placeholderResId);
        // Tapping Retry forwards the click value into retryRelay, which ScrollEventsSupplier
        // merges into the tabSelections stream.
        snackbar.setAction(R.string.retry, new ClickListenerAdapter(new RetryRelayConsumer(retryRelay)));
        snackbar.show();
      }
      else if (result instanceof SessionsOutcome.SessionsResult.Partial) {
        snackbar.dismiss();
      }
    }

    final ListView listView = this.listView;

    if (isTerminal) {
      if (Intrinsics.areEqual(value, SessionsOutcome.Terminal.Ended.INSTANCE)) {
        listView.showList();
      } else if (value instanceof SessionsOutcome.Terminal.ConnectivityProblem) {
        final ErrorType reason = ((SessionsOutcome.Terminal.ConnectivityProblem) value).getReason();

        switch (reason) {
          case NO_INTERNET: placeholderResId = R.string.no_connection_title; break;
          case BACKEND_PROBLEM: placeholderResId = R.string.general_error_call_support; break;
          case UNKNOWN: placeholderResId = R.string.general_error_please_try_again; break;
          default: throw new NoWhenBranchMatchedException();
        }

        // The value returned by showEmptyView, paired with a consumer that forwards into
        // emptyViewRelay, is passed on together with stateDisposables, which the next showPage
        // call clears.
        v1.c.l0.a.b(v1.c.n0.a.e(ListViewExtKt.showEmptyView(listView, placeholderResId, R.drawable.ic_no_connection_new),
            new EmptyViewRelayConsumer(this.emptyViewRelay), null, null, 6), this.stateDisposables);
      } else if (Intrinsics.areEqual(value, SessionsOutcome.Terminal.Stopped.INSTANCE)) {
        // The Stopped and Interrupted empty views get no retry wiring, unlike the connectivity
        // one.
        ListViewExtKt.showEmptyView(listView, R.string.csh_no_charge_sessions_placeholder_text, R.drawable.ic_no_charge_sessions_new);
      } else {
        if (!Intrinsics.areEqual(value, SessionsOutcome.Terminal.Interrupted.INSTANCE)) {
          throw new NoWhenBranchMatchedException();
        }
        ListViewExtKt.showEmptyView(listView, R.string.csh_no_charge_tokens_placeholder_text, R.drawable.ic_no_charge_sessions_no_card_new);
      }
    } else {
      if (!(value instanceof SessionsOutcome.SessionsResult)) {
        throw new NoWhenBranchMatchedException();
      }
      listView.showList();
    }

    // Session rows now shown, leaving out the progress row if present. Example: 6 rows with the
    // progress row at 5 give 5.
    int shownCount = elementList.getSize() - (this.pendingInsertIndex != -1 ? 1 : 0);

    if (isTerminal) {
      // Terminal outcomes empty the list; the check skips a full rebind when it is already empty.
      if (shownCount != 0) {
        this.elementList.replaceAll(EmptyList.INSTANCE);
        adapter.notifyDataSetChanged();
      }
    } else if (value instanceof SessionsOutcome.SessionsResult) {
      // Sessions are treated as cumulative, so only entries past shownCount are new. Example: 5
      // shown and 8 received adds entries 5 to 7; a result with 5 or fewer sessions changes
      // nothing, so rows are never removed here.
      if (shownCount < ((SessionsOutcome.SessionsResult)value).getSessions().size()) {
        List<SettledSession> itemsSource = ((SessionsOutcome.SessionsResult)value).getSessions();
        List pending = itemsSource.subList(shownCount, itemsSource.size());
        // collectionSizeOrDefault gives the sublist size as initial capacity.
        ArrayList items = new ArrayList(CollectionsKt.collectionSizeOrDefault(pending, 10));
        Iterator iterator = pending.iterator();

        while (iterator.hasNext()) {
          final SettledSession item = (SettledSession)iterator.next();
          final String locationName = item.location.address;
          final String durationText = timeFormatter.formatDuration(item.duration);

          final DurationFormatter formatter = this.timeFormatter;
          final Instant started = item.started;
          // A Joda DateTime built from epoch millis uses the default time zone, so the date and
          // time text follow the device zone.
          final DateTime time = new DateTime(started.millis);
          // The month-day-year text, a comma and space, then the hour-minute text, each in its
          // formatter's own pattern.
          final String dateText = formatter.monthDayYearFormatter.print(time) + ", " + formatter.hourMinuteFormatter.print(time);

          final String volumeText;

          final KilowattHour volume = item.volume;
          if (volume != null) {
            volumeText = volumeFormatter.formatEnergy(volume);
          } else {
            // A missing energy reading shows as a question mark.
            volumeText = "?";
          }

          Object ITEM = null;

          // HOME rows carry no cost; PUBLIC rows add a cost text; any other access value throws.
          switch (item.access) {
            case HOME:
              ITEM = new SessionHomeHistoryItem(item, locationName, durationText, dateText, volumeText);
              break;

            case PUBLIC:
              final String costText;
              final Optional cost = item.cost;
              if (cost instanceof Optional.Some) {
                Money money = (Money)((Optional.Some)cost).value;

                // currency symbol, a space, then the amount with two decimals and no grouping
                StringBuilder result = new StringBuilder();
                CurrencyCode currency = money.currency;
                // Currency.getInstance throws IllegalArgumentException for a code that is not an
                // ISO 4217 currency, and getSymbol follows the default locale.
                String symbol = Currency.getInstance(currency.value).getSymbol();
                result.append(symbol);
                result.append(' ');
                // NumberFormat.getInstance also follows the default locale, so the decimal
                // separator varies; 1234.5 prints as 1234.50 under a dot-decimal locale.
                NumberFormat format = NumberFormat.getInstance();
                format.setGroupingUsed(false);
                format.setMinimumFractionDigits(2);
                format.setMaximumFractionDigits(2);
                String amountString = format.format(money.amount);
                result.append(amountString);
                costText = result.toString();
              } else {
                if (!Intrinsics.areEqual(cost, Optional.None.INSTANCE)) {
                  throw new NoWhenBranchMatchedException();
                }
                // No known cost shows as a question mark.
                costText = "?";
              }

              ITEM = new SessionPublicHistoryItem(item, locationName, durationText, dateText, volumeText, costText);
              break;

            default:
              throw new NoWhenBranchMatchedException();
          }

          items.add(ITEM);
        }

        // Inserting at shownCount puts the new rows ahead of the progress row, which stays last.
        // Example: with the progress row at 5, three new rows land at 5 to 7.
        this.elementList.items.addAll(shownCount, items);
        this.adapter.notifyItemRangeInserted(shownCount, items.size());
        // The progress row moves down by the number inserted, from 5 to 8 in that example, keeping
        // the marker in step with the list.
        if (this.pendingInsertIndex != -1) {
          this.pendingInsertIndex += items.size();
        }
      }
    }
  }

  /**
   * Function1 that forwards each event into the PublishRelay given as receiver; the super call
   * records the accept method it stands for. Used for the connectivity empty view's retry.
   */
  public static final class EmptyViewRelayConsumer extends FunctionReferenceImpl implements Function1 {
    public EmptyViewRelayConsumer(PublishRelay rx) {
      super(1, rx, PublishRelay.class, "accept", "accept(Ljava/lang/Object;)V", 0);
    }

    @Override
    public Unit invoke(Object event) {
      ((PublishRelay)this.receiver).accept(event);
      return Unit.INSTANCE;
    }
  }

  /**
   * Same forwarding as EmptyViewRelayConsumer, used for the snackbar's Retry action through
   * ClickListenerAdapter.
   */
  public static final class RetryRelayConsumer extends FunctionReferenceImpl implements Function1 {
    public RetryRelayConsumer(PublishRelay rx) {
      super(1, rx, PublishRelay.class, "accept", "accept(Ljava/lang/Object;)V", 0);
    }

    @Override
    public Unit invoke(Object event) {
      ((PublishRelay)this.receiver).accept(event);
      return Unit.INSTANCE;
    }
  }

  /**
   * Builds the snackbar on root with empty text and indefinite length, so it stays up until
   * showPage dismisses it; the background uses the error color resource.
   */
  private final class SnackbarProvider extends Lambda<Snackbar> implements Function0<Snackbar> {
    @Override
    public final Snackbar invoke() {
      Snackbar snackbar = Snackbar.make(HistoryView.this.root, "", Snackbar.LENGTH_INDEFINITE);
      snackbar.getView().setBackgroundResource(R.color.newmotion_element_error_color);
      return snackbar;
    }

    SnackbarProvider() {
      super(0);
    }
  }

  private final class ScrollEventsSupplier extends Lambda<Observable<Integer>> implements Function0<Observable<Integer>> {
    @Override
    public final Observable<Integer> invoke() {
      // Scroll events are mapped through ScrollPositionMapper; the full mapped stream is buffered,
      // and the values that pass EndOfListChecker mark where each buffer closes.
      Observable observable = HistoryView.this.listView.scrollEvents().map(new ScrollPositionMapper<>(HistoryView.this));
      EndOfListChecker predicate = EndOfListChecker.INSTANCE;
      Observable filtered = observable.filter(new PredicateAdapter(predicate));
      // Each buffer holds the values seen since the previous boundary; lists that pass
      // HasWideSpread become one value each, retry taps are merged in, and SourceMapper maps every
      // result together with this view.
      return observable.buffer(filtered)
          .filter(HasWideSpread.INSTANCE)
          .map(ListToUnitMapper.INSTANCE)
          .mergeWith(HistoryView.this.retryRelay)
          .map(new SourceMapper<>(HistoryView.this));
    }

    ScrollEventsSupplier() {
      super(0);
    }
  }

  /**
   * Makes the relay behind searchEvents and collapse.
   */
  public static final class RelayFactory extends Lambda<PublishRelay<Object>> implements Function0<PublishRelay<Object>> {
    public static final RelayFactory INSTANCE = new RelayFactory();

    @Override
    public final PublishRelay<Object> invoke() {
      return PublishRelay.create();
    }

    RelayFactory() {
      super(0);
    }
  }

  /**
   * Builds one of two event streams chosen by index, casting owner back to HistoryView; any other
   * index runs throw null, which throws a NullPointerException.
   */
  public static final class SourceSupplier extends Lambda<Observable<Object>> implements Function0<Observable<Object>> {
    @Override
    public final Observable<Object> invoke() {
      Observable source;
      switch (this.index) {
        case 0:
          source = RxView.clicks(((HistoryView) this.owner).disclaimerView);
          return source;
        case 1:
          source = ((HistoryView) this.owner).listView.onRefresh().map(ViewToUnitMapper.INSTANCE).mergeWith(((HistoryView) this.owner).emptyViewRelay);
          return source;
        default:
          throw null;
      }
    }

    public SourceSupplier(int index, Object owner) {
      super(0);
      this.index = index;
      this.owner = owner;
    }

    public final int index;
    public final Object owner;
  }

  /**
   * Merges the static streams of both session holder types, each mapped through a property
   * reference wrapped in FunctionAdapter, into one stream of SettledSession values.
   */
  public static final class EventSourceFactory extends Lambda<Observable<SettledSession>> implements Function0<Observable<SettledSession>> {
    public static final EventSourceFactory INSTANCE = new EventSourceFactory();

    @Override
    public final Observable<SettledSession> invoke() {
      Observable stream = SessionHistoryHolder.stream;
      KProperty1 property = SessionPropertyRef.sessionRef;
      Observable observable = stream.map(new FunctionAdapter(property));
      Observable clicks = SessionHistoryHolder2.clicks;
      KProperty1 otherProperty = OtherSessionPropertyRef.sessionRef;

      return Observable.merge(observable, clicks.map(new FunctionAdapter(otherProperty)));
    }

    EventSourceFactory() {
      super(0);
    }
  }

  /**
   * Creates the holder for one layout, chosen by the index set in the HistoryView constructor; the
   * inflater is stored untyped and cast to HolderInflater on each call. An index outside 0 to 2
   * throws a NullPointerException through throw null.
   */
  public static final class HistoryItemFactory<ITEM> implements HolderProvider<Object> {
    public final Object inflater;

    @Override
    public final GenericViewHolder<? extends Object> createHolder() {
      switch (this.index) {
        case 0:
          return new SessionHistoryHolder((HolderInflater)this.inflater);
        case 1:
          return new SessionHistoryHolder2((HolderInflater)this.inflater);
        case 2:
          return new DisposingItemHolder<>((HolderInflater)this.inflater, R.layout.item_progress);
        default:
          throw null;
      }
    }

    public HistoryItemFactory(int index, Object factory) {
      super();
      this.index = index;
      this.inflater = factory;
    }

    public final int index;
  }

  /**
   * Value holder for a scroll snapshot, compared field by field.
   */
  public static final class ScrollEvent {
    public final int firstVisibleItemPosition;
    public final int visibleItemCount;
    public final int totalItemCount;

    @Override
    public boolean equals(Object other) {
      if (this != other) {
        if (other instanceof HistoryView.ScrollEvent) {
          HistoryView.ScrollEvent event = (HistoryView.ScrollEvent)other;
          if (this.firstVisibleItemPosition == event.firstVisibleItemPosition && this.visibleItemCount == event.visibleItemCount && this.totalItemCount == event.totalItemCount) {
            return true;
          }
        }

        return false;
      } else {
        return true;
      }
    }

    @Override
    public int hashCode() {
      // Example: (1, 2, 3) hashes to (1*31+2)*31+3 = 1026.
      return (this.firstVisibleItemPosition * 31 + this.visibleItemCount) * 31 + this.totalItemCount;
    }

    @Override
    public String toString() {
      return "ScrollEvent(firstVisibleItemPosition=" + this.firstVisibleItemPosition + ", visibleItemCount=" + this.visibleItemCount + ", totalItemCount=" + this.totalItemCount + ")";
    }

    public ScrollEvent(int firstVisibleItemPosition, int visibleItemCount, int totalItemCount) {
      super();
      this.firstVisibleItemPosition = firstVisibleItemPosition;
      this.visibleItemCount = visibleItemCount;
      this.totalItemCount = totalItemCount;
    }
  }
}
