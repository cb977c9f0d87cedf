/*
 * Builds the block-card description with the token input hint inserted and shown in bold, as a
 * no-argument function that returns a SpannableString. The hint is put in by formatting the string
 * resource. Its position comes from where the placeholder sits in the same resource left
 * unformatted.
 */
package app.charging2;

import android.content.Context;
import android.content.res.Resources;
import android.text.SpannableString;
import android.text.style.TextAppearanceSpan;

import com.brinobex.businessapp.R;
import kotlin.jvm.functions.Function0;
import kotlin.jvm.internal.Lambda;

public final class BlockCardDescription extends Lambda<SpannableString> implements Function0<SpannableString> {
    public final Resources $res;
    public final String $tokenInputHint;
    public final Context context;

    public BlockCardDescription(Resources resources, String str, Context context2) {
        super(0);
        this.$res = resources;
        this.$tokenInputHint = str;
        this.context = context2;
    }

    @Override
    public final SpannableString invoke() {
        String string = this.$res.getString(R.string.tokens_block_card_description, this.$tokenInputHint);
        SpannableString spannableString = new SpannableString(string);
        // The resource is fetched a second time with no arguments so the raw template still holds
        // the placeholder to search for.
        String template = this.$res.getString(R.string.tokens_block_card_description);
        x1.m.b.i.c(template, "res.getString(R.string.t…s_block_card_description)");
        // The placeholder position in the unformatted text is where the hint starts in the formatted one
        int start = x1.r.h.h(template, "%1$s", 0, false, 6);
        // A template with no placeholder gives plain text with no span. For example, hint "ABC"
        // found at index 10 is bolded over 10 to 13.
        if (start != -1) {
            spannableString.setSpan(new TextAppearanceSpan(this.context, R.style.TextBold), start, this.$tokenInputHint.length() + start, 33);
        }
        return spannableString;
    }
}
