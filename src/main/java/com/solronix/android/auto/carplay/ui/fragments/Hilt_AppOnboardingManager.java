/*
 * Connects the fragment to a Hilt fragment component. On attach it wraps the host context in a
 * FragmentContextWrapper, builds a FragmentComponentManager lazily, and looks up the entry point
 * once. The overridden getContext, layout inflater and default ViewModel factory all pass through
 * this layer, so subclass code sees the wrapped context. The wrapper must exist before it is read,
 * which is why both onAttach overloads and getContext call inject() first.
 */
package com.solronix.android.auto.carplay.ui.fragments;

import util.Conditions;

import component.ComponentHolder;

import entrypoints.AppOnboardingManagerEntryPoint;

import flags.ContextFixFlags;

import viewmodel.ViewModelFactoryHelper;

import android.app.Activity;
import android.content.Context;
import android.os.Bundle;
import android.view.LayoutInflater;

import androidx.fragment.app.Fragment;
import androidx.lifecycle.ViewModelProvider;

import dagger.hilt.android.internal.managers.ViewComponentManager;
import dagger.hilt.android.internal.managers.FragmentComponentManager;

public abstract class Hilt_AppOnboardingManager
    extends Fragment
    implements ComponentHolder  {

      
  /**
   * Null until the first attach. After that, inject() builds it once from the unwrapped context
   * and keeps reusing it.
   */
  public ViewComponentManager.FragmentContextWrapper contextWrapper;
  public boolean disableGetContextFix;
  public volatile FragmentComponentManager componentManager;
  /**
   * Locks the one-time creation of componentManager. Because that field is volatile, the unlocked
   * first read sees either null or a fully built manager.
   */
  public final Object componentManagerLock = new Object();
  public boolean injected = false;

  public Hilt_AppOnboardingManager() {}


  public Hilt_AppOnboardingManager( int  layoutId) {
    super(layoutId);
  }

  @Override
  public final void onAttach(Activity activity) {
    super.onAttach(activity);
    ViewComponentManager.FragmentContextWrapper contextWrapper = this.contextWrapper;
    // If an earlier attach already built a wrapper, it must belong to the activity that is
    // attaching now. Otherwise the fragment would keep a wrapper tied to the old activity.
    Conditions.checkState(
        
            contextWrapper== null|| FragmentComponentManager.findActivity(contextWrapper)== activity,
        "onAttach called multiple times with different Context! Hilt Fragments"
            + " should not be retained.");
    inject();
    // One attach can run both overloads, because the androidx Context overload forwards to the
    // Activity overload when there is a host activity. This flag makes sure the entry point is
    // fetched only once.
    if (!injected) {
      injected = true;
      AppOnboardingManagerEntryPoint entryPoint = (AppOnboardingManagerEntryPoint) generatedComponent();
      // Only the component's presence is checked; nothing is injected here.
      entryPoint.getClass();
    }
  }

  @Override
  public final void onAttach(Context context) {
    super.onAttach(context);
    inject();
    if (!injected) {
      injected = true;
      AppOnboardingManagerEntryPoint entryPoint = (AppOnboardingManagerEntryPoint) generatedComponent();
      // Only the component's presence is checked; nothing is injected here.
      entryPoint.getClass();
    }
  }

  @Override
  public final Object generatedComponent() {
    if (componentManager == null) {
      synchronized (componentManagerLock) {
        if (componentManager == null) {
          componentManager = new FragmentComponentManager(this);
        }
      }
    }
    return componentManager.generatedComponent();
  }

  public final void inject() {
    if (contextWrapper== null) {
      contextWrapper= new ViewComponentManager.FragmentContextWrapper(super.getContext(), this);
      disableGetContextFix= ContextFixFlags.isGetContextFixDisabled(super.getContext());
    }
  }

  @Override
  public final Context getContext() {
    // Before the first attach the flag is still false, so a fragment that was never attached
    // returns null. If the flag was set at attach time, the wrapper already built is returned
    // instead.
    if (super.getContext() == null && !disableGetContextFix) {
      return null;
    }
    inject();
    return contextWrapper;
  }

  @Override
  public final ViewModelProvider.Factory getDefaultViewModelProviderFactory() {
    return ViewModelFactoryHelper.createFactory(
        Hilt_AppOnboardingManager.this,super.getDefaultViewModelProviderFactory() );
  }

  @Override
  public final LayoutInflater onGetLayoutInflater( Bundle  savedInstanceState) {
    LayoutInflater result = super.onGetLayoutInflater(savedInstanceState);
    // Views inflated through the cloned inflater get a context that carries this fragment, not
    // just the activity.
    return result.cloneInContext(new ViewComponentManager.FragmentContextWrapper(result, this));
  }
}
