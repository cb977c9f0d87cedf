package app.core.presentation.helper;

/**
 * The location helper that the home screen is given; the screen calls nothing on it itself.
 */
public interface LocationHelper {
}
