/*
 * Declares a TypeReference subclass whose type argument is Android's Application.
 */
package app.di

import android.app.Application
import gh.TypeReference

class ApplicationToken : TypeReference<Application>()
