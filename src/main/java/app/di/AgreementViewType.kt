/*
 * Empty o_2 subclass with the DriverAgreementViewModel type argument, separate from AgreementType.
 */
package app.di

import gh.o_2
import ua.com.evrivel.uklondriver.features.agreement.DriverAgreementViewModel

class AgreementViewType : o_2<DriverAgreementViewModel>()
