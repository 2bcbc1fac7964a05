/*
 * Provides typed access to the reader menu layout: a container, six menu text views and a bindable
 * ViewEvent. Static factories inflate or bind menu_book_reader. Each short factory supplies
 * DataBindingUtil's default component and delegates to a deprecated overload. That overload passes
 * the layout id to ViewDataBinding and casts the result. A concrete subclass implements
 * setViewEvent.
 */
package com.rendalin.miiread.databinding;

import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.LinearLayout;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.appcompat.widget.AppCompatTextView;
import androidx.databinding.Bindable;
import androidx.databinding.DataBindingUtil;
import androidx.databinding.ViewDataBinding;

import com.rendalin.miiread.R;
import com.briletec.libapparch.ui.bind.ViewEvent;

/**
 * DataBinding: {@code menu_book_reader.xml}.
 */
public abstract class MenuBookReaderBinding extends ViewDataBinding {

    @NonNull
    public final LinearLayout container;

    @NonNull
    public final AppCompatTextView menuBookInfo;

    @NonNull
    public final AppCompatTextView menuChapterCache;

    @NonNull
    public final AppCompatTextView menuChaptersUpdate;

    @NonNull
    public final AppCompatTextView menuCharsetSet;

    @NonNull
    public final AppCompatTextView menuTextCopy;

    @NonNull
    public final AppCompatTextView menuTextFilter;

    @Bindable
    public ViewEvent mViewEvent;

    /**
     * Stores the views a subclass extracted from the inflated layout; localFieldCount goes to
     * ViewDataBinding as the number of observed fields.
     */
    public MenuBookReaderBinding(
            Object bindingComponent,
            View root,
            int localFieldCount,
            LinearLayout container,
            AppCompatTextView menuBookInfo,
            AppCompatTextView menuChapterCache,
            AppCompatTextView menuChaptersUpdate,
            AppCompatTextView menuCharsetSet,
            AppCompatTextView menuTextCopy,
            AppCompatTextView menuTextFilter
    ) {
        super(bindingComponent, root, localFieldCount);
        this.container = container;
        this.menuBookInfo = menuBookInfo;
        this.menuChapterCache = menuChapterCache;
        this.menuChaptersUpdate = menuChaptersUpdate;
        this.menuCharsetSet = menuCharsetSet;
        this.menuTextCopy = menuTextCopy;
        this.menuTextFilter = menuTextFilter;
    }

    public static MenuBookReaderBinding bind(@NonNull View root) {
        return bind(root, DataBindingUtil.getDefaultComponent());
    }

    @NonNull
    public static MenuBookReaderBinding inflate(
            @NonNull LayoutInflater inflater,
            @Nullable ViewGroup parent,
            boolean attachToParent
    ) {
        return inflate(inflater, parent, attachToParent, DataBindingUtil.getDefaultComponent());
    }

    @Nullable
    public ViewEvent getViewEvent() {
        // Returns the stored event, or null if none has been set.
        return this.mViewEvent;
    }

    @Deprecated
    public static MenuBookReaderBinding bind(@NonNull View root, @Nullable Object component) {
        // The layout id lets ViewDataBinding choose this layout's binding class, which the cast
        // depends on.
        return (MenuBookReaderBinding) ViewDataBinding.bind(component, root, R.layout.menu_book_reader);
    }

    @Deprecated
    @NonNull
    public static MenuBookReaderBinding inflate(
            @NonNull LayoutInflater inflater,
            @Nullable ViewGroup parent,
            boolean attachToParent,
            @Nullable Object component
    ) {
        // When attachToParent is false, parent only supplies layout parameters for the inflated
        // root.
        return (MenuBookReaderBinding) ViewDataBinding.inflateInternal(inflater, R.layout.menu_book_reader, parent, attachToParent, component);
    }

    @NonNull
    public static MenuBookReaderBinding inflate(@NonNull LayoutInflater inflater) {
        return inflate(inflater, DataBindingUtil.getDefaultComponent());
    }

    @Deprecated
    @NonNull
    public static MenuBookReaderBinding inflate(@NonNull LayoutInflater inflater, @Nullable Object component) {
        // No parent is passed, so the inflated root is left unattached.
        return (MenuBookReaderBinding) ViewDataBinding.inflateInternal(inflater, R.layout.menu_book_reader, null, false, component);
    }

    /**
     * Implemented by the concrete binding for this layout.
     */
    public abstract void setViewEvent(@Nullable ViewEvent viewEvent);
}
