/*
 * Subclassing TypeReference records GooglePayRequestLoader in this class's generic superclass
 * signature.
 */
package app.di

import gh.TypeReference
import app.payment3.GooglePayRequestLoader

class BindingToken472 : TypeReference<GooglePayRequestLoader>()
