package app.guard;

/**
 * Marker exception that is created together with an observer and added as a suppressed exception
 * to the errors it reports, so that the report shows where the observer was created.
 */
public final class MissingValueException extends Exception {}
