/*
 * Base for rows with a required first line, an optional second line and an optional icon. The icon
 * is a boxed Integer so that it can be null. Subclasses must supply getHeight.
 */
package app.business.items;

import app.ui.sections.Measurable;

import kotlin.jvm.internal.Intrinsics;

import org.jetbrains.annotations.NotNull;
import org.jetbrains.annotations.Nullable;

public abstract class FirstLineItem implements Measurable {

  @NotNull
  public final String firstLine;
  @Nullable
  public final String secondLine;
  @Nullable
  public final Integer icon;

  public FirstLineItem(@NotNull String firstLine, @Nullable String secondLine, @Nullable Integer icon) {
    Intrinsics.checkParameterIsNotNull(firstLine, "firstLine");
    this.firstLine = firstLine;
    this.secondLine = secondLine;
    this.icon = icon;
  }
}
