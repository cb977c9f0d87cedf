/*
 * Each get() call creates a new ErrorHandler from the Application that applicationProvider returns
 * at that moment.
 */
package app.error2;

import android.app.Application;

public final class ErrorHandlerFactory implements w1.a.a {
    public final w1.a.a<Application> applicationProvider;

    public ErrorHandlerFactory(w1.a.a<Application> applicationProvider) {
        this.applicationProvider = applicationProvider;
    }

    @Override // w1.a.a
    public Object get() {
        return new ErrorHandler(this.applicationProvider.get());
    }
}
