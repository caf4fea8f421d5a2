/*
 * Subclassing TypeReference records UserNotActiveTracker in this class's generic superclass
 * signature.
 */
package app.di

import app.cache.usecase.UserNotActiveTracker
import gh.TypeReference

class BindingToken052 : TypeReference<UserNotActiveTracker>()
