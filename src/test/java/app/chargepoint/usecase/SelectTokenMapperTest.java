/*
 * Checks SelectTokenMapper, which takes the loaded cards when it is built. Given the stored token
 * as a MaybeItem, it rewrites each card's isSelected flag in place and returns the same list
 * wrapped in CardsResult.Cards.
 */
package app.chargepoint.usecase;

import static org.junit.Assert.assertEquals;
import static org.junit.Assert.assertFalse;
import static org.junit.Assert.assertTrue;

import app.common.state.ChargeToken;
import app.common.state.MaybeItem;
import app.common.state.RfId;
import app.common.state.TokenName;

import java.util.Arrays;
import java.util.List;

import org.junit.Test;

/**
 * Marking the stored charge token among the loaded cards: the card with the stored rfId is
 * selected, every other card is cleared; with no stored token the flags stay as they were.
 */
public class SelectTokenMapperTest {

    /**
     * Derives the card name from the rfId and passes null and 0 for the remaining arguments, so
     * only the rfId and the selected flag differ between cards.
     */
    private static ChargeToken token(String rfId, boolean selected) {
        return new ChargeToken(new RfId(rfId), new TokenName("card " + rfId), null, selected, 0);
    }

    @Test
    public void storedTokenIsSelectedByRfIdAndOthersCleared() {
        List<ChargeToken> cards = Arrays.asList(token("A1", true), token("B2", false));
        // The stored token is a separate instance with selected false, so the match must go by
        // rfId, not by identity or by the stored flag.
        Object result = new SelectTokenMapper<>(cards).apply(new MaybeItem.Present(token("B2", false)));
        assertEquals(new CardsLoader.CardsResult.Cards(cards), result);
        // The flags are read from the original list, which shows that the mapper changes the card
        // objects themselves.
        assertFalse(cards.get(0).isSelected);
        assertTrue(cards.get(1).isSelected);
    }

    @Test
    public void noStoredTokenLeavesFlagsUnchanged() {
        List<ChargeToken> cards = Arrays.asList(token("A1", true), token("B2", false));
        // With MaybeItemAbsent no card matches, and A1 keeps the true flag it had before.
        new SelectTokenMapper<>(cards).apply(MaybeItem.MaybeItemAbsent.INSTANCE);
        assertTrue(cards.get(0).isSelected);
        assertFalse(cards.get(1).isSelected);
    }
}
