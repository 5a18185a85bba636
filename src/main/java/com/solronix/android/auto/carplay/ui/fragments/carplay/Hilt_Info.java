/*
 * Base Fragment that attaches a fragment to a Hilt fragment component and serves its Context
 * through a wrapper bound to this fragment. Attach builds the wrapper once from the host context,
 * rejects a repeat attach to a different activity, and runs a one-time injection step that pulls
 * the lazily created component. getContext, the layout inflater and the default ViewModel factory
 * all return objects built around this fragment. getContext returns null until the first attach.
 */
package com.solronix.android.auto.carplay.ui.fragments.carplay;

import android.app.Activity;
import android.content.Context;
import android.os.Bundle;
import android.view.LayoutInflater;

import androidx.fragment.app.Fragment;
import androidx.lifecycle.ViewModelProvider;

import component.ComponentHolder;

import dagger.hilt.android.internal.managers.FragmentComponentManager;
import dagger.hilt.android.internal.managers.ViewComponentManager;

import flags.ContextFixFlags;

import injectors.InfoInjector;

import util.Conditions;

import viewmodel.ViewModelFactoryHelper;

/** Hilt generated base Fragment. */
public abstract class Hilt_Info extends Fragment implements ComponentHolder {

  /**
   * Null until the first ensureContextWrapper call, after which it is kept and never replaced.
   */
  public ViewComponentManager.FragmentContextWrapper contextWrapper;

  public boolean contextChecked;

  /**
   * Volatile so that the unlocked read in generatedComponent sees a complete manager.
   */
  public volatile FragmentComponentManager componentManager;

  public final Object componentLock = new Object();

  /**
   * Lets the shared injection step run only once, though both onAttach overloads reach it.
   */
  public boolean injected = false;

  public Hilt_Info() {}

  public Hilt_Info(int contentLayoutId) {
    super(contentLayoutId);
  }

  @Override
  public final Context getContext() {
    // Returns null before the first attach, and again after detach unless the flag made
    // contextChecked true.
    if (super.getContext() == null && !contextChecked) {
      return null;
    }
    ensureContextWrapper();
    return contextWrapper;
  }

  public final void ensureContextWrapper() {
    if (contextWrapper == null) {
      contextWrapper = new ViewComponentManager.FragmentContextWrapper(super.getContext(), this);
      contextChecked = ContextFixFlags.isGetContextFixDisabled(super.getContext());
    }
  }

  @Override
  public final void onAttach(Activity activity) {
    // super first, so that super.getContext() returns the host when the wrapper is built from it.
    super.onAttach(activity);
    ViewComponentManager.FragmentContextWrapper contextWrapper = this.contextWrapper;
    // Fails only if an existing wrapper resolves to another activity, as when a retained fragment
    // is reattached to a new one.
    Conditions.checkState(contextWrapper == null || FragmentComponentManager.findActivity(contextWrapper) == activity, "onAttach called multiple times with different Context! Hilt Fragments should not be retained.");
    ensureContextWrapper();
    injectIfNecessary();
  }

  @Override
  public final void onAttach(Context context) {
    super.onAttach(context);
    ensureContextWrapper();
    injectIfNecessary();
  }

  protected void injectIfNecessary() {
    if (!injected) {
      // Set ahead of the component lookup, so a failed cast still counts as done and is not
      // retried.
      injected = true;
      // Nothing is injected; only the component and fragment types are checked.
      InfoInjector injector = (InfoInjector) generatedComponent();
      injector.getClass();
    }
  }

  @Override
  public final LayoutInflater onGetLayoutInflater(Bundle savedInstanceState) {
    LayoutInflater inflater = super.onGetLayoutInflater(savedInstanceState);
    // Every call wraps the inflater afresh, so inflated views see this fragment's context.
    return inflater.cloneInContext(new ViewComponentManager.FragmentContextWrapper(inflater, this));
  }

  @Override
  public final Object generatedComponent() {
    // The lock is used only while the manager is unset; the inner check keeps racing threads from
    // creating two.
    if (componentManager == null) {
      synchronized (componentLock) {
        if (componentManager == null) {
          componentManager = new FragmentComponentManager(this);
        }
      }
    }
    return componentManager.generatedComponent();
  }

  @Override
  public final ViewModelProvider.Factory getDefaultViewModelProviderFactory() {
    return ViewModelFactoryHelper.createFactory(this, super.getDefaultViewModelProviderFactory());
  }
}
