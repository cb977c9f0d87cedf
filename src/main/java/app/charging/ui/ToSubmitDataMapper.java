/*
 * Maps a send-button click to a ReportMissingVehicleVm. The click value is ignored. The vehicle,
 * additional-info and email texts are read from static fields on the three form holders, at the
 * moment of the click.
 */
package app.charging.ui;

import app.charging.items.ReportMissingVehicleVm;
import app.ui.holders.MissingVehicleFieldHolder;
import app.ui.holders.MissingVehicleTextHolder;
import app.ui.holders.ReportMissingVehicleHolder;

import io.reactivex.functions.Function;

public final class ToSubmitDataMapper<T, R> implements Function {
    public static final ToSubmitDataMapper INSTANCE = new ToSubmitDataMapper();

    @Override
    public Object apply(Object obj) {
        x1.m.b.i.d(obj, "it");
        ReportMissingVehicleHolder companion = ReportMissingVehicleHolder.INSTANCE;
        String vehicle = ReportMissingVehicleHolder.lastEnteredText;
        // the vehicle value is a late-initialised property
        if (vehicle == null) {
            x1.m.b.i.g("value");
            // With no vehicle text stored, mapping ends in an exception instead of a view model.
            throw null;
        }
        String additionalInfo = MissingVehicleFieldHolder.lastText;
        String email = MissingVehicleTextHolder.currentText;
        // Additional info and email are passed as read, with no null check, unlike the vehicle
        // text.
        return new ReportMissingVehicleVm(vehicle, additionalInfo, email);
    }
}
