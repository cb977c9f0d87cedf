/*
 * Maps connector type names to drawable resource ids; the instance method and the static form
 * share one lookup, and null or unrecognised names fall back to the unknown-type icon.
 */
package app.booking.support;

import android.content.Context;
import android.content.res.Resources;

import com.brinobex.businessapp.R;

public final class ConnectorIconMapper {

    /**
     * Delegates to iconOf, so both give the same id for the same name.
     */
    public final int iconFor(final String type) {
        return iconOf(type);
    }

    /** The icon of a connector type, for callers that hold no context. */
    public static int iconOf(final String type) {
        // Null is checked first because switching on a null String throws NullPointerException.
        if (type == null) {
            return R.drawable.ic_connector_type_unknown;
        } else {
            // Matching is exact and case-sensitive, so "type2" lands in the default branch.
            switch (type) {
                case "TepcoCHAdeMO":
                    return R.drawable.ic_connector_type_type4_chademo;
                case "Type2Combo":
                    return R.drawable.ic_connector_type_type2_combo;
                case "Type1":
                    return R.drawable.ic_connector_type_type1_yazaki;
                case "Type2":
                    return R.drawable.ic_connector_type_type2_mennekes;
                case "Type3":
                    return R.drawable.ic_connector_type_type3_le_grand;
                case "Domestic":
                    return R.drawable.ic_connector_type_domestic_schuko;
                default:
                    return R.drawable.ic_connector_type_unknown;
            }
        }
    }

    public ConnectorIconMapper(final Context context) {
        x1.m.b.i.d(context, "context");

        this.resources = context.getResources();
        this.context = context;
    }

    public final Resources resources;

    public final Context context;
}
