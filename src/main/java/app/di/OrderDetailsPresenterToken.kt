/*
 * Subclasses TypeReference with OrderDetailsPresenter as type argument; no members.
 */
package app.di

import gh.TypeReference
import orderdetails.OrderDetailsPresenter

class OrderDetailsPresenterToken : TypeReference<OrderDetailsPresenter>()
