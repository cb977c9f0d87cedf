/*
 * Request object holding a single user ID value for a contact.
 */
package com.brinobex.data.backend.request

data class Contact(
    val TNM_User_ID__c: String
)
