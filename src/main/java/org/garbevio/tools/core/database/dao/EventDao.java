package org.garbevio.tools.core.database.dao;

import org.garbevio.tools.core.database.entities.EventEntity;

import pe.e_2;

/**
 * getBy takes name, type and time together; removeByName takes only a name.
 */
public interface EventDao {
    public Object add(EventEntity entity, e_2 continuation);

    public Object clearTable(e_2 continuation);

    public Object getBy(String name, String type, long time, e_2 continuation);

    public Object removeByName(String name, e_2 continuation);
}
