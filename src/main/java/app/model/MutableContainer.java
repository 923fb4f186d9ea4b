/*
 * Mutable counterpart of Container: decoding and encoding plus a PairBase kind and a settable
 * parent Node.
 */
package app.model;

import app.codec.MutableDecoder;
import app.codec.MutableEncoder;

public interface MutableContainer extends MutableDecoder, MutableEncoder {
    PairBase getKind();
    void setParent(Node parent);
}
