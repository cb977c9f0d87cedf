/*
 * Carries one repository and an optional scheduler provider as public final fields; owner and
 * repository always refer to the same instance, because the constructor assigns both from its
 * single repository argument.
 */
package app.repository;

import app.optional.Optional;
import app.scheduler.SchedulerProvider;

/**
 * What the favourites migration of ChargeSessionRepository hands to its steps: the repository
 * whose backend looks up each stored entry and which saves the result, and the schedulers the
 * lookups run on.
 */
public final class ChargeSessionHolder {
    public final ChargeSessionRepository owner;
    public final ChargeSessionRepository repository;
    public final Optional<SchedulerProvider> value;

    public ChargeSessionHolder(ChargeSessionRepository repository, Optional<SchedulerProvider> schedulers) {
        this.owner = repository;
        this.repository = repository;
        this.value = schedulers;
    }
}
