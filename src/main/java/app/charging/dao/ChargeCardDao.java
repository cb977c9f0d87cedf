/*
 * Abstract storage for charge card entities: subclasses supply loading as a stream of lists,
 * inserting, clearing and blocking by token, and saveAll combines clear and insertAll.
 */
package app.charging.dao;

import app.charging.session.TokenId;
import entity.model.ChargeCardEntity;

import io.reactivex.Flowable;

import java.util.List;

public abstract class ChargeCardDao {
	public abstract Flowable<List<ChargeCardEntity>> loadAll();

	public abstract void insert(ChargeCardEntity chargeCardEntity);

	public abstract void insertAll(List<ChargeCardEntity> chargeCardEntities);

	public abstract void clear();

	public abstract void setBlocked(TokenId tokenId, boolean blocked);

	/**
	 * Runs clear before insertAll, so the given list replaces what was stored instead of adding to
	 * it.
	 */
	public void saveAll(List<ChargeCardEntity> chargeCardEntities) {
		clear();
		insertAll(chargeCardEntities);
	}
}
