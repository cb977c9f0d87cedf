/*
 * Reads an update file by asking the update repository to sync it and translating each SyncState
 * into a FileReader.ReadResult through the shared UpdateResultMapper.
 */
package app.chargepoint.usecase;

import app.items.query.ChargePointUpdateRepository;
import io.reactivex.Observable;

import java.io.File;

/**
 * UseCase Class for Charge Point Update Interactor Implementations
 */

public final class ChargePointUpdateUseCase implements FileReader {
    public final ChargePointUpdateRepository chargePointUpdateRepository;

    public ChargePointUpdateUseCase(ChargePointUpdateRepository chargePointUpdateRepository) {
        x1.m.b.i.d(chargePointUpdateRepository, "chargePointUpdateRepository");
        this.chargePointUpdateRepository = chargePointUpdateRepository;
    }

    @Override
    public Observable<FileReader.ReadResult> read(File file) {
        x1.m.b.i.d(file, "file");
        ChargePointUpdateRepository chargePointUpdateRepository = this.chargePointUpdateRepository;


        // Each state from sync(file) is mapped one by one; repository errors pass through map
        // unchanged, while a state the mapper does not handle makes it throw, ending the stream
        // with that error.
        Observable observable = chargePointUpdateRepository.sync(file)
                .map(UpdateResultMapper.INSTANCE);
        x1.m.b.i.c(observable, "chargePointUpdateReposit\u2026          }\n            }");
        return observable;
    }
}
