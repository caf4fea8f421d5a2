/*
 * Subclasses o_2 with the fully qualified LocationSource as type argument.
 */
package app.di

import gh.o_2

class PaymentServiceType : o_2<app.platform.LocationSource>()
