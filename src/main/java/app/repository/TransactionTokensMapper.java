/*
 * Called with the stored charge tokens, it builds an RFID-to-name map. It returns that map wrapped
 * in Present together with the transaction list given at construction, which passes through
 * unchanged.
 */
package app.repository;

import app.optional.Required;

import com.seldavio.ble_client.model.Transaction;

import entity.model.ChargePointTokenEntity;

import io.reactivex.functions.Function;

import java.util.HashMap;
import java.util.List;

import kotlin.Pair;

/**
 * Pairs the charger's transactions with the names of the charge tokens stored on the phone, keyed
 * by RFID, so each session can show the name of the card it was charged with.
 */
public final class TransactionTokensMapper<T, R> implements Function<List<ChargePointTokenEntity>, Required<Pair<List<? extends Transaction>, HashMap<String, String>>>> {
    public final List<? extends Transaction> transactions;

    public TransactionTokensMapper(List<? extends Transaction> transactions) {
        this.transactions = transactions;
    }

    @Override
    public Required<Pair<List<? extends Transaction>, HashMap<String, String>>> apply(List<ChargePointTokenEntity> tokens) {
        HashMap<String, String> names = new HashMap<>();
        for (ChargePointTokenEntity token : tokens) {
            // On a duplicate RFID the later token's name replaces the earlier one. An empty token
            // list gives an empty map, still Present.
            names.put(token.rfId.value, token.tokenName.value);
        }
        return new Required.Present<>(new Pair<>(this.transactions, names));
    }
}
