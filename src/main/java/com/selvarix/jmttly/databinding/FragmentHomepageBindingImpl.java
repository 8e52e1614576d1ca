/*
 * Builds the home page binding from an inflated root. One walk of the tree fills 19 slots, with
 * the NestedScrollView root at 0 and the identified views at 1 to 18 in layout order. It casts
 * each slot to its view type and passes them to the parent in parameter order, then clears the
 * root's layout tag, attaches to the root and requests a first bind.
 */
package com.selvarix.jmttly.databinding;

import android.view.View;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.databinding.ViewDataBinding;

import com.selvarix.jmttly.R;

public class FragmentHomepageBindingImpl extends FragmentHomepageBinding  {

    @Nullable
    private static final ViewDataBinding.IncludedLayouts sIncludes = null;
    @Nullable
    private static final android.util.SparseIntArray sViewsWithIds = new android.util.SparseIntArray();
    static {
        // Slots follow layout order: the banner and its dots come first, then history,
        // recommendations, the container and the ranking header and tabs; the ranking list is last
        // at 18.
        sViewsWithIds.put(R.id.vp_banner, 1);
        sViewsWithIds.put(R.id.indicator1, 2);
        sViewsWithIds.put(R.id.indicator2, 3);
        sViewsWithIds.put(R.id.indicator3, 4);
        sViewsWithIds.put(R.id.tv_history_more, 5);
        sViewsWithIds.put(R.id.rv_history_list, 6);
        sViewsWithIds.put(R.id.ll_history_empty_home, 7);
        sViewsWithIds.put(R.id.tv_recommend_more, 8);
        sViewsWithIds.put(R.id.rv_rem_book_list, 9);
        sViewsWithIds.put(R.id.feed_container, 10);
        sViewsWithIds.put(R.id.tv_view_more, 11);
        sViewsWithIds.put(R.id.tv_tab_all, 12);
        sViewsWithIds.put(R.id.tv_tab_latest, 13);
        sViewsWithIds.put(R.id.tv_tab_popular, 14);
        sViewsWithIds.put(R.id.tv_tab_campus, 15);
        sViewsWithIds.put(R.id.tv_tab_adventure, 16);
        sViewsWithIds.put(R.id.tv_tab_ancient, 17);
        sViewsWithIds.put(R.id.rv_ranking_list, 18);
    }
    @NonNull
    private final androidx.core.widget.NestedScrollView mboundView0;

    public FragmentHomepageBindingImpl(@Nullable androidx.databinding.DataBindingComponent bindingComponent, @NonNull View root) {
        // 19 is the 18 identified views plus the root at slot 0.
        this(bindingComponent, root, mapBindings(bindingComponent, root, 19, sIncludes, sViewsWithIds));
    }
    private FragmentHomepageBindingImpl(androidx.databinding.DataBindingComponent bindingComponent, View root, Object[] bindings) {
        // Casts follow the parent's parameters, not the slot numbers: feedContainer is slot 10 but
        // the first argument, and vpBanner, slot 1, is the last. A mismatch here throws
        // ClassCastException or binds the wrong view.
        super(bindingComponent, root, 0
            , (android.widget.FrameLayout) bindings[10]
            , (android.view.View) bindings[2]
            , (android.view.View) bindings[3]
            , (android.view.View) bindings[4]
            , (android.widget.LinearLayout) bindings[7]
            , (androidx.recyclerview.widget.RecyclerView) bindings[6]
            , (androidx.recyclerview.widget.RecyclerView) bindings[18]
            , (androidx.recyclerview.widget.RecyclerView) bindings[9]
            , (android.widget.TextView) bindings[5]
            , (android.widget.TextView) bindings[8]
            , (android.widget.TextView) bindings[16]
            , (android.widget.TextView) bindings[12]
            , (android.widget.TextView) bindings[17]
            , (android.widget.TextView) bindings[15]
            , (android.widget.TextView) bindings[13]
            , (android.widget.TextView) bindings[14]
            , (android.widget.TextView) bindings[11]
            , (androidx.viewpager2.widget.ViewPager2) bindings[1]
            );
        // The root is a NestedScrollView, so the whole home page scrolls as one; its layout tag is
        // cleared once the views are mapped.
        this.mboundView0 = (androidx.core.widget.NestedScrollView) bindings[0];
        this.mboundView0.setTag(null);
        setRootTag(root);
        invalidateAll();
    }
}
