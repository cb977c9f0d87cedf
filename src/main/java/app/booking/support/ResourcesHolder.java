/*
 * Keeps one Android Resources object in a final field, for whatever code receives the holder.
 */
package app.booking.support;

import android.content.res.Resources;

import x1.m.b.i;

public final class ResourcesHolder {
    public final Resources resources;

    public ResourcesHolder(Resources res) {
        i.d(res, "res");
        this.resources = res;
    }
}
