/*
 * Subclassing TypeReference fixes CourierSoundsBottomPresenter as the token's generic superclass
 * argument.
 */
package app.courier.di

import courier.soundsheet.CourierSoundsBottomPresenter
import types.TypeReference

class DependencyTokenT: TypeReference<CourierSoundsBottomPresenter>()
