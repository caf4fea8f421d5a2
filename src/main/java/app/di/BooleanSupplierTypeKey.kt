/*
 * Empty o_2 subclass over BooleanSupplier, distinct from BooleanSupplierKey.
 */
package app.di

import app.platform.BooleanSupplier
import gh.o_2

class BooleanSupplierTypeKey : o_2<BooleanSupplier>()
