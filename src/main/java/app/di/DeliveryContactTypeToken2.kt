/*
 * Type key for ContactForReturnViewModel, the type DeliveryContactFactory2 returns.
 */
package app.di

import gh.TypeReference
import ua.com.evrivel.uklondriver.features.currentorder.delivery.contact.ContactForReturnViewModel

class DeliveryContactTypeToken2 : TypeReference<ContactForReturnViewModel>()
