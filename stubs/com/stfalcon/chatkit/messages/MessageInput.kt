// Stand-in for ChatKit (com.stfalcon.chatkit), which no registry serves: the chat's input row, a text
// field and a send button. The listener gets the text on send; a true answer clears the field.
package com.stfalcon.chatkit.messages

import android.content.Context
import android.util.AttributeSet
import android.widget.EditText
import android.widget.ImageButton
import android.widget.LinearLayout

class MessageInput @JvmOverloads constructor(context: Context, attrs: AttributeSet? = null) :
    LinearLayout(context, attrs) {

    fun interface InputListener {
        fun onSubmit(input: CharSequence?): Boolean
    }

    val inputEditText = EditText(context)
    val button = ImageButton(context).apply { setImageResource(android.R.drawable.ic_menu_send) }
    private var inputListener: InputListener? = null

    init {
        orientation = HORIZONTAL
        addView(inputEditText, LayoutParams(0, LayoutParams.WRAP_CONTENT, 1f))
        addView(button, LayoutParams(LayoutParams.WRAP_CONTENT, LayoutParams.WRAP_CONTENT))
        button.setOnClickListener {
            if (inputListener?.onSubmit(inputEditText.text) == true) inputEditText.setText("")
        }
    }

    fun setInputListener(listener: InputListener?) {
        inputListener = listener
    }
}
