/*
 * Abstract binding for source_list_refer_frag. It holds the popup holder, a RecyclerView, a tips
 * text view and the image that closes it, plus the bindable ViewEvent. The inflate overloads call
 * ViewDataBinding.inflateInternal with R.layout.source_list_refer_frag, and the bind overloads
 * call ViewDataBinding.bind. Overloads without a component use
 * DataBindingUtil.getDefaultComponent(). setViewEvent is left to SourceListReferFragBindingImpl.
 */
package com.rendalin.miiread.databinding;

import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.appcompat.widget.AppCompatImageView;
import androidx.databinding.Bindable;
import androidx.databinding.DataBindingUtil;
import androidx.databinding.ViewDataBinding;
import androidx.recyclerview.widget.RecyclerView;

import com.rendalin.miiread.R;
import com.briletec.libapparch.ui.bind.ViewEvent;

public abstract class SourceListReferFragBinding extends ViewDataBinding {
    @NonNull
    public final View popupHolder;
    /**
     * This is a plain androidx RecyclerView, not the UIRecyclerView used by the import fragment
     * binding.
     */
    @NonNull
    public final RecyclerView recyclerView;
    @NonNull
    public final androidx.appcompat.widget.AppCompatTextView tips;
    /**
     * This is the one view the implementation gives mViewEvent to, as its click listener.
     */
    @NonNull
    public final AppCompatImageView tipsClose;
    /**
     * This may be null. A null value clears the close image's click handler on the next
     * executeBindings.
     */
    @Bindable
    public ViewEvent mViewEvent;

    /**
     * The implementation passes 0 for _localFieldCount, so no field of this binding is observed.
     */
    public SourceListReferFragBinding(Object _bindingComponent, View _root, int _localFieldCount
        , View popupHolder
        , RecyclerView recyclerView
        , androidx.appcompat.widget.AppCompatTextView tips
        , AppCompatImageView tipsClose
    ) {
        super(_bindingComponent, _root, _localFieldCount);
        this.popupHolder = popupHolder;
        this.recyclerView = recyclerView;
        this.tips = tips;
        this.tipsClose = tipsClose;
    }

    @Nullable
    public ViewEvent getViewEvent() {
        return mViewEvent;
    }

    /**
     * The implementation stores the event, raises bit 0x1, notifies id 12 and requests a rebind.
     */
    public abstract void setViewEvent(@Nullable ViewEvent viewEvent);

    @NonNull
    public static SourceListReferFragBinding inflate(@NonNull LayoutInflater inflater, @Nullable ViewGroup root, boolean attachToRoot) {
        // This overload uses the default component. root supplies the parent, and the view is
        // attached only when attachToRoot is true.
        return inflate(inflater, root, attachToRoot, DataBindingUtil.getDefaultComponent());
    }
    @Deprecated
    @NonNull
    public static SourceListReferFragBinding inflate(@NonNull LayoutInflater inflater, @Nullable ViewGroup root, boolean attachToRoot, @Nullable Object bindingComponent) {
        return (SourceListReferFragBinding) ViewDataBinding.inflateInternal(inflater, R.layout.source_list_refer_frag, root, attachToRoot, bindingComponent);
    }
    @NonNull
    public static SourceListReferFragBinding inflate(@NonNull LayoutInflater inflater) {
        return inflate(inflater, DataBindingUtil.getDefaultComponent());
    }
    @Deprecated
    @NonNull
    public static SourceListReferFragBinding inflate(@NonNull LayoutInflater inflater, @Nullable Object bindingComponent) {
        // The view is inflated without a parent, and the caller attaches getRoot() itself.
        return (SourceListReferFragBinding) ViewDataBinding.inflateInternal(inflater, R.layout.source_list_refer_frag, null, false, bindingComponent);
    }
    public static SourceListReferFragBinding bind(@NonNull View view) {
        // The view must come from source_list_refer_frag for the cast to this type to hold.
        return bind(view, DataBindingUtil.getDefaultComponent());
    }
    @Deprecated
    public static SourceListReferFragBinding bind(@NonNull View view, @Nullable Object bindingComponent) {
        return (SourceListReferFragBinding) ViewDataBinding.bind(bindingComponent, view, R.layout.source_list_refer_frag);
    }
}
