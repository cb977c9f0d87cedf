/*
 * Binds ChargeTokenProviderItem values from the token helper to one ChargeTokenViewHolder and
 * reads the status text, the alpha and the item bar after each bind. Rebinding the same holder
 * also shows that each bind resets all three rather than keeping the previous token's values. The
 * second test relies on the static selectedPosition and the companion's clicks stream, both of
 * which outlive a single holder.
 */
package app.ui.holders;

import static org.junit.Assert.assertEquals;

import android.view.View;
import android.widget.FrameLayout;
import android.widget.TextView;

import androidx.appcompat.app.AppCompatActivity;

import app.business.items.ChargeTokenProviderItem;
import app.charging.session.BackendProvider;
import app.charging.session.Provider;

import com.brinobex.businessapp.R;
import com.brinobex.presentation.mobile.recycler.HolderInflater;

import io.reactivex.observers.TestObserver;

import org.junit.Before;
import org.junit.Test;
import org.junit.runner.RunWith;
import org.robolectric.Robolectric;
import org.robolectric.RobolectricTestRunner;

/**
 * A charge token row of the token list: its status line (blocked before unsupported before
 * public or private), unlocked tokens dimmed, the menu only for verified tokens, and a tap on an
 * unselected row published.
 */
@RunWith(RobolectricTestRunner.class)
public class ChargeTokenViewHolderTest {

    private ChargeTokenViewHolder holder;
    private AppCompatActivity activity;

    @Before
    public void setUp() {
        activity = Robolectric.buildActivity(AppCompatActivity.class).get();
        activity.setTheme(R.style.AppTheme);
        // selectedPosition is static and shared by all holders, so it is reset here to keep one
        // test's selection out of the next.
        ChargeTokenViewHolder.selectedPosition = -1;
        holder = new ChargeTokenViewHolder(new HolderInflater(new FrameLayout(activity)));
    }

    private TextView status() {
        return holder.itemView.findViewById(R.id.txt_card_type);
    }

    /**
     * The argument order follows the item's constructor: active, pinned, locked, verified. The
     * tests vary these flags to reach each status line.
     */
    private static ChargeTokenProviderItem token(BackendProvider provider, boolean active, boolean pinned,
                                                 boolean locked, boolean verified) {
        return new ChargeTokenProviderItem("Token", "NL-ABC-123", null, provider, active, pinned, locked, verified);
    }

    @Test
    public void theStatusLineFollowsTheTokensState() {
        // With every flag on, blocked wins, the row is fully opaque and the item bar shows because
        // the token is verified.
        holder.onBindItem(token(new BackendProvider.brinoBex(), true, true, true, true));
        assertEquals(activity.getString(R.string.tokens_block_status), status().getText().toString());
        assertEquals(1f, holder.firstLineView.getAlpha(), 0f);
        assertEquals(View.VISIBLE, holder.itemView.findViewById(R.id.item_bar).getVisibility());

        // An unknown provider makes the token unsupported even though it is pinned. Being unlocked
        // draws the row at half alpha, and being unverified makes the bar INVISIBLE, so it keeps
        // its space.
        holder.onBindItem(token(new BackendProvider.unknown(new Provider("x")), false, true, false, false));
        assertEquals(activity.getString(R.string.tokens_unsupported_status), status().getText().toString());
        assertEquals(0.5f, holder.firstLineView.getAlpha(), 0f);
        assertEquals(View.INVISIBLE, holder.itemView.findViewById(R.id.item_bar).getVisibility());

        // With active off, the status falls to the pinned flag: pinned true reads public and
        // pinned false reads private.
        holder.onBindItem(token(new BackendProvider.brinoBex(), false, true, true, true));
        assertEquals(activity.getString(R.string.tokens_public), status().getText().toString());
        holder.onBindItem(token(new BackendProvider.brinoBex(), false, false, true, true));
        assertEquals(activity.getString(R.string.tokens_private), status().getText().toString());
    }

    @Test
    public void aTapOnAnUnselectedRowIsPublished() {
        // Subscribed before the click. The stream lives on the companion, so it gathers taps from
        // every holder.
        TestObserver<Object> clicks = ChargeTokenViewHolder.Companion.getClicks().test();
        // Another row (position 3) is the selected one; this row is at no position yet.
        ChargeTokenViewHolder.selectedPosition = 3;
        ChargeTokenProviderItem item = token(new BackendProvider.brinoBex(), false, false, true, true);
        holder.onBindItem(item);
        holder.itemView.performClick();
        // Only this item is emitted, because the row's position (none yet) differs from the
        // selected 3.
        clicks.assertValues(item);
    }
}
