/*
 * Turns an in-memory vehicle into its storage entity, the reverse of the lookup in
 * EditionSelector. The list and item functions both wrap this same map method.
 */
package app.core.data.mapper;

import app.charging.session.MyVehicle;
import app.charging.session.MyVehicleEntity;

import java.util.List;

import kotlin.jvm.functions.Function1;

import x1.m.b.i;

public final class ModelMapper implements Mapper<MyVehicle, MyVehicleEntity> {
    public ModelMapper() {
    }

    @Override // app.core.data.mapper.Mapper
    public Function1<List<? extends MyVehicle>, List<MyVehicleEntity>> listMapper() {
        return new ListMapperFunction(this);
    }

    @Override // app.core.data.mapper.Mapper
    public Function1<MyVehicle, MyVehicleEntity> itemMapper() {
        return new ItemMapperFunction(this);
    }

    @Override // app.core.data.mapper.Mapper
    public MyVehicleEntity map(MyVehicle myVehicle) {
        i.d(myVehicle, "it");
        // Only the model's id is stored, while the edition id, option ids and sync flag are copied
        // as they are.
        return new MyVehicleEntity(myVehicle.id, myVehicle.name, myVehicle.model.id, myVehicle.editionId, myVehicle.optionIds, myVehicle.isSynced);
    }
}
