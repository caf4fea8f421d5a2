/*
 * Subclasses o_2 with GetUsabillaCustomProperties, the same type ParcelTypeKey carries.
 */
package app.di

import app.usecase2.GetUsabillaCustomProperties
import gh.o_2

internal class ParcelAltTypeKey : o_2<GetUsabillaCustomProperties>()
