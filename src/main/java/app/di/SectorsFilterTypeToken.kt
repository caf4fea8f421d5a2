/*
 * TypeReference subclass for SectorsViewModel, the type that SectorsFilterFactory returns.
 */
package app.di

import types.TypeReference
import ua.com.evrivel.uklondriver.features.filters.sectors.SectorsViewModel

class SectorsFilterTypeToken : TypeReference<SectorsViewModel>()
