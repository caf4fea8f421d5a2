/*
 * Fixes o_2's type argument to CourierArchiveBonusDetailsViewModel, which is retained in the
 * generic superclass signature.
 */
package app.courier.di

import ua.com.evrivel.uklondriver.feature.courier.implementation.features.bonuses.details.archive.CourierArchiveBonusDetailsViewModel
import gh.o_2

class ArchivedBonusDetailsTypeToken : o_2<CourierArchiveBonusDetailsViewModel>()
