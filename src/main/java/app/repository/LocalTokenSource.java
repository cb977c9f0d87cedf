/*
 * Holds only a reference to its ChargePointConfigurationRepositoryImpl owner, set once in the
 * constructor.
 */
package app.repository;

/**
 * The local token table of the repository, which the added-token mappers read and write.
 */
public final class LocalTokenSource {
    public final ChargePointConfigurationRepositoryImpl owner;

    public LocalTokenSource(ChargePointConfigurationRepositoryImpl owner) {
        this.owner = owner;
    }
}
