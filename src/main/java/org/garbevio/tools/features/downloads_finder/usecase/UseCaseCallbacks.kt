package org.garbevio.tools.features.downloads_finder.usecase

/**
 * Callback shapes the view model hands to the use cases: BaseViewModel::uiCallback takes a
 * side-effect builder, BaseViewModel::updateState takes a reducer run on the current state.
 */
typealias UiCallback<T> = (() -> T) -> Unit

typealias StateReducer<T> = (T.() -> T) -> Unit
