/*
 * Holds a connector's power type, with voltage and amperage as plain ints that default to 0 when
 * unset.
 */
package com.brinobex.data.backend.model.ava2;

import com.brinobex.data.backend.model.ava2.values.PowerType;

public class ElectricalPropertiesBackendEntity {

	public @PowerType String powerType;
	public int voltage;
	public int amperage;

}
