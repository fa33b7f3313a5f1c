/*
 * Builds the loyalty screen as one vertical list from a single LoyaltyProgram. The list holds a
 * header with the customer's balance or a login button, an optional list of ways to earn points, a
 * rewards title and one horizontal row per prize section. getItemCount, getItemViewType and
 * onBindViewHolder each work out the row layout from whether points is empty, so the three must
 * change together. Callbacks set here are copied into the view holders and their nested adapters
 * at bind time. Assigning loyaltyProgram sends no notify, so the caller must refresh the list
 * afterwards.
 */
package app.loyalty

import android.text.Spannable
import android.text.SpannableString
import android.text.style.ForegroundColorSpan
import android.text.style.RelativeSizeSpan
import android.view.LayoutInflater
import android.view.View
import android.view.ViewGroup
import android.widget.TextView
import androidx.recyclerview.widget.RecyclerView
import com.elmerio.models.LoyaltyProgram
import app.databinding.SectionHeaderLoyaltyBinding
import app.databinding.SectionLoyaltyPointsAndPrizesBinding
import app.databinding.SectionLoyaltyTitleBinding
import utils.UiUtils
import app.viewholders.ActionViewHolder
import app.viewholders.HorizontalListViewHolder
import app.viewholders.NestedListViewHolder
import app.viewholders.TextViewHolder

class LoyaltyProgramAdapter : RecyclerView.Adapter<RecyclerView.ViewHolder>() {

    /**
     * While null, the list still has two rows, the header and the rewards title, but neither binds
     * any content, since both bind steps need a program.
     */
    var loyaltyProgram: LoyaltyProgram? = null

    /**
     * These callbacks are copied into the rows when they bind, so a change reaches a row only
     * after that row is bound again.
     */
    var onPointClick: ((LoyaltyProgram.Point) -> Unit)? = null
    var onPointActionClick: ((LoyaltyProgram.Point) -> Unit)? = null
    var onPrizeClick: ((LoyaltyProgram.PrizeItem) -> Unit)? = null
    var onPrizeNotifyClick: ((LoyaltyProgram.PrizeItem) -> Unit)? = null
    /**
     * Run by the header's login button, through the header holder's onRetry, when the customer has
     * no points value.
     */
    var onLoginClick: (() -> Unit)? = null

    /** The name the loyalty screen sets [onPrizeNotifyClick] by: a prize's exchange button. */
    var onPrizeSelected: ((LoyaltyProgram.PrizeItem) -> Unit)?
        get() = onPrizeNotifyClick
        set(value) { onPrizeNotifyClick = value }
    /** The name the loyalty screen sets [onPointClick] by: a way to earn points tapped. */
    var onPointSelected: ((LoyaltyProgram.Point) -> Unit)?
        get() = onPointClick
        set(value) { onPointClick = value }
    /** The name the loyalty screen sets [onPointActionClick] by: a point's action button. */
    var onExchangeInfo: ((LoyaltyProgram.Point) -> Unit)?
        get() = onPointActionClick
        set(value) { onPointActionClick = value }
    /** Set by the loyalty screens: the program opened again. */
    var onOpen: (() -> Unit)? = null

    override fun getItemCount(): Int {
        // Count = 1 for the header, + 1 if points are non-empty, + 1 for the rewards title, +
        // one row per prize section. For example, status true, 4 points and 3 prize sections give
        // 1 + 1 + 1 + 3 = 6.
        return 1.let { if (!loyaltyProgram?.points.isNullOrEmpty()) 1 + it else it }.plus(1).let {
            if (!loyaltyProgram?.prizes.isNullOrEmpty())
                it + (loyaltyProgram?.prizes?.size ?: 0)
            else
                it
        }
    }
    /**
     * An Int's hash code is the Int itself, so each row's id equals its position.
     */
    override fun getItemId(position: Int): Long {
        return position.hashCode().toLong()
    }
    override fun getItemViewType(position: Int): Int {
        // Types: 0 header, 1 points list (only when points are non-empty), 2 rewards title, 3
        // prize section. With no points, the rewards title moves to position 1.
        return if (position == 0)
            0
        else if (position == 1 && !loyaltyProgram?.points.isNullOrEmpty())
            1
        else if (position == (if (loyaltyProgram?.points.isNullOrEmpty()) 1 else 2))
            2
        else
            3
    }
    /**
     * Repeats the position tests of getItemViewType instead of reading the holder's view type. A
     * holder of the wrong class fails its safe cast, and the row is then left unbound.
     */
    override fun onBindViewHolder(holder: RecyclerView.ViewHolder, position: Int) {
        if (position == 0) {
            val headerHolder = holder as? ActionViewHolder
            if (headerHolder != null) {
                headerHolder.onRetry = onLoginClick
                loyaltyProgram?.let { program ->
                    val binding = headerHolder.binding
                    binding.loyaltyProgram = program
                    // A null points value shows the guest layout: the balance line is hidden and
                    // the login button is shown.
                    val points = program.customer?.loyaltyProgramPoints?.toLong()
                    if (points != null) {
                        binding.cardView.visibility = View.VISIBLE
                        binding.btnLogin.visibility = View.GONE
                        binding.tvYourLoyaltyPoints.visibility = View.VISIBLE
                        binding.tvYourLoyaltyPoints.let {
                            // The message is the "you_have" word, the number and the "point" word
                            // joined by spaces. With 120 points, the digits "120" are the part
                            // that gets styled.
                            val msg = "${headerHolder.languageWords.pages.loyaltyProgram["you_have"]} $points ${headerHolder.languageWords.pages.loyaltyProgram["point"]}"
                            it.setText(
                                msg, TextView.BufferType.SPANNABLE
                            )
                            // setText with BufferType.SPANNABLE makes the TextView hold a
                            // Spannable, which this cast needs.
                            val spannable: Spannable = it.text as Spannable
                            // indexOf finds the first place the digits occur in the message, and
                            // both spans start there.
                            val start = msg.indexOf(points.toString())
                            spannable.setSpan(
                                ForegroundColorSpan(
                                    UiUtils.getAccentColor()
                                ),
                                start,
                                start + points.toString().length,
                                Spannable.SPAN_EXCLUSIVE_EXCLUSIVE
                            )
                            // The copy keeps the colour span and adds a 2.5 times size span over
                            // the same digits, so the number shows in the accent colour and
                            // enlarged.
                            val spannableString = SpannableString(it.text)
                            val startIndex = it.text.toString().indexOf(points.toString())
                            val endIndex = startIndex + points.toString().length
                            spannableString.setSpan(
                                RelativeSizeSpan(2.5F),
                                startIndex, endIndex,
                                Spannable.SPAN_EXCLUSIVE_EXCLUSIVE
                            )
                            it.text = spannableString
                            // Removes the font's extra top and bottom padding from the text's
                            // line.
                            it.includeFontPadding = false
                        }

                    } else {
                        binding.tvYourLoyaltyPoints.visibility = View.GONE
                        binding.btnLogin.visibility = View.VISIBLE
                        // The listener calls onRetry when tapped, so it runs whatever onLoginClick
                        // held at the last bind.
                        binding.btnLogin.setOnClickListener { headerHolder.onRetry?.invoke() }
                    }
                }
            }
        }

        else if (position == 1 && !loyaltyProgram?.points.isNullOrEmpty()) {
            val headerHolder = holder as? NestedListViewHolder
            if (headerHolder != null) {
                // The holder keeps the two callbacks, and the nested adapter gets them from it,
                // with the long-click one used as its redeem callback.
                headerHolder.onItemClick = onPointClick
                headerHolder.onItemLongClick = onPointActionClick
                loyaltyProgram?.let { program ->
                    val languageWords = headerHolder.languageWords
                    headerHolder.binding.title = languageWords.pages.loyaltyProgram["ways_to_get_points"]
                    program.points?.let { items ->
                        headerHolder.adapter.apply {
                            this.onPointClick = headerHolder.onItemClick
                            this.onRedeemClick = headerHolder.onItemLongClick
                            this.languageWords = languageWords
                            // The nested list's items are replaced wholesale and redrawn in full
                            // on every bind.
                            this.items.clear()
                            this.items.addAll(items)
                            notifyDataSetChanged()
                        }
                    }
                }
            }
        }

        else if (position == (if (loyaltyProgram?.points.isNullOrEmpty()) 1 else 2)) {
            val headerHolder = holder as? TextViewHolder
            if (headerHolder != null && loyaltyProgram != null) {
                headerHolder.binding.title = headerHolder.languageWords.pages.loyaltyProgram["rewards"]
            }
        }

        else {
            val headerHolder = holder as? HorizontalListViewHolder
            if (headerHolder != null) {
                loyaltyProgram?.let { program ->
                    program.prizes?.let { items ->
                        // Prize sections follow the header, the optional points section and the rewards title
                        val offset = (if (loyaltyProgram?.points.isNullOrEmpty()) 2 else 3)
                        // For example, with points present the first prize section is at position
                        // 3 and maps to prizes[0]. Without points it is at position 2. A position
                        // past the end of prizes binds nothing.
                        items.getOrNull(position - offset)?.let { currentPrize ->
                            headerHolder.onItemClick = onPrizeClick
                            headerHolder.onItemLongClick = onPrizeNotifyClick
                            val binding = headerHolder.binding
                            binding.title = currentPrize.title
                            UiUtils.setVisibility(binding.tvSectionTitle, 0)
                            // When a section's items are null, the row's list is left as it was.
                            currentPrize.items?.let { prizes ->
                                headerHolder.adapter.apply {
                                    this.onItemClick = headerHolder.onItemClick
                                    this.onNotifyClick = headerHolder.onItemLongClick
                                    this.items.clear()
                                    this.items.addAll(prizes)
                                    notifyDataSetChanged()
                                }
                            }
                        }
                    }
                }
            }
        }
    }

    override fun onCreateViewHolder(parent: ViewGroup, viewType: Int): RecyclerView.ViewHolder {
        return when {
            // Types 1 and 3 inflate the same layout but wrap it in different holders, and the safe
            // casts in onBindViewHolder rely on that difference.
            viewType == 0 -> ActionViewHolder(SectionHeaderLoyaltyBinding.inflate(LayoutInflater.from(parent.context), parent, false))
            viewType == 1 -> NestedListViewHolder(SectionLoyaltyPointsAndPrizesBinding.inflate(LayoutInflater.from(parent.context), parent, false))
            viewType == 2 -> TextViewHolder(SectionLoyaltyTitleBinding.inflate(LayoutInflater.from(parent.context), parent, false))
            else -> HorizontalListViewHolder(SectionLoyaltyPointsAndPrizesBinding.inflate(LayoutInflater.from(parent.context), parent, false))
        }
    }

}
