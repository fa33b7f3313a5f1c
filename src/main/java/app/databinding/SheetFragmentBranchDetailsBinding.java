/*
 * Finds the views of an inflated sheet_fragment_branch_details layout: the map frame, the contact
 * rows and headings, and the working-hours list. Nothing is bound; the sheet fills each view
 * itself, and the rebind hooks are empty.
 */
package app.databinding;

import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.TextView;
import androidx.recyclerview.widget.RecyclerView;
import com.elmerio.views.widgets.ElmerioTextWithIconView;

import androidx.databinding.ViewDataBinding;

import com.badrsystems.lahmetak.R;

/**
 * Binding of layout sheet_fragment_branch_details, a branch's details sheet: the map's frame,
 * the contact rows (WhatsApp, phone, telephone) with their heading, and the working hours list
 * with its heading.
 */
public class SheetFragmentBranchDetailsBinding extends ViewDataBinding {
    /**
     * Typed only as ViewGroup, so any container type used in the layout is accepted.
     */
    public final ViewGroup clMap;
    public final TextView contactInformationHeading;
    public final ElmerioTextWithIconView whatsAppItem;
    public final ElmerioTextWithIconView phoneItem;
    public final ElmerioTextWithIconView telephoneItem;
    public final TextView workingHoursHeading;
    public final RecyclerView rvWorkingHours;

    /**
     * Each field is looked up by id under root; an id the layout lacks leaves that field null.
     */
    public SheetFragmentBranchDetailsBinding(View root) {
        super((Object) null, root, 0);
        this.clMap = root.findViewById(R.id.cl_map);
        this.contactInformationHeading = root.findViewById(R.id.contact_information_heading);
        this.whatsAppItem = root.findViewById(R.id.whats_app_item);
        this.phoneItem = root.findViewById(R.id.phone_item);
        this.telephoneItem = root.findViewById(R.id.telephone_item);
        this.workingHoursHeading = root.findViewById(R.id.working_hours_heading);
        this.rvWorkingHours = root.findViewById(R.id.rv_working_hours);
    }

    /**
     * If attachToParent is true, the inflater returns parent, and the lookups run over the
     * parent's tree.
     */
    public static SheetFragmentBranchDetailsBinding inflate(LayoutInflater inflater, ViewGroup parent, boolean attachToParent) {
        return new SheetFragmentBranchDetailsBinding(inflater.inflate(R.layout.sheet_fragment_branch_details, parent, attachToParent));
    }

    @Override
    protected boolean onFieldChange(int localFieldId, Object object, int fieldId) {
        return false;
    }

    /**
     * Always false: no variable id is handled, so data reaches these views only through their
     * fields.
     */
    @Override
    public boolean setVariable(int variableId, Object value) {
        return false;
    }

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
