/*
 * Declares a TypeReference subclass whose type argument is CurrentOrderDeliveryPresenter.
 */
package app.di

import ua.com.evrivel.uklondriver.features.currentorder.delivery.CurrentOrderDeliveryPresenter
import gh.TypeReference

class ProviderToken2 : TypeReference<CurrentOrderDeliveryPresenter>()
