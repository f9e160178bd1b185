/*
 * Holds one notification's values; every field is a String except the nullable Date originalDate,
 * and it is not Serializable.
 */
package com.belvivio.app.Model.notification

import java.util.Date

data class NotificationData(
        val notificationType: String,
        val notificationNo: String,
        val msgID: String,
        val msg: String,
        val incurredDate: String,
        val date: String,
        val originalDate: Date?,
        val read: String,
        val pageType: String,
        val image: String)
