/*
 * Holds a ToolbarRecyclerBinding as a public final field that the constructor assigns once.
 */
package app.di.fragment;

import app.di.module.ModuleTemplate;
import app.ui.binding.ToolbarRecyclerBinding;

public final class ToolbarRecyclerModule extends ModuleTemplate {
  public final ToolbarRecyclerBinding binding;

  public ToolbarRecyclerModule(ToolbarRecyclerBinding binding) {
    this.binding = binding;
  }
}
