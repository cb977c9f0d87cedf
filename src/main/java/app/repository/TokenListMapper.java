/*
 * Works out whether a remote charge-token sync added exactly one token, and reports it. On a
 * successful sync it merges the local tokens captured before the add with the remote RF ids
 * through the owning configuration repository and removes tokens that were already present. If
 * exactly one remains, it stamps that token with the current time, stores the date through the
 * token DAO and emits TokenAdded; every other case, including a failed sync, yields Skipped. The
 * repository reached through owner.localTokenSource.owner supplies the merge, the DAO, the logger
 * and the debug flag.
 */
package app.repository;

import app.chargepoint.usecase.OutcomeSource.Outcome;
import app.common.state.ChargeToken;
import app.common.state.RfId;
import app.common.state.TokenName;
import app.repository.ChargeTokenSync.ChargeTokenSyncState.ChargeTokenSyncResult;
import entity.model.ChargePointTokenEntity;
import entity.model.InstantEntity;
import io.reactivex.functions.Function;
import kotlin.NoWhenBranchMatchedException;
import x1.i.l;

import java.util.ArrayList;
import java.util.Collection;
import java.util.Date;
import java.util.List;
import java.util.Set;

final public class TokenListMapper<T, R> implements Function {
    public final LocalTokensMapper owner;
    /**
     * Snapshot of local tokens taken before the add; it is both the merge input and the baseline
     * for spotting new tokens.
     */
    public final List localTokens;

    public TokenListMapper(LocalTokensMapper localTokensMapper, List list) {
        this.owner = localTokensMapper;
        this.localTokens = list;
    }

    @Override
    public Object apply(Object obj) {
        ChargeTokenSyncResult chargeTokenSyncResult = (ChargeTokenSyncResult) obj;
        Outcome outcome;
        x1.m.b.i.d(chargeTokenSyncResult, "remoteState");
        if (chargeTokenSyncResult instanceof ChargeTokenSyncResult.ChargeTokenSyncSuccess) {
            List list = ((ChargeTokenSyncResult.ChargeTokenSyncSuccess) chargeTokenSyncResult).rfIds;
            // Debug messages are built only when the repository's debug flag is on, so no string
            // building happens otherwise.
            if (this.owner.localTokenSource.owner.debugEnabled) {
                String str = this.owner.localTokenSource.owner.logTag;
                StringBuilder sb = new StringBuilder();
                sb.append("createChargeToken: addedRfId: remoteRfIds:");
                sb.append(list);
                this.owner.localTokenSource.owner.logger.debug(str, sb.toString());
            }
            ChargePointConfigurationRepositoryImpl repository = this.owner.localTokenSource.owner;
            List list2 = this.localTokens;
            x1.m.b.i.c(list2, "localTokensBeforeAdd");
            List mergeChargeTokens = ChargePointConfigurationRepositoryImpl.mergeChargeTokens(repository, list2, list);
            if (this.owner.localTokenSource.owner.debugEnabled) {
                String str2 = this.owner.localTokenSource.owner.logTag;
                StringBuilder sb2 = new StringBuilder();
                sb2.append("createChargeToken: addedRfId: localTokensAfterAdd:");
                sb2.append(mergeChargeTokens);
                this.owner.localTokenSource.owner.logger.debug(str2, sb2.toString());
            }
            Collection beforeAdd = this.localTokens;
            x1.m.b.i.c(beforeAdd, "localTokensBeforeAdd");
            x1.m.b.i.d(mergeChargeTokens, "$this$minus");
            x1.m.b.i.d(beforeAdd, "elements");
            x1.m.b.i.d(beforeAdd, "$this$convertToSetForSetOperationWith");
            x1.m.b.i.d(mergeChargeTokens, "source");
            // Large lists are turned into a set for faster lookups
            if (!(beforeAdd instanceof Set) && mergeChargeTokens.size() >= 2
                    && beforeAdd.size() > 2 && beforeAdd instanceof ArrayList) {
                beforeAdd = l.x(beforeAdd);
            }
            List list4 = l.y(mergeChargeTokens);
            // With no earlier tokens, every merged token counts as added; otherwise a token is
            // kept only if the snapshot does not contain it, by equality. Example: before [A, B],
            // merged [A, B, C] gives [C].
            if (!beforeAdd.isEmpty()) {
                ArrayList collection = new ArrayList();
                for (Object next : mergeChargeTokens) {
                    if (!beforeAdd.contains(next)) {
                        collection.add(next);
                    }
                }
                list4 = collection;
            }
            if (this.owner.localTokenSource.owner.debugEnabled) {
                String str3 = this.owner.localTokenSource.owner.logTag;
                StringBuilder sb3 = new StringBuilder();
                sb3.append("createChargeToken: addedRfId: addedTokens:");
                sb3.append(list4);
                this.owner.localTokenSource.owner.logger.debug(str3, sb3.toString());
            }
            // Exactly one new token is required: merged [A, B, C, D] against [A, B] gives two and
            // is skipped, and zero new tokens is skipped too.
            if (list4.size() != 1) {
                outcome = Outcome.Finished.Skipped.INSTANCE;
            } else {
                ChargePointTokenEntity chargePointTokenEntity = (ChargePointTokenEntity) l.n(list4);
                // The copy gets a fresh added date from the current clock, and only the rfId and
                // that date are written back through the DAO.
                ChargePointTokenEntity updatedToken = ChargePointTokenEntity.copy(chargePointTokenEntity, null, null, new InstantEntity(System.currentTimeMillis()), 3);
                this.owner.localTokenSource.owner.chargePointTokensDao.updateAddedDate(updatedToken.rfId, updatedToken.addedDate);
                x1.m.b.i.d(updatedToken, "entity");
                RfId rfId2 = updatedToken.rfId;
                TokenName tokenName2 = updatedToken.tokenName;
                InstantEntity addedDate2 = updatedToken.addedDate;
                // An added date equal to the entity's EPOCH value becomes a null date on the
                // resulting ChargeToken.
                Date date2 = x1.m.b.i.a(addedDate2, ChargePointTokenEntity.EPOCH) ? null : new Date(addedDate2.millis);
                ChargeToken chargeToken = new ChargeToken(rfId2, tokenName2, date2, false, 8);
                outcome = new Outcome.Finished.TokenAdded(chargeToken);
            }
        } else if (chargeTokenSyncResult instanceof ChargeTokenSyncResult.ChargeTokenSyncFailed) {
            // A failed sync is not raised as an error; it gives the same Skipped outcome as a
            // success with no single new token.
            outcome = Outcome.Finished.Skipped.INSTANCE;
        } else {
            throw new NoWhenBranchMatchedException();
        }
        return outcome;
    }
}
