/*
 * Contract for obtaining a SimpleBuilder keyed by a Service class.
 */
package app.di.builders;

import android.app.Service;

import app.di.component.SimpleBuilder;

public interface ServiceBuilders {

    SimpleBuilder serviceBuilder(Class<? extends Service> service);
}
