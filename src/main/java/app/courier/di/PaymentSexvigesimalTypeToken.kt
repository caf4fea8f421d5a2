package app.courier.di

import app.platform.LocationProvider
import gh.o_2

/**
 * Token class parameterised with LocationProvider; argument readable through reflection.
 */
class PaymentSexvigesimalTypeToken : o_2<LocationProvider>()
