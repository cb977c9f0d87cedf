package app.charging2;

import io.reactivex.Observable;
import io.reactivex.ObservableTransformer;
import io.reactivex.functions.Function;
import unnamed.PriceExtractor;

/**
 * Merges the click and long-click streams of one cell into a Unit stream; clicks go through the
 * first transformer and long clicks through the second.
 */
public final class ModelViewModelMerger<T, R> implements Function {
    public final ObservableTransformer mainScheduler;
    public final ObservableTransformer ioScheduler;

    public ModelViewModelMerger(ObservableTransformer mainScheduler, ObservableTransformer ioScheduler) {

        this.mainScheduler = mainScheduler;
        this.ioScheduler = ioScheduler;
    }

    @Override
    public Object apply(Object obj) {

        MyVehiclePresenter.VehicleCell e1 = (MyVehiclePresenter.VehicleCell) obj;
        x1.m.b.i.d(e1, "modelViewModel");
        Observable o = e1.viewModel.clicks.map(new PriceExtractor<>(0, e1));

        Observable n = o.compose(this.mainScheduler);

        Observable f = e1.viewModel.longClicks.map(new PriceExtractor<>(1, e1)).compose(this.ioScheduler);

        return Observable.merge(n, f).map(UnitMapper.INSTANCE);
    }
}
