package ua.com.evrivel.uklondriver.features.valtavan

import types.TypeReference
import ua.com.evrivel.uklondriver.base.data.domain.contract.BaseDataSource

/**
 * Its generic supertype gives the type token used to resolve the analytics section.
 */
class CommissionAnalyticsType : TypeReference<BaseDataSource.EvrivelAnalyticsSection>()
