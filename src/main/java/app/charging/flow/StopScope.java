/*
 * Wraps one StopSessionMapper reference, fixed at construction, so helpers reach it through a
 * single field.
 */
package app.charging.flow;

/**
 * What the stop flow's helpers read from the StopSessionMapper that made them: its tracker and
 * its stop request.
 */
public final class StopScope {
    public final StopSessionMapper mapper;

    public StopScope(StopSessionMapper mapper) {
        this.mapper = mapper;
    }
}
