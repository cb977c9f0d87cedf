/*
 * Builds card lists from two providers and checks ChargeCardLimitPredicate against a limit. With a
 * limit of 2, two home cards give true and three give false. Cards of the other provider never
 * count, and an absent list passes even with a limit of 0.
 */
package app.account;

import static org.junit.Assert.assertEquals;

import app.charging.session.BackendProvider;
import app.charging.session.ChargerState;
import app.charging.session.ItemsOptional;
import app.charging.session.Provider;
import app.charging.session.TextOptional;
import app.charging.session.TokenId;

import java.util.ArrayList;
import java.util.List;

import org.junit.Test;

/** Cards of the home provider may be added until their number passes the limit. */
public class ChargeCardLimitPredicateTest {

    /**
     * Only the id and the provider vary. The reference is "rf" plus the id, and the remaining
     * fields and flags are the same for every card, so the tests differ by provider alone.
     */
    private static ChargerState.Present card(String id, BackendProvider provider) {
        return new ChargerState.Present(new TokenId(id), new TextOptional.Literal("rf" + id), null, null, null,
                provider, true, false, false);
    }

    /**
     * Home cards come first, with ids h0, h1 and so on, then the other provider's cards, with ids
     * o0 and so on. For example, cards(1, 5) yields one home card and five of the other provider.
     */
    private static ItemsOptional cards(int home, int other) {
        List<ChargerState.Present> items = new ArrayList<>();
        for (int i = 0; i < home; i++) {
            items.add(card("h" + i, new BackendProvider.brinoBex()));
        }
        for (int i = 0; i < other; i++) {
            items.add(card("o" + i, new BackendProvider.shell(new Provider("Shell"))));
        }
        return new ItemsOptional.Present(items);
    }

    /**
     * Returns Object, so assertEquals compares the result with a boxed Boolean through equals.
     */
    private static Object check(ItemsOptional cards, int limit) {
        return ChargeCardLimitPredicate.INSTANCE.apply(cards, limit);
    }

    @Test
    public void homeCardsUpToTheLimitPass() {
        assertEquals(true, check(cards(2, 0), 2));
        assertEquals(false, check(cards(3, 0), 2));
    }

    @Test
    public void cardsOfOtherProvidersDoNotCount() {
        assertEquals(true, check(cards(1, 5), 1));
    }

    @Test
    public void noCardListIsWithinTheLimit() {
        assertEquals(true, check(ItemsOptional.Absent.INSTANCE, 0));
    }
}
