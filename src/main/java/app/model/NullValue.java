/*
 * Singleton JSON element for null that renders as the text null. Its serializer is obtained
 * through lazySerializer, which is built in PUBLICATION mode from NullValueSerializerProvider.
 */
package app.model;

import app.base.Lazy;
import app.base.LazyMode;
import app.extensions.Extensions;
import app.serial.Serializable;
import app.serial.Serializer;

@Serializable(with = NullValueSerializer.class)
public final class NullValue extends JsonElement {
    public static final NullValue INSTANCE = new NullValue();
    public static final Lazy lazySerializer = Extensions.lazy(LazyMode.PUBLICATION, NullValueSerializerProvider.INSTANCE);

    @Override
    public final String render() {
        return "null";
    }

    public final Serializer serializer() {
        // The value is cast to Serializer, so the provider must yield one.
        return (Serializer) lazySerializer.getValue();
    }
}
