/*
 * Subclasses o_2, fixing its type argument to BooleanSupplier.
 */
package app.di

import app.platform.BooleanSupplier
import gh.o_2

class MainBooleanSupplierKey : o_2<BooleanSupplier>()
