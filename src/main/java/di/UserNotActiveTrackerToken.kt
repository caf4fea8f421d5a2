/*
 * Records UserNotActiveTracker as the argument kept in this token's superclass.
 */
package di

import types.TypeReference
import app.cache.usecase.UserNotActiveTracker

class UserNotActiveTrackerToken : TypeReference<UserNotActiveTracker>()
