/*
 * Captures BooleanSupplier; ServicesProvider keys its booleanSupplier lookup with this token.
 */
package app.di

import app.platform.BooleanSupplier
import typetokens.TypeCapture

internal class BooleanSupplierTypeToken : TypeCapture<BooleanSupplier>()
