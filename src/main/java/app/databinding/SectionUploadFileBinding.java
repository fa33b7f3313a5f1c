/*
 * Finds the views of an inflated section_upload_file layout: the option's labels, the pick-file
 * control, and the row for a picked file with its progress and remove control. The binding holds
 * no state. Callers show, hide and update these views themselves, since the rebind hooks are
 * empty.
 */
package app.databinding;

import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import androidx.databinding.ViewDataBinding;
import com.badrsystems.lahmetak.R;

/**
 * Binding of layout section_upload_file: a file option's title and description, the pick-file button, and the picked file with its upload progress and remove button.
 */
public class SectionUploadFileBinding extends ViewDataBinding {
    public final com.elmerio.views.widgets.ElmerioTextView tvSectionTitle;
    public final com.elmerio.views.widgets.ElmerioTextView tvSectionSubtitle;
    public final com.elmerio.views.widgets.ElmerioTextWithIconView tvSelectFile;
    public final android.widget.LinearLayout containerFileUpload;
    public final com.elmerio.views.widgets.ElmerioTextView tvFileName;
    public final android.widget.ImageView btnRemoveFile;
    public final android.widget.ProgressBar uploadProgress;
    public final com.elmerio.views.widgets.ElmerioTextView tvUploadProgress;

    /**
     * Each lookup searches root's whole tree; an id the layout lacks leaves its field null.
     */
    public SectionUploadFileBinding(View root) {
        super((Object) null, root, 0);
        this.tvSectionTitle = root.findViewById(R.id.tv_section_title);
        this.tvSectionSubtitle = root.findViewById(R.id.tv_section_subtitle);
        this.tvSelectFile = root.findViewById(R.id.tv_select_file);
        this.containerFileUpload = root.findViewById(R.id.container_file_upload);
        this.tvFileName = root.findViewById(R.id.tv_file_name);
        this.btnRemoveFile = root.findViewById(R.id.btn_remove_file);
        this.uploadProgress = root.findViewById(R.id.upload_progress);
        this.tvUploadProgress = root.findViewById(R.id.tv_upload_progress);
    }

    /**
     * Inflates without a parent, so the root's layout params are not generated and the view is
     * returned unattached.
     */
    public static SectionUploadFileBinding inflate(LayoutInflater inflater) {
        return inflate(inflater, null, false);
    }

    /**
     * With attachToParent true, the inflater returns the parent, so the lookups run from there.
     */
    public static SectionUploadFileBinding inflate(LayoutInflater inflater, ViewGroup parent, boolean attachToParent) {
        return new SectionUploadFileBinding(inflater.inflate(R.layout.section_upload_file, parent, attachToParent));
    }

    @Override
    protected boolean onFieldChange(int localFieldId, Object object, int fieldId) {
        return false;
    }

    @Override
    public boolean setVariable(int variableId, Object value) {
        return false;
    }

    /**
     * Empty, so executePendingBindings changes nothing and no view is refreshed from data.
     */
    @Override
    protected void executeBindings() {
    }

    @Override
    public void invalidateAll() {
    }

    @Override
    public boolean hasPendingBindings() {
        return false;
    }
}
