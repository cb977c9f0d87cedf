/*
 * Wraps BackendApi's vehicle endpoints as RxJava Singles. Each method passes its endpoint call
 * through networkCall with the shared cache option and then through mapErrors with an error
 * mapper, and maps the result to the caller's value. Add, update, report and delete also pass
 * through mapResponseBody before mapErrors. addVehicle reads the new id from the Location header,
 * while update and delete echo the id they were given. deleteVehicle alone turns an HTTP 400 into
 * success, using sentinelError and onErrorResumeNext.
 */
package app.backend.store;

import com.brinobex.data.backend.model.MyVehicleBackendEntity;
import com.brinobex.data.backend.model.VehicleBackendEntity;
import com.brinobex.data.backend.request.AddVehicleBody;
import com.brinobex.data.backend.request.ReportMissingVehiclesBody;
import com.brinobex.data.backend.request.UpdateVehicleBody;

import app.backend.api.BackendApi;
import app.backend.api2.VehicleApi;
import app.charging.session.CustomerId;
import app.ext.common.CommonExtensionsKt;
import app.optional.Optional;
import app.scheduler.SchedulerProvider;
import app.scheduler.ThreadSchedulers;

import java.util.List;

import kotlin.jvm.functions.Function1;

import io.reactivex.Single;
import io.reactivex.functions.Function;
import kotlin.jvm.internal.Lambda;

public final class VehicleRepository 
implements VehicleApi {
	public final BackendApi endpoint;
	// Stands in for an HTTP 400 on removal, which is then turned into a success.
	public final Throwable sentinelError;
	/**
	 * Set once to Some(ThreadSchedulers.INSTANCE) and shared by every call of this repository.
	 */
	public final Optional<SchedulerProvider> cache;
	
	public VehicleRepository(BackendApi endpoint) {
		x1.m.b.i.d(endpoint, "endpoint");
		this.endpoint = endpoint;
		// Created once per repository. deleteVehicle's error mapper returns this exact object, and
		// its resume handler passes it to x1.m.b.i.a together with the error.
		this.sentinelError = new Throwable();
		this.cache = new Optional.Some<>(ThreadSchedulers.INSTANCE);
	}
	
	@Override
	public Single<String> addVehicle(String userId, AddVehicleBody body) {
		x1.m.b.i.d(userId, "userId");
		x1.m.b.i.d(body, "body");
		// The emitted id comes from LocationIdExtractor, which reads the Location header and uses
		// an empty string when the header is absent.
		Single result = CommonExtensionsKt.mapErrors(CommonExtensionsKt.mapResponseBody(CommonExtensionsKt.networkCall(this.endpoint.addVehicle(new CustomerId(userId), body), this.cache)), AddVehicleErrorIdentity.INSTANCE).map(LocationIdExtractor.INSTANCE);
		x1.m.b.i.c(result, "endpoint.addVehicle(Cust\u2026'/').last()\n            }");
		return result;
	}
	
	@Override
	public Single<MyVehicleBackendEntity> getVehicle(String vehicleId) {
		x1.m.b.i.d(vehicleId, "vehicleId");
		// MyVehicleResponseIdentity passes the response object through as the declared
		// MyVehicleBackendEntity result.
		Single result = CommonExtensionsKt.mapErrors(CommonExtensionsKt.networkCall(this.endpoint.myVehicle(vehicleId), this.cache), MyVehicleErrorIdentity.INSTANCE).map(MyVehicleResponseIdentity.INSTANCE);
		x1.m.b.i.c(result, "endpoint.myVehicle(vehic\u2026 MyVehicleBackendEntity }");
		return result;
	}
	
	@Override
	public Single<List<MyVehicleBackendEntity>> getMyVehicles() {
		Single result = CommonExtensionsKt.mapErrors(CommonExtensionsKt.networkCall(this.endpoint.myVehicles(), this.cache), MyVehiclesErrorIdentity.INSTANCE).map(MyVehiclesExtractor.INSTANCE);
		x1.m.b.i.c(result, "endpoint.myVehicles()\n  \u2026edded.vehicles.toList() }");
		return result;
	}
	
	@Override
	public Single<List<VehicleBackendEntity>> getVehicles() {
		// The list comes from _embedded.vehicleTypes, not from a vehicles field as in
		// getMyVehicles.
		Single result = CommonExtensionsKt.mapErrors(CommonExtensionsKt.networkCall(this.endpoint.vehicles(), this.cache), VehiclesErrorIdentity.INSTANCE).map(VehicleTypesExtractor.INSTANCE);
		x1.m.b.i.c(result, "endpoint.vehicles()\n    \u2026d.vehicleTypes.toList() }");
		return result;
	}
	
	@Override
	public Single<String> updateVehicle(String userId, String vehicleId, UpdateVehicleBody body) {
		x1.m.b.i.d(userId, "userId");
		x1.m.b.i.d(vehicleId, "vehicleId");
		x1.m.b.i.d(body, "body");
		// The reply body is not used. On success the chain emits the vehicleId argument.
		Single result = CommonExtensionsKt.mapErrors(CommonExtensionsKt.mapResponseBody(CommonExtensionsKt.networkCall(this.endpoint.updateVehicle(new CustomerId(userId), vehicleId, body), this.cache)), UpdateVehicleErrorIdentity.INSTANCE)
				.map(new UpdatedVehicleIdMapper<>(vehicleId));
		x1.m.b.i.c(result, "endpoint.updateVehicle(C\u2026       .map { vehicleId }");
		return result;
	}
	
	@Override
	public Single<Integer> reportMissingVehicles(ReportMissingVehiclesBody body) {
		x1.m.b.i.d(body, "body");
		Single result = CommonExtensionsKt.mapErrors(CommonExtensionsKt.mapResponseBody(CommonExtensionsKt.networkCall(this.endpoint.reportMissingVehicles(body), this.cache)), ReportMissingErrorIdentity.INSTANCE).map(StatusCodeExtractor.INSTANCE);
		x1.m.b.i.c(result, "endpoint.reportMissingVe\u2026       .map { it.code() }");
		return result;
	}
	
	@Override
	public Single<String> deleteVehicle(String userId, String vehicleId) {
		x1.m.b.i.d(userId, "userId");
		x1.m.b.i.d(vehicleId, "vehicleId");
		// An HTTP 400 is swapped for the sentinel so it can be recovered below.
		final class RemoveVehicleErrorMapper extends Lambda<Throwable> implements Function1<retrofit2.HttpException, Throwable> {
			@Override
			public final Throwable invoke(retrofit2.HttpException it) {
				Throwable error = it;
				x1.m.b.i.d(error, "it");
				// Only status 400 is replaced. Any other code, such as 404 or 500, passes through
				// as the original HttpException.
				return it.code() == 400 ? VehicleRepository.this.sentinelError : error;
			}

			public RemoveVehicleErrorMapper() {
				super(1);
			}
		}
		// The order of steps matters. The 400 must be replaced inside mapErrors before
		// onErrorResumeNext sees it, and map runs only on success, where it emits vehicleId.
		Single result = CommonExtensionsKt.mapErrors(CommonExtensionsKt.mapResponseBody(CommonExtensionsKt.networkCall(this.endpoint.removeVehicle(new CustomerId(userId), vehicleId), this.cache)), new RemoveVehicleErrorMapper())
				.map(new RemovedVehicleIdMapper<>(vehicleId))
				.onErrorResumeNext(new Function() {
			@Override
			public Object apply(Object o) {
				Throwable error = (Throwable) o;
				x1.m.b.i.d(error, "it");
				Single fallback;
				// When x1.m.b.i.a accepts error and sentinelError, the Single succeeds with
				// vehicleId, the same value a normal removal emits.
				if (x1.m.b.i.a(error, VehicleRepository.this.sentinelError)) {
					fallback = Single.just(vehicleId);
				} else {
					// Any other error fails the Single again, unchanged, through a callable that
					// returns it.
					java.util.concurrent.Callable<Throwable> errorSupplier = io.reactivex.internal.functions.Functions.justCallable(error);
					fallback = Single.error(errorSupplier);
				}
				return fallback;
			}
		});
		x1.m.b.i.c(result, "endpoint.removeVehicle(C\u2026          )\n            }");
		return result;
	}
}
