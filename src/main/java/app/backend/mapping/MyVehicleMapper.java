/*
 * Converts a backend vehicle into the domain MyVehicleEntity, filling in defaults where optional
 * parts are missing. map does the work, and itemMapper and listMapper return function wrappers
 * around this mapper.
 */
package app.backend.mapping;

import com.brinobex.data.backend.model.MyVehicleBackendEntity;

import app.core.data.mapper.ItemMapperFunction;
import app.core.data.mapper.ListMapperFunction;
import app.core.data.mapper.Mapper;
import app.charging.session.MyVehicleEntity;

import java.util.ArrayList;
import java.util.List;

import kotlin.collections.EmptyList;
import kotlin.jvm.functions.Function1;
import kotlin.jvm.internal.Intrinsics;

import org.jetbrains.annotations.NotNull;

public final class MyVehicleMapper implements Mapper<MyVehicleBackendEntity, MyVehicleEntity> {
	@Override
	@NotNull
	public Function1<MyVehicleBackendEntity, MyVehicleEntity> itemMapper() {
		return new ItemMapperFunction(this);
	}

	@Override
	@NotNull
	public Function1<List<? extends MyVehicleBackendEntity>, List<MyVehicleEntity>> listMapper() {
		return new ListMapperFunction(this);
	}

	@Override
	@NotNull
	public MyVehicleEntity map(@NotNull MyVehicleBackendEntity it) {
		int editionId;
		List optionIds;
		Intrinsics.checkNotNullParameter(it, "it");
		MyVehicleBackendEntity.Edition edition = it.edition;
		if (edition != null) {
			editionId = edition.id;
		} else {
			// a vehicle without an edition gets -1 as its edition id
			editionId = -1;
		}
		// Option ids keep the order of the options array: options with ids 4 and 9 give [4, 9],
		// and a null array gives an empty list.
		MyVehicleBackendEntity.Option[] options = it.options;
		if (options != null) {
			ArrayList<Integer> ids = new ArrayList<>(options.length);
			for (MyVehicleBackendEntity.Option option : options) {
				ids.add(Integer.valueOf(option.id));
			}
			optionIds = ids;
		} else {
			optionIds = EmptyList.INSTANCE;
		}
		// A null name becomes "", while makeAndModel is read without a null check and must be
		// present.
		return new MyVehicleEntity(it.id, it.name != null ? it.name : "", it.makeAndModel.id, editionId, optionIds, true);
	}
}
