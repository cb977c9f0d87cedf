/*
 * View contract built on charge tokens. It emits filter menu choices, refresh and reload clicks,
 * and tokens to show records for, and renders a ChargeTokensViewModel state through showStatus.
 */
package app.presentation;

import app.charging.items.ChargeTokenItem;
import app.home.chargepoint.viewmodel.ChargeTokensViewModel;
import app.common.state.ChargeToken;
import app.presentation.events.Action;
import g.a.b.a.events.ContextHolder;
import io.reactivex.Observable;
import kotlin.Unit;

public interface DashboardView extends BaseView, ContextHolder, Action {
    Observable<ChargeTokenItem.ChargeTokenViewHolder.MenuItem> filterChanges();

    Observable<Unit> refreshClicks();

    Observable<Unit> reloadClicks();

    Observable<ChargeToken> showRecords();

    void showStatus(ChargeTokensViewModel.ChargeTokensState chargeTokensState);
}
