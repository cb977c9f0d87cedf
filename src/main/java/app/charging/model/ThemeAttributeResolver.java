/*
 * Resolves a theme attribute of the held Context to its raw TypedValue.data, following references
 * so the final value, such as a color, is returned.
 */
package app.charging.model;

import android.content.Context;
import android.content.res.Resources.Theme;
import android.util.TypedValue;

import x1.m.b.i;

public final class ThemeAttributeResolver {
  public final Context context;

  public ThemeAttributeResolver(Context context) {
    i.d(context, "context");
    this.context = context;
  }

  public final int resolveThemeAttribute(int attr) {
    TypedValue typedValue = new TypedValue();
    Theme theme = this.context.getTheme();
    boolean resolveRefs = true;
    // The boolean result is ignored, so an attribute that does not resolve returns the fresh
    // TypedValue's data, which is 0.
    theme.resolveAttribute(attr, typedValue, resolveRefs);
    return typedValue.data;
  }
}
