/*
 * Builds a new ConnectorFilterView on every get from the activity and binding fields of the held
 * ActivityHolder, so callers receive distinct instances built from the same two objects.
 */
package app.di.fragment;

import app.charging.ui.ConnectorFilterView;

import javax.inject.Provider;

public final class ConnectorFilterViewFactory implements Provider<ConnectorFilterView> {
  public final ActivityHolder parent;

  public ConnectorFilterViewFactory(ActivityHolder parent) {
    this.parent = parent;
  }

  @Override
  public ConnectorFilterView get() {
    ActivityHolder parent = this.parent;
    return new ConnectorFilterView(parent.activity, parent.binding);
  }
}
