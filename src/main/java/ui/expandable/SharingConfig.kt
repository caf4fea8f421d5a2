/*
 * Keeps shared flows running five seconds after the last subscriber leaves.
 */
package ui.expandable

import kotlinx.coroutines.flow.SharingStarted

val sharingPolicy: SharingStarted = SharingStarted.WhileSubscribed(5_000)
