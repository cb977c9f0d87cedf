/*
 * Value that pairs a divider's pixel height with its drawable. create takes both from the theme's
 * listDivider attribute, with the height taken from the drawable's intrinsic height. createDefault
 * gives a padding_8 sized gap with a transparent drawable. Equality and hash cover both fields.
 */
package app.ui.sections;

import android.content.Context;
import android.content.res.TypedArray;
import android.graphics.drawable.ColorDrawable;
import android.graphics.drawable.Drawable;
import androidx.core.content.ContextCompat;

import com.brinobex.businessapp.R;

import java.util.Objects;

/** The height and drawable of a divider */
public final class Divider {

  public final int height;

  public final Drawable drawable;

  public Divider(final int height, final Drawable drawable) {
    this.height = height;
    this.drawable = drawable;
  }

  public static final int getDividerHeight(final Context context) {
    // The TypedArray is recycled once the drawable has been read, as obtainStyledAttributes
    // requires.
    final TypedArray a = context.obtainStyledAttributes(new int[]{android.R.attr.listDivider});
    final Drawable d = a.getDrawable(0);
    a.recycle();
    return d.getIntrinsicHeight();
  }

  public static final Divider create(final Context context) {
    final int height;
    final Context context1 = context;
    height = getDividerHeight(context);
    final TypedArray a = context1.obtainStyledAttributes(new int[]{android.R.attr.listDivider});
    final Drawable d = a.getDrawable(0);
    a.recycle();
    return new Divider(height, d);
  }

  public static final Divider createDefault(final Context context) {
    final int height;
    // getDimensionPixelSize turns the dimension into whole pixels.
    height = context.getResources().getDimensionPixelSize(R.dimen.padding_8);
    return new Divider(height, new ColorDrawable(ContextCompat.getColor(context, android.R.color.transparent)));
  }

  @Override
  public boolean equals(final Object o) {
    if (this == o) {
      return true;
    }
    if (!(o instanceof Divider)) {
      return false;
    }
    final Divider other = (Divider) o;
    return height == other.height && Objects.equals(drawable, other.drawable);
  }

  @Override
  public int hashCode() {
    // For example, height 2 with a null drawable hashes to 62, which stays consistent with the
    // null-safe Objects.equals above.
    return height * 31 + (drawable != null ? drawable.hashCode() : 0);
  }

  @Override
  public String toString() {
    return "Divider(height=" + height + ", drawable=" + drawable + ")";
  }
}
