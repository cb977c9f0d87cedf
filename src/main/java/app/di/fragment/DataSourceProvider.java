package app.di.fragment;

import app.addbankaccount.ChargePointDetailsFragment;

import java.util.Objects;

import javax.inject.Provider;

/**
 * Supplies the ChargePointDetailsFragment that ActiveSessionState stores in its module field.
 * get() reads it on each call and throws NullPointerException with the message when it is null.
 */
public final class DataSourceProvider implements Provider {
  public final ActiveSessionState holder;

  public DataSourceProvider(ActiveSessionState holder) {
    this.holder = holder;
  }

  @Override public Object get() {
    ChargePointDetailsFragment fragment = holder.module;
    Objects.requireNonNull(fragment, "Cannot return null from a non-@Nullable @Provides method");
    return fragment;
  }
}
