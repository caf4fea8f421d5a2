/*
 * Fixes o_2's argument to the delivery ContactViewModel; no body.
 */
package app.di

import ua.com.evrivel.uklondriver.features.currentorder.delivery.contact.ContactViewModel
import gh.o_2

class DeliveryContactTypeKey : o_2<ContactViewModel>()
