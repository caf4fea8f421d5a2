/*
 * Wraps a requireActivity call in a lambda for AboutServiceCallbacks.fromContext, typed as
 * CurrentOrderDeliveryPresenter<Any>.
 */
package app.context

import androidx.fragment.app.Fragment
import app.system.services.AboutServiceCallbacks
import app.system.services.CurrentOrderDeliveryPresenter

fun Fragment.lazyRequireActivity(): CurrentOrderDeliveryPresenter<Any> =
    AboutServiceCallbacks.fromContext { requireActivity() }
