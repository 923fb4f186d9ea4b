package org.garbevio.tools.core.database.dao;

import org.garbevio.tools.core.database.entities.InstalledPackageEntity;

import pe.e_2;

public interface InstalledPackageDao {
    public Object add(InstalledPackageEntity entity, e_2 continuation);

    /**
     * Unlike add, delete and get take no continuation and return directly.
     */
    public void delete(String packageName);

    public InstalledPackageEntity get(String packageName);
}
