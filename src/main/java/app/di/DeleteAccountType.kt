/*
 * Empty subclass of o_2 carrying only the DeleteAccountViewModel type argument.
 */
package app.di

import gh.o_2
import ua.com.evrivel.uklondriver.features.profile.account.deleteaccount.DeleteAccountViewModel

class DeleteAccountType : o_2<DeleteAccountViewModel>()
