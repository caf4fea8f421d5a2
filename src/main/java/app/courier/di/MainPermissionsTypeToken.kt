/*
 * An empty subclass of o_2, with CheckPermissionsUseCase as its type argument.
 */
package app.courier.di

import permissions.CheckPermissionsUseCase
import gh.o_2

class MainPermissionsTypeToken : o_2<CheckPermissionsUseCase>()
