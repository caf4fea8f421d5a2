package ua.com.evrivel.uklondriver.features.currentorder

import gh.o_2
import usecase.SaveUsabillaCampaignClosingFormDateUseCase

/**
 * Subclasses o_2 with its type argument fixed to SaveUsabillaCampaignClosingFormDateUseCase.
 */
class SaveClosingFormDateUseCaseTypeToken : o_2<SaveUsabillaCampaignClosingFormDateUseCase>()
