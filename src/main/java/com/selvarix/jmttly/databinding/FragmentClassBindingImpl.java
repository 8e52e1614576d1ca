/*
 * Builds the favourites binding from an inflated root. A single tree walk fills five slots: the
 * LinearLayout root at 0 and the four identified views at 1 to 4. The slots are then cast and
 * passed to the parent in its parameter order, and a first bind is requested.
 */
package com.selvarix.jmttly.databinding;

import android.view.View;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.databinding.ViewDataBinding;

import com.selvarix.jmttly.R;

public class FragmentClassBindingImpl extends FragmentClassBinding  {

    @Nullable
    private static final ViewDataBinding.IncludedLayouts sIncludes = null;
    @Nullable
    private static final android.util.SparseIntArray sViewsWithIds = new android.util.SparseIntArray();
    static {
        // Slots number the views in layout order from 1; with four ids plus the root, mapBindings
        // below allocates five entries.
        sViewsWithIds.put(R.id.feed_container, 1);
        sViewsWithIds.put(R.id.rv_favorite, 2);
        sViewsWithIds.put(R.id.ll_empty_fav, 3);
        sViewsWithIds.put(R.id.btn_empty_fav, 4);
    }
    @NonNull
    private final android.widget.LinearLayout mboundView0;

    public FragmentClassBindingImpl(@Nullable androidx.databinding.DataBindingComponent bindingComponent, @NonNull View root) {
        this(bindingComponent, root, mapBindings(bindingComponent, root, 5, sIncludes, sViewsWithIds));
    }
    private FragmentClassBindingImpl(androidx.databinding.DataBindingComponent bindingComponent, View root, Object[] bindings) {
        // Arguments follow the parent's parameter order, so slot 4 (the empty-view button) comes
        // first and slot 2 (the list) comes last.
        super(bindingComponent, root, 0
            , (android.widget.TextView) bindings[4]
            , (android.widget.FrameLayout) bindings[1]
            , (android.widget.LinearLayout) bindings[3]
            , (androidx.recyclerview.widget.RecyclerView) bindings[2]
            );
        this.mboundView0 = (android.widget.LinearLayout) bindings[0];
        this.mboundView0.setTag(null);
        setRootTag(root);
        invalidateAll();
    }
}
