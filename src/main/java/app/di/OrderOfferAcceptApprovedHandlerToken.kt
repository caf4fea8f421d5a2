/*
 * Typed to OrderOfferAcceptApprovedHandler; ApiServicesModule resolves
 * orderOfferAcceptApprovedHandler with it.
 */
package app.di

import app.tcp5.OrderOfferAcceptApprovedHandler
import gh.TypeReference

class OrderOfferAcceptApprovedHandlerToken : TypeReference<OrderOfferAcceptApprovedHandler>()
