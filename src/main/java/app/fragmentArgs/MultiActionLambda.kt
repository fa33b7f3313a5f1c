/*
 * Packs many unrelated callbacks into one function object: kind picks the action, while target and
 * payload are cast to whatever that kind needs, so a mismatched kind and argument types fail only
 * at call time with a cast error. Calls enter through invoke(Any?), which sends views to
 * handleClick, strings to invoke(String) and throwables to handleError, and handles kinds 2 and 7
 * inline. Kinds 0, 1, 6 and 9 react to clicks, 2 to 5 and 8 to text, 7 navigates from settings,
 * and 10 and up release a toast callback or a mutex. The file suppression lets the code reference
 * the internal MutexImpl.
 */
@file:Suppress("INVISIBLE_MEMBER", "INVISIBLE_REFERENCE")

package app.fragmentArgs

import android.view.View
import app.adapters.OrderRatingView
import app.databinding.CommentCellHolder
import app.databinding.CommentInputView
import app.product.option.DateOptionView
import app.product.option.TimeOptionView
import app.product.option.TimeOptionView2
import app.product.options.ProductOptionsAdapter
import app.ui.selection.SelectionViewHolder
import com.badrsystems.lahmetak.R
import com.elmerio.features.mainActivity.MainActivity
import com.elmerio.features.store.productDetails.subControllers.MoreProductDetailsSheetFragment
import com.elmerio.features.store.productDetails.subControllers.giftingSystem.GiftingSystemSheetFragment
import com.elmerio.features.store.settings.SettingsFragment
import com.elmerio.features.store.settings.subControllers.SettingsOptionsSheetFragment
import com.elmerio.models.OrderRating
import com.elmerio.models.ProductOption
import com.elmerio.models.StoreAbout
import com.elmerio.views.SendCommentCell
import com.elmerio.views.widgets.ElmerioIcons
import gifting.GiftingImageSelected
import kotlinx.coroutines.sync.MutexImpl
import args.FragmentArgsBuilder
import navargs.PageInfoArgs
import toast.ToastView
import utils.LayoutUtils
import app.reflect.privateField

class MultiActionLambda(
    private val kind: Int,
    private val target: Any?,
    private val payload: Any?
) : (Any?) -> Any? {

    /**
     * Kinds 3 to 5 forward the text with the option id to a date or time view's callback, and kind
     * 4 accepts a null option and passes a null id; every other kind, including 8, first unbinds
     * all camera use cases when target is a ProcessCameraProvider (skipped when target is null),
     * then passes the text to payload as a callback.
     */
    fun invoke(s: String) {
        when (kind) {
            3 -> (target as DateOptionView).onSetDate?.invoke(s, (payload as ProductOption).id)

            4 -> (target as TimeOptionView).onSetTime?.invoke(s, (payload as ProductOption?)?.id)

            5 -> (target as TimeOptionView2).onSetTime?.invoke(s, (payload as ProductOption).id)

            else -> {
                (target as androidx.camera.lifecycle.ProcessCameraProvider?)?.unbindAll()
                @Suppress("UNCHECKED_CAST")
                (payload as (String) -> Unit).invoke(s)
            }
        }
    }

    /**
     * Returns Unit for every kind except 7, where a StoreAbout without an id yields null and
     * nothing else happens.
     */
    override fun invoke(o: Any?): Any? {
        when (kind) {
            0 -> handleClick(o as View)
            1 -> handleClick(o as View)

            2 -> {
                (target as ProductOptionsAdapter).onInputChanged?.invoke(
                    payload as ProductOption,
                    o.toString()
                )
            }
            3 -> invoke(o as String)
            4 -> invoke(o as String)
            5 -> invoke(o as String)
            6 -> handleClick(o as View)
            7 -> {
                val about = o as StoreAbout
                // With an id, the options sheet is dismissed first and then the settings fragment
                // navigates to the page info destination; a null name becomes an empty title.
                return about.id?.let { id ->
                    (target as SettingsOptionsSheetFragment).dismiss()
                    (payload as SettingsFragment).navigateTo(
                        R.id.action_global_pageInfoFragment,
                        PageInfoArgs.create(
                            about.name ?: "",
                            id
                        )
                    )
                    Unit
                }
            }
            8 -> invoke(o as String)
            9 -> handleClick(o as View)
            10 -> handleError(o as Throwable?)
            11 -> handleError(o as Throwable?)
            else -> handleError(o as Throwable?)
        }
        return Unit
    }

    /**
     * Kind 0 opens another more-details sheet built from the target sheet's product details, kind
     * 1 clears the gift image choice, kind 6 forwards the rating, and every other kind sends a
     * comment.
     */
    fun handleClick(view: View) {
        when (kind) {
            0 -> {
                MoreProductDetailsSheetFragment().also { sheet ->
                    val target = target as MoreProductDetailsSheetFragment
                    val details = target.getProductDetails()
                    sheet.arguments = FragmentArgsBuilder.moreDetailsArgs(details, false)
                    val hbind = payload as CommentCellHolder
                    // The new sheet is shown on the activity's fragment manager, not a child
                    // manager; if the context does not resolve to MainActivity, the sheet is built
                    // but never shown.
                    val activity = LayoutUtils.findActivity(hbind.root.context) as? MainActivity
                        ?: return
                    val fm = activity.supportFragmentManager ?: return
                    sheet.show(fm, "MoreProductDetailsSheetFragment")
                }
            }
            1 -> {
                (target as ElmerioIcons).setVisibility(8)
                (payload as GiftingSystemSheetFragment).selectedImageUrl = ""
                ((payload as GiftingSystemSheetFragment).giftImagesAdapter.selectedHolder as SelectionViewHolder?)?.setStrokeSelected(false)
                (payload as GiftingSystemSheetFragment).handleAction(GiftingImageSelected(null))
            }
            6 -> (target as OrderRatingView).onClick?.invoke(payload as OrderRating?)
            else -> {
                val input = target as CommentInputView
                // Empty text sends nothing; otherwise the keyboard is hidden, the text goes to the
                // callback, and only then is the field cleared, so the callback receives the typed
                // text.
                input.commentEdit.text.toString().length.takeIf { it > 0 }?.let { _ ->
                    val cell = payload as SendCommentCell
                    LayoutUtils.hideKeyboard(cell.binding.commentEdit)
                    cell.argOnSendFeedbackClicked?.invoke(input.commentEdit.text.toString())
                    input.commentEdit.text?.clear()
                }
            }
        }
    }

    /**
     * The throwable is not read; only kind decides which cleanup runs.
     */
    fun handleError(e: Throwable?) {
        when (kind) {
            10 -> {
                (target as ToastView).handler.removeCallbacks(payload as Runnable)
            }
            // payload is MutexImpl's private inner CancellableContinuationWithOwner.
            11 -> (target as MutexImpl).unlock(payload!!.privateField("owner"))
            else -> (target as MutexImpl).unlock(payload)
        }
    }
}
