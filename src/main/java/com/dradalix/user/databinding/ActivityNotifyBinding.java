/*
 * Typed entry point for the activity_notify layout's data binding. The static inflate and bind
 * methods create a binding for that layout, or attach one to an existing view, and return it as
 * this abstract type; a concrete subclass supplies setControl. The NotifyModel in mControl is the
 * layout's only variable: callers set it through setControl and read it back through getControl.
 */
package com.dradalix.user.databinding;

import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.databinding.Bindable;
import androidx.databinding.DataBindingUtil;
import androidx.databinding.ViewDataBinding;

import com.dradalix.user.R;
import com.dradalix.user.module.notify.viewmodel.NotifyModel;

public abstract class ActivityNotifyBinding extends ViewDataBinding {
  /**
   * Marked bindable so the binding framework can track it; getControl returns null until a model
   * is set.
   */
  @Bindable
  protected NotifyModel mControl;

  protected ActivityNotifyBinding(Object _bindingComponent, View _root, int _localFieldCount) {
    super(_bindingComponent, _root, _localFieldCount);
  }

  public abstract void setControl(@Nullable NotifyModel control);

  @Nullable
  public NotifyModel getControl() {
    return mControl;
  }

  @NonNull
  public static ActivityNotifyBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup root, boolean attachToRoot) {
    // Passes the app-wide default binding component; the four-argument overload does the
    // inflation.
    return inflate(inflater, root, attachToRoot, DataBindingUtil.getDefaultComponent());
  }

  @Deprecated
  @NonNull
  public static ActivityNotifyBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup root, boolean attachToRoot, @Nullable Object component) {
    return ViewDataBinding.<ActivityNotifyBinding>inflateInternal(inflater, R.layout.activity_notify, root, attachToRoot, component);
  }

  @NonNull
  public static ActivityNotifyBinding inflate(@NonNull LayoutInflater inflater) {
    return inflate(inflater, DataBindingUtil.getDefaultComponent());
  }

  @Deprecated
  @NonNull
  public static ActivityNotifyBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable Object component) {
    // No parent is passed, so the root view is not attached and gets no layout parameters from a
    // parent.
    return ViewDataBinding.<ActivityNotifyBinding>inflateInternal(inflater, R.layout.activity_notify, null, false, component);
  }

  public static ActivityNotifyBinding bind(@NonNull View view) {
    return bind(view, DataBindingUtil.getDefaultComponent());
  }

  @Deprecated
  public static ActivityNotifyBinding bind(@NonNull View view, @Nullable Object component) {
    // The cast assumes the view was inflated from activity_notify.
    return (ActivityNotifyBinding)bind(component, view, R.layout.activity_notify);
  }
}
