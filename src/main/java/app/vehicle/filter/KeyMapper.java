/*
 * flatMap step in BarcodePresenter.attachView that turns the key emitted by the permission request
 * into checkPermission.check(key, true).
 */
package app.vehicle.filter;

import io.reactivex.functions.Function;

public final class KeyMapper<T, R> implements Function {
    public final BarcodePresenter presenter;

    public KeyMapper(BarcodePresenter barcodePresenter) {
        this.presenter = barcodePresenter;
    }

    @Override
    public Object apply(Object o) {
        Integer key = (Integer) o;
        x1.m.b.i.d(key, "key");
        return this.presenter.checkPermission.check(key, true);
    }
}
