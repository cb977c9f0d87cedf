/*
 * Shows each fetched route on the status bar view held by the RouteLoader that created it;
 * RouteLoader attaches it to the route Single after switching to the UI scheduler.
 */
package app.business.details;

import app.main.ui.common.statusbar.StatusBarView;
import app.charging.session.Route;
import io.reactivex.functions.Consumer;
import kotlin.jvm.internal.Intrinsics;

public final class RouteResultConsumer<T> implements Consumer<Route> {
    public final /* synthetic */ RouteLoader loader;

    public RouteResultConsumer(RouteLoader routeLoader) {
        this.loader = routeLoader;
    }

    @Override
    public void accept(Route route) {
        StatusBarView statusBarView = this.loader.toggleView;
        Intrinsics.checkExpressionValueIsNotNull(route, "it");
        statusBarView.showDetails(route);
    }
}
