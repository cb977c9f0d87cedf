/*
 * A vehicle that links a Model with a chosen edition id and a list of option ids. Its getters work
 * out the edition, battery capacity and sockets afresh on each call from the model's edition list.
 * getSockets starts from the edition's plugs and lets plugs from selected options displace plugs
 * of the same type. Equality and hashing cover the six stored fields only.
 */
package app.charging.session;

import app.common.text.builders.StringBuilders;
import app.time.duration.KilowattHour;
import java.util.ArrayList;
import java.util.Iterator;
import java.util.List;
import kotlin.collections.CollectionsKt;
import kotlin.jvm.functions.Function1;
import x1.i.l;
import x1.m.b.i;

public final class MyVehicle {
	public final long id;

	public final String name;

	public final Model model;
	public final int editionId;

	public final List<Integer> optionIds;
	public final boolean isSynced;

	public MyVehicle(long id, String name, Model model, int editionId, List<Integer> optionIds, boolean isSynced) {
		i.d(name, "name");
		i.d(model, "model");
		i.d(optionIds, "optionIds");
		this.id = id;
		this.name = name;
		this.model = model;
		this.editionId = editionId;
		this.optionIds = optionIds;
		this.isSynced = isSynced;
	}

	/**
	 * Delegates to getEdition, so each call scans the editions again.
	 */
	public final KilowattHour getBatteryCapacity() {
		return getEdition().batteryCapacity;
	}


	/**
	 * Collects every edition whose id equals editionId into a new list, in list order, then passes
	 * that list to l.n for the result. If editions share an id, all of them land in the list.
	 */
	public final Edition getEdition() {
		List editions = this.model.editions;

		ArrayList result = new ArrayList();

		Iterator iterator = editions.iterator();
		while (iterator.hasNext()) {
			Object obj = iterator.next();
			Edition edition = (Edition) obj;
			if (((Edition) edition).id == this.editionId) {
				result.add(obj);
			}
		}

		return (Edition) l.n(result);
	}

	public final List<Plug> getSockets() {
		// The edition's plugs are the starting set. getEdition runs again below, so the editions
		// list is scanned twice per call.
		List<Plug> sockets = l.A(getEdition().plugs);

		ArrayList selectedOptions = new ArrayList();

		// Options are kept in the edition's order when their id appears in optionIds. The order of
		// optionIds has no effect, and ids with no matching option are ignored.
		Iterator optionIterator = getEdition().options.iterator();
		while (optionIterator.hasNext()) {
			Object next = optionIterator.next();
			Option option = (Option) next;
			if (this.optionIds.contains(option.id)) {
				selectedOptions.add(next);
			}
		}

		Iterator selectedIterator = selectedOptions.iterator();
		while (selectedIterator.hasNext()) {
			Option selected = (Option) selectedIterator.next();
			int id = selected.id;

			// For each plug of a selected option, every socket with the same type is removed and
			// the option's plug is appended. If two selected options bring the same type, the
			// later one in edition order wins. For example, base types A and B plus an option with
			// a type-A plug yield B, then the option's A.
			Iterator plugIterator = selected.plugs.iterator();
			while (plugIterator.hasNext()) {
				final Plug socket = (Plug) plugIterator.next();

				// an option's socket replaces any socket with the same id
				CollectionsKt.removeAll(sockets, new Function1<Plug, Boolean>() {
					@Override
					public Boolean invoke(Plug other) {
						i.d(other, "it");
						return i.a(other.type, socket.type);
					}
				});
				sockets.add(socket);
			}
		}
		return sockets;
	}

	@Override
	public boolean equals(Object obj) {
		if (this != obj) {
			if (obj instanceof MyVehicle) {
				MyVehicle myVehicle = (MyVehicle) obj;
				if (this.id != myVehicle.id || !i.a(this.name, myVehicle.name) || !i.a(this.model,
						myVehicle.model) || this.editionId != myVehicle.editionId || !i.a(
						this.optionIds, myVehicle.optionIds) || this.isSynced != myVehicle.isSynced) {
					return false;
				}
			} else return false;
		}
		return true;
	}

	@Override
	public int hashCode() {
		long idValue = this.id;
		// The long id is folded to an int by XOR of its high and low 32 bits, and the +0 leaves it
		// unchanged. The chain then continues with 31; editionId is added as a raw int, and
		// isSynced adds 1 or 0 at the end.
		int idHash = (((int) (idValue ^ (idValue >>> 32))) * 31) + 0;
		String name = this.name;
		int syncedHash = 0;
		int nameHash = (idHash + (name != null ? name.hashCode() : 0)) * 31;
		Model model = this.model;
		int modelHash = (((nameHash + (model != null ? model.hashCode() : 0)) * 31) + this.editionId) * 31;
		List<Integer> list = this.optionIds;
		int optionsHash = (modelHash + (list != null ? list.hashCode() : 0)) * 31;
		boolean flag = this.isSynced;
		if (flag) {
			flag = true;
		}
		int synced = flag ? 1 : 0;
		if (synced != 0) {
			syncedHash = 1;
		}
		return optionsHash + syncedHash;
	}

	@Override
	public String toString() {
		StringBuilder builder = StringBuilders.begin("MyVehicle(id=");
		builder.append(this.id);
		builder.append(", name=");
		builder.append(this.name);
		builder.append(", model=");
		builder.append(this.model);
		builder.append(", editionId=");
		builder.append(this.editionId);
		builder.append(", optionIds=");
		builder.append(this.optionIds);
		builder.append(", isSynced=");
		return StringBuilders.endWithBoolean(builder, this.isSynced, ")");
	}
}
