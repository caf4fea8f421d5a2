/*
 * Keeps an EditText in the form of a fixed prefix followed by a whole-number sum, and corrects the
 * text on every change. addTransferMoneyWatcherToField must run first: it stores the field, seeds
 * it with the prefix and 0, and attaches the watcher. The watcher replaces invalid text, strips a
 * leading zero and clamps sums above maxSum. Each correction calls setText, which fires the
 * watcher again on the corrected text. Sums below minSum are left in place and only make
 * isSumValid return false.
 */
package ua.com.evrivel.uklondriver.features.profile.transfer

import android.text.TextUtils
import android.widget.EditText
import java.util.Locale
import formfields.BaseTextWatcher
import ua.com.evrivel.uklondriver.utils.ui.moveCursorToEndLine

class TransferMoneySumInputHelper(
        private val startPattern: String,
        private val minSum: Int,
        private val maxSum: Int) {

    private var editText: EditText? = null

    companion object {
        private fun isDigits(text: String): Boolean {
            return text.isNotEmpty() && TextUtils.isDigitsOnly(text)
        }
    }

    fun addTransferMoneyWatcherToField(editText: EditText) {
        this.editText = editText
        editText.setText(formatSum(0))
        moveCursorToEndLine(editText)
        editText.addTextChangedListener(BaseTextWatcher { onTextChanged(it) })
    }

    fun getSum() = parseSum(editText?.text.toString())

    fun isSumValid(): Boolean {
        val text = editText?.text.toString()
        return !isInvalidInput(text) && !isOutOfRange(parseSum(text))
    }

    /*
    Get called each time when text in EditText is changed.
    Watches user's input and adopt it to be the correct value
     */
    private fun onTextChanged(input: CharSequence) {
        val text = input.toString()
        when {
            isInvalidInput(text) -> refreshText(editText)
            // With prefix "x", "x05" becomes "x5", and "x007" becomes "x07", which fires the
            // watcher again and becomes "x7"; a lone "x0" is kept.
            startsWithZero(text) -> restoreStartPattern(text, editText)
            else -> {
                val sum = parseSum(text)
                if (isAboveMaxOrNegative(sum)) {
                    handleOutOfRange(editText, sum)
                }
            }
        }
    }

    private fun isInvalidInput(text: String) =
            text.isEmpty() ||
                    !text.startsWith(startPattern) ||
                    hasInvalidSuffix(text)

    private fun startsWithZero(text: String): Boolean {
        val subSequence = text.substring(startPattern.length)
        return subSequence.length > 1 && subSequence.startsWith("0")
    }

    private fun parseSum(inputText: String): Int {
        val sumString = inputText.substring(startPattern.length)
        // Caps the value at Int.MAX_VALUE through BigInteger, so a long digit string cannot
        // overflow; the capped value then exceeds maxSum and is clamped. An empty suffix parses as
        // 0.
        return if (sumString.isNotEmpty()) minOf(sumString.toBigInteger(), Int.MAX_VALUE.toBigInteger()).toInt() else 0
    }

    private fun isOutOfRange(sum: Int) = sum < minSum || sum > maxSum

    private fun isAboveMaxOrNegative(sum: Int) = sum < 0 || sum > maxSum

    private fun hasInvalidSuffix(text: String): Boolean {
        // text.length counts the prefix too, so a bare prefix longer than one character has an
        // empty suffix and is treated as invalid, while a one-character prefix on its own passes.
        return text.length > 1 && !isDigits(text.substring(startPattern.length))
    }

    private fun setTextToMaxSum() {
        editText?.setText(formatSum(maxSum))
    }

    private fun setTextToMinSum() {
        editText?.setText(formatSum(minSum))
    }

    /**
     * Branches on the field's current content: an empty field gets the bare prefix so typing can
     * start, and any other invalid text is replaced by the minimum sum.
     */
    private fun refreshText(text: EditText?) {
        if (!text?.text.isNullOrEmpty()) {
            setTextToMinSum()
        } else {
            text?.setText(startPattern)
        }
        text?.let { moveCursorToEndLine(it) }
    }

    private fun restoreStartPattern(text: String, editText: EditText?) {
        val textWithoutPattern = text.substring(startPattern.length + 1)
        val textWithPattern = "$startPattern$textWithoutPattern"
        editText?.run {
            setText(textWithPattern)
            moveCursorToEndLine(this)
        }
    }

    private fun handleOutOfRange(text: EditText?, sum: Int) {
        when {
            sum < 0 -> setTextToMinSum()
            sum > maxSum -> setTextToMaxSum()
        }
        text?.let { moveCursorToEndLine(it) }
    }

    // New sum in field
    private fun formatSum(sum: Int): String = String.format(Locale.ENGLISH, "%s%d", startPattern, sum)

}
