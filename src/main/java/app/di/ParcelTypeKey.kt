/*
 * Subclasses o_2 with GetUsabillaCustomProperties, the same type ParcelAltTypeKey carries.
 */
package app.di

import app.usecase2.GetUsabillaCustomProperties
import gh.o_2

internal class ParcelTypeKey : o_2<GetUsabillaCustomProperties>()
