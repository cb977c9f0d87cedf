/*
 * Consumer of Unit events for the SetupVehiclePresenter in arg$0. Kind 0 debug-logs the current
 * selection, and kind 1 saves the selection as a MyVehicle, creating it when the presenter has no
 * vehicles and updating it otherwise, then shows a notice. Kind 3 deletes the presenter's
 * vehicleModel and clears the view's selection, and kinds 2 and 4 only track analytics events.
 * Kinds 1 and 3 subscribe their work on the presenter's worker scheduler. selection must be
 * non-null for kinds 0 and 1, and vehicleModel for kind 3.
 */
package unnamed;

import app.charging.session.Model;
import app.charging.session.MyVehicle;
import app.charging.session.Option;
import app.charging.session.Connectivity;
import app.account.EditionLoader;
import app.optional.Optional;
import app.vehicle.filter.RemoveErrorLogger;
import app.vehicle.filter.RemoveResultLogger;
import app.vehicle.filter.SaveErrorLogger;
import app.vehicle.filter.SaveResultLogger;
import app.vehicle.filter.SetupVehiclePresenter;
import app.presentation.ConnectorView;

import com.brinobex.dev.ILogger;
import io.reactivex.functions.Consumer;

import java.util.ArrayList;

import kotlin.NoWhenBranchMatchedException;
import kotlin.Unit;
import kotlin.jvm.internal.Intrinsics;

public final class VehicleEventConsumer<T> implements Consumer {
    /**
     * The SetupVehiclePresenter; any other type makes the cast in accept throw ClassCastException.
     */
    public final Object arg$0;
    public final int kind;

    @Override
    public final void accept(Object object) {
        switch (this.kind) {
            case 0: {
                Unit unit = (Unit)object;
                SetupVehiclePresenter setupVehiclePresenter = (SetupVehiclePresenter)this.arg$0;
                // With isDebug false nothing is read, so a null selection throws only when
                // debugging is on.
                if (!setupVehiclePresenter.isDebug) return;
                ILogger logger = setupVehiclePresenter.logger;
                String logTag = setupVehiclePresenter.logTag;
                // The four values (model, edition, options, name) fill the four %s placeholders in
                // that order.
                Object[] objectArray = new Object[4];
                SetupVehiclePresenter.VehicleSelection selection = setupVehiclePresenter.selection;
                // The selection is read and checked again for each slot; a null selection throws
                // before anything is logged.
                Intrinsics.checkNotNull(selection);
                objectArray[0] = selection.model;
                SetupVehiclePresenter.VehicleSelection selection2 = ((SetupVehiclePresenter)this.arg$0).selection;
                Intrinsics.checkNotNull(selection2);
                objectArray[1] = selection2.edition;
                SetupVehiclePresenter.VehicleSelection selection3 = ((SetupVehiclePresenter)this.arg$0).selection;
                Intrinsics.checkNotNull(selection3);
                objectArray[2] = selection3.options;
                SetupVehiclePresenter.VehicleSelection selection4 = ((SetupVehiclePresenter)this.arg$0).selection;
                Intrinsics.checkNotNull(selection4);
                objectArray[3] = selection4.name;
                logger.d(logTag, "doOnNext1 %s %s %s %s", objectArray);
                return;
            }
            case 1: {
                String string;
                Unit unit = (Unit) object;
                SetupVehiclePresenter setupVehiclePresenter = (SetupVehiclePresenter)this.arg$0;
                SetupVehiclePresenter.VehicleSelection selection = setupVehiclePresenter.selection;
                Intrinsics.checkNotNull(selection);
                Optional<String> optional = selection.name;
                // Some gives its string and None gives ""; any other subtype throws
                // NoWhenBranchMatchedException. Example: a None name saves the vehicle with name
                // "".
                if (optional instanceof Optional.Some) {
                    string = (String)((Optional.Some)optional).value;
                } else if (optional instanceof Optional.None) {
                    string = "";
                } else {
                    throw new NoWhenBranchMatchedException();
                }
                SetupVehiclePresenter.VehicleSelection selection2 = setupVehiclePresenter.selection;
                Intrinsics.checkNotNull(selection2);
                // Only the edition's id goes into the MyVehicle.
                int n = selection2.edition.id;
                ArrayList<Integer> arrayList = new ArrayList<Integer>();
                SetupVehiclePresenter.VehicleSelection selection3 = setupVehiclePresenter.selection;
                Intrinsics.checkNotNull(selection3);
                // Example: options with ids 3 and 7 give [3, 7] in iteration order; no options
                // give an empty list.
                for (Option option : selection3.options) {
                    arrayList.add(Integer.valueOf(option.id));
                }
                io.reactivex.Single<Connectivity> observable;
                // The branches differ in the first MyVehicle argument, the current time for a new
                // vehicle and the view's getDurationMs for an update, and in which loader is
                // called.
                if (setupVehiclePresenter.hasNoVehicles()) {
                    long currentTimeMillis = System.currentTimeMillis();
                    // Never fails for None, which gives "", but a Some holding null throws here.
                    Intrinsics.checkNotNull(string);
                    SetupVehiclePresenter.VehicleSelection selection4 = setupVehiclePresenter.selection;
                    Intrinsics.checkNotNull(selection4);
                    Model model = selection4.model;
                    MyVehicle myVehicle = new MyVehicle(currentTimeMillis, string, model, n, arrayList, false);
                    observable = setupVehiclePresenter.createVehicle.fetchEdition(myVehicle);
                } else {
                    Long durationMs = ((ConnectorView)setupVehiclePresenter.view).getDurationMs();
                    // Updating requires the view to supply a duration; null throws here, before
                    // any request is made.
                    Intrinsics.checkNotNull(durationMs);
                    long longValue = durationMs;
                    SetupVehiclePresenter.VehicleSelection selection4 = setupVehiclePresenter.selection;
                    Intrinsics.checkNotNull(selection4);
                    Model model = selection4.model;
                    MyVehicle myVehicle = new MyVehicle(longValue, string, model, n, arrayList, false);
                    observable = setupVehiclePresenter.updateVehicle.fetchResult(myVehicle);
                }
                // subscribeOn moves the subscription, and so the create or update request, onto
                // the worker scheduler.
                io.reactivex.Single scheduled = observable.subscribeOn(setupVehiclePresenter.worker);
                Intrinsics.checkNotNullExpressionValue(scheduled, "observable\n            .subscribeOn(worker)");
                v1.c.n0.a.c(scheduled, new SaveResultLogger(setupVehiclePresenter), new SaveErrorLogger(setupVehiclePresenter));
                SetupVehiclePresenter presenter = (SetupVehiclePresenter)this.arg$0;
                ConnectorView connectorView = (ConnectorView)presenter.view;
                SetupVehiclePresenter.VehicleSelection selection5 = presenter.selection;
                Intrinsics.checkNotNull(selection5);
                String name = app.optional.OptionalKt.toNullable(selection5.name);
                SetupVehiclePresenter.VehicleSelection selection6 = ((SetupVehiclePresenter)this.arg$0).selection;
                Intrinsics.checkNotNull(selection6);
                // The notice is shown in this same call; nothing here waits for the save to
                // finish.
                connectorView.showNotice(name, selection6.model.id);
                return;
            }
            case 2: {
                Unit unit = (Unit)object;
                ((SetupVehiclePresenter)this.arg$0).analytics.trackEvent("vehicles", "delete");
                return;
            }
            case 3: {
                Unit unit = (Unit)object;
                SetupVehiclePresenter setupVehiclePresenter = (SetupVehiclePresenter)this.arg$0;
                EditionLoader editionLoader = setupVehiclePresenter.deleteVehicle;
                MyVehicle myVehicle = setupVehiclePresenter.vehicleModel;
                // A delete event requires vehicleModel to be set; null throws here, before the
                // request is built.
                Intrinsics.checkNotNull(myVehicle);
                io.reactivex.Single x2 = editionLoader.loadEdition(myVehicle).subscribeOn(setupVehiclePresenter.worker);
                Intrinsics.checkNotNullExpressionValue(x2, "deleteVehicle.observable\u2026     .subscribeOn(worker)");
                v1.c.n0.a.c(x2, new RemoveResultLogger(setupVehiclePresenter), new RemoveErrorLogger(setupVehiclePresenter));
                ((ConnectorView)((SetupVehiclePresenter)this.arg$0).view).clearSelection();
                return;
            }
            case 4: {
                Unit unit = (Unit)object;
                ((SetupVehiclePresenter)this.arg$0).analytics.trackEvent("vehicles", "save_added");
                return;
            }
        }
        // Reached only for kinds outside 0 to 4.
        throw null;
    }

    public VehicleEventConsumer(int n, Object object) {
        this.kind = n;
        this.arg$0 = object;
    }
}
