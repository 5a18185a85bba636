/*
 * Base Fragment that links a fragment to a Hilt fragment component and passes its Context through
 * a wrapper bound to this fragment. On attach the wrapper is built once from the host context, a
 * repeat attach must target the same activity, and a one-time injection step then fetches the
 * lazily created component. getContext, the layout inflater and the default ViewModel factory each
 * return objects built around this fragment. getContext yields null until the first attach.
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

import injectors.ConnectScreenInjector;

import util.Conditions;

import viewmodel.ViewModelFactoryHelper;

/** Hilt generated base Fragment. */
public abstract class Hilt_ConnectScreen extends Fragment implements ComponentHolder {

  /**
   * Stays null until ensureContextWrapper first runs, and is never rebuilt after that.
   */
  public ViewComponentManager.FragmentContextWrapper contextWrapper;

  public boolean contextChecked;

  /**
   * Volatile so that a thread reading it without the lock sees a fully constructed manager.
   */
  public volatile FragmentComponentManager componentManager;

  public final Object componentLock = new Object();

  /**
   * Keeps the injection step to once even though both onAttach overloads call it.
   */
  public boolean injected = false;

  public Hilt_ConnectScreen() {}

  public Hilt_ConnectScreen(int contentLayoutId) {
    super(contentLayoutId);
  }

  @Override
  public final Context getContext() {
    // With no host and no flag this returns null, which covers both the time before attach and the
    // time after detach.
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
    // Calling super first means super.getContext() holds the host when the wrapper is created from
    // it.
    super.onAttach(activity);
    ViewComponentManager.FragmentContextWrapper contextWrapper = this.contextWrapper;
    // Fails only when a wrapper already exists and resolves to a different activity, such as a
    // retained fragment reattached elsewhere.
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
      // Set before the component lookup, so a failed cast still marks the step done and it is not
      // retried.
      injected = true;
      // Nothing is injected; only the component and fragment types are checked.
      ConnectScreenInjector injector = (ConnectScreenInjector) generatedComponent();
      injector.getClass();
    }
  }

  @Override
  public final LayoutInflater onGetLayoutInflater(Bundle savedInstanceState) {
    LayoutInflater inflater = super.onGetLayoutInflater(savedInstanceState);
    // Each call wraps the inflater in a new wrapper, so views inflated through it see this
    // fragment's context.
    return inflater.cloneInContext(new ViewComponentManager.FragmentContextWrapper(inflater, this));
  }

  @Override
  public final Object generatedComponent() {
    // The lock is entered only while the manager is missing; the second check stops two threads
    // that both saw null from creating two managers.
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
