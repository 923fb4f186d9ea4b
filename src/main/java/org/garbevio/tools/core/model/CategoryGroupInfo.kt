/*
 * Pairs a category set with its status and completed sub-action count.
 */
package org.garbevio.tools.core.model

data class CategoryGroupInfo(
    val categorySet: CategorySet,
    val status: CategoryGroupInfoStatus,
    val completedSubActions: Int
)
