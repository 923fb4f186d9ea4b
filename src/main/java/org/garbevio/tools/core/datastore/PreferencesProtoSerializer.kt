/*
 * Converts ProtoAppPreferences to and from DataStore's byte streams with protobuf's own parse and
 * write calls.
 */
package org.garbevio.tools.core.datastore

import androidx.datastore.core.CorruptionException
import androidx.datastore.core.Serializer

import com.google.protobuf.InvalidProtocolBufferException

import java.io.InputStream
import java.io.OutputStream

import org.garbevio.tools.ProtoAppPreferences

object PreferencesProtoSerializer : Serializer<ProtoAppPreferences> {
    /**
     * Used when the file does not exist yet, so every field holds its proto default.
     */
    override val defaultValue: ProtoAppPreferences = ProtoAppPreferences.getDefaultInstance()

    override suspend fun readFrom(stream: InputStream): ProtoAppPreferences {
        try {
            return ProtoAppPreferences.parseFrom(stream)
        } catch (exception: InvalidProtocolBufferException) {
            // DataStore treats CorruptionException as a damaged file; without a corruption
            // handler, reading the store fails with it.
            throw CorruptionException("Cannot read proto.", exception)
        }
    }

    override suspend fun writeTo(preferences: ProtoAppPreferences, stream: OutputStream) {
        preferences.writeTo(stream)
    }
}
