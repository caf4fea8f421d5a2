/*
 * Fixes o_2's type argument to ContactScreen, which stays recorded past erasure.
 */
package app.courier.di

import ua.com.evrivel.uklondriver.feature.courier.implementation.features.currentorder.contact.ContactScreen
import gh.o_2

class CurrentOrderContactTypeToken : o_2<ContactScreen>()
