package app.core.analytics;

/**
 * The analytics service that the home screen is given; the screen calls nothing on it itself,
 * its screens and presenters report through their own trackers.
 */
public interface Analytics {
}
