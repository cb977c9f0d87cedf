/*
 * A stateless mapper shared through INSTANCE. It casts each value to ReportMissingVehicleVm and
 * builds a new ReportMissingVehiclesBody.
 */
package app.charging2;

import app.charging.items.ReportMissingVehicleVm;

import com.brinobex.data.backend.request.ReportMissingVehiclesBody;

import io.reactivex.functions.Function;

import kotlin.jvm.internal.Intrinsics;

/**
 * Turns the report form's values into the backend body: the vehicle text is the description, the
 * additional info goes in as comments.
 */
public final class ReportBodyMapper<T, R> implements Function {
    public static final ReportBodyMapper INSTANCE = new ReportBodyMapper<>();

    @Override
    public Object apply(Object value) {
        ReportMissingVehicleVm vm = (ReportMissingVehicleVm) value;
        Intrinsics.checkNotNullParameter(vm, "it");
        // The three values go in by position as vehicle, emailAddress and additionalInfo. If the
        // constructor's parameter order changes and they share a type, the values land in the
        // wrong fields without any error.
        return new ReportMissingVehiclesBody(vm.vehicle, vm.emailAddress, vm.additionalInfo);
    }
}
