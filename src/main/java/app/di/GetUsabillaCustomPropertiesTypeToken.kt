/*
 * Fixes GetUsabillaCustomProperties as the o_2 type argument; no body.
 */
package app.di

import app.usecase2.GetUsabillaCustomProperties
import gh.o_2

class GetUsabillaCustomPropertiesTypeToken : o_2<GetUsabillaCustomProperties>()
