/*
 * Fixes o_2's type argument to CourierRestrictionsViewModel, which stays in the superclass
 * signature.
 */
package app.courier.di

import app.courier.restrictions.CourierRestrictionsViewModel
import gh.o_2

class AboutTypeToken : o_2<CourierRestrictionsViewModel>()
