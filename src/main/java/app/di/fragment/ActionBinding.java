/*
 * Holds a tag, a ListLayoutBinding3 and a PublishRelay of Unit as public final fields set once in
 * the constructor; MyVehiclesViewFactory reads all three to build a MyVehiclesViewImpl.
 */
package app.di.fragment;

import com.jakewharton.rxrelay2.PublishRelay;

import app.di.module.ModuleTemplate;
import app.ui.binding.ListLayoutBinding3;

import kotlin.Unit;

/**
 * Wraps layout dependencies
 */
public class ActionBinding extends ModuleTemplate {
  public final String tag;
  public final ListLayoutBinding3 binding;
  public final PublishRelay<Unit> relay;

  public ActionBinding(String tag, ListLayoutBinding3 binding,
      PublishRelay<Unit> relay) {
    this.tag = tag;
    this.binding = binding;
    this.relay = relay;
  }
}
