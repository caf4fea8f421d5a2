package app.extensions

import android.content.Intent

/** The push destination that the notification or the login flow put on the intent. */
fun Intent.getDeepLinkTarget(): String? = getStringExtra("PUSH_LINK_URL")

/** The page a notification link points to, given as its `url` query parameter. */
fun Intent.getNotificationUrl(): String? = data?.getQueryParameter("url")
