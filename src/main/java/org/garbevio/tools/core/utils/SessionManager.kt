/*
 * In-memory flag for one process; a new process starts it false.
 */
package org.garbevio.tools.core.utils

object SessionManager {

    var isRecommendationScreenShown: Boolean = false
}
