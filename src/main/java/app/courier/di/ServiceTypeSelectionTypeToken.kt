/*
 * Fixes o_2's type argument to SelectServiceTypeViewModel, which stays readable past erasure.
 */
package app.courier.di

import ua.com.evrivel.uklondriver.feature.courier.implementation.features.selectservicetype.SelectServiceTypeViewModel
import gh.o_2

class ServiceTypeSelectionTypeToken : o_2<SelectServiceTypeViewModel>()
