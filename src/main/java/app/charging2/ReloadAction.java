/*
 * One-argument function that hides the home view's progress indicator whatever value it is given.
 * The argument is not read.
 */
package app.charging2;

import app.presentation.HomeView;
import kotlin.Unit;
import kotlin.jvm.functions.Function1;
import kotlin.jvm.internal.Lambda;

public final class ReloadAction extends Lambda<Unit> implements Function1<Object, Unit> {
    public final HomeView reloader;

    public ReloadAction(HomeView homeView) {
        super(1);
        this.reloader = homeView;
    }

    @Override
    public Unit invoke(Object obj) {
        this.reloader.hideProgress();
        return Unit.INSTANCE;
    }
}
