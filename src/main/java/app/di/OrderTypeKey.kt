/*
 * Subclasses o_2 with ProfileInfoMapper as its type argument, adding nothing.
 */
package app.di

import app.courier.usecase.ProfileInfoMapper
import gh.o_2

internal class OrderTypeKey : o_2<ProfileInfoMapper>()
