/*
 * Maps accept-order failures to fixed label strings. An extension on Throwable checks the
 * receiver's runtime type against a set of app error classes and returns the label of the first
 * match. Any other type falls back to a label built from the throwable's own string form.
 */
package app.vehicles.commission

import app.errors.AlertException
import app.errors.BadException
import app.errors.CapacityException
import app.errors.ClientCancellationException
import app.errors.DefaultException
import app.errors.EntityException
import app.errors.FeatureException
import app.errors.InvalidConditionsVersionException
import app.errors.OrderRejectedByDriverException
import app.errors.OrderRejectedByDriverOptionalOfferException
import app.errors.WrongIncomingDataException

fun Throwable.errorName(): String {
    // The branches are checked top to bottom, so if one listed type extends another, the earlier
    // branch decides the label. Any unlisted type, including plain platform exceptions, yields
    // "throwable: " followed by its toString.
    return when (this) {
        is EntityException -> "AcceptOrderTimeout"
        is AlertException -> "AcceptOrderCancelled"
        is BadException -> "AcceptOrderEditing"
        is DefaultException -> "AcceptOrderInvalidOperation"
        is CapacityException -> "AcceptOrderInvalidEta"
        is OrderRejectedByDriverException -> "OrderRejectedByDriverException"
        is OrderRejectedByDriverOptionalOfferException -> "OrderRejectedByDriverOptionalOfferException"
        is InvalidConditionsVersionException -> "InvalidConditionsVersionException"
        is FeatureException -> "AcceptOrderUnknownError"
        is WrongIncomingDataException -> "WrongIncomingDataException"
        is ClientCancellationException -> "CoroutineCancellationException (client local exception, invokes when TCP response gets faster than HTTP)"
        else -> "throwable: $this"
    }
}
