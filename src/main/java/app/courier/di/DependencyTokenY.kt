/*
 * Subclassing TypeReference fixes CourierOrdersPresenter as the token's generic superclass
 * argument.
 */
package app.courier.di

import courier.orders.CourierOrdersPresenter
import types.TypeReference

class DependencyTokenY: TypeReference<CourierOrdersPresenter>()
