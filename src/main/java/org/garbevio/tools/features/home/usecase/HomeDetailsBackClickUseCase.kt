/*
 * Returns the home actions view to brief mode through the reducer and changes nothing else.
 */
package org.garbevio.tools.features.home.usecase

import org.garbevio.tools.core.extensions.withIoContext
import org.garbevio.tools.features.home.model.HomeActionsViewMode

class HomeDetailsBackClickUseCase {

    suspend operator fun invoke(reducer: HomeReducer) = withIoContext {
        reducer { copy(viewMode = HomeActionsViewMode.Brief) }
    }

}
