/*
 * Serializable container for a list of claim files, a status and a reference number that stays
 * mutable.
 */
package com.belvivio.app.Model.claimdocument

import java.io.Serializable

data class ClaimDocument(
    val ClaimDocuments: List<ClaimDocumentX>,
    val Message: Any,
    val Status: String,
    var refNo : String = ""

) : Serializable
