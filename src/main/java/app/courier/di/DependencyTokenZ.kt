/*
 * Subclassing TypeReference fixes CourierReplenishPresenter as the token's generic superclass
 * argument.
 */
package app.courier.di

import courier.replenish.CourierReplenishPresenter
import types.TypeReference

class DependencyTokenZ: TypeReference<CourierReplenishPresenter>()
