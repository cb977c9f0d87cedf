/*
 * Binds a location view to a stream of location states and to two click streams, and returns one
 * disposable for all three subscriptions. Location states become view states: each present
 * location becomes a timed stream whose newest state is resolved through LocationDispatcher, which
 * shares this presenter, the estimated price range and the center. The view then shows a loader,
 * the items or the empty message on the ui scheduler. The locations list is shared state that the
 * countdown handler reads and each new Unknown or Present state clears.
 */
package app.charging.flow

import android.content.res.Resources
import app.account.CustomerDetailsStream
import app.account.GetDistance
import app.session.DistanceUnitSetting
import app.booking.support.ChargeHistoryMapper
import app.charging.ChargeSessionView
import app.charging.events.EventTracker
import app.charging.model.TimedStream
import app.charging.session.ChargePointState
import app.charging.session.RangeValues
import app.charging.tariff.ConnectorsGroupMapper
import app.error2.ViewComposers
import app.map.bounds.MapState
import app.presentation.ProfileView3
import app.time.duration.AvaId
import io.reactivex.Observable
import io.reactivex.Scheduler
import io.reactivex.Single
import app.charging.model.LocationBase
import io.reactivex.disposables.CompositeDisposable
import io.reactivex.disposables.Disposable
import io.reactivex.functions.Function

class StopsPresenter(
  @JvmField val worker: Scheduler,
  @JvmField val ui: Scheduler,
  private val appAnalytics: EventTracker,
  private val viewComposers: ViewComposers,
  private val res: Resources,
  private val getEstimatedPriceRange: CustomerDetailsStream,
  @JvmField val getDistance: GetDistance,
  @JvmField val connectorsGroupTransformer: ChargeHistoryMapper,
  @JvmField val listConnectorsGroupMapper: ConnectorsGroupMapper,
  @JvmField val distanceUnitSetting: DistanceUnitSetting
) : LocationStreamSubscriber {
  /**
   * The countdown handler searches this list for a detailed location with a matching uid.
   */
  @JvmField val locations = mutableListOf<ChargePointState>()

  override fun subscribe(
    view: ProfileView3,
    router: ChargeSessionView,
    dataStream: Observable<LocationState>,
    emptyText: Int
  ): Disposable {
    // Collecting all three subscriptions here lets the caller stop them with one dispose call.
    val disposables = CompositeDisposable()

    disposables.add(view.tickEvents().compose(viewComposers.a()).observeOn(ui).subscribe {
      router.routeToLocation(AvaId(it))
    })

    // A uid with no matching detailed location, for example while the list is empty, is ignored.
    disposables.add(view.countdownEvents().compose(viewComposers.a()).observeOn(ui).subscribe { uid ->
      (locations.filterIsInstance<ChargePointState.Detailed>().firstOrNull { it.uid == uid })?.let {
        appAnalytics.trackClick("navigate", "navigate_subdetail")
        router.onBarcode(it.coordinates)
      }
    })

    // Handed to the connector groups of each detailed location, so their estimates follow it.
    val estimatedPriceRange = getEstimatedPriceRange.stream()
      .map(ConnectorsMapper)

    // The upstream is subscribed on the worker scheduler, and results are rendered on ui.
    disposables.add(dataStream
      .map { locationState ->
        when(locationState) {
          is LocationState.Absent -> ViewState.Loading
          is LocationState.Unknown -> {
            // Unknown yields zero items, so the empty message below is shown.
            locations.clear()
            ViewState.Present(emptyList())
          }
          is LocationState.Present -> {
            val center = locationState.center
            locations.clear()
            ViewState.Present(locationState.locations.map { location ->
              // A newer state of the same location replaces the pending result of the older one.
              @Suppress("UNCHECKED_CAST")
              TimedStream(
                location.id,
                location.stream.switchMapSingle(LocationDispatcher<Any, Any>(LocationScope(this, estimatedPriceRange), center) as Function<ChargePointState, Single<LocationBase>>)
              )
            })
          }
        }
      }
      .observeOn(ui)
      .subscribeOn(worker)
      .subscribe {
        // Loading only turns the loader on; the shown items and message stay as they were.
        if (it is ViewState.Loading) {
          view.setProfileLoading(true)
        } else if (it is ViewState.Present) {
          val group = it.locations
          view.setProfileLoading(false)
          view.showItems(group)
          // For example, Present with zero streams shows the emptyText string, and one or more
          // streams hide it.
          if (group.isEmpty()) {
            view.showMessage(res.getString(emptyText))
          } else {
            view.hideContent()
          }
        }
      })
    return disposables
  }

  sealed class ViewState {
    object Loading : ViewState()
    data class Present(val locations: List<TimedStream>) : ViewState()
  }

  /**
   * Wraps each estimated price range in a MapState for the connector groups of each detailed
   * location.
   */
  object ConnectorsMapper : Function<RangeValues, MapState> {
    override fun apply(values: RangeValues): MapState {
      return MapState(values)
    }
  }
}
