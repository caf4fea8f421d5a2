/*
 * Subclasses TypeReference with app.platform.TimeProvider so reflection can read the type
 * argument.
 */
package app.di

import app.platform.TimeProvider
import gh.TypeReference

class TimeProviderDependencyProvider : TypeReference<TimeProvider>()
