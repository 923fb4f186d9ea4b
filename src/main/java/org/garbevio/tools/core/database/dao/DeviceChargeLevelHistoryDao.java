package org.garbevio.tools.core.database.dao;

import org.garbevio.tools.core.database.entities.DeviceChargePercentEntity;

import pe.e_2;

/**
 * Every method here takes a continuation argument and returns Object rather than a typed result.
 */
public interface DeviceChargeLevelHistoryDao {
    public Object add(DeviceChargePercentEntity entity, e_2 continuation);

    public Object clearTable(e_2 continuation);

    public Object get(int id, e_2 continuation);

    public Object getByPercent(int percent, e_2 continuation);
}
