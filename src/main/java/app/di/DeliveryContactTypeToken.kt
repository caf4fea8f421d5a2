/*
 * TypeReference subclass for ContactViewModel, the type that DeliveryContactFactory returns.
 */
package app.di

import types.TypeReference
import ua.com.evrivel.uklondriver.features.currentorder.delivery.contact.ContactViewModel

class DeliveryContactTypeToken : TypeReference<ContactViewModel>()
