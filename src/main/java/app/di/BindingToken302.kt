/*
 * Subclassing TypeReference records PhoneChangeService in this class's generic superclass
 * signature.
 */
package app.di

import gh.TypeReference
import phone.PhoneChangeService

class BindingToken302 : TypeReference<PhoneChangeService>()
