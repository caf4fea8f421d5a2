package ua.com.evrivel.uklondriver.features.currentorder

import gh.o_2
import ua.com.evrivel.uklondriver.base.data.analytics.usabilla.UsabillaWrapper

/**
 * Subclasses o_2 with its type argument fixed to UsabillaWrapper.
 */
class UsabillaWrapperTypeToken : o_2<UsabillaWrapper>()
