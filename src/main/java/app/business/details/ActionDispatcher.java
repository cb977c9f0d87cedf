/*
 * Consumer that answers every login outcome, whatever its value, by pushing the Proceed intent
 * into the state relay of the view model reached through the mapper it was built with.
 */
package app.business.details;

import app.presentation.LoginView2;
import io.reactivex.functions.Consumer;

public final class ActionDispatcher<T> implements Consumer<LoginView2.LoginOutcome> {
    public final /* synthetic */ StateSearchMapper mapper;

    public ActionDispatcher(StateSearchMapper stateSearchMapper) {
        this.mapper = stateSearchMapper;
    }

    @Override
    public void accept(LoginView2.LoginOutcome loginOutcome) {
        this.mapper.viewModel.stateRelay.accept(LoginView2.LoginIntent.Proceed.INSTANCE);
    }
}
