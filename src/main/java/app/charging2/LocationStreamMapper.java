/*
 * An RxJava flatMap step that turns a charge point state into a Single of what to show:
 * Optional.None for anything not detailed, otherwise connector groups built with the presenter's
 * transformer and mappers and then passed to ConnectorGroupsMapper together with the detailed
 * state.
 */
package app.charging2;

import app.charging.model.ConnectorsGroup;
import app.charging.model.DetailConnectorsGroup;
import app.charging.session.ChargePointState;
import app.charging.session.PlainState;
import app.map.bounds.MapState;
import app.optional.Optional;

import io.reactivex.Observable;
import io.reactivex.Single;
import io.reactivex.functions.BiFunction;
import io.reactivex.functions.Function;

import java.util.ArrayList;
import java.util.List;

/**
 * Maps one charge point state to the details to show: a detailed state becomes the selected
 * charge point, its connector groups are built against the estimated price range and shown in the
 * current distance unit; an unknown or missing location has no details.
 */
public final class LocationStreamMapper<T, R> implements Function<Object, Single<Object>> {
    public final MaxAgeLocationMapper parent;

    public LocationStreamMapper(MaxAgeLocationMapper parent) {
        this.parent = parent;
    }

    @Override
    public Single<Object> apply(Object state) {
        if (!(state instanceof ChargePointState.Detailed)) {
            // Null also gives None, because instanceof is false for it.
            return Single.just((Object) Optional.None.INSTANCE);
        }
        final LocationPresenter presenter = this.parent.presenter;
        ChargePointState.Detailed detailed = (ChargePointState.Detailed) state;
        // The selected relay is updated as soon as a detailed state arrives, before the groups are
        // built or the Single is subscribed.
        presenter.selectedChargeTokenRelay.accept(detailed);
        Observable<MapState> priceRanges = presenter.getEstimatedPriceRange.stream().map(MapState::new);
        Single<List<? extends ConnectorsGroup>> groups = presenter.connectorsGroupTransformer.invoke(detailed, priceRanges);
        // Only the unit current at subscription is used; a later unit change does not rebuild
        // these groups.
        Single<PlainState> distanceUnit = presenter.distanceUnitSetting.observeDistanceUnit().firstOrError();
        return groups.zipWith(distanceUnit, new BiFunction<List<? extends ConnectorsGroup>, PlainState, List<DetailConnectorsGroup>>() {
            @Override
            public List<DetailConnectorsGroup> apply(List<? extends ConnectorsGroup> list, PlainState unit) {
                // Groups keep their order, and each is mapped with the same unit.
                List<DetailConnectorsGroup> detailGroups = new ArrayList<>(list.size());
                for (ConnectorsGroup group : list) {
                    detailGroups.add(presenter.detailConnectorsGroupMapper.invoke(group, unit));
                }
                return detailGroups;
            }
        }).map(new ConnectorGroupsMapper<>(this, detailed));
    }
}
