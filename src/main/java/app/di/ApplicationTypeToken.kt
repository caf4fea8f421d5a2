/*
 * Empty subclass of o_2 with type argument android.app.Application.
 */
package app.di

import android.app.Application
import gh.o_2

class ApplicationTypeToken : o_2<Application>()
