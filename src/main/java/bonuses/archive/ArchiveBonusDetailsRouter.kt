/*
 * Lets the presenter close the archived bonus details screen.
 */
package bonuses.archive

import mvp.Disposable

interface ArchiveBonusDetailsRouter : Disposable {

    fun close()
}
