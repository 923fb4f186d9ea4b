/*
 * Returns the NodeSerializer singleton from its serializer method.
 */
package app.model;

import app.serial.Serializer;

public final class NodeMeta {
    public final Serializer serializer() {
        return NodeSerializer.INSTANCE;
    }
}
