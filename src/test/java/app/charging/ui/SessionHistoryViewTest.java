/*
 * Tests of HistoryView that feed SessionsOutcome values to showPage and then read back four
 * things: the rows in elementList, pendingInsertIndex, the disclaimer's visibility and whether the
 * filter menu item is enabled. setUp builds a real activity through Robolectric. Its root
 * FrameLayout holds a ListView and an info frame; the info frame is handed to the view as the
 * disclaimer. The menu item is passed to onMenuItemSelected before any page is shown, and each
 * test then checks its enabled state after each outcome. Every test starts from a freshly built
 * view.
 */
package app.charging.ui;

import static org.junit.Assert.assertEquals;
import static org.junit.Assert.assertFalse;
import static org.junit.Assert.assertTrue;

import android.view.View;
import android.widget.FrameLayout;
import android.widget.TextView;

import androidx.appcompat.app.AppCompatActivity;

import app.booking.support.DurationFormatter;
import app.booking.support.EnergyFormatter;
import app.business.items.ProgressItem;
import app.business.items.SessionHomeHistoryItem;
import app.business.items.SessionPublicHistoryItem;
import app.charging.model.SessionsOutcome;
import app.charging.session.SettledSession;
import app.error.ErrorType;
import app.load.response.Logger;
import app.main.ui.common.datepattern.BestPatternResolver;
import app.optional.Optional;
import app.time.duration.CurrencyCode;
import app.time.duration.EvseId;
import app.time.duration.Id;
import app.time.duration.Instant;
import app.time.duration.KilowattHour;
import app.time.duration.Money;
import app.time.duration.Operator;
import app.time.duration.SessionId;

import com.brinobex.businessapp.R;
import com.brinobex.presentation.mobile.widget.v2.ListView;

import java.util.Arrays;
import java.util.Collections;

import org.junit.Before;
import org.junit.Test;
import org.junit.runner.RunWith;
import org.robolectric.Robolectric;
import org.robolectric.RobolectricTestRunner;
import org.robolectric.fakes.RoboMenuItem;

/**
 * The session history list: each page outcome decides the rows, the loading row, the cost
 * disclaimer and whether the filter menu can be used.
 */
@RunWith(RobolectricTestRunner.class)
public class SessionHistoryViewTest {
    private HistoryView view;
    /**
     * The whole info frame, not the message text inside it, so visibility checks cover the frame.
     */
    private View disclaimer;
    private RoboMenuItem filterMenu;

    @Before
    public void setUp() {
        // setup() drives the activity through its lifecycle so the views below get a live context
        // and resources.
        AppCompatActivity activity = Robolectric.buildActivity(AppCompatActivity.class).setup().get();
        FrameLayout root = new FrameLayout(activity);
        activity.setContentView(root);
        ListView listView = new ListView(activity);
        root.addView(listView);
        FrameLayout info = new FrameLayout(activity);
        TextView message = new TextView(activity);
        // The message TextView carries view_info_message and sits inside the frame used as the
        // disclaimer.
        message.setId(R.id.view_info_message);
        info.addView(message);
        root.addView(info);
        disclaimer = info;
        // A Logger whose methods do nothing, needed only because DurationFormatter takes one.
        Logger logger = new Logger() {
            @Override
            public void error(Throwable value) {
            }

            @Override
            public void info(String value) {
            }
        };
        view = new HistoryView(root, listView, disclaimer,
                new DurationFormatter(activity, logger, new BestPatternResolver()), new EnergyFormatter(activity.getResources()));
        filterMenu = new RoboMenuItem();
        view.onMenuItemSelected(filterMenu);
    }

    /**
     * Builds a session that starts at 1000 ms and ends at 3,601,000 ms, so each one lasts
     * 3,600,000 ms. The address is "Main street " plus the id so rows can be told apart; the other
     * location fields and the last argument are fixed.
     */
    private static SettledSession session(String id, SettledSession.AccessType access, KilowattHour volume, Optional<Money> cost) {
        return new SettledSession(new SessionId(id), access, new Instant(1000L), new Instant(3601000L), volume, cost,
                new SettledSession.Location(new Operator("operator"), new Id("loc"), "Main street " + id, new EvseId("evse")), null);
    }

    @Test
    public void aLoadedPageShowsPublicAndHomeRowsAndTheNextRequestAddsALoadingRow() {
        // No volume and no cost, to reach the "?" placeholders below.
        SettledSession publicSession = session("1", SettledSession.AccessType.PUBLIC, null, Optional.None.INSTANCE);
        SettledSession homeSession = session("2", SettledSession.AccessType.HOME, new KilowattHour(7.5), Optional.None.INSTANCE);
        // The first page is being fetched: nothing to show and no filtering yet.
        view.showPage(SessionsOutcome.Terminal.Ended.INSTANCE);
        assertFalse(filterMenu.isEnabled());

        // The row type follows the access type: PUBLIC gives a SessionPublicHistoryItem and HOME
        // gives a SessionHomeHistoryItem, kept in list order.
        view.showPage(new SessionsOutcome.SessionsResult.Partial(Arrays.asList(publicSession, homeSession)));

        assertEquals(2, view.elementList.getSize());
        SessionPublicHistoryItem publicRow = (SessionPublicHistoryItem) view.elementList.getItem(0);
        assertEquals("Main street 1", publicRow.address);
        // No energy reading and no cost show as "?".
        assertEquals("?", publicRow.volume);
        assertEquals("?", publicRow.cost);
        SessionHomeHistoryItem homeRow = (SessionHomeHistoryItem) view.elementList.getItem(1);
        assertEquals("Main street 2", homeRow.address);
        // Once rows are shown, the cost disclaimer and the filter become available.
        assertEquals(View.VISIBLE, disclaimer.getVisibility());
        assertTrue(filterMenu.isEnabled());

        // The next page is requested with the sessions shown so far: a loading row goes at the end.
        view.showPage(new SessionsOutcome.SessionsResult.Success(Arrays.asList(publicSession, homeSession)));
        // The two rows stay and one ProgressItem is added at index 2, giving 3 rows.
        assertEquals(3, view.elementList.getSize());
        assertTrue(view.elementList.getItem(2) instanceof ProgressItem);
    }

    @Test
    public void theNextPageAppendsOnlyNewSessionsAndDropsTheLoadingRow() {
        // The only session with a cost, EUR 3.5, to check cost formatting.
        SettledSession first = session("1", SettledSession.AccessType.PUBLIC, null,
                new Optional.Some<>(new Money(new CurrencyCode("EUR"), 3.5)));
        SettledSession second = session("2", SettledSession.AccessType.PUBLIC, null, Optional.None.INSTANCE);
        // Partial then Success leaves one row plus the loading row.
        view.showPage(new SessionsOutcome.SessionsResult.Partial(Collections.singletonList(first)));
        view.showPage(new SessionsOutcome.SessionsResult.Success(Collections.singletonList(first)));

        // The page repeats the first session; only the second is appended, and the loading row
        // goes away, so the count is 2 rather than 3 or 4.
        view.showPage(new SessionsOutcome.SessionsResult.Partial(Arrays.asList(first, second)));

        assertEquals(2, view.elementList.getSize());
        SessionPublicHistoryItem firstRow = (SessionPublicHistoryItem) view.elementList.getItem(0);
        // The decimal separator depends on the device locale, so both forms pass; the cost string
        // is the failure message.
        assertTrue(firstRow.cost, firstRow.cost.endsWith("3.50") || firstRow.cost.endsWith("3,50"));
        assertEquals("Main street 2", ((SessionPublicHistoryItem) view.elementList.getItem(1)).address);
        // -1 marks that no loading row is waiting to be replaced.
        assertEquals(-1, view.pendingInsertIndex);
    }

    @Test
    public void terminalOutcomesClearTheRowsAndHideTheDisclaimer() {
        // One row is on screen, so the clear below is observable.
        view.showPage(new SessionsOutcome.SessionsResult.Partial(
                Collections.singletonList(session("1", SettledSession.AccessType.HOME, null, Optional.None.INSTANCE))));

        // No sessions at all: the list is empty and the filter can still be changed.
        view.showPage(SessionsOutcome.Terminal.Stopped.INSTANCE);
        assertEquals(0, view.elementList.getSize());
        assertEquals(View.GONE, disclaimer.getVisibility());
        assertTrue(filterMenu.isEnabled());

        // A failed first load disables the filter until a page arrives.
        view.showPage(new SessionsOutcome.Terminal.ConnectivityProblem(ErrorType.NO_INTERNET));
        assertFalse(filterMenu.isEnabled());
        assertEquals(0, view.elementList.getSize());
    }
}
