/*
 * Chooses a charge-point access preference from a Progress value and stores it through the
 * configuration local store: running maps to PlugObreNex and idle maps to LanleViaAccess. It then
 * returns Processed. The save runs synchronously on whichever thread calls call().
 */
package app.repository;

import com.brinobex.data.local.model.ChargePointAccessPreferenceEntity;

import app.chargepoint.usecase.CardSource.ProcessResult;
import app.common.state.Progress;

import java.util.concurrent.Callable;

import kotlin.NoWhenBranchMatchedException;
import kotlin.jvm.internal.Intrinsics;

public final class SaveAccessPreferenceCallable<V> implements Callable {
    public final ChargePointConfigurationRepositoryImpl localSource;
    public final Progress access;

    public SaveAccessPreferenceCallable(ChargePointConfigurationRepositoryImpl localSource, Progress access) {
        this.localSource = localSource;
        this.access = access;
    }

    @Override
    public Object call() {
        ChargePointAccessPreferenceEntity entity;
        if (Intrinsics.areEqual(this.access, Progress.ProgressRunning.INSTANCE)) {
            entity = ChargePointAccessPreferenceEntity.PlugObreNex;
        } else {
            // Any Progress other than the running and idle singletons throws
            // NoWhenBranchMatchedException before anything is saved.
            if (!Intrinsics.areEqual(this.access, Progress.ProgressIdle.INSTANCE)) {
                throw new NoWhenBranchMatchedException();
            }

            entity = ChargePointAccessPreferenceEntity.LanleViaAccess;
        }

        this.localSource.configurationLocalStore.saveAccessPreference(entity);
        // Processed is returned only after saveAccessPreference returns, so an exception from the
        // save reaches the caller instead of a result.
        return ProcessResult.Processed.INSTANCE;
    }
}
