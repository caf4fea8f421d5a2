/*
 * Subclassing TypeReference fixes CurrentCourierOrderPresenter as the token's generic superclass
 * argument, kept at runtime.
 */
package app.courier.di

import types.TypeReference
import ua.com.evrivel.uklondriver.feature.courier.implementation.features.currentorder.CurrentCourierOrderPresenter

class DependencyTokenV: TypeReference<CurrentCourierOrderPresenter>()
