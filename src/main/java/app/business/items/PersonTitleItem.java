/*
 * Carries an optional title with value equality; null is allowed and equals another null title. Of
 * the three constructors, only the single-argument one keeps the value passed in, and the
 * no-argument one leaves the title null.
 */
package app.business.items;

import app.ui.sections.Measurable;

import com.brinobex.businessapp.R;

import kotlin.jvm.internal.Intrinsics;

import org.jetbrains.annotations.Nullable;

public final class PersonTitleItem implements Measurable {

    @Nullable
    public final String title;

    public PersonTitleItem() {
        this.title = null;
    }

    public PersonTitleItem(@Nullable String title) {
        this.title = title;
    }

    // The given title is not used here; the title is always null.
    public PersonTitleItem(@Nullable String title, int mask) {
        this.title = null;
    }

    @Override
    public int getHeight() {
        return R.layout.item_person_title;
    }

    @Override
    public boolean equals(Object o) {
        if (this != o) {
            if (o instanceof PersonTitleItem) {
                PersonTitleItem other = (PersonTitleItem) o;
                if (Intrinsics.areEqual(title, other.title)) {
                    return true;
                }
            }
            return false;
        }
        return true;
    }

    @Override
    public int hashCode() {
        // A null title hashes to 0, which is consistent with equals treating two null titles as
        // equal.
        return title != null ? title.hashCode() : 0;
    }

    @Override
    public String toString() {
        return "PersonTitleItem(title=" + title + ")";
    }
}
