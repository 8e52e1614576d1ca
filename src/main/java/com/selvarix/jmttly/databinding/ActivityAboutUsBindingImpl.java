/*
 * Concrete binding for the about-us layout. It finds the root LinearLayout and the two id-carrying
 * views by slot, passes them to the base class, and tracks pending work in one dirty-flag field.
 * No view expression is bound, so executeBindings only resets the flags, and setM stores the model
 * without scheduling a rebind.
 */
package com.selvarix.jmttly.databinding;

import android.view.View;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.databinding.ViewDataBinding;

import com.selvarix.jmttly.R;

public class ActivityAboutUsBindingImpl extends ActivityAboutUsBinding  {

    @Nullable
    private static final ViewDataBinding.IncludedLayouts sIncludes = null;
    @Nullable
    private static final android.util.SparseIntArray sViewsWithIds = new android.util.SparseIntArray();
    static {
        // Each view id maps to its slot in the bindings array: itemImage to 1 and versionName to
        // 2, with slot 0 for the root.
        sViewsWithIds.put(R.id.itemImage, 1);
        sViewsWithIds.put(R.id.versionName, 2);
    }
    @NonNull
    private final android.widget.LinearLayout mboundView0;

    public ActivityAboutUsBindingImpl(@Nullable androidx.databinding.DataBindingComponent bindingComponent, @NonNull View root) {
        // 3 is the size of the bindings array: one slot for the root plus one for each mapped id.
        this(bindingComponent, root, mapBindings(bindingComponent, root, 3, sIncludes, sViewsWithIds));
    }
    private ActivityAboutUsBindingImpl(androidx.databinding.DataBindingComponent bindingComponent, View root, Object[] bindings) {
        super(bindingComponent, root, 0
            , (android.widget.ImageView) bindings[1]
            , (android.widget.TextView) bindings[2]
            );
        // bindings[0] holds the root. Its tag is cleared, and then setRootTag stores this binding
        // on the root view.
        this.mboundView0 = (android.widget.LinearLayout) bindings[0];
        this.mboundView0.setTag(null);
        setRootTag(root);
        invalidateAll();
    }

    @Override
    public void invalidateAll() {
        synchronized(this) {
                // Any nonzero value makes hasPendingBindings report true until executeBindings
                // resets it to 0. This also replaces the all-ones initial value during
                // construction.
                mDirtyFlags = 0x2L;
        }
        requestRebind();
    }

    @Override
    public boolean hasPendingBindings() {
        synchronized(this) {
            if (mDirtyFlags != 0) {
                return true;
            }
        }
        return false;
    }

    @Override
    public boolean setVariable(int variableId, @Nullable Object variable)  {
        boolean variableSet = true;
        // 2 为变量 m 的 id
        if (2 == variableId) {
            setM((com.selvarix.jmttly.base.BaseViewModel) variable);
        }
        else {
            // Any id other than 2 is reported as not set, so a caller can tell this layout does
            // not use that variable.
            variableSet = false;
        }
            return variableSet;
    }

    public void setM(@Nullable com.selvarix.jmttly.base.BaseViewModel M) {
        // Only stores the model; no dirty bit is set and no rebind is requested.
        this.mM = M;
    }

    @Override
    protected boolean onFieldChange(int localFieldId, Object object, int fieldId) {
        return false;
    }

    @Override
    protected void executeBindings() {
        synchronized(this) {
            // Nothing is bound from the model, so a pass just clears the pending state.
            mDirtyFlags = 0;
        }
    }
    // dirty flag
    private  long mDirtyFlags = 0xffffffffffffffffL;
}
