/*
 * Type key capturing GetRegionStringResUseCase, a type NewYearCommissionInfoFactory resolves.
 */
package app.di

import app.region.GetRegionStringResUseCase
import gh.TypeReference

class CommissionTypeToken : TypeReference<GetRegionStringResUseCase>()
