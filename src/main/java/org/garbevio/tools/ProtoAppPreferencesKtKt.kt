/*
 * protoAppPreferences runs the block on a Dsl over an empty builder and returns the built message.
 * copy starts from toBuilder() instead, so the receiver message stays unchanged.
 */
package org.garbevio.tools

@kotlin.jvm.JvmName("_initializeprotoAppPreferences")
public inline fun protoAppPreferences(block: org.garbevio.tools.ProtoAppPreferencesKt.Dsl.() ->
    Unit): org.garbevio.tools.ProtoAppPreferences =
  org.garbevio.tools.ProtoAppPreferencesKt.Dsl._create(org.garbevio.tools.ProtoAppPreferences.newBuilder()).apply { block()
      }._build()
public inline fun org.garbevio.tools.ProtoAppPreferences.copy(block: org.garbevio.tools.ProtoAppPreferencesKt.Dsl.() -> Unit):
    org.garbevio.tools.ProtoAppPreferences =
  org.garbevio.tools.ProtoAppPreferencesKt.Dsl._create(this.toBuilder()).apply { block() }._build()
