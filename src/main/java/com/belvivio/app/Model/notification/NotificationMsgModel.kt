/*
 * Wraps a list of NotificationMsg; both are Serializable, so the model serializes with its list.
 */
package com.belvivio.app.Model.notification

import java.io.Serializable

data class NotificationMsgModel(val m_MobApp_NotifMsgList : List<NotificationMsg>) : Serializable
