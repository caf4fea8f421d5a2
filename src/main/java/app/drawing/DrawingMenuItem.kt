/*
 * Wraps a DrawingView as an undoable editing plugin. createView builds and stores the view, hands
 * it the item's undo listener and routes stroke-width and colour events from the menu to it. undo,
 * paintItem and view act on that stored view and yield nothing until then.
 */
package app.drawing

import android.content.Context
import android.view.View
import app.R
import app.plugin.EditingPlugin
import app.plugin.MenuType
import app.plugin.PaintItem
import app.plugin.Undoable
import com.usabilla.sdk.ubform.sdk.form.model.UbColors

class DrawingMenuItem(colors: UbColors) : EditingPlugin<PaintStyle>, Undoable {
    override val menuType = MenuType.DONE_AND_UNDO
    override val menu = DrawingMenu(colors)
    override val key = "number_of_drawings"
    override var isCreated = false
        private set
    /**
     * Setting this before createView only stores the value; createView later copies the stored
     * value onto the view.
     */
    override var undoListener: (Boolean) -> Unit = {}
        set(value) {
            field = value
            drawingView?.undoListener = value
        }
    private var drawingView: DrawingView? = null

    override fun getIcon() = R.drawable.paint_pencil_icon
    override fun undo() {
        drawingView?.undo()
    }

    override fun destroyView() {
        drawingView?.undoListener = null
        // A no-op listener keeps menu events from reaching the dropped view.
        menu.setPaintStyleListener { }
        drawingView = null
    }

    override fun createView(context: Context): View = DrawingView(context).apply {
        isCreated = true
        drawingView = this
        // The item's listener, not the view's own one
        drawingView!!.undoListener = this@DrawingMenuItem.undoListener

        // Signals that nothing can be undone yet on the fresh view.
        this@DrawingMenuItem.undoListener.invoke(false)
        menu.setPaintStyleListener { event ->
            when (event) {
                is PaintStyle.StrokeWidth -> setStrokeWidth(event.strokeWidth)
                is PaintStyle.ColorStyle -> setColor(event.color)
            }
        }
    }

    override val paintItem: PaintItem?
        get() = drawingView?.paintItem

    override val view: View?
        get() = drawingView

    override fun reset() = Unit
}
