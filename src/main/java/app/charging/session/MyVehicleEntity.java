/*
 * Flat form of a vehicle that stores the model as an int modelId instead of a Model object. It has
 * the same id, name, edition id, option ids and sync flag as MyVehicle, and equality, hashing and
 * text cover all six fields.
 */
package app.charging.session;

import app.common.text.builders.StringBuilders;
import java.util.List;
import x1.m.b.i;

public final class MyVehicleEntity {

	public final long id;

	public final String name;
	public final int modelId;
	public final int editionId;

	public final List<Integer> optionIds;
	public final boolean isSynced;

	/**
	 * Only name and optionIds go through i.d; the other four are primitives.
	 */
	public MyVehicleEntity(long id, String name, int modelId, int editionId, List<Integer> optionIds, boolean isSynced) {
		i.d(name, "name");
		i.d(optionIds, "optionIds");
		this.id = id;
		this.name = name;
		this.modelId = modelId;
		this.editionId = editionId;
		this.optionIds = optionIds;
		this.isSynced = isSynced;
	}

	@Override
	public boolean equals(Object obj) {
		if (this != obj) {
			if (obj instanceof MyVehicleEntity) {
				MyVehicleEntity myVehicleEntity = (MyVehicleEntity) obj;
				// The four primitive fields are compared with != and the name and option list with
				// i.a; any mismatch returns false.
				if (this.id != myVehicleEntity.id || !i.a(this.name, myVehicleEntity.name) || this.modelId != myVehicleEntity.modelId || this.editionId != myVehicleEntity.editionId || !i.a(
						this.optionIds, myVehicleEntity.optionIds) || this.isSynced != myVehicleEntity.isSynced) {
					return false;
				}
			} else return false;
		}
		return true;
	}

	@Override
	public int hashCode() {
		long idValue = this.id;
		// This follows MyVehicle's hash layout, with the raw modelId where the Model hash sat. The
		// long id folds high XOR low 32 bits, so id 1 and id 2^32 both contribute 1.
		int idHash = (((int) (idValue ^ (idValue >>> 32))) * 31) + 0;
		String name = this.name;
		int syncedHash = 0;
		int editionHash = (((((idHash + (name != null ? name.hashCode() : 0)) * 31) + this.modelId) * 31) + this.editionId) * 31;
		List<Integer> list = this.optionIds;
		int optionsHash = (editionHash + (list != null ? list.hashCode() : 0)) * 31;
		boolean flag = this.isSynced;
		if (flag) {
			flag = true;
		}
		int synced = flag ? 1 : 0;
		if (synced != 0) {
			syncedHash = 1;
		}
		// isSynced adds 1 when true and 0 otherwise, with no final multiply.
		return optionsHash + syncedHash;
	}

	@Override
	public String toString() {
		StringBuilder builder = StringBuilders.begin("MyVehicleEntity(id=");
		builder.append(this.id);
		builder.append(", name=");
		builder.append(this.name);
		builder.append(", modelId=");
		builder.append(this.modelId);
		builder.append(", editionId=");
		builder.append(this.editionId);
		builder.append(", optionIds=");
		builder.append(this.optionIds);
		builder.append(", isSynced=");
		return StringBuilders.endWithBoolean(builder, this.isSynced, ")");
	}
}
