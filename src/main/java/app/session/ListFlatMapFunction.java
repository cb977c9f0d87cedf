/*
 * One-argument Kotlin function that turns a list of vehicle entities into a Single of vehicles.
 * invoke flatMaps the held source Single with MapVehiclesFlatMap, which receives this function
 * (and with it the mapper and emptyMessage fields) together with the list. Nothing runs until the
 * returned Single is subscribed.
 */
package app.session;

import app.charging.session.MyVehicle;
import app.charging.session.MyVehicleEntity;
import java.util.List;
import kotlin.jvm.functions.Function1;
import io.reactivex.Single;
import kotlin.jvm.internal.Lambda;
import x1.m.b.i;

public final class ListFlatMapFunction extends Lambda<Single<List<? extends MyVehicle>>> implements Function1<List<? extends MyVehicleEntity>, Single<List<? extends MyVehicle>>> {
    public final Single source;
    public final MyVehicle emptyMessage;
    public final GetMyVehiclesImpl mapper;

    public ListFlatMapFunction(GetMyVehiclesImpl mapper, Single source, MyVehicle emptyMessage) {
        super(1);
        this.mapper = mapper;
        this.source = source;
        this.emptyMessage = emptyMessage;
    }

    @Override
    public Single<List<? extends MyVehicle>> invoke(List<? extends MyVehicleEntity> list) {
        List<? extends MyVehicleEntity> list2 = list;
        i.d(list2, "list");
        Single single = (Single<List<? extends MyVehicle>>) this.source.flatMap(new MapVehiclesFlatMap(this, list2));
        i.c(single, "mapper.flatMap { m ->\n  \u2026oList()\n                }");
        return single;
    }
}
