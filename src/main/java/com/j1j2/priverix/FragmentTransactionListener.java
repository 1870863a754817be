/*
 * Callbacks that a fragment's host activity supplies so fragments can select a tab by index or
 * swap in another fragment class with extra arguments.
 */
package com.j1j2.priverix;

import android.os.Bundle;

/**
 * 由承载TransactionListenerFragment的Activity实现。
 */
public interface FragmentTransactionListener {
		
	abstract void showTab(int tabIndex);
	
	abstract void switchFragment(int fragmentTag, Class<? extends TransactionListenerFragment> fragmentCls, 
            Bundle extraData);
}
