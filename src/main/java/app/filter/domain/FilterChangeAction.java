package app.filter.domain;

import app.vehicle.VehicleFilter;

/**
 * Applies a change of the selected filter id.
 */
public interface FilterChangeAction {
   v1.c.b applyChange(VehicleFilter.Id filterId);
}
