/*
 * Link action for a charge card option row: performing it emits the row's current Payment option
 * on its selectRelay, or emits nothing while option is null.
 */
package app.charging.items;

import app.ui.components.action.Action;

public final class ChargeCardCallback implements Action {

    @Override
    public void perform() {
        ChargeCardOptionItem current = this.item;
        if (current.option != null) {
            current.selectRelay.accept(current.option);
        }
    }

    public final ChargeCardOptionItem item;

    public ChargeCardCallback(ChargeCardOptionItem item) {
        this.item = item;
    }

}
