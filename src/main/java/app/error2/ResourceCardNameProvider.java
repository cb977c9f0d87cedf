/*
 * Supplies card names by formatting the hc_card_name string resource with the card index as its
 * argument.
 */
package app.error2;

import android.content.res.Resources;

import com.brinobex.businessapp.R;

public final class ResourceCardNameProvider implements CardNameProvider {
    public final Resources resources;

    public ResourceCardNameProvider(Resources res) {
        x1.m.b.i.d(res, "res");
        this.resources = res;
    }

    @Override
    public String getCardName(int index) {
        // The index is boxed as the single format argument for the resource string.
        String string = resources.getString(R.string.hc_card_name, Integer.valueOf(index));
        x1.m.b.i.c(string, "res.getString(R.string.hc_card_name, index)");
        return string;
    }
}
