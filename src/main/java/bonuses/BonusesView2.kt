/*
 * Declares navigation to a bonus detail or program, plus disposal.
 */
package bonuses

import mvp.Disposable

internal interface BonusesView2 : Disposable {

    fun showBonusDetail(calculationId: String)

    fun openBonusProgram(programId: String, walletId: String?, disableBackNavigation: Boolean)

}
