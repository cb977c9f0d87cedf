/*
 * A route between two Coordinates, with a length in meters and the list of points along it. All
 * four fields drive equality, hashing and printing.
 */
package app.charging.session;

import app.common.text.builders.StringBuilders;
import java.util.List;
import x1.m.b.i;

public final class Route {

	public final Coordinate from;

	public final Coordinate to;
	public final long distanceMeters;

	public final List<Coordinate> coordinates;

	/**
	 * The distance is a long with no range check here, and the coordinates list is stored as
	 * given.
	 */
	public Route(Coordinate from, Coordinate to, long distanceMeters, List<Coordinate> coordinates) {
		i.d(from, "from");
		i.d(to, "to");
		i.d(coordinates, "coordinates");
		this.from = from;
		this.to = to;
		this.distanceMeters = distanceMeters;
		this.coordinates = coordinates;
	}

	@Override
	public boolean equals(Object obj) {
		if (this != obj) {
			if (obj instanceof Route) {
				Route route = (Route) obj;
				if (!i.a(this.from, route.from) || !i.a(this.to, route.to) || this.distanceMeters != route.distanceMeters || !i.a(
						this.coordinates, route.coordinates)) {
					return false;
				}
			} else return false;
		}
		return true;
	}

	@Override
	public int hashCode() {
		Coordinate fromCoordinate = this.from;
		int coordinatesHash = 0;
		// Coordinate hashes by its rounded key, so route ends that differ only past the fourth
		// decimal contribute the same hash here.
		int fromHash = (fromCoordinate != null ? fromCoordinate.hashCode() : 0) * 31;
		Coordinate toCoordinate = this.to;
		int toHash = toCoordinate != null ? toCoordinate.hashCode() : 0;
		long distance = this.distanceMeters;
		// The long distance is folded as high XOR low 32 bits and chained after from and to. With
		// from hash f, to hash t and distance 100, this step gives ((31f + t)*31 + 100)*31, and
		// the point list's hash is added to that.
		int distanceHash = (((fromHash + toHash) * 31) + ((int) (distance ^ (distance >>> 32)))) * 31;
		List<Coordinate> list = this.coordinates;
		if (list != null) {
			coordinatesHash = list.hashCode();
		}
		return distanceHash + coordinatesHash;
	}

	@Override
	public String toString() {
		// Points print through Coordinate.toString as (lat,lon) at full double precision, not at
		// the rounded key precision.
		StringBuilder builder = StringBuilders.begin("Route(from=");
		builder.append(this.from);
		builder.append(", to=");
		builder.append(this.to);
		builder.append(", distanceMeters=");
		builder.append(this.distanceMeters);
		builder.append(", coordinates=");
		builder.append(this.coordinates);
		builder.append(")");
		return builder.toString();
	}
}
