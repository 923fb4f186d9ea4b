/*
 * Abstract serializable root type; its Companion supplies NodeSerializer through NodeMeta.
 */
package app.model;

import app.serial.Serializable;

@Serializable(with = NodeSerializer.class)
public abstract class Node {
    public static final NodeMeta Companion = new NodeMeta();
}
