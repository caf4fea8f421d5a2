/*
 * Subclasses TypeReference with CurrentOrderDeliveryPresenter fixed as its type argument.
 */
package ua.com.evrivel.uklondriver.features.currentorder.delivery

import gh.TypeReference

internal class OrderTypeToken : TypeReference<CurrentOrderDeliveryPresenter>()
