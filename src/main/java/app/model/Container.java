/*
 * Combines decoding and encoding with access to a PairBase kind and a parent Node.
 */
package app.model;

import app.codec.Decoder;

public interface Container extends Decoder, app.codec.Encoder {
    PairBase getKind();
    Node getParent();
}
