/*
 * Empty o_2 subclass carrying GetUsabillaCustomProperties as its type argument.
 */
package app.di

import app.usecase2.GetUsabillaCustomProperties
import gh.o_2

class StatisticsUsabillaPropertiesTypeKey : o_2<GetUsabillaCustomProperties>()
