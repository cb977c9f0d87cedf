/*
 * Shows charging sessions with a separate row layout for each non-content state: no sessions, no
 * sessions after filtering, loading, no BLE connection, failure, and an update state. Seven
 * layouts are registered in all, and the loading and failed ones are shared with other adapters.
 */
package app.ui.adapter;

import com.brinobex.businessapp.R;

import app.charging.items.EmptyStateItem;
import app.charging.items.FailedStateVm;
import app.charging.items.LoadingStateItem;
import app.charging.items.NoBleConnectionItem;
import app.charging.items.SessionEmptyStateItem;
import app.charging.items.SessionsItem;
import app.charging.items.UpdateForNewStateItem;

public final class SessionsAdapter extends BaseItemAdapter {

    public SessionsAdapter() {
        viewHolderFactories.put(R.layout.item_hc_sessions_item, new SessionsItem.Factory());
        viewHolderFactories.put(R.layout.item_hc_session_empty_state, new SessionEmptyStateItem.Factory());
        viewHolderFactories.put(R.layout.item_hc_filter_session_empty_state, new EmptyStateItem.Factory());
        viewHolderFactories.put(R.layout.item_hc_loading_state, new LoadingStateItem.Factory());
        viewHolderFactories.put(R.layout.item_hc_no_ble_connection, new NoBleConnectionItem.Factory());
        viewHolderFactories.put(R.layout.item_hc_failed_state, new FailedStateVm.FailedStateFactory());
        viewHolderFactories.put(R.layout.item_hc_update_for_new_state, new UpdateForNewStateItem.Factory());

    }
}
