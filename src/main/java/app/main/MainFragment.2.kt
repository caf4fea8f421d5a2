package app.main

import android.text.TextUtils
import android.widget.ImageView
import android.widget.TextView
import androidx.core.content.ContextCompat
import app.dialog.BaseFragment
import app.ui.cells.CaptionMainTextCell
import app.ui.cells.MainAdditionalTextCell
import app.ui.cells.MainTextCell
import cellview.BadgedIconCell
import cellview.IconCell
import locale.getStringSafe
import model.MainModel
import drarodor.InflatingModuleCellAlt
import throttle.throttleLast
import ua.com.evrivel.uklondriver.R
import ua.com.evrivel.uklondriver.base.presentation.views.modulecell.cells.TripleModuleCellView

/**
 * Fragment that builds the side drawer. Some sub-views are kept in fields so they can be changed
 * after the cells are built. All of these fields stay null until initDrawerView has run.
 */
class MainFragment :
    BaseFragment(),
    MainNavigation,
    MainView {

    /**
     * Nullable and not assigned anywhere in this file.
     */
    private var mainModel: MainModel? = null

    private var carIconBlock: IconCell? = null

    private var carNumberView: TextView? = null
    private var amountTextView: TextView? = null
    private var counterText: TextView? = null

    private var driverUpCell: TripleModuleCellView? = null
    private var bringFriendCell: TripleModuleCellView? = null
    private var radioCell: TripleModuleCellView? = null

    // Set by the bonuses cell first, then replaced by the commission cell icon.
    private var cellIcon: ImageView? = null

    private var driverUpIcon: BadgedIconCell? = null
    private var aboutServiceIconBlock: IconCell? = null
    private var walletIconBlock: IconCell? = null

    /**
     * Builds every drawer cell the same way: set the left, main and right blocks, then call
     * applyBlocks, then attach the click listener. Every getStringSafe call goes through
     * requireContext(), which throws IllegalStateException if the fragment is not attached. Call
     * this only while attached.
     */
    private fun initDrawerView() {
        // Header clicks are bound inside the view scope and throttled on the navigator scope.
        launchInViewScope {
            binding.drawer.profileView.setOnClickListener {
                throttleLast(navigator, action = { mainNavigator.navigateToProfile() })
            }
        }
        launchInViewScope {
            binding.drawer.documentsView.setOnClickListener {
                throttleLast(navigator, action = { mainNavigator.navigateToDocuments() })
            }
        }
        // Unlike the two header clicks above, this listener is bound directly, outside
        // launchInViewScope, and is not throttled.
        binding.drawer.targetView.setOnClickListener { onTargetClicked(this, it) }

        with(binding.drawer.carCell) {
            // The fixed English content descriptions set on each cell and its parts all differ
            // from one another within this method.
            contentDescription = "Sidebar car cell"

            setLeftBlock(IconCell(context).apply {
                // Inside apply, this is the IconCell, so carIconBlock holds the whole block, not
                // its ImageView.
                carIconBlock = this
                imageView.setImageResource(R.drawable.ic_car_sidebar)
                // The tint comes from serviceDelegate rather than a fixed colour resource. The
                // other tinted icons below use fixed colours.
                imageView.setColorFilter(serviceDelegate.iconTintColor())
                imageView.contentDescription = "Sidebar car cell icon"
            })

            setMainBlock(MainTextCell(context).apply {
                mainTextView.text = requireContext().getStringSafe(R.string.service_logistics_name)
                mainTextView.contentDescription = "Sidebar car cell title"
            })

            setRightBlock(MainAdditionalTextCell(context).apply {
                mainAdditionalTextView.contentDescription = "Sidebar car cell car number"
                // Compound drawable padding only affects a compound drawable on this view. None is
                // set in this method.
                mainAdditionalTextView.compoundDrawablePadding = mainAdditionalTextView.resources.getDimensionPixelSize(R.dimen.sidebar_cell_right_and_center_block_spacing)
                // No text is set on this view here. The car number is written through
                // carNumberView.
                carNumberView = mainAdditionalTextView
            })

            showDivider()
            applyBlocks()
            // Inside with, plain this is the cell view. this@MainFragment passes the fragment to
            // the handler instead.
            compoundRoot.setOnClickListener { onPickupClicked(this@MainFragment, it) }
        }

        with(binding.drawer.walletCell) {
            contentDescription = "Sidebar wallet cell"

            setLeftBlock(IconCell(context).apply {
                // Like carIconBlock, this keeps the IconCell block, not the ImageView.
                walletIconBlock = this
                imageView.setImageResource(R.drawable.ic_wallet_sidebar)
                imageView.contentDescription = "Sidebar wallet cell icon"
            })

            setMainBlock(MainTextCell(context).apply {
                mainTextView.apply {
                    text = requireContext().getStringSafe(R.string.drawer_wallet)
                    // One line with an end ellipsis, so a long title is cut off instead of
                    // wrapping next to the amount.
                    maxLines = 1
                    ellipsize = TextUtils.TruncateAt.END
                    contentDescription = "Sidebar wallet cell title"
                }
            })

            setRightBlock(MainAdditionalTextCell(context).apply {
                mainAdditionalTextView.apply {
                    setTextColor(ContextCompat.getColor(context, R.color.monochrome_1000))
                    contentDescription = "Sidebar wallet cell wallet amount"
                }

                // Left empty here. The wallet amount is written through amountTextView.
                amountTextView = mainAdditionalTextView
            })

            showDivider()
            applyBlocks()
            compoundRoot.setOnClickListener { onDropoffClicked(this@MainFragment, it) }
        }

        with(binding.drawer.karmaCell) {
            contentDescription = "Sidebar karma cell"

            setLeftBlock(IconCell(context).apply {
                imageView.setImageResource(R.drawable.ic_karma_sidebar)
                imageView.contentDescription = "Sidebar karma cell icon"
            })

            setMainBlock(MainTextCell(context).apply {
                mainTextView.text = requireContext().getStringSafe(R.string.word_karma)
                mainTextView.contentDescription = "Sidebar karma cell title"
            })

            setRightBlock(MainAdditionalTextCell(context).apply {
                mainAdditionalTextView.apply {
                    setTextColor(ContextCompat.getColor(context, R.color.monochrome_1000))
                    contentDescription = "Sidebar karma cell karma value"
                }

                // Left empty here. The karma value is written through counterText.
                counterText = mainAdditionalTextView
            })

            showDivider()
            applyBlocks()
            compoundRoot.setOnClickListener { onConfirmRouteClicked(this@MainFragment, it) }
        }

        with(binding.drawer.statisticsCell) {
            contentDescription = "Sidebar statistics cell"

            setLeftBlock(IconCell(context).apply {
                imageView.setImageResource(R.drawable.ic_trips)
                imageView.contentDescription = "Sidebar statistics cell icon"
            })

            setMainBlock(MainTextCell(context).apply {
                mainTextView.text = requireContext().getStringSafe(R.string.drawer_trips)
                mainTextView.contentDescription = "Sidebar statistics cell title"
            })

            setRightBlock(InflatingModuleCellAlt(context))
            showDivider()
            applyBlocks()
            compoundRoot.setOnClickListener { onCancelOrderClicked(this@MainFragment, it) }
        }

        with(binding.drawer.bonusesCell) {
            contentDescription = "Sidebar bonuses cell"

            setLeftBlock(IconCell(context).apply {
                imageView.setImageResource(R.drawable.ic_bonuses)
                imageView.contentDescription = "Sidebar bonuses cell icon"
                // The commission cell below assigns cellIcon again in the same pass. Once this
                // method returns, this bonuses icon reference is gone.
                cellIcon = imageView
            })

            setMainBlock(MainTextCell(context).apply {
                mainTextView.text = requireContext().getStringSafe(R.string.drawer_bonuses)
                mainTextView.contentDescription = "Sidebar bonuses cell title"
            })

            setRightBlock(InflatingModuleCellAlt(context))
            showDivider()
            applyBlocks()
            compoundRoot.setOnClickListener { onCallDriverClicked(this@MainFragment, it) }
        }

        with(binding.drawer.commissionCell) {
            contentDescription = "Sidebar commission cell"

            setLeftBlock(IconCell(context).apply {
                imageView.setImageResource(R.drawable.ic_percent)
                imageView.contentDescription = "Sidebar commission cell icon"
                cellIcon = imageView
            })

            setMainBlock(MainTextCell(context).apply {
                mainTextView.text = requireContext().getStringSafe(R.string.drawer_commission)
                mainTextView.contentDescription = "Sidebar commission cell title"
            })

            setRightBlock(InflatingModuleCellAlt(context))
            // No showDivider here. The commission, driver up, bring friend, radio, settings, about
            // service and debug cells skip it, while the cells before this one and the two message
            // cells call it. Adding or removing a call changes which rows have a separator.
            applyBlocks()
            compoundRoot.setOnClickListener { onChatClicked(this@MainFragment, it) }
        }

        with(binding.drawer.driverUpCell) {
            contentDescription = "Sidebar driver up cell"
            // The whole cell view is kept, as for bringFriendCell and radioCell below.
            driverUpCell = this
            setLeftBlock(BadgedIconCell(context).apply {
                imageView.setImageResource(R.drawable.ic_driver_up)
                imageView.contentDescription = "Sidebar driver up cell icon"
                // Only the driver up cell keeps its BadgedIconCell. The badge blocks of the bring
                // friend and radio cells are not reachable once this method returns.
                driverUpIcon = this
            })

            // CaptionMainTextCell carries two text views: a caption and a title. Both are filled
            // here.
            setMainBlock(CaptionMainTextCell(context).apply {
                captionTextView.apply {
                    text = requireContext().getStringSafe(R.string.drawer_driver_up_caption)
                    contentDescription = "Sidebar driver up cell caption"
                }

                mainTextView.apply {
                    text = requireContext().getStringSafe(R.string.drawer_driver_up)
                    contentDescription = "Sidebar driver up cell title"
                }
            })

            setRightBlock(InflatingModuleCellAlt(context))
            applyBlocks()
            compoundRoot.setOnClickListener { onShareClicked(this@MainFragment, it) }
        }

        with(binding.drawer.bringFriendCell) {
            contentDescription = "Sidebar bring friend cell"
            bringFriendCell = this
            setLeftBlock(BadgedIconCell(context).apply {
                imageView.setImageResource(R.drawable.ic_bring_friend)
                imageView.contentDescription = "Sidebar bring friend cell icon"
            })

            setMainBlock(CaptionMainTextCell(context).apply {
                captionTextView.apply {
                    text = requireContext().getStringSafe(R.string.drawer_bring_a_friend_caption)
                    contentDescription = "Sidebar bring friend cell caption"
                }

                mainTextView.apply {
                    text = requireContext().getStringSafe(R.string.drawer_bring_a_friend)
                    contentDescription = "Sidebar bring friend cell title"
                }
            })

            setRightBlock(InflatingModuleCellAlt(context))
            applyBlocks()
            compoundRoot.setOnClickListener { onExpandClicked(this@MainFragment, it) }
        }

        with(binding.drawer.radioCell) {
            contentDescription = "Sidebar radio cell"
            radioCell = this
            setLeftBlock(BadgedIconCell(context).apply {
                imageView.setImageResource(R.drawable.ic_radio)
                imageView.contentDescription = "Sidebar radio cell icon"
            })

            setMainBlock(CaptionMainTextCell(context).apply {
                captionTextView.apply {
                    text = requireContext().getStringSafe(R.string.drawer_connect_to_radio_caption)
                    contentDescription = "Sidebar radio cell caption"
                }

                mainTextView.apply {
                    text = requireContext().getStringSafe(R.string.drawer_connect_to_radio)
                    contentDescription = "Sidebar radio cell title"
                }
            })

            setRightBlock(InflatingModuleCellAlt(context))
            applyBlocks()
            compoundRoot.setOnClickListener { onCollapseClicked(this@MainFragment, it) }
        }

        with(binding.drawer.newsAndProposalsCell) {
            contentDescription = "Sidebar news and proposals cell"

            setLeftBlock(IconCell(context).apply {
                imageView.setImageResource(R.drawable.ic_proposals)
                // Tinted with a fixed colour resource. The service messages icon uses the same
                // one.
                imageView.setColorFilter(ContextCompat.getColor(imageView.context, R.color.prim_main_blue))
                imageView.contentDescription = "Sidebar news and proposals cell icon"
            })

            setMainBlock(MainTextCell(context).apply {
                mainTextView.text = requireContext().getStringSafe(R.string.nav_news_and_proposals)
                mainTextView.contentDescription = "Sidebar news and proposals cell title"
            })

            setRightBlock(InflatingModuleCellAlt(context))
            showDivider()
            applyBlocks()
            compoundRoot.setOnClickListener { onReportClicked(this@MainFragment, it) }
        }

        with(binding.drawer.serviceMessagesCell) {
            contentDescription = "Sidebar service messages cell"

            setLeftBlock(IconCell(context).apply {
                imageView.setImageResource(R.drawable.ic_service_messages)
                imageView.setColorFilter(ContextCompat.getColor(imageView.context, R.color.prim_main_blue))
                imageView.contentDescription = "Sidebar service messages cell icon"
            })

            setMainBlock(MainTextCell(context).apply {
                mainTextView.text = requireContext().getStringSafe(R.string.nav_service_messages)
                mainTextView.contentDescription = "Sidebar service messages cell title"
            })

            setRightBlock(InflatingModuleCellAlt(context))
            showDivider()
            applyBlocks()
            compoundRoot.setOnClickListener { onLocateClicked(this@MainFragment, it) }
        }

        with(binding.drawer.settingsCell) {
            contentDescription = "Sidebar settings cell"

            setLeftBlock(IconCell(context).apply {
                imageView.setImageResource(R.drawable.ic_settings)
                imageView.contentDescription = "Sidebar settings cell icon"
            })

            setMainBlock(MainTextCell(context).apply {
                mainTextView.text = requireContext().getStringSafe(R.string.drawer_settings)
                mainTextView.contentDescription = "Sidebar settings cell title"
            })

            setRightBlock(InflatingModuleCellAlt(context))
            applyBlocks()
            compoundRoot.setOnClickListener { onFilterClicked(this@MainFragment, it) }
        }

        with(binding.drawer.aboutServiceCell) {
            contentDescription = "Sidebar about service cell"

            setLeftBlock(IconCell(context).apply {
                imageView.setImageResource(R.drawable.ic_about_service)
                imageView.contentDescription = "Sidebar about service cell icon"
                aboutServiceIconBlock = this
            })

            setMainBlock(MainTextCell(context).apply {
                mainTextView.text = requireContext().getStringSafe(R.string.drawer_about_service)
                mainTextView.contentDescription = "Sidebar about service cell title"
            })

            setRightBlock(InflatingModuleCellAlt(context))
            applyBlocks()
            compoundRoot.setOnClickListener { onBackClicked(this@MainFragment, it) }
        }

        with(binding.drawer.debugMenuCell) {
            contentDescription = "Sidebar debug menu cell"

            setLeftBlock(IconCell(context).apply {
                imageView.setImageResource(R.drawable.dev_setting)
                // The debug icon gets its own colour resource, color_developer_mode, rather than
                // the service tint.
                imageView.setColorFilter(ContextCompat.getColor(imageView.context, R.color.color_developer_mode))
                imageView.contentDescription = "Sidebar debug menu cell icon"
            })

            setMainBlock(MainTextCell(context).apply {
                mainTextView.text = requireContext().getStringSafe(R.string.drawer_debug)
                mainTextView.contentDescription = "Sidebar debug menu cell title"
            })

            setRightBlock(InflatingModuleCellAlt(context))
            applyBlocks()
            compoundRoot.setOnClickListener { onRefreshClicked(this@MainFragment, it) }
        }

        // This cell lives on binding directly, not under binding.drawer like the cells above.
        with(binding.finishWorkCell) {
            contentDescription = "Sidebar finish work cell"
            // The left block is an InflatingModuleCellAlt rather than an IconCell, so this cell
            // has no icon.
            setLeftBlock(InflatingModuleCellAlt(context))

            setMainBlock(MainTextCell(context).apply {
                mainTextView.setTextColor(ContextCompat.getColor(mainTextView.context, R.color.red))
                mainTextView.text = requireContext().getStringSafe(R.string.status_finish)
                mainTextView.contentDescription = "Sidebar finish work cell title"
            })

            setRightBlock(InflatingModuleCellAlt(context))
            applyBlocks()
            compoundRoot.setOnClickListener { onCloseClicked(this@MainFragment, it) }
            // Here the divider call comes after applyBlocks, while every showDivider call above
            // comes before it. Keep that order in mind when moving these lines.
            hideDivider()
        }
    }

    companion object
}
