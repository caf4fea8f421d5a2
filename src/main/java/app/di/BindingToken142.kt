/*
 * Subclassing TypeReference records ObserveOfferOrderRejectionsUseCase in this class's generic
 * superclass signature.
 */
package app.di

import acceptorder.ObserveOfferOrderRejectionsUseCase
import gh.TypeReference

class BindingToken142 : TypeReference<ObserveOfferOrderRejectionsUseCase>()
