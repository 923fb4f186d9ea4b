/*
 * Builds the DataStore that keeps ProtoAppPreferences in app_preferences.pb in app file storage,
 * with PreferencesProtoSerializer doing the encoding.
 */
package org.garbevio.tools.core.datastore

import android.content.Context

import androidx.datastore.core.DataStore
import androidx.datastore.core.DataStoreFactory
import androidx.datastore.dataStoreFile

import kotlinx.coroutines.CoroutineScope
import kotlinx.coroutines.Dispatchers
import kotlinx.coroutines.Job

import org.garbevio.tools.ProtoAppPreferences

fun createApplicationDatastore(applicationContext: Context): DataStore<ProtoAppPreferences> {
    return DataStoreFactory.create(
        serializer = PreferencesProtoSerializer,
        scope = CoroutineScope(Dispatchers.IO + Job()),
        produceFile = {
            applicationContext.dataStoreFile("app_preferences.pb")
        },
    )
}
