/*
 * Subclasses o_2 with GetUsabillaCustomProperties as its fixed type argument.
 */
package app.di

import app.usecase2.GetUsabillaCustomProperties
import gh.o_2

class UsabillaPropertiesToken : o_2<GetUsabillaCustomProperties>()
