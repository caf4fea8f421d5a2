/*
 * Subclasses o_2 with app.phone.PhoneConfirmationDelegate fixed as its type argument.
 */
package di

import app.phone.PhoneConfirmationDelegate
import gh.o_2

class PhoneConfirmationDelegateTypeToken : o_2<PhoneConfirmationDelegate>()
