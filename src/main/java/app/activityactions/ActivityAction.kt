/*
 * Declares a typed action that runs against an activity with its properties.
 */
package app.activityactions

import android.app.Activity

internal fun interface ActivityAction<P : ActivityAction.ActionProperties> {

	fun perform(context: Activity, properties: P)

	interface ActionProperties
}
