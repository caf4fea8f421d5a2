/*
 * Subclassing keeps BooleanSupplier as TypeReference's type argument at runtime.
 */
package app.di

import app.platform.BooleanSupplier
import types.TypeReference

class TypeBinding41 : TypeReference<BooleanSupplier>() {
}
