/*
 * Declares an empty final class with no members; OkHttpClientFactory takes one in its constructor.
 */
package app.di.factory;

public final class HttpModule2 {
}
