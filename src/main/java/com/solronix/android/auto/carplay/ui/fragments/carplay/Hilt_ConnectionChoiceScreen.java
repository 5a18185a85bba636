/*
 * Base Fragment that hooks a fragment into a Hilt fragment component and serves its Context
 * through a wrapper tied to this fragment. Attaching creates that wrapper once from the host
 * context, requires any repeat attach to use the same activity, and then runs a one-time injection
 * step that fetches the lazily built component. getContext, the layout inflater and the default
 * ViewModel factory all return objects built around this fragment. Until the first attach,
 * getContext returns null.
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

import injectors.ConnectionChoiceScreenInjector;

import util.Conditions;

import viewmodel.ViewModelFactoryHelper;

/** Hilt generated base Fragment. */
public abstract class Hilt_ConnectionChoiceScreen extends Fragment implements ComponentHolder {

  /**
   * Null until ensureContextWrapper first runs; the same wrapper is then reused for the life of
   * the instance.
   */
  public ViewComponentManager.FragmentContextWrapper contextWrapper;

  public boolean contextChecked;

  /**
   * Volatile so that the lock-free read in generatedComponent never sees a partly built manager.
   */
  public volatile FragmentComponentManager componentManager;

  public final Object componentLock = new Object();

  /**
   * Both onAttach overloads check this, so the injection step happens only once per instance.
   */
  public boolean injected = false;

  public Hilt_ConnectionChoiceScreen() {}

  public Hilt_ConnectionChoiceScreen(int contentLayoutId) {
    super(contentLayoutId);
  }

  @Override
  public final Context getContext() {
    // Returns null before any attach, and after detach too unless the flag set contextChecked, in
    // which case the stored wrapper is returned.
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
    // super goes first so that super.getContext() is the host by the time the wrapper is made from
    // it.
    super.onAttach(activity);
    ViewComponentManager.FragmentContextWrapper contextWrapper = this.contextWrapper;
    // Holds when no wrapper exists yet or when the wrapper leads back to this activity; a second,
    // different activity fails here.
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
      // Marked before the component is fetched, so if the cast throws, later attaches still skip
      // this step.
      injected = true;
      // Nothing is injected; only the component and fragment types are checked.
      ConnectionChoiceScreenInjector injector = (ConnectionChoiceScreenInjector) generatedComponent();
      injector.getClass();
    }
  }

  @Override
  public final LayoutInflater onGetLayoutInflater(Bundle savedInstanceState) {
    LayoutInflater inflater = super.onGetLayoutInflater(savedInstanceState);
    // A new wrapper is made around the inflater on every call, giving inflated views a context
    // tied to this fragment.
    return inflater.cloneInContext(new ViewComponentManager.FragmentContextWrapper(inflater, this));
  }

  @Override
  public final Object generatedComponent() {
    // The lock is taken only while no manager exists; checking again inside it keeps two threads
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
