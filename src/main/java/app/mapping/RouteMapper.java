/*
 * An empty, final class with only a no-argument constructor, so any instance behaves exactly like
 * any other.
 */
package app.mapping;

/**
 * Maps a directions answer from the backend to the app's route. The repository that holds it
 * decodes the answer's polylines itself, so this mapper carries no state and no members of its
 * own; it is handed in so that the repository keeps the shape of its other mapped stores.
 */
public final class RouteMapper {

    public RouteMapper() {
        super();
    }
}
