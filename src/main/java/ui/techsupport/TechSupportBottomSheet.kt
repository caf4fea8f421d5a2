/*
 * Shows a bottom sheet of support contact rows built from the bottom_sheet_cells layout, with a
 * presenter deciding which rows appear and handling their clicks. The sheet is created through
 * newInstance, which stores the opening screen in the arguments, and onCreate hands that value to
 * the presenter. The first row is built once the view exists, while the other three are built and
 * made visible only when the presenter calls the CellsView methods. The presenter is attached from
 * onStart to onStop, with the sheet itself passed as both its view and its router for dialer, link
 * and dismiss requests.
 */
package ui.techsupport

import android.net.Uri
import android.os.Build
import android.os.Bundle
import android.view.View
import androidx.core.content.ContextCompat
import app.binding.BottomSheetCellsBinding
import app.dialog.BaseBottomSheetFragment
import app.ui.cells.MainTextCell
import app.ui2.viewBinding
import app.ui2.ViewUtils
import app.ui3.Launcher
import cellview.IconCell
import drarodor.InflatingModuleCellAlt
import org.kodein.di.instance

class TechSupportBottomSheet : BaseBottomSheetFragment(R.layout.bottom_sheet_cells), CellsView, TechSupportView {

    companion object Factory {

        /**
         * Keeps the entry point in the fragment arguments rather than in a field, so the framework
         * restores it when the sheet is recreated; the key must match the one read in onCreate.
         */
        fun newInstance(openedFrom: OpenedFrom): TechSupportBottomSheet {
            val sheet = TechSupportBottomSheet()
            val args = Bundle()
            args.putSerializable("opened_from_key", openedFrom)
            sheet.arguments = args
            return sheet
        }

    }

    /**
     * Resolved lazily from the Kodein container on first use.
     */
    private val presenter: TechSupportBottomPresenter by instance()

    /**
     * Binding to the already inflated layout; it can only be used while the fragment's view
     * exists.
     */
    private val binding by viewBinding(BottomSheetCellsBinding::bind)

    override fun onCreate(savedInstanceState: Bundle?) {
        super.onCreate(savedInstanceState)
        // Entry point passed through newInstance; null when absent or of another type
        presenter.setEntryPoint(
                if (Build.VERSION.SDK_INT >= Build.VERSION_CODES.TIRAMISU) {
                    // API 33 and above use the typed lookup; older versions fall back to the
                    // untyped call plus a safe cast.
                    arguments?.getSerializable("opened_from_key", OpenedFrom::class.java)
                } else {
                    arguments?.getSerializable("opened_from_key") as? OpenedFrom
                }
        )
    }

    override fun onStart() {
        super.onStart()
        // Attaching in onStart, which runs after onViewCreated, means presenter calls that touch
        // binding find the view already in place.
        presenter.attachView(this)
        presenter.attachRouter(this)
    }

    override fun onStop() {
        // Detached before super.onStop, so no presenter callback reaches the sheet once it is
        // stopped.
        presenter.detachView(this)
        presenter.detachRouter(this)
        super.onStop()
    }

    override fun onViewCreated(view: View, savedInstanceState: Bundle?) {
        super.onViewCreated(view, savedInstanceState)
        bindFirstCell()
    }

    override fun showCallCell() {
        // Each cell is assembled as left icon, main text and right block, then applyBlocks commits
        // them; visibility is set last, so the row appears only when fully built.
        binding.secondCell.run {
            setLeftBlock(
                    IconCell(context).apply {
                        imageView.setImageResource(R.drawable.ic_headphones_black_24dp)

                    }
            )
            setMainBlock(
                    MainTextCell(context).apply {
                        mainTextView.setText(R.string.call_support)
                    }
            )
            setRightBlock(InflatingModuleCellAlt(context = context))
            prepareLayout()

            applyBlocks()

            // A click on this row goes to the Viber handler.
            compoundRoot.setOnClickListener { presenter.onWriteInViberClicked() }

            ViewUtils.setVisible(this)
        }
    }

    override fun showRateCell() {
        binding.thirdCell.run {
            setLeftBlock(
                    IconCell(context).apply {
                        imageView.setImageResource(R.drawable.icon_fb_messenger)

                    }
            )
            setMainBlock(
                    MainTextCell(context).apply {
                        mainTextView.setText(R.string.tech_support_fb_messenger)
                    }
            )
            setRightBlock(InflatingModuleCellAlt(context = context))
            prepareLayout()

            applyBlocks()

            compoundRoot.setOnClickListener { presenter.onWriteInFacebookMessengerClicked() }

            ViewUtils.setVisible(this)
        }
    }

    override fun showEmailCell() {
        binding.fourthCell.run {
            setLeftBlock(
                    IconCell(context).apply {
                        imageView.setImageResource(R.drawable.icon_tg)

                    }
            )
            setMainBlock(
                    MainTextCell(context).apply {
                        mainTextView.setText(R.string.tech_support_telegram)
                    }
            )
            setRightBlock(InflatingModuleCellAlt(context = context))
            prepareLayout()

            applyBlocks()

            compoundRoot.setOnClickListener { presenter.onWriteInTelegramClicked() }

            ViewUtils.setVisible(this)
        }
    }

    override fun openDialer(phone: String) {
        Launcher.callPhone(requireActivity(), phone)
    }

    /**
     * Files, URIs and links all become the same openUrl call with the URI's string form;
     * requireActivity throws if the sheet is not attached.
     */
    override fun openFile(uri: Uri) {
        Launcher.openUrl(requireActivity(), uri.toString())
    }

    override fun openUri(uri: Uri) {
        Launcher.openUrl(requireActivity(), uri.toString())
    }

    override fun openLink(uri: Uri) {
        Launcher.openUrl(requireActivity(), uri.toString())
    }

    override fun close() {
        dismiss()
    }

    private fun bindFirstCell() {
        binding.firstCell.run {
            setLeftBlock(
                    IconCell(context).apply {
                        imageView.setImageResource(R.drawable.ic_chat_24dp)
                        // Only this row tints its icon, using the primary UI kit icon colour.
                        imageView.setColorFilter(ContextCompat.getColor(context, R.color.ui_kit_icon_primary))
                    }
            )
            setMainBlock(
                    MainTextCell(context).apply {
                        mainTextView.setText(R.string.tech_support_chat)
                    }
            )
            setRightBlock(InflatingModuleCellAlt(context = context))
            // This row's visibility is left as the layout defines it.
            applyBlocks()

            compoundRoot.setOnClickListener {
                presenter.onCallToSupportClicked()
            }
        }
    }

}
