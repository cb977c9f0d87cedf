/*
 * Rebuilds an in-memory vehicle from its stored entity by looking up its full model in the list
 * given at construction. The entity supplies the id, name, edition id, option ids and sync flag,
 * and the list supplies the model.
 */
package app.core.data.mapper;

import app.charging.session.Model;
import app.charging.session.MyVehicle;
import app.charging.session.MyVehicleEntity;
import app.ext.common.CommonExtensionsKt;

import java.util.List;
import java.util.ListIterator;
import java.util.NoSuchElementException;

import x1.m.b.i;

public final class EditionSelector {
    public final List<Model> models;

    public EditionSelector(List<Model> list) {
        i.d(list, "models");
        this.models = list;
    }

    /* Uses the last model whose id matches the entity's model id. */
    public final MyVehicle findEdition(MyVehicleEntity myVehicleEntity) {
        Model model;
        i.d(myVehicleEntity, "input");
        List<Model> list = this.models;
        // The iterator starts past the end, so previous() walks from the last model towards the
        // first. An empty list, or one with no matching id, ends in the NoSuchElementException
        // below.
        ListIterator<Model> listIterator = list.listIterator(list.size());
        do {
            if (!listIterator.hasPrevious()) {
                throw new NoSuchElementException("List contains no element matching the predicate.");
            }
            Model previous = listIterator.previous();
            // A continue inside a do-while jumps to the while test. A mismatch leaves model null
            // and keeps looping, and a match ends the loop.
            if (previous.id != myVehicleEntity.modelId) {
                model = null;
                continue;
            } else {
                model = previous;
                continue;
            }
        } while (model == null);
        MyVehicle myVehicle = new MyVehicle(myVehicleEntity.id, myVehicleEntity.name, model, myVehicleEntity.editionId, myVehicleEntity.optionIds, myVehicleEntity.isSynced);
        // The built vehicle must report an edition for this check to pass before it is returned.
        CommonExtensionsKt.requireTrue(myVehicle.getEdition() != null, "has edition");
        return myVehicle;
    }
}
