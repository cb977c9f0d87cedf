/*
 * Builds a new DownloadFirmwareUpdateViewModel on each get() call. It takes the application, the
 * FileReader, the PaymentScreen and the IO and main schedulers from the five held w1.a.a fields.
 */
package firmware.update.viewmodel;

import android.app.Application;

import app.chargepoint.usecase.FileReader;
import app.chargepoint.usecase.PaymentScreen;

import io.reactivex.Scheduler;

public final class ViewModelFactory implements w1.a.a {
    public final w1.a.a<Application> application;
    public final w1.a.a<FileReader> updater;
    public final w1.a.a<PaymentScreen> settings;
    public final w1.a.a<Scheduler> ioScheduler;
    public final w1.a.a<Scheduler> mainScheduler;

    public ViewModelFactory(w1.a.a<Application> application, w1.a.a<FileReader> updater, w1.a.a<PaymentScreen> settings,
                            w1.a.a<Scheduler> ioScheduler, w1.a.a<Scheduler> mainScheduler) {
        this.application = application;
        this.updater = updater;
        this.settings = settings;
        this.ioScheduler = ioScheduler;
        this.mainScheduler = mainScheduler;
    }

    @Override
    public Object get() {
        // Each field's get() is called again for every construction, in constructor order, and no
        // view model instance is kept between calls.
        return new DownloadFirmwareUpdateViewModel(
                application.get(),
                updater.get(),
                settings.get(),
                ioScheduler.get(),
                mainScheduler.get()
        );
    }
}
