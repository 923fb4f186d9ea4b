/*
 * Holds one module's listeners, mappings and dependent graphs, and gives each instance a random id
 * when it is built. Equality and hashing use only that id, so distinct instances compare unequal
 * even when their contents match, and each stays a separate key in hash-based sets and maps.
 */
package app.module

import binding.Listener
import binding.Mapping

import java.util.ArrayList
import java.util.HashMap
import java.util.HashSet
import java.util.UUID

import shared.ComposerUpdater

class ModuleGraph(
    private val enabled: Boolean,
) {
    private val id: String = UUID.randomUUID().toString()

    private val observers: HashSet<Listener> = HashSet()
    private val mappings: HashMap<String, Mapping> = HashMap()
    private val pendingKeys: HashSet<Any> = HashSet()
    private val dependencies: ArrayList<ModuleGraph> = ArrayList()

    override fun equals(other: Any?): Boolean = if (this === other) { true } else if (null == other || ModuleGraph::class.java != other::class.java) {
        false
    } else {
        id == (other as ModuleGraph).id
    }

    override fun hashCode(): Int = id.hashCode()

    fun isEnabled(): Boolean = enabled

    fun addDependencies(vararg moduleGraphs: ModuleGraph) {
        // Appends the graphs in the order given; adding the same graph twice keeps both entries.
        dependencies += moduleGraphs
    }

    fun addMapping(mapping: Mapping) {
        val definition = mapping.definition
        // Mappings are keyed by type and scope with null as the middle key part, so a later
        // mapping with the same type and scope replaces the earlier one.
        mappings[ComposerUpdater.mappingKey(definition.type, null, definition.scope)] = mapping
    }

    fun addListener(listener: Listener) {
        observers += listener
    }
}
