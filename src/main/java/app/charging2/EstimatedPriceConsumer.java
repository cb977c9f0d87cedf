/*
 * Acts on a Boolean flag: false records an "estimated_prices" click and asks the view to select a
 * vehicle, while true does nothing.
 */
package app.charging2;

import io.reactivex.functions.Consumer;

public final class EstimatedPriceConsumer<T> implements Consumer {

    public final FollowStateMapper $followStateMapper;

    public EstimatedPriceConsumer(FollowStateMapper followStateMapper) {
        this.$followStateMapper = followStateMapper;
    }

    @Override
    public final void accept(Object obj) {
        boolean booleanValue = ((Boolean) obj).booleanValue();
        if (!booleanValue) {
            // Both analytics and the view are reached through the follow-state mapper's parent.
            this.$followStateMapper.parent.presenter.analytics.trackClick("estimated_prices", "select_vehicle_from_estimated_price_cell");
            this.$followStateMapper.parent.view.selectVehicle();
        }
    }
}
