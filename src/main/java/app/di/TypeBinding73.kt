/*
 * Subclassing keeps ExpiredOrderCleaner as TypeReference's type argument, surviving generic
 * erasure.
 */
package app.di

import order.ExpiredOrderCleaner
import types.TypeReference

class TypeBinding73 : TypeReference<ExpiredOrderCleaner>() {
}
