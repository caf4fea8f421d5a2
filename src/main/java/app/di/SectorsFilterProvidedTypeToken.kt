/*
 * Names SectorsViewModel, the same type argument that SectorsFilterTypeToken also names.
 */
package app.di

import types.TypeReference
import ua.com.evrivel.uklondriver.features.filters.sectors.SectorsViewModel

class SectorsFilterProvidedTypeToken : TypeReference<SectorsViewModel>()
