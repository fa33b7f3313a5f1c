/*
 * Base for the comment cell: it holds thirteen views and two variables, the comment and the
 * language words, which the concrete subclass fills and reads when it binds. The subclass
 * constructor passes every view in, and its binding pass decides what reaches them. The base
 * itself observes no fields and accepts no variables by id.
 */
package app.databinding;

import android.view.View;

import androidx.appcompat.widget.AppCompatImageView;
import androidx.constraintlayout.widget.ConstraintLayout;
import androidx.databinding.ViewDataBinding;

import com.elmerio.models.Comment;
import com.elmerio.models.LanguageWords;
import com.elmerio.views.widgets.ElmerioIcons;
import com.elmerio.views.widgets.ElmerioTextView;
import com.google.android.material.imageview.ShapeableImageView;
import com.iarcuschin.simpleratingbar.SimpleRatingBar;

/**
 * Views and variables of layout cell_comment: the commenter's avatar, name, city, date and text,
 * the rating, the report button and the store's reply, with the comment and the language words as
 * variables. {@link CellCommentBinding} fills them and runs the binding passes.
 */
public abstract class CellCommentBase extends ViewDataBinding {
    public final ShapeableImageView avatarImage;
    public final ElmerioIcons btnReport;
    public final SimpleRatingBar ratingStar;
    public final ConstraintLayout replayContainer;
    public final AppCompatImageView replayIcon;
    public final ElmerioTextView contentText;
    public final ElmerioTextView cityText;
    public final ElmerioTextView nameText;
    public final ElmerioTextView dateText;
    public final ElmerioTextView hasOrderBadge;
    public final ElmerioTextView welcomeText;
    public final ElmerioTextView replyDateText;
    public final ElmerioTextView replyContentText;

    /**
     * Both variables are protected and start null, and only subclass code can assign them, since
     * this base has no setters.
     */
    protected Comment mComment;
    protected LanguageWords mLanguageWords;

    protected CellCommentBase(Object bindingComponent, View root, ShapeableImageView avatarImage, ElmerioIcons btnReport,
            SimpleRatingBar ratingStar, ConstraintLayout replayContainer, AppCompatImageView replayIcon,
            ElmerioTextView contentText, ElmerioTextView cityText, ElmerioTextView nameText, ElmerioTextView dateText,
            ElmerioTextView hasOrderBadge, ElmerioTextView welcomeText, ElmerioTextView replyDateText,
            ElmerioTextView replyContentText) {
        // Passes zero observed fields, matching onFieldChange always returning false.
        super(bindingComponent, root, 0);
        this.avatarImage = avatarImage;
        this.btnReport = btnReport;
        this.ratingStar = ratingStar;
        this.replayContainer = replayContainer;
        this.replayIcon = replayIcon;
        this.contentText = contentText;
        this.cityText = cityText;
        this.nameText = nameText;
        this.dateText = dateText;
        this.hasOrderBadge = hasOrderBadge;
        this.welcomeText = welcomeText;
        this.replyDateText = replyDateText;
        this.replyContentText = replyContentText;
    }

    @Override
    protected boolean onFieldChange(int localFieldId, Object object, int fieldId) {
        return false;
    }

    @Override
    public boolean setVariable(int variableId, Object value) {
        // Refuses every id, so the comment and the words cannot be set through setVariable on this
        // base.
        return false;
    }
}
