/*
 * Declares TrackingService as its type argument, the same as TypeTokenJ6 and TypeTokenKk.
 */
package app.di

import app.platform.TrackingService
import gh.o_2

class TypeTokenKn : o_2<TrackingService>()
