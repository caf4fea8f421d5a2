/*
 * Subclass of o_2 over CurrentOrderDeliveryPresenter, not over its creator.
 */
package app.di

import ua.com.evrivel.uklondriver.features.currentorder.delivery.CurrentOrderDeliveryPresenter
import gh.o_2

class CurrentOrderDeliveryFactoryTypeToken : o_2<CurrentOrderDeliveryPresenter>()
