/*
 * Binds one comment row: avatar, city, content, date and reply texts come from a Comment, while
 * the has-order badge label and the visitor fallback for the name come from LanguageWords. The
 * badge shape and the welcome text are fixed. The constructor maps views into a 20-slot array,
 * clears their tags, registers itself on the root and calls invalidateAll. That sets bit 0x4,
 * which every mask in executeBindings includes, so the first pass binds everything. Later passes
 * choose work by bit: 0x1 drives the Comment reads, 0x2 the LanguageWords reads, and 0x10 is
 * raised during the pass when the customer name is null.
 */
package app.databinding;

import android.util.SparseIntArray;
import android.view.View;

import com.badrsystems.lahmetak.R;

import adapters.TextBindingAdapter;
import utils.LayoutUtils;
import app.support.ShapeBindingAdapter;

public final class CellCommentBinding extends CellCommentBase {

    /**
     * Maps layout ids to slots 10 to 19 of the bindings array; the private constructor casts slots
     * by number, so changing a slot here means changing the matching cast.
     */
    public static final SparseIntArray viewIdIndex = new SparseIntArray();
    static {
        viewIdIndex.put(R.id.comment_container, 10);
        viewIdIndex.put(R.id.right_info_container, 11);
        viewIdIndex.put(R.id.rating_star, 12);
        viewIdIndex.put(R.id.left_info_container, 13);
        viewIdIndex.put(R.id.barrier, 14);
        viewIdIndex.put(R.id.btn_report, 15);
        viewIdIndex.put(R.id.replay_icon, 16);
        viewIdIndex.put(R.id.replay_container, 17);
        viewIdIndex.put(R.id.replay_avatar_img, 18);
        viewIdIndex.put(R.id.line_view, 19);
    }

    public CellCommentBinding(View root) {
        // 20 is the array size, one past the highest viewIdIndex slot, 19.
        this(root, androidx.databinding.ViewDataBinding.mapBindings(null, root, 20, null, viewIdIndex));
    }

    private CellCommentBinding(View root, Object[] bindings) {
        // The argument order must match the base constructor's parameters, not slot order; each
        // cast throws ClassCastException if the layout holds another view type at that slot.
        super(null, root
            , (com.google.android.material.imageview.ShapeableImageView) bindings[1]
            , (com.elmerio.views.widgets.ElmerioIcons) bindings[15]
            , (com.iarcuschin.simpleratingbar.SimpleRatingBar) bindings[12]
            , (androidx.constraintlayout.widget.ConstraintLayout) bindings[17]
            , (androidx.appcompat.widget.AppCompatImageView) bindings[16]
            , (com.elmerio.views.widgets.ElmerioTextView) bindings[4]
            , (com.elmerio.views.widgets.ElmerioTextView) bindings[3]
            , (com.elmerio.views.widgets.ElmerioTextView) bindings[6]
            , (com.elmerio.views.widgets.ElmerioTextView) bindings[5]
            , (com.elmerio.views.widgets.ElmerioTextView) bindings[2]
            , (com.elmerio.views.widgets.ElmerioTextView) bindings[9]
            , (com.elmerio.views.widgets.ElmerioTextView) bindings[8]
            , (com.elmerio.views.widgets.ElmerioTextView) bindings[7]
        );
        // Ten views get their tags cleared once mapBindings has placed them: the root container at
        // slot 0 and nine bound views.
        this.avatarImage.setTag(null);
        ((androidx.constraintlayout.widget.ConstraintLayout) bindings[0]).setTag(null);
        this.hasOrderBadge.setTag(null);
        this.cityText.setTag(null);
        this.contentText.setTag(null);
        this.dateText.setTag(null);
        this.nameText.setTag(null);
        this.replyContentText.setTag(null);
        this.replyDateText.setTag(null);
        this.welcomeText.setTag(null);
        // Stores this binding on the root view under R.id.dataBinding, so code that holds only the
        // view can find its binding.
        root.setTag(R.id.dataBinding, this);
        invalidateAll();
    }

    @Override
    public final void invalidateAll() {
        synchronized(this) {
            // Overwrites rather than ORs the flags. Earlier bits are dropped, but 0x4 alone
            // satisfies the 0x5, 0x6 and 0x7 masks, so every read runs again.
            mDirtyFlags = 0x4L;
        }
        requestRebind();
    }

    @Override
    public final boolean hasPendingBindings() {
        synchronized(this) {
            if (mDirtyFlags != 0) {
                return true;
            }
        }
        return false;
    }

    @Override
    public final void executeBindings() {
        long dirtyFlags = 0;
        // Takes a snapshot and clears the shared flags in one locked step; bits set by another
        // thread during this pass stay in mDirtyFlags for the next pass.
        synchronized(this) {
            dirtyFlags = mDirtyFlags;
            mDirtyFlags = 0;
        }
        com.elmerio.models.Comment comment = mComment;
        com.elmerio.models.LanguageWords languageWords = mLanguageWords;
        java.lang.String commentReplyContent = null;
        com.elmerio.models.Customer commentCustomer = null;
        java.lang.String commentCustomerCity = null;
        java.lang.String languageWordsBlocksCommentsHasOrder = null;
        com.elmerio.models.LanguageWords.BlocksWords languageWordsBlocks = null;
        com.elmerio.models.LanguageWords.ElmerioHashMap languageWordsBlocksComments = null;
        java.lang.String languageWordsBlocksCommentsVisitor = null;
        java.lang.String commentCustomerName = null;
        com.elmerio.models.Comment commentReply = null;
        java.lang.String commentCommentDate = null;
        java.lang.String commentContent = null;
        java.lang.String commentCustomerNameOrVisitor = null;
        boolean customerNameIsNull = false;
        java.lang.String commentCustomerAvatar = null;

        if ((dirtyFlags & 0x7L) != 0) {
            if ((dirtyFlags & 0x5L) != 0) {
                // read (comment.getContent())
                commentContent = (comment != null) ? comment.getContent() : null;
                // read (comment.getCommentDate())
                commentCommentDate = (comment != null) ? comment.getCommentDate() : null;
                // read (comment.getReply())
                commentReply = (comment != null) ? comment.getReply() : null;
                // read (comment.getReply().getContent())
                commentReplyContent = (commentReply != null) ? commentReply.getContent() : null;
            }
            // read (comment.getCustomer())
            commentCustomer = (comment != null) ? comment.getCustomer() : null;

            // Avatar and city are read only for Comment-related bits. The name below is read for
            // any bit in 0x7, because nameText also depends on LanguageWords through the visitor
            // fallback.
            if ((dirtyFlags & 0x5L) != 0 && commentCustomer != null) {
                // read (comment.getCustomer().getAvatar())
                commentCustomerAvatar = commentCustomer.getAvatar();
                // read (comment.getCustomer().getCity())
                commentCustomerCity = commentCustomer.getCity();
            }
            // read (comment.getCustomer().getName())
            commentCustomerName = (commentCustomer != null) ? commentCustomer.getName() : null;
            customerNameIsNull = (commentCustomerName) == (null);
            if((dirtyFlags & 0x7L) != 0) {
                // the visitor label is only read when the customer has no name
                if(customerNameIsNull) {
                        dirtyFlags |= 0x10L;
                }
                else {
                        dirtyFlags |= 0x8L;
                }
            }
        }
        if ((dirtyFlags & 0x6L) != 0) {
            // read (languageWords.getBlocks())
            languageWordsBlocks = (languageWords != null) ? languageWords.getBlocks() : null;
            // read ((languageWords.getBlocks()).getComments())
            languageWordsBlocksComments = (languageWordsBlocks != null) ? languageWordsBlocks.getComments() : null;
            // read (((languageWords.getBlocks()).getComments()).get("has_order"))
            languageWordsBlocksCommentsHasOrder = (languageWordsBlocksComments != null) ? languageWordsBlocksComments.get("has_order") : null;
        }
        // Repeats the getBlocks and getComments reads because the 0x6 block above may not have
        // run. With only 0x1 dirty and a null name, languageWordsBlocks is still null at this
        // point.
        if ((dirtyFlags & 0x10L) != 0) {
            if (languageWords != null) {
                languageWordsBlocks = languageWords.getBlocks();
            }
            if (languageWordsBlocks != null) {
                languageWordsBlocksComments = languageWordsBlocks.getComments();
            }
            // read (((languageWords.getBlocks()).getComments()).get("visitor"))
            languageWordsBlocksCommentsVisitor = (languageWordsBlocksComments != null) ? languageWordsBlocksComments.get("visitor") : null;
        }
        if ((dirtyFlags & 0x7L) != 0) {
            // Example: for a customer whose name is null, nameText gets the "visitor" entry of the
            // LanguageWords comments map, or null if that map or entry is missing. A non-null name
            // is used as is.
            commentCustomerNameOrVisitor = customerNameIsNull ? languageWordsBlocksCommentsVisitor : commentCustomerName;
        }

        // Comment-derived views update when 0x1 or 0x4 is set; the reply date is read inline and
        // gives null when there is no reply.
        if ((dirtyFlags & 0x5L) != 0) {

            LayoutUtils.loadImage(this.avatarImage, commentCustomerAvatar, R.drawable.ic_guest, 0);
            TextBindingAdapter.setText(this.cityText, commentCustomerCity);
            TextBindingAdapter.setText(this.contentText, commentContent);
            TextBindingAdapter.setText(this.dateText, commentCommentDate);
            TextBindingAdapter.setText(this.replyContentText, commentReplyContent);
            TextBindingAdapter.setText(this.replyDateText, (commentReply != null) ? commentReply.getCommentDate() : null);
        }
        // The badge text follows LanguageWords, so it updates on 0x2 or 0x4.
        if ((dirtyFlags & 0x6L) != 0) {

            TextBindingAdapter.setText(this.hasOrderBadge, languageWordsBlocksCommentsHasOrder);
        }
        // The badge shape and welcome text use only a color resource, fixed numbers and a fixed
        // literal, so they run only on 0x4, the bit invalidateAll sets.
        if ((dirtyFlags & 0x4L) != 0) {

            ShapeBindingAdapter.setShape(this.hasOrderBadge, getColorFromResource(this.hasOrderBadge, R.color.lighter_border),
                    0.0f,                      0,
                    16.0f, 0.0f, 0.0f, 0.0f, 0.0f,
                    0
            );
            TextBindingAdapter.setText(this.welcomeText, "متجر النموذج");
        }
        // nameText is set for any bit in 0x7 because the chosen text can change with either the
        // Comment or LanguageWords.
        if ((dirtyFlags & 0x7L) != 0) {

            TextBindingAdapter.setText(this.nameText, commentCustomerNameOrVisitor);
        }
    }

    // dirty flag
    public  long mDirtyFlags = 0xffffffffffffffffL;}
