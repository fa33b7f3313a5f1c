/*
 * Feeds a checkout address list in which every entry of addresses becomes an address row, followed
 * by exactly one extra footer row. The footer offers either adding a new address or logging in,
 * depending on isLoggedIn. Taps are reported through the public callback properties, which the
 * owner sets. A tap whose callback is unset is ignored.
 */
package checkout

import android.view.LayoutInflater
import android.view.View
import android.view.ViewGroup

import androidx.recyclerview.widget.RecyclerView

import com.elmerio.models.Branch

import utils.setClickListener

import app.databinding.CellAddressBinding
import app.databinding.CellLoginOrAddAddressBinding

import app.branches.BranchViewHolder
import app.branches.LoadingViewHolder

class AddressAdapter :
    RecyclerView.Adapter<RecyclerView.ViewHolder>() {
    var onAddressClicked: ((Branch) -> Unit)? = null
    var onAddNewClicked: (() -> Unit)? = null
    var onLoginClicked: ((View) -> Unit)? = null
    /** Reported by an address row's options button (edit or delete). */
    var onOptionsClick: ((Branch) -> Unit)? = null
    /**
     * The list is typed as Any but each entry is cast to Branch when bound or tapped, so every
     * entry must be a Branch.
     */
    val addresses = ArrayList<Any>()
    var isLoggedIn = false
    var selectedId: Long? = 0L
    /**
     * The count is one more than the number of addresses to make room for the footer; an empty
     * list still yields 1 item, the footer alone.
     */
    override fun getItemCount() = addresses.size +1

    // 1 = address row, 2 = login / add-address footer after the last address
    override fun getItemViewType(position: Int): Int {
        // For example, with 3 addresses, positions 0 to 2 are address rows and position 3 is the
        // footer.
        return if (position == addresses.size) 2 else
            1
    }

    override fun onBindViewHolder(holder: RecyclerView.ViewHolder, position: Int) {
        when(holder. itemViewType ){
            1 ->{
                // A holder of any other class is left unbound.
                if (holder is BranchViewHolder) {
                    holder.onOptionsClick = onOptionsClick
                    holder.bind(addresses[position] as Branch, false,)
                    holder.binding.root.setClickListener {
                        // The position captured at bind time is used to index the list when the
                        // row is tapped.
                        onAddressClicked?.invoke(addresses[position] as Branch)
                    }
                }

            }
            2 ->{
                if (holder is LoadingViewHolder) {
                    holder.binding.apply {
                        // The icon and title reflect isLoggedIn at bind time, so a change to the
                        // flag shows only after a rebind, while the click below reads the flag
                        // when tapped.
                        if (isLoggedIn) {
                            icon.text = "\uE90B"
                            title.text =
                                holder.languageWords.pages.checkout["add_new_address"]
                        } else {
                            icon.text = "\uEF19"
                            title.text =
                                holder.languageWords.blocks.header["login"]
                        }
                        // When logged in this click calls onAddNewClicked; otherwise it calls
                        // onLoginClicked.
                        root.setClickListener {
                            if (isLoggedIn) onAddNewClicked?.invoke() else onLoginClicked?.invoke(root)
                        }
                    }
                }
            }
        }
    }



    override fun onCreateViewHolder(parent: ViewGroup, viewType: Int): RecyclerView.ViewHolder {
        return when (viewType) {
            // Any view type other than 1 produces the footer holder.
            1 -> BranchViewHolder(
                CellAddressBinding.inflate(LayoutInflater.from(parent.context))
            )
            else -> {
                LoadingViewHolder(
                    CellLoginOrAddAddressBinding.inflate(
                        LayoutInflater.from(
                            parent.context
                        )
                    )
                )
            }
        }
    }
}
