/*
 * Same BooleanSupplier type argument as BooleanSupplierToken; only the class differs.
 */
package app.di

import app.platform.BooleanSupplier
import gh.TypeReference

class BooleanSupplierAltToken : TypeReference<BooleanSupplier>()
