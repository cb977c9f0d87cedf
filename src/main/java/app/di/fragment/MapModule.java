/*
 * Holds the MapBinding whose flagsBinding MapFlagsBindingProvider hands out; the binding is fixed
 * at construction.
 */
package app.di.fragment;

import android.os.Bundle;

import app.di.module.ModuleTemplate;
import app.ui.binding.MapBinding;

public class MapModule extends ModuleTemplate {
  public final MapBinding binding;

  public MapModule(MapBinding binding, Bundle args) {
    this.binding = binding;
  }
}
