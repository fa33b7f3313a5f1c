/*
 * Watches a web view's layout passes and resizes it or its containers. Types 0, 1 and 2 come from
 * the first constructor and differ only in the owner and binding they cast to. Each of them
 * collapses a tall web view by posting an ExpandWebViewRunnable when the products settings enable
 * show more. Type 3 comes from the second constructor, keeps the largest content height seen in an
 * IntRef and stretches the sheet's three containers to fit it.
 */
package app.productdetails

import android.view.View

import com.elmerio.features.store.productDetails.subControllers.MoreProductDetailsSheetFragment
import com.elmerio.views.ElmerioWebView

import app.databinding.ProductDetailsItemBinding as CommentBinding
import app.databinding.CommentCellHolder
import app.databinding.ProductDetailsCommentsItemBinding as CommentSheetBinding
import extensions.dpToPx
import app.scaledSize
import androidx.databinding.ViewDataBinding as LayoutBinding

import kotlin.jvm.internal.Ref

/**
 * Reacts to layout changes of a web view: types 0 to 2 collapse a tall web view when "show more" is enabled,
 * type 3 grows the sheet's containers with the web view's content height.
 */
class WebViewLayoutListener : View.OnLayoutChangeListener {
    /**
     * Owner and extra are untyped because their meaning depends on type: owner is the view holder
     * or fragment for 0 to 2 and the height counter for 3, and extra is the binding for 0 to 2 and
     * the fragment for 3.
     */
    val type: Int
    val webView: ElmerioWebView
    val owner: Any
    val extra: Any

    constructor(
        webView: ElmerioWebView,
        owner: Any,
        extra: LayoutBinding,
        type: Int
    ) {
        this.type = type
        this.webView = webView
        this.owner = owner
        this.extra = extra
    }

    constructor(
        oldHeight: Ref.IntRef,
        webView: ElmerioWebView,
        extra: MoreProductDetailsSheetFragment,
    ) {
        this.type = 3
        // The IntRef carries the height already applied from one layout call to the next.
        this.owner = oldHeight
        this.webView = webView
        this.extra = extra
    }

    override fun onLayoutChange(
        v: View?,
        left: Int,
        top: Int,
        right: Int,
        bottom: Int,
        oldLeft: Int,
        oldTop: Int,
        oldRight: Int,
        oldBottom: Int
    ) {
        when (type) {
            0 -> {
                val view = owner as ProductDetailsViewHolder
                val binding = extra as CommentBinding
                val webViewContentHeight = (webView.contentHeight)
                val collapsePrx = webView.scaledSize(100f.dpToPx())
                // A content height of zero skips the check, so nothing is collapsed before the
                // page has content.
                if (webViewContentHeight != 0) {
                    // Once the runnable has set the height to the truncated threshold, later
                    // layouts fail this test, which stops the collapse from being posted again.
                    if (webView.height > collapsePrx) {
                        view.appSetting.apply {
                            this.products?.apply {
                                if (showMoreDetail) {
                                    // Posting defers the height change until after the current
                                    // layout callback returns.
                                    webView.post(
                                        ExpandWebViewRunnable(
                                            target = binding,
                                            view = webView,
                                            height = collapsePrx,
                                            type = 0
                                        ))
                                }
                            }
                        }
                    }
                }
            }

            // Same steps as type 0, with the comments view holder and its binding.
            1 -> {
                val adapter = owner as CommentsViewHolder
                val binding = extra as CommentSheetBinding
                val webViewContentHeight = (webView.contentHeight)
                val collapsePrx = webView.scaledSize(100f.dpToPx())
                if (webViewContentHeight != 0) {
                    if (webView.height > collapsePrx) {
                        adapter.appSetting.apply {
                            this.products?.apply {
                                if (showMoreDetail) {
                                    webView.post(
                                        ExpandWebViewRunnable(
                                            target = binding,
                                            view = webView,
                                            height = collapsePrx,
                                            type = 1
                                        ))
                                }
                            }
                        }
                    }
                }
            }

            2 -> {
                val f = owner as MoreProductDetailsSheetFragment
                val binding = extra as CommentCellHolder
                val webViewContentHeight = (webView.contentHeight)
                val collapsePrx = webView.scaledSize(100f.dpToPx())
                if (webViewContentHeight != 0) {
                    if (webView.height > collapsePrx) {
                        f.appSetting.apply {
                            this.products?.apply {
                                if (showMoreDetail) {
                                    webView.post(
                                        ExpandWebViewRunnable(
                                            target = binding,
                                            view = webView,
                                            height = collapsePrx,
                                            type = 2
                                        ))
                                }
                            }
                        }
                    }
                }
            }

            else -> {
                val oldHeight = owner as Ref.IntRef
                val f = extra as MoreProductDetailsSheetFragment
                // Containers only ever grow, so a content height equal to or below the stored one
                // changes nothing. For example, a stored 0 and content 500 give heights of 500,
                // 100 dp in pixels plus 500, and 120 dp in pixels plus 500.
                if (oldHeight.element < webView.contentHeight) {
                    // If the fragment's binding is null, the null-checked calls skip the resize,
                    // but the stored height is still updated.
                    oldHeight.element = webView.contentHeight
                    (f.binding as CommentCellHolder?)?.contentContainer?.layoutParams?.height =
                        oldHeight.element
                    (f.binding as CommentCellHolder?)?.middleContainer?.layoutParams?.height =
                        100f.dpToPx() + oldHeight.element
                    (f.binding as CommentCellHolder?)?.outerContainer?.layoutParams?.height =
                        120f.dpToPx() + oldHeight.element
                }
            }
        }

    }

}
