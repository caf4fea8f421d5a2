/*
 * Fixes OfferOrderHandler as the type argument of this o_2 subclass.
 */
package app.di

import app.tcp5.OfferOrderHandler
import gh.o_2

class SingletonTokenW4 : o_2<OfferOrderHandler>()
