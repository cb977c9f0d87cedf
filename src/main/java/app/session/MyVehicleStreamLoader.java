/*
 * Maps a Boolean signal to a stream of the user's vehicles, combined with the first list of models
 * and wrapped for the caller. Any error is turned into Required.Missing.
 */
package app.session;

import app.charging.session.Model;
import app.charging.session.MyVehicle;
import app.optional.Required;

import io.reactivex.Observable;
import io.reactivex.functions.Function;

import kotlin.collections.EmptyList;
import kotlin.jvm.internal.Intrinsics;

public final class MyVehicleStreamLoader<T, R> implements Function {
    public final GetMyVehiclesImpl owner;

    public MyVehicleStreamLoader(GetMyVehiclesImpl owner) {
        this.owner = owner;
    }

    @Override
    public Object apply(Object o) {
        // The Boolean only has to be non-null; its value does not change the stream that is built.
        Intrinsics.checkNotNullParameter((Boolean) o, "it");
        GetMyVehiclesImpl getMyVehiclesImpl = this.owner;
        // The models Single is built once per apply but subscribes anew each time it is used. A
        // MyVehicle with id -1 and empty lists goes to ListFlatMapFunction along with the models.
        // switchMapSingle abandons a pending combination when the vehicle list changes, and
        // onErrorReturnItem emits Missing and completes on any error.
        Observable observable = getMyVehiclesImpl.myVehicleRepository.observeVehicles().switchMapSingle(new ListFlatMapMapper<>(new ListFlatMapFunction(getMyVehiclesImpl, getMyVehiclesImpl.modelRepository.getModels().firstOrError().map(ChargerListMapper.INSTANCE), new MyVehicle(-1L, "not-valid", new Model(-1, "", "", EmptyList.INSTANCE), -1, EmptyList.INSTANCE, false)))).map(ListWrapMapper.INSTANCE).onErrorReturnItem(Required.Missing.INSTANCE);
        Intrinsics.checkNotNullExpressionValue(observable, "myVehicleRepository.read…nErrorReturnItem(Missing)");
        return observable;
    }
}
