package app.courier.restrictions

import android.content.Context
import androidx.compose.ui.text.AnnotatedString
import app.locale.getStringSafe
import app.mocklocation.KarmaView
import app.ui.components.TitleHeaderDescriptionItem

/**
 * Создаёт пару [заголовок] [текст] из значений строк.
 */
internal fun Context.createPromptPair(): TitleHeaderDescriptionItem {
    // Both strings are read on every call through getStringSafe; the description becomes an
    // AnnotatedString with no spans or styles, so it shows as plain text.
    return TitleHeaderDescriptionItem(
        title = getStringSafe(KarmaView.driverConfigurationSection),
        description = AnnotatedString(getStringSafe(KarmaView.connectionManagerProvider))
    )
}

/**
 * Создаёт пару [заголовок] [текст] из значений строк.
 */
internal fun Context.createNoticePair(): TitleHeaderDescriptionItem {
    // This and the pairs below follow the prompt pair's shape; each reads its own two KarmaView
    // entries.
    return TitleHeaderDescriptionItem(
        title = getStringSafe(KarmaView.getCurrencySymbolUseCase),
        description = AnnotatedString(getStringSafe(KarmaView.getConnectionManagerProvider))
    )
}

/**
 * Создаёт пару [заголовок] [текст] из значений строк.
 */
internal fun Context.createWarningPair(): TitleHeaderDescriptionItem {
    return TitleHeaderDescriptionItem(
        title = getStringSafe(KarmaView.isWaitingForConnection),
        description = AnnotatedString(getStringSafe(KarmaView.getOrderFilterByIdUseCase))
    )
}

/**
 * Создаёт пару [заголовок] [текст] из значений строк.
 */
internal fun Context.createHintPair(): TitleHeaderDescriptionItem {
    return TitleHeaderDescriptionItem(
        title = getStringSafe(KarmaView.getOrderStatisticsUseCase),
        description = AnnotatedString(getStringSafe(KarmaView.handleAutoFilterRadiusContinuation))
    )
}


/**
 * Создаёт пару [заголовок] [текст] из значений строк.
 */
internal fun Context.createErrorPair(): TitleHeaderDescriptionItem {
    return TitleHeaderDescriptionItem(
        title = getStringSafe(KarmaView.getRegionStringResUseCase),
        description = AnnotatedString(getStringSafe(KarmaView.handleEtherLimitContinuation))
    )
}
