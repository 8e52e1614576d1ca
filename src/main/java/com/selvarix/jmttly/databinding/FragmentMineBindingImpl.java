/*
 * Builds the profile screen binding from an inflated root. A single tree walk fills six slots,
 * with the LinearLayout root at 0 and the rows and container at 1 to 5. The slots are cast and
 * passed to the parent in its alphabetical parameter order, and a first bind is requested.
 */
package com.selvarix.jmttly.databinding;

import android.view.View;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.databinding.ViewDataBinding;

import com.selvarix.jmttly.R;

public class FragmentMineBindingImpl extends FragmentMineBinding  {

    @Nullable
    private static final ViewDataBinding.IncludedLayouts sIncludes = null;
    @Nullable
    private static final android.util.SparseIntArray sViewsWithIds = new android.util.SparseIntArray();
    static {
        // Slots follow layout order: about, message, privacy, clean, then the container at 5; with
        // the root that makes six array entries.
        sViewsWithIds.put(R.id.rl_about, 1);
        sViewsWithIds.put(R.id.rl_message, 2);
        sViewsWithIds.put(R.id.rl_privacy, 3);
        sViewsWithIds.put(R.id.rl_clean, 4);
        sViewsWithIds.put(R.id.feed_container, 5);
    }
    @NonNull
    private final android.widget.LinearLayout mboundView0;

    public FragmentMineBindingImpl(@Nullable androidx.databinding.DataBindingComponent bindingComponent, @NonNull View root) {
        this(bindingComponent, root, mapBindings(bindingComponent, root, 6, sIncludes, sViewsWithIds));
    }
    private FragmentMineBindingImpl(androidx.databinding.DataBindingComponent bindingComponent, View root, Object[] bindings) {
        // feedContainer is slot 5 but the first argument; the rows follow as slots 1, 4, 2 and 3
        // to match the parent's alphabetical parameters.
        super(bindingComponent, root, 0
            , (android.widget.FrameLayout) bindings[5]
            , (android.widget.RelativeLayout) bindings[1]
            , (android.widget.RelativeLayout) bindings[4]
            , (android.widget.RelativeLayout) bindings[2]
            , (android.widget.RelativeLayout) bindings[3]
            );
        this.mboundView0 = (android.widget.LinearLayout) bindings[0];
        this.mboundView0.setTag(null);
        setRootTag(root);
        invalidateAll();
    }
}
