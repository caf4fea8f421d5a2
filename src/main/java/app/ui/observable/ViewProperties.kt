package app.ui.observable

import android.view.View

/**
 * Mark view as invalid once changed
 */
internal fun View.invalidateOnChange(defaultValue: Any?): InvalidatingProperty<Any?> = InvalidatingProperty(defaultValue) { invalidate() }
