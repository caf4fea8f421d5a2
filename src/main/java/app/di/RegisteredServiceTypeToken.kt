/*
 * Subclasses o_2 with RegisteredService, keeping that type argument past erasure.
 */
package app.di

import gh.o_2
import services.RegisteredService

class RegisteredServiceTypeToken : o_2<RegisteredService>()
