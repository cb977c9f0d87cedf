package app.ui.text;

import android.text.TextPaint;
import android.text.style.ClickableSpan;

/**
 * Clickable span whose underline is set explicitly instead of following the default link styling.
 */
public abstract class UnderlinedClickableSpan extends ClickableSpan {

	public final boolean underlined;

	// A set bit in defaultsMask means the matching argument takes its default value
	public UnderlinedClickableSpan(boolean underlined, int defaultsMask) {
		// Bit 1 forces the default of no underline.
		if ((defaultsMask & 1) != 0) underlined = false;

		this.underlined = underlined;
	}

	@Override
	public void updateDrawState(TextPaint ds) {
		super.updateDrawState(ds);
		ds.setUnderlineText(this.underlined);
	}
}
