/*
 * Empty o_2 subclass carrying the filters SectorsViewModel as type argument.
 */
package app.di

import ua.com.evrivel.uklondriver.features.filters.sectors.SectorsViewModel
import gh.o_2

class SectorsFilterTypeKey : o_2<SectorsViewModel>()
