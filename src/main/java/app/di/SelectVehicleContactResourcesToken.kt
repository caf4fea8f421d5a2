/*
 * Empty o_2 subclass typed to FetchContactResourcesUseCase; declares no members.
 */
package app.di

import app.usecase.contacts.FetchContactResourcesUseCase
import gh.o_2

class SelectVehicleContactResourcesToken : o_2<FetchContactResourcesUseCase>()
