/*
 * Holds confirmation seconds, default 0, and a progress flag, default false.
 */
package confirmation

import app.mvi.HasProgress

data class ScreenState(
    val confirmationTimeSeconds: Int = 0,
    override val progress: Boolean = false,
) : HasProgress
