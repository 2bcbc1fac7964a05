/*
 * Abstract binding for source_list_import_frag. It exposes the included app bar as its own
 * AppbarSourceImportBinding, along with the container frame, a question image button, a popup
 * holder view, a UIRecyclerView and an intro text view. mViewEvent is the one bindable variable,
 * and the implementation turns it into click handling. The static inflate and bind overloads
 * resolve to ViewDataBinding.inflateInternal or ViewDataBinding.bind with
 * R.layout.source_list_import_frag. When no component is given, they use
 * DataBindingUtil.getDefaultComponent().
 */
package com.rendalin.miiread.databinding;

import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.databinding.Bindable;
import androidx.databinding.DataBindingUtil;
import androidx.databinding.ViewDataBinding;

import com.rendalin.miiread.R;
import com.rendalin.miiread.ui.widget.views.UIRecyclerView;
import com.briletec.libapparch.ui.bind.ViewEvent;

public abstract class SourceListImportFragBinding extends ViewDataBinding {
    /**
     * This is a nested binding rather than a view, so the included layout's own views are reached
     * through it.
     */
    @NonNull
    public final AppbarSourceImportBinding appbar;
    @NonNull
    public final android.widget.FrameLayout appbarContainer;
    @NonNull
    public final androidx.appcompat.widget.AppCompatImageButton fabQuestion;
    /**
     * This is typed as a plain View, and the implementation sets no listener on it.
     */
    @NonNull
    public final View popupHolder;
    @NonNull
    public final UIRecyclerView recyclerView;
    @NonNull
    public final androidx.appcompat.widget.AppCompatTextView sourceIntro;
    /**
     * This holds the last value passed to setViewEvent and may be null.
     */
    @Bindable
    public ViewEvent mViewEvent;

    /**
     * The implementation passes 1 for _localFieldCount, which reserves observed-field slot 0 for
     * the appbar binding.
     */
    public SourceListImportFragBinding(Object _bindingComponent, View _root, int _localFieldCount
        , AppbarSourceImportBinding appbar
        , android.widget.FrameLayout appbarContainer
        , androidx.appcompat.widget.AppCompatImageButton fabQuestion
        , View popupHolder
        , UIRecyclerView recyclerView
        , androidx.appcompat.widget.AppCompatTextView sourceIntro
    ) {
        super(_bindingComponent, _root, _localFieldCount);
        this.appbar = appbar;
        this.appbarContainer = appbarContainer;
        this.fabQuestion = fabQuestion;
        this.popupHolder = popupHolder;
        this.recyclerView = recyclerView;
        this.sourceIntro = sourceIntro;
    }

    @Nullable
    public ViewEvent getViewEvent() {
        return mViewEvent;
    }

    /**
     * The implementation stores the value, raises dirty bit 0x2, notifies id 12 and requests a
     * rebind.
     */
    public abstract void setViewEvent(@Nullable ViewEvent viewEvent);

    @NonNull
    public static SourceListImportFragBinding inflate(@NonNull LayoutInflater inflater, @Nullable ViewGroup root, boolean attachToRoot) {
        // This overload uses the default component. The view is added under root only when
        // attachToRoot is true.
        return inflate(inflater, root, attachToRoot, DataBindingUtil.getDefaultComponent());
    }
    @Deprecated
    @NonNull
    public static SourceListImportFragBinding inflate(@NonNull LayoutInflater inflater, @Nullable ViewGroup root, boolean attachToRoot, @Nullable Object bindingComponent) {
        return (SourceListImportFragBinding) ViewDataBinding.inflateInternal(inflater, R.layout.source_list_import_frag, root, attachToRoot, bindingComponent);
    }
    @NonNull
    public static SourceListImportFragBinding inflate(@NonNull LayoutInflater inflater) {
        return inflate(inflater, DataBindingUtil.getDefaultComponent());
    }
    @Deprecated
    @NonNull
    public static SourceListImportFragBinding inflate(@NonNull LayoutInflater inflater, @Nullable Object bindingComponent) {
        // The view is inflated with no parent, so the caller must attach binding.getRoot() itself.
        return (SourceListImportFragBinding) ViewDataBinding.inflateInternal(inflater, R.layout.source_list_import_frag, null, false, bindingComponent);
    }
    public static SourceListImportFragBinding bind(@NonNull View view) {
        // The view must come from source_list_import_frag for the cast to this type to hold.
        return bind(view, DataBindingUtil.getDefaultComponent());
    }
    @Deprecated
    public static SourceListImportFragBinding bind(@NonNull View view, @Nullable Object bindingComponent) {
        return (SourceListImportFragBinding) ViewDataBinding.bind(bindingComponent, view, R.layout.source_list_import_frag);
    }
}
