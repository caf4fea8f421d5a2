/*
 * Activity extensions that forward to app.theme2's transitions under several names.
 * finishTransition does the same as applyFinishTransition, and startTransition applies the open
 * transition.
 */
package transitions

import android.app.Activity
import app.theme2.ActivityTransitions

fun Activity.applyFinishTransition() = ActivityTransitions.applyFinishTransition(this)

fun Activity.applyCloseTransition() = ActivityTransitions.applyCloseTransition(this)

fun Activity.applyExitTransition() = ActivityTransitions.applyExitTransition(this)

fun Activity.finishTransition() = ActivityTransitions.applyFinishTransition(this)

fun Activity.startTransition() = ActivityTransitions.applyOpenTransition(this)
