/*
 * Subclassing TypeReference records Android's Context in this class's generic superclass
 * signature.
 */
package app.di

import android.content.Context
import gh.TypeReference

class BindingToken382 : TypeReference<Context>()
