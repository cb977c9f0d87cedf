/*
 * Converts a backend coordinates entity into the domain Coordinate, copying latitude and longitude
 * unchanged. A null input fails the parameter check under the name "p1".
 */
package app.backend.mapping;

import com.brinobex.data.backend.model.ava2.CoordinatesBackendEntity;

import app.charging.session.Coordinate;

import kotlin.jvm.functions.Function1;
import kotlin.jvm.internal.Intrinsics;

import org.jetbrains.annotations.NotNull;

public final class CoordinatesMapper implements Function1<CoordinatesBackendEntity, Coordinate> {
	@Override
	@NotNull
	public Coordinate invoke(@NotNull CoordinatesBackendEntity entity) {
		Intrinsics.checkNotNullParameter(entity, "p1");
		return new Coordinate(entity.latitude, entity.longitude);
	}
}
