/*
 * Static binding adapter that passes a button and a string resource id unchanged to
 * OutlineSupport.setTitleFromRes.
 */
package app.ui.binding;

import com.brinobex.ui_components.views.HcPrimaryButtonView;

import support.outline.OutlineSupport;

/**
 * Binding adapter for the string_res attribute: the button shows the text of the given string
 * resource. The same adapter as {@link OutlineSupport#setTitleFromRes}, under the name these bindings use.
 */
public final class SetStringResource {

    /**
     * The constructor is private, so the class is used only through its static method.
     */
    private SetStringResource() {
    }

    public static void applystring_res(HcPrimaryButtonView view, int stringRes) {
        OutlineSupport.setTitleFromRes(view, stringRes);
    }
}
