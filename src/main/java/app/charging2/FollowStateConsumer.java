/*
 * Applies a follow choice to a location detail screen, using the presenter and profile view held
 * by the owning FollowerStatusMapper's FollowerStatusFlatMapper. The ordinal 0 branch shows the
 * following state and runs a YES notification subscription alongside a one-shot wait for a
 * stop-follow click that starts an unfollow. The ordinal 1 branch shows the not-following state
 * and subscribes with NO. Both branches clear the presenter's disposables first, so work from an
 * earlier choice is disposed before new work starts. A null choice or any other ordinal does
 * nothing.
 */
package app.charging2;

import app.presentation.ProfileView;
import io.reactivex.functions.Consumer;

import java.util.List;
import java.util.Objects;
import kotlin.collections.CollectionsKt;

import unnamed.UnsubscribeEventConsumer;

public final class FollowStateConsumer<T> implements Consumer {
    public final FollowerStatusMapper parent;

    @Override
    public void accept(Object obj) {
        ProfileView.FollowChoice followChoice = (ProfileView.FollowChoice) obj;
        if (followChoice != null) {
            int ordinal = followChoice.ordinal();
            if (ordinal == 0) {
                // Follow: subscribe, then keep listening for a stop-follow click
                FollowerStatusFlatMapper followerStatusFlatMapper = this.parent.owner;
                LocationDetailPresenter presenter = followerStatusFlatMapper.presenter;
                ProfileView view = followerStatusFlatMapper.followerSource;
                Objects.requireNonNull(presenter);
                view.showFollowing();
                presenter.disposables.clear();
                io.reactivex.disposables.CompositeDisposable disposables = presenter.disposables;
                io.reactivex.Completable[] completables = new io.reactivex.Completable[2];
                completables[0] = presenter.subscribeToNotifications(view, ProfileView.FollowChoice.YES);
                // firstOrError takes only the first stop-follow click. The
                // UnsubscribeEventConsumer built with the presenter runs before the switch to
                // uiScheduler, and the one built with the view runs after it.
                io.reactivex.Single clicks = view.onStopFollowClick().firstOrError().doOnSuccess(new UnsubscribeEventConsumer<>(0, presenter)).observeOn(presenter.uiScheduler).doOnSuccess(new UnsubscribeEventConsumer<>(1, view));
                FollowStarter followStarter = new FollowStarter<>(presenter);
                // The click is flat-mapped through FollowStarter; UnfollowResultHandler sees
                // success and UnfollowErrorHandler sees errors.
                io.reactivex.Single unsubscriptions = clicks.flatMap(followStarter).doOnSuccess(new UnfollowResultHandler<>(presenter, view)).doOnError(new UnfollowErrorHandler<>(presenter, view));
                // onErrorComplete keeps a failed unfollow from failing the merged Completable,
                // which would otherwise dispose the notification subscription beside it.
                io.reactivex.Completable completable = unsubscriptions.ignoreElement().onErrorComplete();
                x1.m.b.i.c(completable, "view.onStopFollowClick()\u2026         .toCompletable()");
                completables[1] = completable;
                List list = CollectionsKt.listOf(completables);
                // Both Completables run at once, and the merge completes only when both have
                // completed.
                io.reactivex.Completable merged = io.reactivex.Completable.merge(list);
                x1.m.b.i.c(merged, "Completable.merge(\n     \u2026          )\n            )");
                disposables.add(v1.c.n0.a.d(merged, null, null, 3));
            } else if (ordinal == 1) {
                FollowerStatusFlatMapper followerStatusFlatMapper2 = this.parent.owner;
                LocationDetailPresenter presenter2 = followerStatusFlatMapper2.presenter;
                ProfileView view2 = followerStatusFlatMapper2.followerSource;
                Objects.requireNonNull(presenter2);
                view2.showNotFollowing();
                presenter2.disposables.clear();
                presenter2.disposables.add(v1.c.n0.a.d(presenter2.subscribeToNotifications(view2, ProfileView.FollowChoice.NO), null, null, 3));
            }
        }
    }

    public FollowStateConsumer(FollowerStatusMapper followerStatusMapper) {
        this.parent = followerStatusMapper;
    }
}
