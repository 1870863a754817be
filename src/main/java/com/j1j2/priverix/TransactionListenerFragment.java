/*
 * Base fragment that takes its host activity as a FragmentTransactionListener when attached.
 * Subclasses then call getListener to ask the host to show a tab or switch fragments.
 */
package com.j1j2.priverix;

import android.app.Activity;

import com.actionbarsherlock.app.SherlockFragment;

public class TransactionListenerFragment extends SherlockFragment {
    
    private FragmentTransactionListener listener;
    
    public TransactionListenerFragment() {
    }
    
    /**
     * Returns null until onAttach has run.
     */
    public FragmentTransactionListener getListener() {
        return listener;
    }

    @Override
    public void onAttach(Activity activity) {
        super.onAttach(activity);
        try {
            // A host that does not implement the interface fails here at attach time, with a
            // message naming the activity, instead of failing later on first use.
            listener = (FragmentTransactionListener) activity;
        } catch (ClassCastException e) {
            throw new ClassCastException(activity.toString()
                    + " must implement FragmentTransactionListener");
        }
    } 
}
