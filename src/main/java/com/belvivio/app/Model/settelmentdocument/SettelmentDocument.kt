/*
 * Holds a settlement reply carrying an untyped Message, a SettlementPDF and a Status.
 */
package com.belvivio.app.Model.settelmentdocument

import java.io.Serializable

data class SettelmentDocument(
        val Message: Any,
        val SettlementPDF: SettlementPDF,
        val Status: String,
        var refNo: String = ""): Serializable
