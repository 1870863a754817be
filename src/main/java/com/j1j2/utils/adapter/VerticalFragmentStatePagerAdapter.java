/*
 * Fragment-backed adapter for the vertical pager that keeps only live pages as fragments and
 * stores the saved state of removed ones, so a page rebuilt later resumes where it left off. Two
 * position-indexed lists, padded with nulls, hold the live fragments and the saved states.
 * instantiateItem and destroyItem queue adds and removes on one lazily begun transaction, which
 * finishUpdate commits and runs at once. saveState and restoreState move both lists through a
 * Bundle: saved states go under "states", and each live fragment goes under "f" plus its position.
 */
package com.j1j2.utils.adapter;

import android.os.Bundle;
import android.os.Parcelable;
import android.support.v4.app.Fragment;
import android.support.v4.app.FragmentManager;
import android.support.v4.app.FragmentTransaction;
import android.util.Log;
import android.view.View;
import android.view.ViewGroup;

import com.j1j2.utils.widget.verticalviewpager.VerticalPagerAdapter;

import java.util.ArrayList;
import java.util.Iterator;

public abstract class VerticalFragmentStatePagerAdapter
  extends VerticalPagerAdapter
{
  private final FragmentManager fragmentManager;
  /**
   * Null between updates; it is opened by the first add or remove and cleared in finishUpdate.
   */
  private FragmentTransaction curTransaction = null;
  /**
   * Saved state for each position, null where a page was never destroyed.
   */
  private ArrayList<Fragment.SavedState> savedStates = new ArrayList();
  private ArrayList<Fragment> fragments = new ArrayList();
  /**
   * The fragment last made primary; only it has menu visibility and the user-visible hint turned
   * on.
   */
  private Fragment curPrimary = null;

  public VerticalFragmentStatePagerAdapter(FragmentManager fm)
  {
    this.fragmentManager = fm;
  }

  @Override
  public Object instantiateItem(ViewGroup container, int position)
  {
    Fragment fragment;
    // A fragment still held for this position is returned as it is, without opening a transaction.
    if ((fragments.size() > position) && (((Fragment)fragments.get(position)) != null)) 
    {
    	fragment = fragments.get(position);
        return fragment;
    }
    if (curTransaction == null)
    {
      curTransaction = fragmentManager.beginTransaction();
    }
    fragment = getItem(position);
    // Applies state captured when this position was last destroyed, before the fragment is added.
    if (savedStates.size() > position)
    {
      Fragment.SavedState savedState = (Fragment.SavedState)savedStates.get(position);
      if (savedState != null) 
      {
    	  fragment.setInitialSavedState(savedState);
      }
    }
    // Pads with nulls so set(position) works; for example, size 2 and position 4 adds three nulls.
    while (fragments.size() <= position) 
    {
    	fragments.add(null);
    }
    // New pages start hidden; setPrimaryItem turns on the menu and the hint for the current one.
    fragment.setMenuVisibility(false);
    fragment.setUserVisibleHint(false);
    fragments.set(position, fragment);
    // Queued into the pager container's id; the add takes effect only when finishUpdate commits.
    curTransaction.add(container.getId(), fragment);

    return fragment;
  }

  public abstract Fragment getItem(int position);

  @Override
  public void restoreState(Parcelable state, ClassLoader loader) {
    if (state != null) {
      Bundle bundle = (Bundle)state;
      bundle.setClassLoader(loader);
      Parcelable[] states = bundle.getParcelableArray("states");
      // Both lists are cleared before refilling, so anything held before the restore is dropped.
      savedStates.clear();
      fragments.clear();
      if (states != null) {
        for (int i = 0; i < states.length; i++) {
          savedStates.add((Fragment.SavedState)states[i]);
        }
      }
      Iterator keys = bundle.keySet().iterator();
      while (keys.hasNext()) {
        String key = (String)keys.next();
        // Keys such as "f3" map back to position 3, the format saveState writes.
        if (key.startsWith("f")) {
          int position = Integer.parseInt(key.substring(1));
          Fragment fragment = fragmentManager.getFragment(bundle, key);
          if (fragment != null) {
            while (fragments.size() <= position) {
              fragments.add(null);
            }
            // Restored fragments stay hidden until setPrimaryItem picks one; their user-visible
            // hint is not reset here.
            fragment.setMenuVisibility(false);
            fragments.set(position, fragment);
          } else {
            // A key whose fragment cannot be found is logged and skipped, leaving that slot null.
            Log.w("FragmentStatePagerAdapter", "Bad fragment at key " + key);
          }
        }
      }
    }
  }

  @Override
  public void startUpdate(ViewGroup container) {
  }

  @Override
  public void destroyItem(ViewGroup container, int position, Object object)
  {
    Fragment fragment = (Fragment)object;

    if (curTransaction == null)
    {
      curTransaction = fragmentManager.beginTransaction();
    }

    while (savedStates.size() <= position)
    {
      savedStates.add(null);
    }
    // Captures the fragment's state before removal so that instantiateItem can hand it to the
    // fragment rebuilt for this position.
    savedStates.set(position, fragmentManager.saveFragmentInstanceState(fragment));
    fragments.set(position, null);

    curTransaction.remove(fragment);
  }

  @Override
  public boolean isViewFromObject(View view, Object object)
  {
    return ((Fragment)object).getView() == view;
  }

  @Override
  public Parcelable saveState() {
    Bundle bundle = null;
    // Returns null when there are neither saved states nor live fragments.
    if (savedStates.size() > 0) {
      bundle = new Bundle();
      Fragment.SavedState[] states = new Fragment.SavedState[savedStates.size()];
      savedStates.toArray(states);
      bundle.putParcelableArray("states", states);
    }
    for (int i = 0; i < fragments.size(); i++) {
      Fragment fragment = (Fragment)fragments.get(i);
      if (fragment != null) {
        if (bundle == null) {
          bundle = new Bundle();
        }
        String key = "f" + i;
        fragmentManager.putFragment(bundle, key, fragment);
      }
    }
    return bundle;
  }

  @Override
  public void finishUpdate(ViewGroup container)
  {
    if (curTransaction != null)
    {
      // commitAllowingStateLoss still commits after the activity has saved its state, and
      // executePendingTransactions applies the adds and removes at once.
      curTransaction.commitAllowingStateLoss();
      curTransaction = null;
      fragmentManager.executePendingTransactions();
    }
  }

  @Override
  public void setPrimaryItem(ViewGroup container, int position, Object object)
  {
    Fragment fragment = (Fragment)object;
    // Passing the same fragment again does nothing; otherwise the old primary is hidden before the
    // new one is shown.
    if (fragment != curPrimary)
    {
      if (curPrimary != null)
      {
        curPrimary.setMenuVisibility(false);
        curPrimary.setUserVisibleHint(false);
      }
      if (fragment != null)
      {
        fragment.setMenuVisibility(true);
        fragment.setUserVisibleHint(true);
      }
      curPrimary = fragment;
    }
  }
}
