/*
 * Passes a non-null intent to the builder's d; null leaves it unchanged.
 */
package app.navigation2

import android.app.PendingIntent
import hb.c_2

internal fun c_2.b_2.withOpenMeIntent(intent: PendingIntent?): c_2.b_2 =
    if (intent != null) d(intent) else this
