/*
 * Turns a list of vehicle records into swipeable cards in a RecyclerView, styling each card by its
 * item state and sending taps, long presses and swipes to caller-supplied listeners. For each row,
 * onBindViewHolder first wires listeners in bindActions. It then picks one state binder, which
 * sets the card's enabled flags, background, icon, status line, fleet line and action image.
 * Finally it fills the title, badge icon, fleet name and region from the item. Because holders are
 * recycled, the binders and bindActions overwrite or clear whatever an earlier item left on the
 * same views, and binding the last position also notifies the interactor.
 */
package vehicleselection

import app.adapter.ListAdapter
import android.util.TypedValue
import android.view.LayoutInflater
import android.view.ViewGroup
import androidx.compose.runtime.internal.StabilityInferred
import androidx.recyclerview.widget.RecyclerView
import databinding.SwipeCardBinding
import app.domain.DraftStatus
import extensions.clearCompoundDrawables
import extensions.enableView
import extensions.setBackgroundRes
import extensions.setCompoundDrawable
import extensions.setDisabled
import extensions.setGone
import extensions.setIconAndTint
import extensions.setTextColorRes
import extensions.setVisible
import app.ui.listeners.SwipeListeners
import localization.getStringSafe
import ua.com.evrivel.uklondriver.R
import ua.com.evrivel.uklondriver.base.model.vehicle.VehicleState
import ua.com.evrivel.uklondriver.base.model.vehicle.isInBlackList

/**
 * Click handling is split: plain taps on the info area go to itemClickListener, while selection,
 * photo control requests and the end-of-list signal go to interactor.
 */
@StabilityInferred(parameters = 0)
class VehicleListAdapter(
    private val itemClickListener: ListAdapter.ItemClickListener<VehicleItem>,
    private val interactor: VehicleListInteractor
) : ListAdapter<VehicleListAdapter.VehicleItem, VehicleListAdapter.VehicleViewHolder>() {
    /**
     * Draft ticket: transparent background, swipe allowed, neutral icon and a draft status line in
     * the info color, with the fleet line and action image hidden.
     */
    private fun bindTicketDraft(binding: SwipeCardBinding) {
        binding.cvCard.enableView()
        binding.cvCard.setBackgroundRes(R.drawable.transparent_card_background)
        binding.clVehicleInfo.enableView()
        binding.swipeLayout.setEnabledSwipe(true)
        binding.selectionIcon.setIconAndTint(
            iconDrawableId = R.drawable.ic_icp_48_noauth,
            iconColorId = R.color.primary
        )
        binding.tvSelectedVehicle.setTextColorRes(R.color.black)

        with(binding.tvStatus) {
            setVisible()
            setText(context.getStringSafe(R.string.vehicle_status_verification_draft))
            // getDimension already returns pixels for the current density, so the size is applied
            // in PX units to avoid scaling it a second time.
            setTextSize(TypedValue.COMPLEX_UNIT_PX, resources.getDimension(R.dimen.s))
            setTextColorRes(R.color.info_primary)
        }
        binding.tvFleetName.setGone()
        binding.ivActionImage.setGone()
    }

    /**
     * Differs from bindVehicleSelected only in the selection icon drawable; both show the fleet
     * line with no status text.
     */
    private fun bindVehicleFree(binding: SwipeCardBinding) {
        binding.cvCard.enableView()
        binding.cvCard.setBackgroundRes(R.drawable.default_card_background)
        binding.clVehicleInfo.enableView()
        binding.swipeLayout.setEnabledSwipe(true)
        binding.selectionIcon.setIconAndTint(
            iconDrawableId = R.drawable.ic_selected_vehicle_48,
            iconColorId = R.color.success
        )
        binding.tvSelectedVehicle.setTextColorRes(R.color.black)
        binding.tvStatus.setGone()
        binding.tvFleetName.setVisible()
        binding.ivActionImage.setGone()
    }

    /**
     * Shared by BLOCKED_BLACKLIST and BLOCKED_MULTIPLE; it is the only fixed-resource binder that
     * turns swipe off, and it shows the action image beside a warning status.
     */
    private fun bindBlocked(binding: SwipeCardBinding) {
        binding.cvCard.enableView()
        binding.cvCard.setBackgroundRes(R.drawable.error_card_background)
        binding.clVehicleInfo.enableView()
        binding.swipeLayout.setEnabledSwipe(false)
        binding.selectionIcon.setIconAndTint(
            iconDrawableId = R.drawable.ic_icp_48_noauth,
            iconColorId = R.color.primary
        )
        binding.tvSelectedVehicle.setTextColorRes(R.color.black)

        with(binding.tvStatus) {
            setVisible()
            // The blocked template gets a contact-manager string as its format argument;
            // bindBlockedLicense reuses the same template with a different argument.
            text = String.format(
                context.getStringSafe(R.string.vehicle_status_blocked),
                context.getStringSafe(R.string.common_contact_manager)
            )
            setTextSize(
                TypedValue.COMPLEX_UNIT_PX,
                resources.getDimension(R.dimen.s)
            )
            setTextColorRes(R.color.warning)
        }
        binding.tvFleetName.setVisible()
        binding.ivActionImage.setVisible()
    }

    /**
     * Handles the four photo control states, taking background, icon and status text from
     * VehicleItemFormatter instead of fixed resources.
     */
    private fun bindPhotoControl(
        binding: SwipeCardBinding,
        itemState: VehicleItem.ItemState,
        photoControlInfo: VehicleItem.PhotoControlInfo?
    ) {
        // Without ticket info the card is left as it is
        if (photoControlInfo == null) return

        // A new formatter is built on every bind; all three lookups key off itemState, and only
        // the status text also reads photoControlInfo and the view context.
        val formatter = VehicleItemFormatter()

        binding.cvCard.enableView()
        binding.cvCard.setBackgroundRes(formatter.getItemIconRes(itemState))

        // The first component of the pair is passed as the icon and the second as its tint.
        val (brand, color) = formatter.getItemIconAndColor(itemState)
        binding.selectionIcon.setIconAndTint(brand, color)
        binding.tvSelectedVehicle.setTextColorRes(R.color.black)
        with(binding.tvStatus) {
            val photoControlStateText =
                formatter.getItemStateText(itemState, photoControlInfo, context)
            // A null text hides the status line, so an earlier item's text cannot stay visible on
            // a recycled card.
            if (photoControlStateText != null) {
                setTextSize(TypedValue.COMPLEX_UNIT_PX, resources.getDimension(R.dimen.text_caption_1))
                setTextColorRes(R.color.info_primary)
                setVisible()
                text = photoControlStateText
            } else {
                setGone()
            }
        }
        binding.tvFleetName.setVisible()
        // onBindViewHolder sets region visibility again after this returns, so the item's region
        // value decides the final state.
        binding.tvRegion.setGone()

        // Swipe stays enabled for every photo control state except BLOCKED_PHOTOCONTROL.
        binding.swipeLayout.setEnabledSwipe(itemState != VehicleItem.ItemState.BLOCKED_PHOTOCONTROL)
        // Example: VEHICLE_FREE_PHOTOCONTROL with a pending status disables the info area and
        // hides the action image; BLOCKED_PHOTOCONTROL with a non-pending status keeps the info
        // area enabled and shows the action image; any other non-pending case hides the image.
        if (photoControlInfo.status.isPending()) {
            binding.clVehicleInfo.setDisabled()
            binding.ivActionImage.setGone()
        } else {
            binding.clVehicleInfo.enableView()
            if (itemState == VehicleItem.ItemState.BLOCKED_PHOTOCONTROL) {
                binding.ivActionImage.setVisible()
            } else {
                binding.ivActionImage.setGone()
            }
        }
    }

    /**
     * Rejected ticket: error background and warning-colored status text, otherwise laid out like
     * the other ticket states, with the fleet line and action image hidden.
     */
    private fun bindTicketRejected(binding: SwipeCardBinding) {
        binding.cvCard.enableView()
        binding.cvCard.setBackgroundRes(R.drawable.error_card_background)
        binding.clVehicleInfo.enableView()
        binding.swipeLayout.setEnabledSwipe(true)
        binding.selectionIcon.setIconAndTint(
            iconDrawableId = R.drawable.ic_icp_48_noauth,
            iconColorId = R.color.primary
        )
        binding.tvSelectedVehicle.setTextColorRes(R.color.black)

        with(binding.tvStatus) {
            setVisible()
            setText(context.getStringSafe(R.string.vehicle_status_verification_rejected))
            setTextSize(TypedValue.COMPLEX_UNIT_PX, resources.getDimension(R.dimen.s))
            setTextColorRes(R.color.warning)
        }
        binding.tvFleetName.setGone()
        binding.ivActionImage.setGone()
    }


    /**
     * Differs from the draft state only in the default background and the review status string.
     */
    private fun bindTicketReview(binding: SwipeCardBinding) {
        binding.cvCard.enableView()
        binding.cvCard.setBackgroundRes(R.drawable.default_card_background)
        binding.clVehicleInfo.enableView()
        binding.swipeLayout.setEnabledSwipe(true)
        binding.selectionIcon.setIconAndTint(
            iconDrawableId = R.drawable.ic_icp_48_noauth,
            iconColorId = R.color.primary
        )
        binding.tvSelectedVehicle.setTextColorRes(R.color.black)

        with(binding.tvStatus) {
            setVisible()
            setText(context.getStringSafe(R.string.vehicle_status_verification_review))
            setTextSize(TypedValue.COMPLEX_UNIT_PX, resources.getDimension(R.dimen.s))
            setTextColorRes(R.color.info_primary)
        }
        binding.tvFleetName.setGone()
        binding.ivActionImage.setGone()
    }

    private fun bindVehicleSelected(binding: SwipeCardBinding) {
        binding.cvCard.enableView()
        binding.cvCard.setBackgroundRes(R.drawable.default_card_background)
        binding.clVehicleInfo.enableView()
        binding.swipeLayout.setEnabledSwipe(true)
        binding.selectionIcon.setIconAndTint(
            iconDrawableId = R.drawable.ic_selected_vehicle_48_no_dot,
            iconColorId = R.color.success
        )
        binding.tvSelectedVehicle.setTextColorRes(R.color.black)
        binding.tvStatus.setGone()
        binding.tvFleetName.setVisible()
        binding.ivActionImage.setGone()
    }

    /**
     * Picks a small badge beside the title from two nullable flags; null counts as false because
     * each check compares with true. Example: isBranded = true and hasDispatchingPriority = null
     * gives ic_taxi_vehicle_12, while both null clears the badge so a recycled title does not keep
     * an old one.
     */
    private fun bindStatusIcon(item: VehicleItem, binding: SwipeCardBinding) {
        if (item.isBranded == true && item.hasDispatchingPriority == true) {
            binding.tvSelectedVehicle.setCompoundDrawable(R.drawable.ic_taxi_vehicle_12_both)
        } else if (item.isBranded == true) {
            binding.tvSelectedVehicle.setCompoundDrawable(R.drawable.ic_taxi_vehicle_12)
        } else if (item.hasDispatchingPriority == true) {
            binding.tvSelectedVehicle.setCompoundDrawable(R.drawable.ic_selected_vehicle_12)
        } else {
            binding.tvSelectedVehicle.clearCompoundDrawables()
        }
    }

    /**
     * Every listener is either set or cleared on each bind, since a recycled holder would
     * otherwise keep the previous item's callbacks.
     */
    private fun bindActions(binding: SwipeCardBinding, item: VehicleItem, position: Int) {
        // A missing vehicleState counts as not blacklisted; blacklisting here is read from
        // vehicleState rather than from itemState.
        val isInBlackList = item.vehicleState?.isInBlackList() ?: false
        val isOutOfPhotocontrol = item.itemState == VehicleItem.ItemState.BLOCKED_PHOTOCONTROL
        // A free vehicle with a pending photo control ticket is not clickable
        val shouldNotClick = item.itemState == VehicleItem.ItemState.VEHICLE_FREE_PHOTOCONTROL
                && item.photoControlInfo?.status?.isPending() == true
        // Example: a VEHICLE_FREE_PHOTOCONTROL item with a pending status gets no tap listener,
        // while the same state with any other status, or with null photoControlInfo, stays
        // tappable.
        if (!shouldNotClick) {
            binding.clVehicleInfo.setOnClickListener {
                itemClickListener.onItemClick(item, position, binding.root)
            }
        } else {
            binding.clVehicleInfo.setOnClickListener(null)
        }

        // Blacklisted and BLOCKED_PHOTOCONTROL items lose long-press and frame-tap selection, and
        // their swipe listener is replaced with one that does nothing.
        if (!isInBlackList && !isOutOfPhotocontrol) {
            binding.clVehicleInfo.setOnLongClickListener {
                interactor.onVehicleSelected(item)
                true
            }

            binding.frame.setOnClickListener {
                interactor.onVehicleSelected(item)
                binding.swipeLayout.x()
            }

            // The lambda given to createOpenListener requests photo control for this item.
            binding.swipeLayout.W(SwipeListeners.createOpenListener {
                interactor.onPhotoControlRequested(item)
            })
        } else {
            binding.clVehicleInfo.setOnLongClickListener(null)
            binding.frame.setOnClickListener(null)
            // An empty-lambda listener is installed instead of leaving the old one, so a recycled
            // card cannot request photo control for a previous item.
            binding.swipeLayout.W(SwipeListeners.createOpenListener { })
        }
    }

    /**
     * Vehicle in service: both the card and the info area are disabled while swipe stays on, with
     * a blocked background and a success-colored status.
     */
    private fun bindVehicleActive(binding: SwipeCardBinding) {
        binding.cvCard.setDisabled()
        binding.cvCard.setBackgroundRes(R.drawable.blocked_card_background)
        binding.clVehicleInfo.setDisabled()
        binding.swipeLayout.setEnabledSwipe(true)
        binding.selectionIcon.setIconAndTint(
            iconDrawableId = R.drawable.ic_active_vehicle_48,
            iconColorId = R.color.success
        )
        binding.tvSelectedVehicle.setTextColorRes(R.color.black)
        with(binding.tvStatus) {
            setVisible()
            setText(context.getStringSafe(R.string.vehicle_status_in_service))

            setTextSize(TypedValue.COMPLEX_UNIT_PX, resources.getDimension(R.dimen.s))
            setTextColorRes(R.color.success)
        }
        binding.tvFleetName.setGone()
        binding.ivActionImage.setGone()
    }

    /**
     * Uses the same blocked template as bindBlocked but passes the finances balance title as the
     * argument, uses a caption-sized status and leaves swipe enabled.
     */
    private fun bindBlockedLicense(binding: SwipeCardBinding) {
        binding.cvCard.enableView()
        binding.cvCard.setBackgroundRes(R.drawable.error_card_background)
        binding.clVehicleInfo.enableView()
        binding.swipeLayout.setEnabledSwipe(true)
        binding.selectionIcon.setIconAndTint(
            iconDrawableId = R.drawable.ic_icp_48_noauth,
            iconColorId = R.color.primary
        )
        binding.tvSelectedVehicle.setTextColorRes(R.color.black)

        with(binding.tvStatus) {
            setVisible()
            text = String.format(
                context.getStringSafe(R.string.vehicle_status_blocked),
                context.getStringSafe(R.string.finances_balance_detail_title)
            )
            setTextSize(
                TypedValue.COMPLEX_UNIT_PX,
                resources.getDimension(R.dimen.text_caption_1)
            )
            setTextColorRes(R.color.warning)
        }

        binding.tvFleetName.setVisible()
        binding.ivActionImage.setVisible()
    }

    /**
     * The only binder that colors the title in warning instead of black; as in bindVehicleActive,
     * the card and info area are disabled.
     */
    private fun bindVehicleBusy(binding: SwipeCardBinding) {
        binding.cvCard.setDisabled()
        binding.cvCard.setBackgroundRes(R.drawable.default_card_background)
        binding.clVehicleInfo.setDisabled()
        binding.swipeLayout.setEnabledSwipe(true)

        binding.selectionIcon.setIconAndTint(
            iconDrawableId = R.drawable.ic_icp_48_noauth,
            iconColorId = R.color.primary
        )
        binding.tvSelectedVehicle.setTextColorRes(R.color.warning)
        with(binding.tvStatus) {
            setVisible()
            setText(context.getStringSafe(R.string.vehicle_status_ready_for_reserved_order))

            setTextSize(TypedValue.COMPLEX_UNIT_PX, resources.getDimension(R.dimen.s))
            setTextColorRes(R.color.warning)
        }

        binding.tvFleetName.setVisible()
        binding.ivActionImage.setGone()
    }

    /**
     * Same layout as the draft state, differing only in the status string.
     */
    private fun bindTicketClarification(binding: SwipeCardBinding) {
        binding.cvCard.enableView()
        binding.cvCard.setBackgroundRes(R.drawable.transparent_card_background)
        binding.clVehicleInfo.enableView()
        binding.swipeLayout.setEnabledSwipe(true)
        binding.selectionIcon.setIconAndTint(
            iconDrawableId = R.drawable.ic_icp_48_noauth,
            iconColorId = R.color.primary
        )
        binding.tvSelectedVehicle.setTextColorRes(R.color.black)

        with(binding.tvStatus) {
            setVisible()
            setText(context.getStringSafe(R.string.vehicle_status_verification_clarification))
            setTextSize(TypedValue.COMPLEX_UNIT_PX, resources.getDimension(R.dimen.s))
            setTextColorRes(R.color.info_primary)
        }
        binding.tvFleetName.setGone()
        binding.ivActionImage.setGone()
    }

    /**
     * Order matters: listeners come first, then the state binder, then the item's own texts. The
     * title, fleet name and region are therefore written after, and take precedence over, anything
     * the binder set on those views.
     */
    override fun onBindViewHolder(
        holder: VehicleViewHolder,
        position: Int
    ) {
        val item = getItem(position)
        val binding = holder.binding
        bindActions(binding, item, position)
        // Every ItemState constant is handled here: BLOCKED_BLACKLIST and BLOCKED_MULTIPLE share
        // bindBlocked, and the four photo control states share bindPhotoControl.
        when (item.itemState) {
            VehicleItem.ItemState.BLOCKED_BLACKLIST -> bindBlocked(binding)
            VehicleItem.ItemState.BLOCKED_LICENSE_ABSENCE -> bindBlockedLicense(binding)
            VehicleItem.ItemState.BLOCKED_MULTIPLE -> bindBlocked(binding)
            VehicleItem.ItemState.VEHICLE_ACTIVE_PHOTOCONTROL,
            VehicleItem.ItemState.VEHICLE_FREE_PHOTOCONTROL,
            VehicleItem.ItemState.VEHICLE_SELECTED_PHOTOCONTROL,
            VehicleItem.ItemState.BLOCKED_PHOTOCONTROL -> bindPhotoControl(
                binding, item.itemState, item.photoControlInfo
            )
            VehicleItem.ItemState.TICKET_DRAFT -> bindTicketDraft(binding)
            VehicleItem.ItemState.TICKET_REVIEW -> bindTicketReview(binding)
            VehicleItem.ItemState.TICKET_CLARIFICATION -> bindTicketClarification(binding)
            VehicleItem.ItemState.TICKET_REJECTED -> bindTicketRejected(binding)

            VehicleItem.ItemState.VEHICLE_BUSY -> bindVehicleBusy(binding)
            VehicleItem.ItemState.VEHICLE_FREE -> bindVehicleFree(binding)
            VehicleItem.ItemState.VEHICLE_SELECTED -> bindVehicleSelected(binding)
            VehicleItem.ItemState.VEHICLE_ACTIVE -> bindVehicleActive(binding)
        }
        // The title template receives three arguments in this order: license plate, make, model.
        binding.tvSelectedVehicle.text = String.format(
            binding.tvSelectedVehicle.context.getStringSafe(R.string.vehicle_item_title),
            item.licensePlate, item.make, item.model
        )
        bindStatusIcon(item, binding)

        // Fleet text is always written, even for states whose binder hid the fleet line; a null
        // fleetName falls back to a no-connected-fleet string.
        binding.tvFleetName.text = item.fleetName
            ?: binding.tvFleetName.context.getStringSafe(R.string.vehicles_selection_no_connected_fleet)

        // A null region hides the line, and any non-null value is shown.
        if (item.region == null) {
            binding.tvRegion.setGone()
        } else {
            binding.tvRegion.text = item.region
            binding.tvRegion.setVisible()
        }

        // Example: with 20 items, binding position 19 calls onLastItemBound; rows are rebound
        // while scrolling, so the call can happen more than once for the same list.
        if (position == itemCount - 1) {
            interactor.onLastItemBound()
        }
    }

    /**
     * Every row uses the same swipe card layout regardless of viewType; attachToParent is false
     * because the RecyclerView attaches the view itself.
     */
    override fun onCreateViewHolder(parent: ViewGroup, viewType: Int): VehicleViewHolder {
        val binding = SwipeCardBinding.inflate(LayoutInflater.from(parent.context), parent, false)
        return VehicleViewHolder(binding)
    }

    /**
     * Keeps the inflated binding so the binders can reach the card's views without looking them up
     * again.
     */
    @StabilityInferred(parameters = 0)
    class VehicleViewHolder(val binding: SwipeCardBinding) :
        RecyclerView.ViewHolder(binding.root)

    /**
     * One row's data: itemState chooses the state binder, while the nullable fields drive the
     * optional badge, fleet text, region line, photo control styling and blacklist check.
     */
    @StabilityInferred(parameters = 0)
    data class VehicleItem(
        val uid: String,
        val licensePlate: String,
        val make: String,
        val model: String,
        val fleetName: String?,
        val region: String?,
        val regionId: Int?,
        val itemState: ItemState,
        val isBranded: Boolean? = null,
        val hasDispatchingPriority: Boolean? = null,
        val photoControlInfo: PhotoControlInfo? = null,
        val vehicleState: VehicleState? = null
    ) {
        /**
         * Only the four PHOTOCONTROL states are styled from photoControlInfo; every other state
         * uses fixed resources in its own binder.
         */
        enum class ItemState {
            TICKET_DRAFT,
            TICKET_CLARIFICATION,
            TICKET_REVIEW,
            TICKET_REJECTED,
            BLOCKED_MULTIPLE,
            BLOCKED_PHOTOCONTROL,
            VEHICLE_FREE_PHOTOCONTROL,
            VEHICLE_SELECTED_PHOTOCONTROL,
            VEHICLE_ACTIVE_PHOTOCONTROL,
            BLOCKED_LICENSE_ABSENCE,
            BLOCKED_BLACKLIST,
            VEHICLE_BUSY,
            VEHICLE_FREE,
            VEHICLE_ACTIVE,
            VEHICLE_SELECTED
        }

        /**
         * Ticket data for the photo control states: status decides whether the card is locked as
         * pending, and the whole object is passed to the formatter for the status text.
         */
        @StabilityInferred(parameters = 1)
        data class PhotoControlInfo(
            val ticketId: String,
            val deadlineAtInMillis: Long,
            val status: DraftStatus
        )
    }

    /**
     * Implemented by the caller: onVehicleSelected receives long presses and frame taps,
     * onPhotoControlRequested receives the swipe listener's callback, and onLastItemBound runs
     * whenever the final position is bound.
     */
    interface VehicleListInteractor {
        fun onVehicleSelected(item: VehicleItem)
        fun onPhotoControlRequested(item: VehicleItem)
        fun onLastItemBound()
    }
}
