/*
 * Compound view that shows either a count text or a chevron icon, never both at once.
 */
package ua.com.evrivel.uklondriver.views.common

import android.content.Context
import android.util.AttributeSet
import android.widget.ImageView
import android.widget.TextView
import androidx.constraintlayout.widget.ConstraintLayout
import ua.com.evrivel.uklondriver.R

class OptionsCountView(context: Context, attrs: AttributeSet) : ConstraintLayout(context, attrs) {

    /**
     * Both references are filled by initViews during construction, so the public methods can use
     * them right away.
     */
    private lateinit var ivCountChevron: ImageView
    private lateinit var tvCount: TextView

    init {
        initViews()
    }

    private fun initViews() {
        inflate(context, R.layout.view_options_count, this)
        ivCountChevron = findViewById(R.id.ivChevron)
        tvCount = findViewById(R.id.tvCount)
    }

    fun showChevron() {
        tvCount.visibility = GONE
        ivCountChevron.visibility = VISIBLE
    }

    /**
     * The string is shown exactly as given, with no formatting.
     */
    fun setOptionsNumber(number: String) {
        tvCount.visibility = VISIBLE
        tvCount.text = number
        ivCountChevron.visibility = GONE
    }
}
