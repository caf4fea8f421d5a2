/*
 * Subclasses TypeReference with BooleanSupplier, matching BooleanSupplierAltToken's type argument.
 */
package app.di

import app.platform.BooleanSupplier
import gh.TypeReference

class BooleanSupplierToken : TypeReference<BooleanSupplier>()
