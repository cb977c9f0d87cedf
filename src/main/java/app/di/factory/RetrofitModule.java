package app.di.factory;

/**
 * Empty type that each endpoint provider holds and requires to be non-null.
 */
public final class RetrofitModule {
}
