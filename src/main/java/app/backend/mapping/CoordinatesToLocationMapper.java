/*
 * Turns domain coordinates into android Location objects, one at a time through map, or through
 * the item and list functions built around this mapper. Only latitude and longitude are set, and
 * every other Location field keeps its default.
 */
package app.backend.mapping;

import android.location.Location;

import java.util.List;

import app.core.data.mapper.ItemMapperFunction;
import app.core.data.mapper.ListMapperFunction;
import app.core.data.mapper.Mapper;
import app.charging.session.Coordinate;

import kotlin.jvm.functions.Function1;
import kotlin.jvm.internal.Intrinsics;

import org.jetbrains.annotations.NotNull;

public final class CoordinatesToLocationMapper implements Mapper<Coordinate, Location> {
	@Override
	@NotNull
	public Function1<Coordinate, Location> itemMapper() {
		return new ItemMapperFunction(this);
	}

	@Override
	@NotNull
	public Function1<List<? extends Coordinate>, List<Location>> listMapper() {
		return new ListMapperFunction(this);
	}

	@Override
	@NotNull
	public Location map(@NotNull Coordinate coordinate) {
		Intrinsics.checkNotNullParameter(coordinate, "it");
		// The string passed here becomes the Location's provider name.
		Location location = new Location("from coordinates");
		location.setLatitude(coordinate.latitude);
		location.setLongitude(coordinate.longitude);
		return location;
	}
}
