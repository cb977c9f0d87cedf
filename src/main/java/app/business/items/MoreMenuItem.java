/*
 * Menu entry with a title, an int icon and an enabled flag, where title and enabled are mutable.
 * equals and hashCode read all three fields, so changing title or enabled while the item sits in a
 * hash-based set changes its hash. Each instance also owns a RelayHolder, which equals ignores.
 */
package app.business.items;

import app.ui.sections.Measurable;

import com.brinobex.businessapp.R;

import kotlin.jvm.internal.Intrinsics;

import org.jetbrains.annotations.NotNull;

public final class MoreMenuItem implements Measurable {

    @NotNull
    public String title;
    public final int icon;
    public boolean enabled;

    public MoreMenuItem(@NotNull String title, int icon, boolean enabled, int mask) {
        Intrinsics.checkParameterIsNotNull(title, "title");
        // Bit 4 of mask falls back to true for enabled.
        boolean isEnabled = (mask & 4) != 0 ? true : enabled;
        this.title = title;
        this.icon = icon;
        this.enabled = isEnabled;
    }

    @Override
    public int getHeight() {
        return R.layout.item_menu;
    }

    @Override
    public boolean equals(Object o) {
        if (this != o) {
            if (o instanceof MoreMenuItem) {
                MoreMenuItem other = (MoreMenuItem) o;
                if (Intrinsics.areEqual(title, other.title) && icon == other.icon && enabled == other.enabled) {
                    return true;
                }
            }
            return false;
        }
        return true;
    }

    @Override
    public int hashCode() {
        // Example: a title hash h, icon 7 and enabled true give (h*31 + 7)*31 + 1.
        int result = ((title != null ? title.hashCode() : 0) * 31 + icon) * 31;
        return result + (enabled ? 1 : 0);
    }

    @Override
    public String toString() {
        return "MoreMenuItem(title=" + title + ", icon=" + icon + ", enabled=" + enabled + ")";
    }

    public final RelayHolder eventBus = new RelayHolder();
}
