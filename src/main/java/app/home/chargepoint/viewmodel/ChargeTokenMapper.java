/*
 * Maps each Progress value to a stream of access-preference states. While idle, it reads the
 * selected charge token and converts it with TokenResultMapper; otherwise it emits
 * NoAccessPreference once.
 */
package app.home.chargepoint.viewmodel;

import app.common.state.Progress;
import io.reactivex.Observable;
import io.reactivex.functions.Function;


public final class ChargeTokenMapper<T, R> implements Function {
    public final ChargePointViewModel viewModel;

    public ChargeTokenMapper(ChargePointViewModel chargePointViewModel) {
        this.viewModel = chargePointViewModel;
    }

    @Override
    public Object apply(Object o) {
        Progress it = (Progress) o;
        x1.m.b.i.d(it, "it");
        Observable observable;
        if (it instanceof Progress.ProgressIdle) {
            // selectChargeTokenUseCase.get() is called on every idle value, so each idle value
            // gets a fresh stream.
            observable = this.viewModel.selectChargeTokenUseCase.get().map(TokenResultMapper.INSTANCE);
        } else {
            ChargePointViewModel.AccessPreferenceState.NoAccessPreference noPreference = ChargePointViewModel.AccessPreferenceState.NoAccessPreference.INSTANCE;
            observable = Observable.just(noPreference);
        }
        return observable;
    }
}
