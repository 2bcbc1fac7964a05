/*
 * Holds the three named views of the qr_scan_act layout, the app bar frame, the flashlight button
 * and the scanner view, and declares no bindable variables. The inflate overloads pass that layout
 * id to ViewDataBinding.inflateInternal, and the bind overloads attach to a view that is already
 * inflated. The shorter overloads fill in DataBindingUtil.getDefaultComponent().
 */
package com.rendalin.miiread.databinding;

import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.FrameLayout;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.databinding.DataBindingUtil;
import androidx.databinding.ViewDataBinding;

import cn.bingoogolapple.qrcode.zxing.ZXingView;

import com.google.android.material.floatingactionbutton.FloatingActionButton;
import com.rendalin.miiread.R;

@SuppressWarnings("unchecked")
public abstract class QrScanActBinding extends ViewDataBinding {
  @NonNull
  public final FrameLayout appbar;

  @NonNull
  public final FloatingActionButton fabFlashlight;

  @NonNull
  public final ZXingView zxingview;

  /**
   * The fields are final, so each view reference stays fixed for the life of the binding.
   */
  public QrScanActBinding(Object _bindingComponent, View _root, int _localFieldCount,
      FrameLayout appbar, FloatingActionButton fabFlashlight, ZXingView zxingview) {
    super(_bindingComponent, _root, _localFieldCount);
    this.appbar = appbar;
    this.fabFlashlight = fabFlashlight;
    this.zxingview = zxingview;
  }

  @NonNull
  public static QrScanActBinding inflate(@NonNull LayoutInflater inflater, @Nullable ViewGroup root,
      boolean attachToRoot) {
    return inflate(inflater, root, attachToRoot, DataBindingUtil.getDefaultComponent());
  }

  @NonNull
  public static QrScanActBinding inflate(@NonNull LayoutInflater inflater) {
    return inflate(inflater, DataBindingUtil.getDefaultComponent());
  }

  @Deprecated
  @NonNull
  public static QrScanActBinding inflate(@NonNull LayoutInflater inflater, @Nullable ViewGroup root,
      boolean attachToRoot, @Nullable Object component) {
    return ViewDataBinding.<QrScanActBinding>inflateInternal(inflater, R.layout.qr_scan_act, root, attachToRoot, component);
  }

  @Deprecated
  @NonNull
  public static QrScanActBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable Object component) {
    // Inflates with no parent, so the result is detached and has no parent layout params until a
    // caller adds it.
    return ViewDataBinding.<QrScanActBinding>inflateInternal(inflater, R.layout.qr_scan_act, null, false, component);
  }

  public static QrScanActBinding bind(@NonNull View view) {
    return bind(view, DataBindingUtil.getDefaultComponent());
  }

  @Deprecated
  public static QrScanActBinding bind(@NonNull View view, @Nullable Object component) {
    // The cast holds only for a view inflated from qr_scan_act.
    return (QrScanActBinding)bind(component, view, R.layout.qr_scan_act);
  }
}
