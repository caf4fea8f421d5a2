/*
 * Names ContactViewModel, the same type argument that DeliveryContactTypeToken also names.
 */
package app.di

import types.TypeReference
import ua.com.evrivel.uklondriver.features.currentorder.delivery.contact.ContactViewModel

class DeliveryContactProvidedTypeToken : TypeReference<ContactViewModel>()
