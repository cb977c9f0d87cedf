/*
 * Runs three checks in order: logged-in state, then the charge card list, then the current
 * session. Each check reads only the first value of its stream. A failing check throws, which ends
 * the Single with that error and skips the later checks, so the caller can pick its answer from
 * the error type. Success emits Unit.
 */
package app.business.details;

import app.account.ActionInvoker;
import app.chargecard.LanleViaSource;
import app.charging.session.ChargerState;
import app.charging.session.ItemsOptional;
import app.domain.subscription.CurrentSessionRepository;
import app.error.DefaultException;
import app.optional.Optional;
import app.session.GetMyVehiclesImpl;
import app.subscription.countries.UserRepository;

import io.reactivex.Single;

import kotlin.Unit;

/**
 * The side menu's check before a session is started (what StartSessionPresenter runs as its
 * couldStartSession): the user must be logged in (else GenericException, answered with a login),
 * must hold a charge card ready for public charging, one that the start-session screen offers
 * (else DefaultException, answered with "register a charge card") and
 * must have no session going (else NoOpAction, answered with "only one charge session").
 */
public final class StartSessionCheck implements ActionInvoker {
    public final UserRepository userRepository;
    public final LanleViaSource chargeCards;
    public final CurrentSessionRepository currentSession;

    public StartSessionCheck(UserRepository userRepository, LanleViaSource chargeCards, CurrentSessionRepository currentSession) {
        this.userRepository = userRepository;
        this.chargeCards = chargeCards;
        this.currentSession = currentSession;
    }

    @Override
    public Single<Unit> invoke() {
        // firstOrError makes each check use the first value its stream gives and not follow later
        // changes; a stream that ends with no value fails the Single.
        return userRepository.observeLoggedIn().firstOrError()
                .doOnSuccess(GetMyVehiclesImpl.ExpectTrueConsumer.INSTANCE)
                .flatMap(loggedIn -> chargeCards.stream().firstOrError())
                .doOnSuccess(cards -> {
                    // One ready card is enough. An absent list, an empty list or a list with no
                    // ready card all lead to DefaultException.
                    if (cards instanceof ItemsOptional.Present) {
                        for (ChargerState.Present card : ((ItemsOptional.Present) cards).items) {
                            if (card.isPublicChargingReady()) {
                                return;
                            }
                        }
                    }
                    throw DefaultException.INSTANCE;
                })
                .flatMap(cards -> currentSession.observeCurrentSession().firstOrError())
                .map(session -> {
                    // Any present session, whatever its state, blocks a new start.
                    if (session instanceof Optional.Some) {
                        throw new ActionInvoker.NoOpAction();
                    }
                    return Unit.INSTANCE;
                });
    }
}
