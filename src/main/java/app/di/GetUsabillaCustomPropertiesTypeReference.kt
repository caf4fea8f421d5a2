/*
 * Declares an empty o_2 subclass bound to the GetUsabillaCustomProperties type argument.
 */
package app.di

import app.usecase2.GetUsabillaCustomProperties
import gh.o_2

class GetUsabillaCustomPropertiesTypeReference : o_2<GetUsabillaCustomProperties>()
