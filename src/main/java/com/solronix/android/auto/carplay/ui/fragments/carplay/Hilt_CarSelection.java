/*
 * Base Fragment that connects a fragment to a Hilt fragment component and routes its Context
 * through a wrapper tied to this fragment. Attaching builds that wrapper once from the host
 * context, checks that a repeat attach targets the same activity, and then runs a one-time
 * injection step that pulls the lazily created component. getContext, the layout inflater and the
 * default ViewModel factory all hand out objects built around this fragment. Before the first
 * attach, getContext returns null.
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

import injectors.CarSelectionInjector;

import util.Conditions;

import viewmodel.ViewModelFactoryHelper;

/** Hilt generated base Fragment. */
public abstract class Hilt_CarSelection extends Fragment implements ComponentHolder {

  /**
   * Null until ensureContextWrapper first runs; after that it is kept, even across later attaches.
   */
  public ViewComponentManager.FragmentContextWrapper contextWrapper;

  public boolean contextChecked;

  /**
   * Volatile so that the unlocked null check in generatedComponent sees a fully built manager.
   */
  public volatile FragmentComponentManager componentManager;

  public final Object componentLock = new Object();

  /**
   * Shared by both onAttach overloads, so the injection step runs at most once per instance.
   */
  public boolean injected = false;

  public Hilt_CarSelection() {}

  public Hilt_CarSelection(int contentLayoutId) {
    super(contentLayoutId);
  }

  @Override
  public final Context getContext() {
    // Before any attach both checks pass and this returns null; after detach it returns null again
    // unless the flag set contextChecked.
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
    // super runs first so that super.getContext() already holds the host when the wrapper is built
    // from it.
    super.onAttach(activity);
    ViewComponentManager.FragmentContextWrapper contextWrapper = this.contextWrapper;
    // Passes when no wrapper exists yet or when the wrapper resolves to this same activity, so
    // moving the fragment to a new activity fails.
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
      // Set before the component is fetched, so even a failing cast leaves it true and later
      // attaches skip this step.
      injected = true;
      // Nothing is injected; only the component and fragment types are checked.
      CarSelectionInjector injector = (CarSelectionInjector) generatedComponent();
      injector.getClass();
    }
  }

  @Override
  public final LayoutInflater onGetLayoutInflater(Bundle savedInstanceState) {
    LayoutInflater inflater = super.onGetLayoutInflater(savedInstanceState);
    // A fresh wrapper around the inflater is built on each call, so inflated views get a context
    // tied to this fragment.
    return inflater.cloneInContext(new ViewComponentManager.FragmentContextWrapper(inflater, this));
  }

  @Override
  public final Object generatedComponent() {
    // The lock is taken only while the manager is unset; the inner check keeps two racing threads
    // from each creating one.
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
