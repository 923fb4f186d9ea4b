/*
 * Abstract serializable node whose text form comes from render; toString delegates to it, so each
 * subclass defines its output once. Companion supplies JsonElementSerializer through ValueMeta.
 */
package app.model;

import app.serial.Serializable;

@Serializable(with = JsonElementSerializer.class)
public abstract class JsonElement extends Node {
    public static final ValueMeta Companion = new ValueMeta();

    public abstract String render();

    @Override
    public String toString() {
        return render();
    }
}
