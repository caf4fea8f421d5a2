/*
 * Shows commission programs as cards in a RecyclerView list and reports taps on a card back to the
 * caller. A list of ProgramItem entries is fed through the ListAdapter base. onCreateViewHolder
 * inflates a CardItemBinding and records the parent's measured width. onBindViewHolder reads that
 * width back to size each card, picks a bind helper by the item's sealed subtype, and attaches a
 * click listener. The bind helpers share one layout and differ only in which texts, icon and
 * progress views they fill or hide, so each helper must set the visibility of every optional view.
 */
package app.main

import android.content.res.ColorStateList
import android.text.SpannableString
import android.view.LayoutInflater
import android.view.ViewGroup
import androidx.annotation.DrawableRes
import androidx.recyclerview.widget.RecyclerView
import app.adapter.ListAdapter
import app.binding.CardItemBinding
import app.locale.getStringSafe
import app.ui2.dpToPx
import app.ui2.setGone
import app.ui2.setImageRes
import app.ui2.setVisible

/**
 * onItemClick receives the ProgramItem under the tapped card, resolved when the tap happens rather
 * than when the card was bound.
 */
class CommissionAdapter(
    private val onItemClick: (ProgramItem) -> Unit,
) : ListAdapter<CommissionAdapter.ProgramItem, CommissionAdapter.BindingHolder>() {

    /**
     * Stays 0 until the first holder is created, and every later creation overwrites it, so it
     * always holds the parent width measured at the most recent inflation.
     */
    private var parentWidth = 0

    override fun onCreateViewHolder(parent: ViewGroup, viewType: Int): BindingHolder {
        val binding = CardItemBinding.inflate(
            LayoutInflater.from(parent.context), parent, false
        )
        // The parent width is taken when a holder is created; the card width is recalculated on
        // every bind from the current list size.
        parentWidth = parent.measuredWidth

        return BindingHolder(binding)
    }

    override fun onBindViewHolder(holder: BindingHolder, position: Int) {
        // A single item nearly fills the parent, while several items each take 85% of it. For
        // example, with parentWidth 1080 and 16dp converting to 44 px, one item is 1036 px wide,
        // and each of several items is (1080 * .85).toInt() = 918 px wide.
        val itemWidth = if (currentList.size == 1) {
            (parentWidth - holder.itemView.context.dpToPx(16F).toInt())
        } else {
            (parentWidth * .85).toInt()
        }
        // The card gets fresh layout params on every bind with the computed width and MATCH_PARENT
        // height, because a recycled holder may keep the width set for an earlier list size.
        holder.conditionsDescription.cardView.layoutParams =
            ViewGroup.LayoutParams(itemWidth, ViewGroup.LayoutParams.MATCH_PARENT)

        with(getItem(position)) {
            // ProfitBudgetProgram must be tested before ActiveProgram because it is a subclass of
            // it. With the order swapped it would match the ActiveProgram branch and show the
            // next-bonus value. The when covers every sealed subtype, so a new subtype will not
            // compile until a branch is added here.
            when (this) {
                is ProgramItem.ActiveProgram.ProfitBudgetProgram ->
                    holder.conditionsDescription.bindProfitBudget(this)

                is ProgramItem.ActiveProgram ->
                    holder.conditionsDescription.bindActiveProgram(this)

                is ProgramItem.CompletedProgram ->
                    holder.conditionsDescription.bindCompleted(this)

                is ProgramItem.PlannedProgram ->
                    holder.conditionsDescription.bindPlanned(this)

                is ProgramItem.MultipleActiveProgram ->
                    holder.bindMultipleActive()
            }
        }

        // The item is looked up at click time using the holder's current adapter position.
        holder.conditionsDescription.cardView.setOnClickListener {
            // The position is NO_POSITION when the holder has been removed or its position is not
            // yet settled. The check keeps getItem from being called with an invalid index.
            val currentPosition = holder.bindingAdapterPosition
            if (currentPosition != RecyclerView.NO_POSITION) {
                onItemClick(getItem(currentPosition))
            }
        }
    }

    /**
     * Active programs show all three progress views. They are set visible here explicitly because
     * a recycled holder may arrive with them hidden by the completed, planned or multiple-active
     * binders.
     */
    private fun CardItemBinding.bindActiveProgram(item: ProgramItem.ActiveProgram) {
        ivValtaVanStatus.setImageRes(item.iconRes)
        subtitleView.text = item.currentStatusDescription
        titleView.text = item.conditionsDescription
        tvNextBonusValue.text = item.nextBonusValue
        tvNextBonusValue.setVisible()
        tvProgressValues.text = item.progressValues
        tvProgressValues.setVisible()
        pbValtaVanProgress.progress = item.progress
        pbValtaVanProgress.progressTintList = item.progressColorStateList
        pbValtaVanProgress.setVisible()
    }

    /**
     * Binds the same fields as bindActiveProgram except the next-bonus value, which is hidden even
     * though the item carries one.
     */
    private fun CardItemBinding.bindProfitBudget(item: ProgramItem.ActiveProgram.ProfitBudgetProgram) {
        ivValtaVanStatus.setImageRes(item.iconRes)
        subtitleView.text = item.currentStatusDescription
        titleView.text = item.conditionsDescription
        tvNextBonusValue.setGone()
        tvProgressValues.text = item.progressValues
        tvProgressValues.setVisible()
        pbValtaVanProgress.progress = item.progress
        pbValtaVanProgress.progressTintList = item.progressColorStateList
        pbValtaVanProgress.setVisible()
    }

    /**
     * For completed items the description goes in the subtitle and the availability period in the
     * title. All progress-related views are hidden.
     */
    private fun CardItemBinding.bindCompleted(item: ProgramItem.CompletedProgram) {
        ivValtaVanStatus.setImageRes(item.iconRes)
        subtitleView.text = item.description
        titleView.text = item.availabilityPeriod
        tvNextBonusValue.setGone()
        tvProgressValues.setGone()
        pbValtaVanProgress.setGone()
    }

    /**
     * This is an extension on the holder rather than the binding because it needs itemView's
     * context to load its fixed icon and strings. It reads no item data.
     */
    private fun BindingHolder.bindMultipleActive() {
        val context = itemView.context

        conditionsDescription.apply {
            ivValtaVanStatus.setImageRes(R.drawable.ic_notifications_24dp)

            subtitleView.text = context.getStringSafe(R.string.commission_program_nearest_title)
            titleView.text = context.getStringSafe(R.string.commission_program_nearest_description)
            tvNextBonusValue.setGone()
            tvProgressValues.setGone()
            pbValtaVanProgress.setGone()
        }
    }

    /**
     * Planned items use the same layout and field placement as completed items and differ only by
     * type.
     */
    private fun CardItemBinding.bindPlanned(item: ProgramItem.PlannedProgram) {
        ivValtaVanStatus.setImageRes(item.iconRes)
        subtitleView.text = item.description
        titleView.text = item.availabilityPeriod
        tvNextBonusValue.setGone()
        tvProgressValues.setGone()
        pbValtaVanProgress.setGone()
    }

    /**
     * Keeps the binding private and exposes it through the conditionsDescription getter, which
     * every bind path uses.
     */
    class BindingHolder(private val binding: CardItemBinding) : RecyclerView.ViewHolder(binding.root) {
        val conditionsDescription: CardItemBinding
            get() = binding
    }

    /**
     * Each entry exposes a programId. The subtypes decide which bind path onBindViewHolder takes.
     */
    sealed class ProgramItem {
        abstract val programId: String

        /**
         * The shared fields are constructor parameters of the base, and each subclass overrides
         * them with the same values. The four subclasses differ only by type, and only
         * ProfitBudgetProgram is rendered differently by this adapter.
         */
        sealed class ActiveProgram(
            @DrawableRes open val iconRes: Int,
            open val currentStatusDescription: String,
            open val conditionsDescription: String,
            open val nextBonusValue: SpannableString,
            open val progressValues: String,
            open val progress: Int,
            open val progressColorStateList: ColorStateList,
        ) : ProgramItem() {
            data class IndividualBonusProgram(
                override val programId: String,
                @DrawableRes override val iconRes: Int,
                override val currentStatusDescription: String,
                override val conditionsDescription: String,
                override val nextBonusValue: SpannableString,
                override val progressValues: String,
                override val progress: Int,
                override val progressColorStateList: ColorStateList,
            ) : ActiveProgram(
                iconRes = iconRes,
                currentStatusDescription = currentStatusDescription,
                conditionsDescription = conditionsDescription,
                nextBonusValue = nextBonusValue,
                progressValues = progressValues,
                progress = progress,
                progressColorStateList = progressColorStateList
            )

            data class ValtaVan(
                override val programId: String,
                @DrawableRes override val iconRes: Int,
                override val currentStatusDescription: String,
                override val conditionsDescription: String,
                override val nextBonusValue: SpannableString,
                override val progressValues: String,
                override val progress: Int,
                override val progressColorStateList: ColorStateList,
            ) : ActiveProgram(
                iconRes = iconRes,
                currentStatusDescription = currentStatusDescription,
                conditionsDescription = conditionsDescription,
                nextBonusValue = nextBonusValue,
                progressValues = progressValues,
                progress = progress,
                progressColorStateList = progressColorStateList
            )

            data class GuaranteeBonusProgram(
                override val programId: String,
                @DrawableRes override val iconRes: Int,
                override val currentStatusDescription: String,
                override val conditionsDescription: String,
                override val nextBonusValue: SpannableString,
                override val progressValues: String,
                override val progress: Int,
                override val progressColorStateList: ColorStateList,
            ) : ActiveProgram(
                iconRes = iconRes,
                currentStatusDescription = currentStatusDescription,
                conditionsDescription = conditionsDescription,
                nextBonusValue = nextBonusValue,
                progressValues = progressValues,
                progress = progress,
                progressColorStateList = progressColorStateList
            )

            data class ProfitBudgetProgram(
                override val programId: String,
                @DrawableRes override val iconRes: Int,
                override val currentStatusDescription: String,
                override val conditionsDescription: String,
                override val nextBonusValue: SpannableString,
                override val progressValues: String,
                override val progress: Int,
                override val progressColorStateList: ColorStateList,
            ) : ActiveProgram(
                iconRes = iconRes,
                currentStatusDescription = currentStatusDescription,
                conditionsDescription = conditionsDescription,
                nextBonusValue = nextBonusValue,
                progressValues = progressValues,
                progress = progress,
                progressColorStateList = progressColorStateList
            )
        }

        /**
         * CompletedProgram and PlannedProgram have identical shapes, so only the subtype decides
         * which binder runs.
         */
        data class CompletedProgram(
            override val programId: String,
            @DrawableRes val iconRes: Int,
            val description: String,
            val availabilityPeriod: String,
        ) : ProgramItem()

        /**
         * Being a data object, there is a single instance, and every occurrence in a list has the
         * same programId.
         */
        data object MultipleActiveProgram : ProgramItem() {
            override val programId: String = EMPTY_PROGRAM_ID
        }

        data class PlannedProgram(
            override val programId: String,
            @DrawableRes val iconRes: Int,
            val description: String,
            val availabilityPeriod: String,
        ) : ProgramItem()
    }

    /**
     * The companion is private, so EMPTY_PROGRAM_ID is visible only inside this adapter and its
     * nested types.
     */
    private companion object {
        const val EMPTY_PROGRAM_ID = ""
    }
}
