/*
 * Builds a fresh DurationFormatter on every get call, pulling a Context, Logger and
 * BestPatternResolver from their providers at that moment. Because the constructor resolves and
 * compiles date patterns, each get repeats that work and can throw if a resolved pattern is
 * malformed.
 */
package app.booking.support;

import android.content.Context;

import app.load.response.Logger;
import app.main.ui.common.datepattern.BestPatternResolver;

public final class DurationFormatterFactory implements w1.a.a {

    @Override
    public DurationFormatter get() {
        return new DurationFormatter((Context)this.contextProvider.get(), (Logger)this.errorReporterProvider.get(), (BestPatternResolver)this.bestPatternProvider.get());
    }

    public DurationFormatterFactory(final w1.a.a<Context> contextProvider, final w1.a.a<Logger> errorReporterProvider, final w1.a.a<BestPatternResolver> bestPatternProvider) {
        this.contextProvider = contextProvider;
        this.errorReporterProvider = errorReporterProvider;
        this.bestPatternProvider = bestPatternProvider;
    }

    public final w1.a.a<Context> contextProvider;

    public final w1.a.a<Logger> errorReporterProvider;

    public final w1.a.a<BestPatternResolver> bestPatternProvider;
}
