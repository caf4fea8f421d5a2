/*
 * Wraps a list of GetUsabillaStatusByLastResponseUseCase instances named translators.
 */
package app.translation

import app.usabilla.GetUsabillaStatusByLastResponseUseCase

class TranslatorList(
        val translators: List<GetUsabillaStatusByLastResponseUseCase>
)
