/*
 * Reacts to an IssueResult from a login attempt with three chains that each branch on the same
 * result type. It sets the action state, logs an analytics event, then posts to the
 * LoginViewModel. IssuePending gives LOADING, login_success and a Confirmed auth action. IssueDone
 * gives IDLE, a WrongCredentials failure and the Sending navigation state. IssueError gives IDLE,
 * a Failed failure and the Idle navigation state.
 */
package app.business.details;

import app.charging.items.ActionViewModel;
import app.charging.items.StatefulViewModel;
import app.account.IssueRepository;

import com.brinobex.presentation.mobile.viewmodel.State;

import kotlin.NoWhenBranchMatchedException;
import kotlin.Unit;
import kotlin.jvm.functions.Function1;
import kotlin.jvm.internal.Lambda;

public final class LoginResultHandler extends Lambda<Unit> implements
        Function1<IssueRepository.IssueResult, Unit> {
    public final LoginViewModel presenter;
    public final ActionViewModel stateHolder;
    public final LoginActionHandler analytics;

    public LoginResultHandler(
            final LoginViewModel presenter,
            final ActionViewModel stateHolder,
            final LoginActionHandler analytics) {
        super(1);
        this.presenter = presenter;
        this.stateHolder = stateHolder;
        this.analytics = analytics;
    }

    @Override
    public Unit invoke(final IssueRepository.IssueResult result) {
        // Only the pending result counts as success; both Done and Error bring the button back.
        final boolean success = result instanceof IssueRepository.IssueResult.IssuePending;
        final State state;
        if (success) {
            state = StatefulViewModel.States.LOADING;
        } else if (result instanceof IssueRepository.IssueResult.IssueDone) {
            state = StatefulViewModel.States.IDLE;
        } else if (result instanceof IssueRepository.IssueResult.IssueError) {
            state = StatefulViewModel.States.IDLE;
        } else {
            // Any other IssueResult subtype throws before state, analytics or navigation change. A
            // new subtype needs a branch in all three chains.
            throw new NoWhenBranchMatchedException();
        }
        stateHolder.setState(state);
        if (success) {
            // A null label selects the action-only event, so success carries no label.
            analytics.log("login_success", null);
        } else if (result instanceof IssueRepository.IssueResult.IssueDone) {
            analytics.log("login_failure", "WrongCredentials");
        } else if (result instanceof IssueRepository.IssueResult.IssueError) {
            analytics.log("login_failure", "Failed");
        }
        if (success) {
            // Success posts to authState while both failures post to navigation, so each
            // LiveData's observers see only their own outcomes. postValue allows this handler to
            // run on any thread.
            presenter.authState.postValue(PasswordResetContract.ResetPasswordAction.Confirmed.INSTANCE);
        } else if (result
                instanceof IssueRepository.IssueResult.IssueDone) {
            presenter.navigation.postValue(
                    ResetPasswordState.Sending.INSTANCE);
        } else if (result
                instanceof IssueRepository.IssueResult.IssueError) {
            presenter.navigation.postValue(
                    ResetPasswordState.Idle.INSTANCE);
        }
        return Unit.INSTANCE;
    }
}
