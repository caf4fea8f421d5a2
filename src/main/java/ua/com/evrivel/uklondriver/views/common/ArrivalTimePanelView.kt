/*
 * Shows a row of equal-width buttons, one per arrival time in minutes, and tracks which one is
 * picked. setArrivalTimes rebuilds the row: it clears the old buttons, preselects the middle time,
 * adds one button per value, then marks the selection. Both that call and a tap end in
 * setCurrentArrivalTime, which stores the value and restyles every button by reading its number
 * back from the button's text.
 */
package ua.com.evrivel.uklondriver.views.common

import android.annotation.SuppressLint
import android.content.Context
import android.util.AttributeSet
import android.util.DisplayMetrics
import android.view.Gravity
import android.view.LayoutInflater
import android.view.View
import android.view.WindowManager
import android.widget.Button
import android.widget.LinearLayout
import app.binding.SingleLinearBinding
import locale.getFormattedStringSafe
import ua.com.evrivel.uklondriver.R
import passkey.layoutInflaterOf
import passkey.toPixels
import java.util.Locale

class ArrivalTimePanelView(context: Context?, attrs: AttributeSet?) : LinearLayout(context, attrs) {

    companion object

    private val binding = SingleLinearBinding.inflate(layoutInflaterOf(this), this, true)

    /**
     * Keeps its previous value when setArrivalTimes gets an empty list. Only the view itself can
     * set it.
     */
    var arrivalTime: Int = 5
        private set

    fun setListener(listener: OnTimeSelectedListener) {
    }

    fun setArrivalTimes(times: List<Int>, screenWidthSize: Int? = null) {
        clearButtons()
        // Picks the middle entry by integer division. For [5, 10, 15, 20] the index is 2, so 15
        // starts selected. With an even count, the upper of the two middle values wins.
        if (times.isNotEmpty()) arrivalTime = times[times.size / 2]
        times.forEach { addTimeButton(createTimeButton(it), times.size, screenWidthSize) }
        setCurrentArrivalTime(arrivalTime)
    }

    private fun clearButtons() {
        binding.content.removeAllViews()
    }

    private fun addTimeButton(button: Button, buttonsCount: Int, screenWidthSize: Int?) {
        val buttonHeight = 60.toPixels(context)
        val buttonWidth = calculateButtonWidth(buttonsCount, screenWidthSize)
        val buttonLayoutParams = LinearLayout.LayoutParams(buttonWidth, buttonHeight)
        buttonLayoutParams.setMargins(realMarginWidth, 0, realMarginWidth, 0)
        binding.content.addView(button, buttonLayoutParams)
    }

    private fun calculateButtonWidth(buttonsCount: Int, screenWidthSize: Int?): Int {
        // A width passed by the caller is used as given. Otherwise the display width is read.
        val screenWidth = screenWidthSize ?: this.screenWidth
        // Splits the width evenly after taking off both side margins of each button, rounding
        // down. For example, 1080 px, 4 buttons and 24 px margins give (1080 - 192) / 4 = 222 px
        // each.
        return (screenWidth - buttonsCount * 2 * realMarginWidth) / buttonsCount
    }

    private val screenWidth: Int
        @Suppress("DEPRECATION")
        get() {
            val metrics = DisplayMetrics()
            val wm = context
                .getSystemService(Context.WINDOW_SERVICE) as WindowManager
            wm.defaultDisplay.getMetrics(metrics)
            return metrics.widthPixels
        }

    private fun createTimeButton(value: Int): Button {
        val timeButton = inflateTimeButton()
        // Unselected buttons hold only the bare number. setCurrentArrivalTime relies on this text
        // to know each button's time.
        timeButton.text = String.format(Locale.US, "%d", value)
        timeButton.isAllCaps = false
        timeButton.setOnClickListener(View.OnClickListener { v: View -> onTimeButtonClick(value, v) })
        timeButton.gravity = Gravity.CENTER
        return timeButton
    }

    @SuppressLint("InflateParams")
    private fun inflateTimeButton(): Button {
        val inflater = LayoutInflater.from(context)
        return inflater.inflate(R.layout.holder_arrival_panel_time, null) as Button
    }

    private val realMarginWidth: Int
        get() = 8.toPixels(context)

    private fun onTimeButtonClick(time: Int, v: View) {
        setCurrentArrivalTime(time)
    }

    private fun setCurrentArrivalTime(time: Int) {
        arrivalTime = time
        for (i in 0 until binding.content.childCount) {
            val button = binding.content.getChildAt(i) as Button
            // The selected button shows a formatted string, so every non-digit is stripped to
            // recover its minutes.
            val buttonTime = button.text.toString().replace("\\D+".toRegex(), "").toInt()
            // If no button matches the time, all buttons end up unselected while arrivalTime still
            // holds that time.
            if (buttonTime != arrivalTime) {
                button.isSelected = false
                button.text = String.format(Locale.US, "%d", buttonTime)
            } else {
                button.isSelected = true
                button.text = getFormattedStringSafe(context, R.string.order_a_ride_number_of_minutes, buttonTime)
            }
        }
    }

    interface OnTimeSelectedListener
}
