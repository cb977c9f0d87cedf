/*
 * Records a consent status with capture and effective dates; type and source have fixed default
 * values.
 */
package com.brinobex.data.backend.request

data class RegisterMktConsentBody @JvmOverloads constructor(
    val Privacy_consent_status__c: String,
    val Consent_capture_date__c: String,
    val Effective_from__c: String,
    val Consent_type__c: String = "Marketing",
    val Source__c: String = "Acme Mobile Client",
    val Contact__r: Contact
)
