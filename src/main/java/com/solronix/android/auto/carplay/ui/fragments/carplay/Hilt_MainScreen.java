/*
 * Base Fragment that joins a fragment to a Hilt fragment component and routes its Context through
 * a wrapper bound to this fragment. On attach the wrapper is built once from the host context, a
 * repeat attach must come from the same activity, and a one-time injection step fetches the lazily
 * created component. getContext, the layout inflater and the default ViewModel factory all return
 * objects built around this fragment. Before the first attach, getContext returns null.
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

import injectors.MainScreenInjector;

import util.Conditions;

import viewmodel.ViewModelFactoryHelper;

/** Hilt generated base Fragment. */
public abstract class Hilt_MainScreen extends Fragment implements ComponentHolder {

  /**
   * Stays null until ensureContextWrapper first runs, then holds the same wrapper from that point
   * on.
   */
  public ViewComponentManager.FragmentContextWrapper contextWrapper;

  public boolean contextChecked;

  /**
   * Volatile so that a thread checking it without the lock sees a fully built manager.
   */
  public volatile FragmentComponentManager componentManager;

  public final Object componentLock = new Object();

  /**
   * Checked by both onAttach overloads, so the injection step runs a single time.
   */
  public boolean injected = false;

  public Hilt_MainScreen() {}

  public Hilt_MainScreen(int contentLayoutId) {
    super(contentLayoutId);
  }

  @Override
  public final Context getContext() {
    // With no host and the flag unset this returns null, both before attach and after detach.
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
    // super runs first so the host is already in super.getContext() when the wrapper is built.
    super.onAttach(activity);
    ViewComponentManager.FragmentContextWrapper contextWrapper = this.contextWrapper;
    // Passes when there is no wrapper yet or when it resolves to this activity; reattaching to a
    // different activity fails.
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
      // Marked done before the lookup, so a throwing cast is not retried on a later attach.
      injected = true;
      // Nothing is injected; only the component and fragment types are checked.
      MainScreenInjector injector = (MainScreenInjector) generatedComponent();
      injector.getClass();
    }
  }

  @Override
  public final LayoutInflater onGetLayoutInflater(Bundle savedInstanceState) {
    LayoutInflater inflater = super.onGetLayoutInflater(savedInstanceState);
    // Builds a new wrapper around the inflater on each call, so inflated views get a context tied
    // to this fragment.
    return inflater.cloneInContext(new ViewComponentManager.FragmentContextWrapper(inflater, this));
  }

  @Override
  public final Object generatedComponent() {
    // The lock is taken only while the manager is missing; the repeat check inside stops two
    // threads from each creating one.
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
