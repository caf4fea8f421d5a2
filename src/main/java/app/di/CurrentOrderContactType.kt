/*
 * Empty subclass of o_2 carrying only the ContactForReturnViewModel type argument.
 */
package app.di

import gh.o_2
import ua.com.evrivel.uklondriver.features.currentorder.delivery.contact.ContactForReturnViewModel

class CurrentOrderContactType : o_2<ContactForReturnViewModel>()
