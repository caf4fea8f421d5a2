/*
 * Fixes o_2's type argument to SubmitDeleteAccountReasonsUseCase; declares no members.
 */
package app.di

import app.deleteaccount2.SubmitDeleteAccountReasonsUseCase
import gh.o_2

class SubmitDeleteReasonsTypeToken : o_2<SubmitDeleteAccountReasonsUseCase>()
