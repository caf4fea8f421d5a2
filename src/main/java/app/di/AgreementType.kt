/*
 * Empty subclass of o_2 carrying only the DriverAgreementViewModel type argument.
 */
package app.di

import gh.o_2
import ua.com.evrivel.uklondriver.features.agreement.DriverAgreementViewModel

class AgreementType : o_2<DriverAgreementViewModel>()
