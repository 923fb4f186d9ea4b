/*
 * Returns the MapMetaSerializer singleton from its serializer method.
 */
package app.model;

import app.serial.Serializer;

public final class MapMeta {
    public final Serializer serializer() {
        return MapMetaSerializer.INSTANCE;
    }
}
