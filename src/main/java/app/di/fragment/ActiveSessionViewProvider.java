/*
 * Supplies the ReportFlowPresenter taken from the injected provider as the result of get(),
 * returning exactly the object that provider produced.
 */
package app.di.fragment;

import app.presentation.ReportFlowPresenter;

import java.util.Objects;

import javax.inject.Provider;

public final class ActiveSessionViewProvider implements Provider {
  public final ActiveSessionBinding binding;

  public final Provider<ReportFlowPresenter> provider;

  public ActiveSessionViewProvider(ActiveSessionBinding binding,
      Provider<ReportFlowPresenter> provider) {
    this.binding = binding;
    this.provider = provider;
  }

  @Override public Object get() {
    ReportFlowPresenter presenter = provider.get();
    // The ActiveSessionBinding is null-checked without its fields being read, and the check runs
    // only after provider.get() has already produced the presenter.
    Objects.requireNonNull(binding);
    // Binds the implementation to its interface type.
    x1.m.b.i.d(presenter, "impl");
    return presenter;
  }
}
