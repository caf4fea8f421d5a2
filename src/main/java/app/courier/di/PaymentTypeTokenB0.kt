/*
 * Fixes o_2's type argument to FiltersStatus, which is kept in the superclass signature.
 */
package app.courier.di

import miridor.FiltersStatus
import gh.o_2

class PaymentTypeTokenB0 : o_2<FiltersStatus>()
