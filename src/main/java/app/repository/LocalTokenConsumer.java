/*
 * Receives the locally stored token list from an RxJava stream and merges it with a token list
 * captured at construction, through ChargePointConfigurationRepositoryImpl.mergeChargeTokens on
 * the SyncTokens owner's repository.
 */
package app.repository;

import java.util.List;

import io.reactivex.functions.Consumer;
import kotlin.jvm.internal.Intrinsics;

public final class LocalTokenConsumer<T> implements Consumer {
    public final ChargePointConfigurationRepositoryImpl$SyncTokens owner;
    public final List tokens;

    @Override
    public void accept(Object obj) {
        List list = (List) obj;
        Intrinsics.checkParameterIsNotNull(list, "localTokens");
        // The local list goes in as the second argument and the captured list as the third.
        ChargePointConfigurationRepositoryImpl.mergeChargeTokens(this.owner.this$0, list, this.tokens);
    }

    public LocalTokenConsumer(ChargePointConfigurationRepositoryImpl$SyncTokens syncTokens, List list) {
        this.owner = syncTokens;
        this.tokens = list;
    }
}
