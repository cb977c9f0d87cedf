package app.ui.text;

import android.text.TextPaint;
import android.text.style.URLSpan;

/**
 * URL span with an explicit underline choice.
 */
public final class UnderlinedUrlSpan extends URLSpan {

	public final boolean underlined;

	// A set bit in defaultsMask means the matching argument takes its default value
	public UnderlinedUrlSpan(String url, boolean underlined, int defaultsMask) {
		super(url);
		// Bit 2, not bit 1, selects the default for underlined, because url takes the first
		// position.
		if ((defaultsMask & 2) != 0) underlined = false;

		this.underlined = underlined;
	}

	@Override
	public void updateDrawState(TextPaint ds) {
		super.updateDrawState(ds);
		ds.setUnderlineText(this.underlined);
	}
}
