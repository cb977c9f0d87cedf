/*
 * Each get() call returns a new BestPatternResolver; the shared instance itself holds no state.
 */
package app.main.ui.common.datepattern;

public final class BestPatternResolverFactory implements w1.a.a {
    public static final BestPatternResolverFactory instance = new BestPatternResolverFactory();

    @Override
    public Object get() {
        return new BestPatternResolver();
    }
}
