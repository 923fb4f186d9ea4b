package org.garbevio.tools.core.ui.base

/**
 * State of a screen that has none; every EmptyState equals every other.
 */
data object EmptyState
