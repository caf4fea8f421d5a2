/*
 * Empty o_2 subclass over BindPayoneerPayeeViewModel, distinct from BindPayeeTypeKey.
 */
package app.di

import ua.com.evrivel.uklondriver.features.profile.transfer.payoneer.bindpayee.BindPayoneerPayeeViewModel
import gh.o_2

class BindPayeeTypeToken : o_2<BindPayoneerPayeeViewModel>()
