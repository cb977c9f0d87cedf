/*
 * Empty class; AmountMapper takes an instance in its constructor.
 */
package app.backend.mapping;

public final class CurrencyMapper {
}
