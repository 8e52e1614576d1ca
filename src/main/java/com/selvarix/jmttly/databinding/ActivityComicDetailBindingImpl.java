/*
 * Binds the comic detail layout. sViewsWithIds gives each view with an id an index into the
 * bindings array, and mapBindings fills that 19-slot array from the view tree. The private
 * constructor casts each slot to the type of the matching field of ActivityComicDetailBinding.
 * Slot 0 is the root LinearLayout, which has no id entry and is kept in mboundView0.
 */
package com.selvarix.jmttly.databinding;

import android.view.View;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.databinding.ViewDataBinding;

import com.selvarix.jmttly.R;

public class ActivityComicDetailBindingImpl extends ActivityComicDetailBinding  {

    @Nullable
    private static final ViewDataBinding.IncludedLayouts sIncludes = null;
    @Nullable
    private static final android.util.SparseIntArray sViewsWithIds = new android.util.SparseIntArray();
    static {
        sViewsWithIds.put(R.id.top_bar, 1);
        sViewsWithIds.put(R.id.iv_back, 2);
        sViewsWithIds.put(R.id.tv_title, 3);
        sViewsWithIds.put(R.id.tv_scroll, 4);
        sViewsWithIds.put(R.id.iv_cover, 5);
        sViewsWithIds.put(R.id.tv_status_tag, 6);
        sViewsWithIds.put(R.id.ll_rating, 7);
        sViewsWithIds.put(R.id.tv_score, 8);
        sViewsWithIds.put(R.id.tv_read_count, 9);
        sViewsWithIds.put(R.id.tv_chapter_count, 10);
        sViewsWithIds.put(R.id.tv_desc, 11);
        sViewsWithIds.put(R.id.feed_container, 12);
        sViewsWithIds.put(R.id.rv_chapter_list, 13);
        sViewsWithIds.put(R.id.bottom_bar, 14);
        sViewsWithIds.put(R.id.btn_fav, 15);
        sViewsWithIds.put(R.id.iv_fav, 16);
        sViewsWithIds.put(R.id.tv_fav, 17);
        sViewsWithIds.put(R.id.btn_start_read, 18);
    }
    @NonNull
    private final android.widget.LinearLayout mboundView0;

    public ActivityComicDetailBindingImpl(@Nullable androidx.databinding.DataBindingComponent bindingComponent, @NonNull View root) {
        // 19 is the array size: the root plus the 18 mapped views.
        this(bindingComponent, root, mapBindings(bindingComponent, root, 19, sIncludes, sViewsWithIds));
    }
    private ActivityComicDetailBindingImpl(androidx.databinding.DataBindingComponent bindingComponent, View root, Object[] bindings) {
        // The third argument is the count of observed local fields, here zero; the slots after it
        // must follow the parent constructor's parameter order, not slot order.
        super(bindingComponent, root, 0
            , (android.widget.LinearLayout) bindings[14]
            , (com.selvarix.jmttly.ComRoundLinearLayout) bindings[15]
            , (com.selvarix.jmttly.ComRoundLinearLayout) bindings[18]
            , (com.csdn.roundview.RoundFrameLayout) bindings[12]
            , (android.widget.ImageView) bindings[2]
            , (com.csdn.roundview.RoundImageView) bindings[5]
            , (android.widget.ImageView) bindings[16]
            , (android.widget.LinearLayout) bindings[7]
            , (androidx.recyclerview.widget.RecyclerView) bindings[13]
            , (android.widget.LinearLayout) bindings[1]
            , (android.widget.TextView) bindings[10]
            , (android.widget.TextView) bindings[11]
            , (android.widget.TextView) bindings[17]
            , (android.widget.TextView) bindings[9]
            , (android.widget.TextView) bindings[8]
            , (androidx.core.widget.NestedScrollView) bindings[4]
            , (com.selvarix.jmttly.ComRoundTextView) bindings[6]
            , (android.widget.TextView) bindings[3]
            );
        this.mboundView0 = (android.widget.LinearLayout) bindings[0];
        // Clears the tag left on the root view; setRootTag then links the root to this binding so
        // it can be found from the view.
        this.mboundView0.setTag(null);
        setRootTag(root);
        // Marks everything dirty so the next binding pass runs in full.
        invalidateAll();
    }
}
