/*
 * Binds ChargeTokenListItem values to a ChargeTokenHolder built on a themed activity and watches
 * the static selectionChanges stream. One test toggles a highlighted card off and on through both
 * the row and the switch. The other shows that a card that is not highlighted snaps back on. setUp
 * makes a new holder and a new subscription before each test; since the stream is static, the
 * fresh subscription is what keeps each test's counts its own.
 */
package app.ui.holders;

import static org.junit.Assert.assertEquals;
import static org.junit.Assert.assertFalse;
import static org.junit.Assert.assertSame;
import static org.junit.Assert.assertTrue;

import android.view.View;
import android.widget.FrameLayout;

import androidx.appcompat.app.AppCompatActivity;

import app.business.items.ChargeTokenListItem;
import app.charging.session.BackendProvider;
import app.charging.session.ChargerState;
import app.charging.session.TextOptional;
import app.charging.session.TokenId;
import app.ui.sections.Divider2;

import com.brinobex.businessapp.R;
import com.brinobex.presentation.mobile.recycler.HolderInflater;

import io.reactivex.observers.TestObserver;

import org.junit.Before;
import org.junit.Test;
import org.junit.runner.RunWith;
import org.robolectric.Robolectric;
import org.robolectric.RobolectricTestRunner;

/**
 * A charge card row of the session history filter: a highlighted card follows its switch, any
 * other card can only be turned on, and every change is published for the filter.
 */
@RunWith(RobolectricTestRunner.class)
public class ChargeTokenHolderTest {

    private ChargeTokenHolder holder;
    private TestObserver<ChargeTokenListItem> selections;

    /**
     * enabled and highlighted come from the arguments while the card details are fixed. The null
     * second line is what leaves secondLineView GONE.
     */
    private static ChargeTokenListItem item(boolean enabled, boolean highlighted) {
        ChargerState.Present card = new ChargerState.Present(new TokenId("t1"), new TextOptional.Literal("rf1"), null, null,
                null, new BackendProvider.brinoBex(), true, false, false);
        return new ChargeTokenListItem("Card 1", null, null, new Divider2.NoDivider(), enabled, highlighted, card);
    }

    @Before
    public void setUp() {
        AppCompatActivity activity = Robolectric.buildActivity(AppCompatActivity.class).get();
        activity.setTheme(R.style.AppTheme);
        holder = new ChargeTokenHolder(new HolderInflater(new FrameLayout(activity)));
        // Subscribed after the holder is made, so the single value counted in the first test comes
        // from onBindItem.
        selections = ChargeTokenHolder.selectionChanges.test();
    }

    @Test
    public void aHighlightedCardFollowsItsSwitch() {
        ChargeTokenListItem card = item(false, true);
        holder.onBindItem(card);
        assertEquals("Card 1", holder.firstLineView.getText().toString());
        assertEquals(View.GONE, holder.secondLineView.getVisibility());
        assertFalse(holder.switchButton.isChecked());
        // Binding alone publishes once, so the filter learns the card's state before any user
        // action.
        selections.assertValueCount(1);

        holder.itemView.performClick();
        assertTrue(card.enabled);
        assertTrue(holder.switchButton.isChecked());
        // Setting the switch directly goes through the same listener as a user toggle, so the
        // item's enabled flag follows it.
        holder.switchButton.setChecked(false);
        assertFalse(card.enabled);
        // The last published value is the same item object, changed in place.
        assertSame(card, selections.values().get(selections.values().size() - 1));
    }

    @Test
    public void anyOtherCardCanOnlyBeTurnedOn() {
        ChargeTokenListItem card = item(false, false);
        holder.onBindItem(card);
        // A card that is not highlighted is shown on, even though it was built with enabled false.
        assertTrue(holder.switchButton.isChecked());

        holder.switchButton.setChecked(false);
        // Turning the switch off is undone at once and the item stays enabled.
        assertTrue(holder.switchButton.isChecked());
        assertTrue(card.enabled);
        holder.itemView.performClick();
        assertTrue(card.enabled);
        assertTrue(holder.switchButton.isChecked());
    }
}
