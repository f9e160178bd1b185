/*
 * Describes one settlement file whose content is carried as Base64 text, with extension, name and
 * size as Strings.
 */
package com.belvivio.app.Model.settelmentdocument

import java.io.Serializable

data class SettlementPDF(
        val Base64File: String,
        val FileExtension: String,
        val FileName: String,
        val FileSize: String) : Serializable
