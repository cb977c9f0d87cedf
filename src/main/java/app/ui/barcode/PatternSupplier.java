/*
 * Supplies one of two regular expressions as a Kotlin Function0, chosen by kind. Kind 0 gives a
 * pattern that accepts only uppercase letters, digits and hyphens. Kind 1 gives a pattern that
 * requires at least one digit when matched in full.
 */
package app.ui.barcode;

import java.util.regex.Pattern;
import kotlin.jvm.functions.Function0;
import kotlin.jvm.internal.Lambda;

public final class PatternSupplier extends Lambda<Pattern> implements Function0<Pattern> {
    public static final PatternSupplier UPPER_CODE = new PatternSupplier(0);
    public static final PatternSupplier HAS_DIGIT = new PatternSupplier(1);
    public final int kind;

    @Override
    public final Pattern invoke() {
        int kind = this.kind;
        if (kind != 0) {
            if (kind != 1) {
                // Any other kind ends in a NullPointerException, because throwing null does that.
                throw null;
            }
            return Pattern.compile(".*[0-9].*");
        }
        return Pattern.compile("[A-Z0-9\\-]+$");
    }

    public PatternSupplier(int kind) {
        super(0);
        this.kind = kind;
    }
}
