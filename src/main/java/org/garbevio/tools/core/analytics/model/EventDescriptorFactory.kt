package org.garbevio.tools.core.analytics.model

import ff.d_2
import sf.c_2
import sf.h_2

// Creates the serializer for [Event] without registered subclasses, serializers or annotations.
internal val eventSerializerFactory: () -> c_2<Event> = {
    h_2(Event::class, arrayOf<d_2<*>>(), arrayOf<c_2<*>>(), arrayOf<Annotation>())
}
