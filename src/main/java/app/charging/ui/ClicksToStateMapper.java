/*
 * Holds no state, so the single INSTANCE is shared. The incoming element is ignored and each call
 * returns the same Idle object.
 */
package app.charging.ui;

import app.presentation.ResultPresenter;
import io.reactivex.functions.Function;

import x1.m.b.i;

/**
 * Maps filter button clicks to [ResultPresenter.ResultState.Idle].
 */
public final class ClicksToStateMapper<T, R> implements Function {

    public static final ClicksToStateMapper INSTANCE = new ClicksToStateMapper<>();

    @Override
    public Object apply(Object it) {
        i.d(it, "it");
        return ResultPresenter.ResultState.Idle.INSTANCE;
    }

}
