/*
 * Skips the install referrer check when the repository reports it already checked, and otherwise
 * runs it, with both repository calls made inside the IO context.
 */
package org.garbevio.tools.features.startup.usecase

import org.garbevio.tools.core.data.InstallReferrerRepository
import org.garbevio.tools.core.extensions.withIoContext

class StartupCheckReferrerUseCase(
    private val installReferrerRepository: InstallReferrerRepository,
) {
    suspend fun invoke() {
        withIoContext {
            if (!installReferrerRepository.isReferrerChecked()) {
                installReferrerRepository.checkReferrer()
            }
        }
    }
}
