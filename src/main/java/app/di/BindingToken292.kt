/*
 * Subclassing TypeReference records ListenerHolder in this class's generic superclass signature.
 */
package app.di

import app.ui.callbacks.ListenerHolder
import gh.TypeReference

class BindingToken292 : TypeReference<ListenerHolder>()
