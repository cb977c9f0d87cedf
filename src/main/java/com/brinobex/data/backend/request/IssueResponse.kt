/*
 * Holds one reported issue: a required category, plus an optional subcategory and optional
 * details.
 */
package com.brinobex.data.backend.request

data class IssueResponse(
    val issueCategory: String,
    val issueSubCategory: String?,
    val moreInfo: String?
)
