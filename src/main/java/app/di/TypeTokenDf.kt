/*
 * Subclasses o_2 for BooleanSupplier, matching TypeTokenTf and VehicleBooleanSupplierToken.
 */
package app.di

import app.platform.BooleanSupplier
import gh.o_2

class TypeTokenDf : o_2<BooleanSupplier>()
