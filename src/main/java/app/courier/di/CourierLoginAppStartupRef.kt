/*
 * AppStartup token for the tenth dependency that CourierLoginUseCaseBinding resolves.
 */
package app.courier.di

import app.di.type.TypeReference
import app.startup.AppStartup

class CourierLoginAppStartupRef : TypeReference<AppStartup>()
