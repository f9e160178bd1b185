/*
 * Serializable record of one claim file: its content and metadata are all held as strings, and
 * canDownload defaults to true.
 */
package com.belvivio.app.Model.claimdocument

import java.io.Serializable

data class ClaimDocumentX(
    val Base64File: String,
    val FileExtension: String,
    val FileName: String,
    val FileSize: String,
    val ModifiedDate: String,
    var canDownload : Boolean = true
) : Serializable
