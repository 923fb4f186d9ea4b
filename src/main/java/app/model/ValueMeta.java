/*
 * Returns the JsonElementSerializer singleton that serves JsonElement's Companion.
 */
package app.model;

import app.serial.Serializer;

public final class ValueMeta {
    public final Serializer serializer() {
        return JsonElementSerializer.INSTANCE;
    }
}
