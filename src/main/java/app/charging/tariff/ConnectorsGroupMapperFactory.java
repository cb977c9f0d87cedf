/*
 * Builds a ConnectorsGroupMapper2 on each get() call by reading its resources, scheduler and
 * formatter from the three fields and passing them to the constructor. Nothing is cached, so each
 * call returns a new mapper instance.
 */
package app.charging.tariff;

import android.content.res.Resources;

import app.booking.support.ResourcesHolder;

import io.reactivex.Scheduler;
import w1.a.a;

public final class ConnectorsGroupMapperFactory implements a {
  public final a<Resources> resourcesProvider;
  public final a<Scheduler> uiProvider;
  public final a<ResourcesHolder> powerFormatterProvider;

  public ConnectorsGroupMapperFactory(
      a<Resources> resourcesProvider,
      a<Scheduler> uiProvider,
      a<ResourcesHolder> powerFormatterProvider) {
    this.resourcesProvider = resourcesProvider;
    this.uiProvider = uiProvider;
    this.powerFormatterProvider = powerFormatterProvider;
  }

  @Override
  public Object get() {
    // All three values are fetched again on every call, one get() per field.
    Resources res = resourcesProvider.get();
    Scheduler ui = uiProvider.get();
    ResourcesHolder powerFormatter = powerFormatterProvider.get();
    ConnectorsGroupMapper2 instance =
        new ConnectorsGroupMapper2(
            res, ui, powerFormatter);
    return instance;
  }
}
