/*
 * Holds no logic: row callbacks push into the three relays and subscribers read from them. A
 * PublishRelay keeps no value, so only subscribers already present see a push. editionViews starts
 * empty and is filled by whatever builds the rows.
 */
package app.charging.ui;

import app.charging.items.RadioButtonItem;

import com.jakewharton.rxrelay2.PublishRelay;

import java.util.ArrayList;
import java.util.List;

import kotlin.Unit;

/**
 * Holds the checkable rows of a choice list and the relays its row callbacks push into: the
 * chosen value (an optional string, an option with its checked flag or an edition), the title of
 * the picked account and clicks on the add row.
 */
public class CheckableViewModel {
    public final PublishRelay<Object> selectionRelay = PublishRelay.create();
    public final PublishRelay<String> titleRelay = PublishRelay.create();
    public final PublishRelay<Unit> addClicks = PublishRelay.create();
    /**
     * The radio rows in list order; checking one unchecks the others.
     */
    public final List<RadioButtonItem> editionViews = new ArrayList<>();
}
