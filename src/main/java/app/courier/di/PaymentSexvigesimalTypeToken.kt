package app.courier.di

import app.platform.LocationSource
import gh.o_2

/**
 * Token class parameterised with LocationSource; argument readable through reflection.
 */
class PaymentSexvigesimalTypeToken : o_2<LocationSource>()
