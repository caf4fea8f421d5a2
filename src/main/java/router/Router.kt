package router

import android.app.Activity

/** Opens a feature's entry screen with the properties it needs. */
interface Router<P : Router.Properties> {
    interface Properties

    fun trackScreenEvent(context: Activity, properties: P)
}
