/*
 * Shared singleton factory returning a new ChargeCardItemMapper from every get() call.
 */
package app.charging.tariff;

public final class PriceFormatterFactory implements w1.a.a {
    public static final PriceFormatterFactory INSTANCE = new PriceFormatterFactory();

    @Override // w1.a.a
    public Object get() {
        return new ChargeCardItemMapper();
    }
}
