package inapp

import android.os.Bundle

/** A short notice shown inside the running app; extras say what it is about (e.g. the order and rider of a chat message). */
data class InAppNotification(val title: String, val text: String, val extras: Bundle)
