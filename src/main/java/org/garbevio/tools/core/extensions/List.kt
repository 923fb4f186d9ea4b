/*
 * List helpers for conditional filtering, slicing around an item, and replacing one item; the
 * slices are subList views.
 */
package org.garbevio.tools.core.extensions

fun <T> List<T>.filterIf(
    condition: Boolean,
    predicate: (T) -> Boolean
): List<T> {
    return when {
        condition -> filter(predicate)
        else -> this
    }
}

fun <T> List<T>.getAllItemsBelow(item: T): List<T> {
    // Empty when the item is first or absent; for [a, b, c] and c it returns [a, b].
    return indexOf(element = item)
        .takeUnless { it <= 0 }
        ?.let { indexOfItem -> subList(fromIndex = 0, toIndex = indexOfItem) }
        .orEmpty()
}

fun <T> List<T>.getAllItemsFrom(item: T): List<T> {
    // Empty when the item is last, but an absent item (index -1) returns the whole list.
    return indexOf(element = item)
        .takeUnless { it >= lastIndex }
        ?.let { indexOfItem -> subList(fromIndex = indexOfItem + 1, toIndex = size) }
        .orEmpty()
}

fun <T> List<T>.changeItem(
    item: T,
    changedItem: (T) -> T
): List<T> {
    return toMutableList()
        .apply {
            val indexOfItem = indexOf(element = item).takeUnless { it == -1 }
            if (indexOfItem != null) set(indexOfItem, changedItem(item))
        }
}
