package app.chargepoint.usecase;

import app.items.query.ChargePointSerialsRepository;

/**
 * UseCase Class for Charge Point Serial Number Interactor Implementations
 */
public final class ChargePointSerialsUseCase implements SerialLoader {
    /**
     * Repository results are translated into SerialLoader results before they are returned.
     */
    public final ChargePointSerialsRepository chargePointSerialsRepository;

    public ChargePointSerialsUseCase(ChargePointSerialsRepository chargePointSerialsRepository) {
        x1.m.b.i.d(chargePointSerialsRepository, "chargePointSerialsRepository");
        this.chargePointSerialsRepository = chargePointSerialsRepository;
    }


    @Override
    public io.reactivex.Single<SerialLoader.SerialResult> invoke() {
        // t() maps the single success value through SerialsResultMapper; an error from the
        // repository passes through unchanged.
        io.reactivex.Single serialResults = chargePointSerialsRepository.loadSerials()
                .t(SerialsResultMapper.INSTANCE);
        x1.m.b.i.c(serialResults, "chargePointSerialsReposi\u2026          }\n            }");
        return serialResults;
    }
}
