/*
 * Maps an error from a session-state lookup to a charge token state. A wrapped session state saves
 * its response id on the owning repository and yields an empty token, a missing session state
 * yields an invalid token, and any other error is thrown on as is.
 */
package app.repository;

import app.backend.api2.SessionStateApi;
import app.subscription.interest.ChargeTokenState;
import io.reactivex.functions.Function;

    public final class ChargeErrorMapper<T, R> implements Function {
        public final PushSubscriptionRepository owner;

        public ChargeErrorMapper(PushSubscriptionRepository chargeSessionStore) {
            this.owner = chargeSessionStore;
        }

        @Override
        public Object apply(Object obj) {
            ChargeTokenState chargeTokenState;
            Throwable th = (Throwable) obj;
            x1.m.b.i.d(th, "it");
            if (th instanceof SessionStateApi.SessionStateWrapper) {
                // The id is stored before the state is returned, so the owner keeps the session
                // even though no token is reported.
                PushSubscriptionRepository.saveExistingSession(this.owner, ((SessionStateApi.SessionStateWrapper) th).response.getId());
                chargeTokenState = ChargeTokenState.EmptyToken.INSTANCE;
            } else if (th instanceof SessionStateApi.NoSessionState) {
                chargeTokenState = ChargeTokenState.InvalidToken.INSTANCE;
            } else {
                // Any other error is passed on unchanged
                throw ChargeErrorMapper.<RuntimeException>sneakyThrow(th);
            }
            return chargeTokenState;
        }

        @SuppressWarnings("unchecked")
        private static <E extends Throwable> RuntimeException sneakyThrow(Throwable thrown) throws E {
            throw (E) thrown;
        }
    }
