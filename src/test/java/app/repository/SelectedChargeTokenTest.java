/*
 * setUp fills an in-memory Room token table with two tokens: CARD dated
 * ChargePointTokenEntity.EPOCH and FOB dated 1,600,000,000,000 ms. ChargingPreferencesImpl, over
 * two shared-preference files, is the selection store. RfIdRepository combines the store's
 * selected RF id with that table. Queries run on the calling thread, so a TestObserver already
 * holds the repository's emissions when get() or select() returns.
 */
package app.repository;

import static org.junit.Assert.assertEquals;

import android.content.Context;

import androidx.room.Room;

import app.charging.repository.impl.ChargingPreferencesImpl;
import app.common.state.ChargeToken;
import app.common.state.MaybeItem;
import app.common.state.MaybeSlot;
import app.common.state.RfId;
import app.common.state.TokenName;

import com.brinobex.data.local.room.NewmotionDatabase;

import entity.model.ChargePointTokenEntity;
import entity.model.InstantEntity;

import io.reactivex.observers.TestObserver;

import java.util.Arrays;
import java.util.Date;
import java.util.List;

import org.junit.After;
import org.junit.Before;
import org.junit.Test;
import org.junit.runner.RunWith;
import org.robolectric.RobolectricTestRunner;
import org.robolectric.RuntimeEnvironment;

/**
 * The home charger's selected charge token (RfIdRepository with its token mapper): with none
 * selected the first stored token becomes the selected one, a selection is looked up among the
 * stored tokens (an unknown one gives none), and a token without an added date has no date.
 */
@RunWith(RobolectricTestRunner.class)
public class SelectedChargeTokenTest {

    private static final RfId CARD = new RfId("04A1B2C3D4");
    private static final RfId FOB = new RfId("04FFEE0011");

    private NewmotionDatabase database;
    private ChargingPreferencesImpl store;
    private RfIdRepository repository;

    @Before
    public void setUp() {
        Context context = RuntimeEnvironment.getApplication();
        database = Room.inMemoryDatabaseBuilder(context, NewmotionDatabase.class)
                .allowMainThreadQueries().setQueryExecutor(Runnable::run).build();
        database.chargePointTokenDao().insertAll(Arrays.asList(
                new ChargePointTokenEntity(CARD, new TokenName("Card"), ChargePointTokenEntity.EPOCH),
                new ChargePointTokenEntity(FOB, new TokenName("Key fob"), new InstantEntity(1_600_000_000_000L))));
        // A fresh Robolectric application per test gives empty preference files, so no token
        // starts selected.
        store = new ChargingPreferencesImpl(context.getSharedPreferences("user", Context.MODE_PRIVATE),
                context.getSharedPreferences("user-encrypted", Context.MODE_PRIVATE));
        repository = new RfIdRepository(store, database.chargePointTokenDao());
    }

    @After
    public void tearDown() {
        database.close();
    }

    private static ChargeToken token(MaybeItem item) {
        return ((MaybeItem.Present) item).getValue();
    }

    @Test
    public void withNoneSelectedTheFirstStoredTokenIsSelected() {
        TestObserver<MaybeItem> selected = repository.get().test();
        List<MaybeItem> values = selected.values();
        ChargeToken first = token(values.get(0));
        assertEquals(CARD, first.rfId);
        // The token stored with EPOCH reads back with a null date.
        assertEquals(null, first.date);
        // With nothing selected, get() also writes CARD into the store as the selection.
        assertEquals(new MaybeSlot.Present(CARD), store.observeSelectedToken().blockingFirst());
    }

    @Test
    public void aSelectionIsLookedUpAmongTheStoredTokens() {
        TestObserver<MaybeItem> selected = repository.get().test();
        repository.select(FOB);
        // The last emission reflects the newest selection, looked up in the table to supply its
        // name and date.
        ChargeToken fob = token(selected.values().get(selected.values().size() - 1));
        assertEquals(new TokenName("Key fob"), fob.tokenName);
        // The stored millis carry over into the Date unchanged.
        assertEquals(new Date(1_600_000_000_000L), fob.date);

        // An RF id that is not in the table makes the latest emission the absent singleton.
        repository.select(new RfId("0400000000"));
        List<MaybeItem> values = selected.values();
        assertEquals(MaybeItem.MaybeItemAbsent.INSTANCE, values.get(values.size() - 1));
    }
}
