/*
 * Side menu header with one shared DEFAULT instance. Its layout id is read once into a static
 * field by the static initializer, and getHeight returns that value.
 */
package app.business.items;

import app.ui.sections.Measurable;

import com.jakewharton.rxrelay2.PublishRelay;
import com.brinobex.businessapp.R;

public final class SideMenuHeaderItem implements Measurable {

    public static final SideMenuHeaderItem DEFAULT = new SideMenuHeaderItem();
    public static final int headerLayoutRes;

    static {
        headerLayoutRes = R.layout.view_side_menu_header;
    }

    public SideMenuHeaderItem() {
        // The relay is created but not kept.
        PublishRelay.create();
    }

    @Override
    public int getHeight() {
        return headerLayoutRes;
    }
}
