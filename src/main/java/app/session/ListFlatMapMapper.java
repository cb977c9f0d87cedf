/*
 * Adapts ListFlatMapFunction to an RxJava Function. apply takes a list of vehicle entities and
 * builds the same Single as the held function's invoke, flatMapping its source with
 * MapVehiclesFlatMap. The wrapped function must be non-null, since its source field is read
 * directly.
 */
package app.session;

import app.charging.session.MyVehicle;
import app.charging.session.MyVehicleEntity;
import java.util.List;
import java.util.Objects;
import io.reactivex.Single;
import io.reactivex.functions.Function;
import x1.m.b.i;

public final class ListFlatMapMapper<T, R> implements Function {
    public final ListFlatMapFunction mapper;

    public ListFlatMapMapper(ListFlatMapFunction listFlatMapFunction) {
        this.mapper = listFlatMapFunction;
    }

    @Override
    public Object apply(Object obj) {
        List<? extends MyVehicleEntity> list = (List) obj;
        i.d(list, "it");
        ListFlatMapFunction listFlatMapFunction = this.mapper;
        Objects.requireNonNull(listFlatMapFunction);
        i.d(list, "list");
        Single single = (Single<List<? extends MyVehicle>>) listFlatMapFunction.source.flatMap(new MapVehiclesFlatMap(listFlatMapFunction, list));
        i.c(single, "mapper.flatMap { m ->\n  \u2026oList()\n                }");
        return single;
    }
}
