/*
 * A concrete subclass lets reflection read ParcelLocationUseCase from its parameterized superclass
 * at runtime.
 */
package app.di

import app.delivery.idle.ParcelLocationUseCase
import gh.o_2

class ParcelLocationTypeToken : o_2<ParcelLocationUseCase>()
