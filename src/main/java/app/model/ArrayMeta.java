/*
 * Returns the ArrayMetaSerializer singleton from its serializer method.
 */
package app.model;

import app.serial.Serializer;

public final class ArrayMeta {
    public final Serializer serializer() {
        return ArrayMetaSerializer.INSTANCE;
    }
}
