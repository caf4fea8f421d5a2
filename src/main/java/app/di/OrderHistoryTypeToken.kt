/*
 * Type key capturing TimeProvider for binding lookup by type.
 */
package app.di

import app.platform.TimeProvider
import gh.TypeReference

class OrderHistoryTypeToken : TypeReference<TimeProvider>()
