/*
 * Type token keeping AppStartup readable as a runtime type argument.
 */
package app.courier.di

import app.di.type.TypeReference
import app.startup.AppStartup

class AppStartupRef : TypeReference<AppStartup>()
