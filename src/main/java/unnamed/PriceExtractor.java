/*
 * RxJava mapper that ignores its input and returns the domainModel of the VehicleCell held as
 * owner. Kinds 0 and 1 behave identically, and any other kind throws a NullPointerException.
 */
package unnamed;

import app.charging2.MyVehiclePresenter;

import io.reactivex.functions.Function;

public final class PriceExtractor<T, R> implements Function {
    public final int kind;
    public final Object owner;

    public PriceExtractor(int kind, Object owner) {
        this.kind = kind;
        this.owner = owner;
    }

    @Override
    public final Object apply(Object value) {
        switch (this.kind) {
            case 0:
                return ((MyVehiclePresenter.VehicleCell) this.owner).domainModel;
            case 1:
                return ((MyVehiclePresenter.VehicleCell) this.owner).domainModel;
            default:
                throw null;
        }
    }
}
