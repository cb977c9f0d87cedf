package app.charging2;

import io.reactivex.Observable;

/**
 * Merges edition and options streams of one cell into a Unit stream; edition is delivered on the
 * main scheduler and options on the io scheduler.
 */
public final class ModelViewModelMerger<T, R> implements v1.c.h0.k {
    public final v1.c.u mainScheduler;
    public final v1.c.u ioScheduler;

    public ModelViewModelMerger(v1.c.u mainScheduler, v1.c.u ioScheduler) {

        this.mainScheduler = mainScheduler;
        this.ioScheduler = ioScheduler;
    }

    @Override
    public Object apply(Object obj) {

        VehiclesPresenter.VehicleCell e1 = (VehiclesPresenter.VehicleCell) obj;
        x1.m.b.i.d(e1, "modelViewModel");
        Observable o = e1.viewModel.edition.M(new PriceExtractor<>(0, e1));

        Observable n = o.n(this.mainScheduler);

        Observable f = e1.viewModel.options.M(new PriceExtractor<>(1, e1)).n(this.ioScheduler);

        return Observable.N(n, f).M(UnitMapper.INSTANCE);
    }
}
