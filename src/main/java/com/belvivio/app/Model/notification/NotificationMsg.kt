/*
 * Holds one notification message with all six fields as Strings; being Serializable, it works with
 * java.io serialization.
 */
package com.belvivio.app.Model.notification

import java.io.Serializable

data class NotificationMsg(val NotificationType   : String,
                              val NotificationNo   : String,
                              val MsgID            : String,
                              val msg              : String,
                              val SentOn           : String,
                              val Read             : String) : Serializable
