/*
 * Reads the TextView at footerBinding.textLabel through the NearbyBinding module's binding on each
 * get(). A null label raises NullPointerException with the message, and a null footerBinding fails
 * on the field access.
 */
package app.di.fragment;

import android.widget.TextView;

import java.util.Objects;

import javax.inject.Provider;

/**
 * Returns the no-charge-points text view from the module's binding.
 */
public final class TextViewProvider implements Provider {
  public final NearbyBinding module;

  public TextViewProvider(NearbyBinding module) {
    this.module = module;
  }

  @Override public Object get() {
    TextView text = module.binding.footerBinding.textLabel;
    Objects.requireNonNull(text, "Cannot return null from a non-@Nullable @Provides method");
    return text;
  }
}
