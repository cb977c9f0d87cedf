package com.brinobex.domain.map

/**
 * Asks the map for its markers afresh, with the camera and filter it has now.
 */
object RefreshRequest
