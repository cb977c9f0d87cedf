/*
 * Represents a session history filter: NoData when none is set, otherwise Present with RF ids plus
 * optional access and start-time bounds.
 */
package com.brinobex.data.local.model

sealed class SessionHistoryFilterEntity {
    object NoData : SessionHistoryFilterEntity()
    data class Present(
        val rfIds: List<String>,
        val accessValue: Int? = null,
        val startedAfterMillis: Long? = null,
        val startedBeforeMillis: Long? = null
    ) : SessionHistoryFilterEntity()
}
