/*
 * Declares the operations that build and apply analytics user-property changes: one factory method
 * per property turns a domain value into a PropertyChange, apply sends one change onward,
 * applyFlagOn sets the logged-in flag, and allChanges with applyAll describe and run the
 * logged-out reset.
 */
package app.account;

import java.util.List;

import app.chargecard.SortOrder;
import app.charging.session.ChargerState;

public interface CardsChangeSource {
    List<app.account.PropertyChange> allChanges();

    void applyFlagOn();

    app.account.PropertyChange changeForCardsGroups(SortOrder cardsGroups);

    app.account.PropertyChange changeForChargeToken(ChargerState chargeToken);

    app.account.PropertyChange changeForFlag(boolean value);

    app.account.PropertyChange changeForToggle(final boolean value);

    app.account.PropertyChange changeForNumber(int number);

    app.account.PropertyChange changeForIndex(int number);

    void apply(app.account.PropertyChange propertyChange);

    void applyAll();
}
