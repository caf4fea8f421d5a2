/*
 * Subclassing TypeReference fixes CourierMapPresenter as the token's generic superclass argument.
 */
package app.courier.di

import courier.map.CourierMapPresenter
import types.TypeReference

class DependencyTokenW: TypeReference<CourierMapPresenter>()
