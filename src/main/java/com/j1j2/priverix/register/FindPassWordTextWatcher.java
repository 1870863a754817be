/*
 * Restyles and rewires the password-reset confirm button after each edit, based on whether the
 * phone, password, confirmation and SMS code fields all hold text.
 */
package com.j1j2.priverix.register;

import android.text.Editable;
import android.text.TextWatcher;

import com.j1j2.priverix.R;

class FindPassWordTextWatcher implements TextWatcher {
	
	final FindPassWordActivity activity;
	FindPassWordTextWatcher( FindPassWordActivity activity) {
         this.activity=activity;
	}
	@Override
	public void afterTextChanged(Editable s) {
		// The two tests are exact complements, so exactly one runs per edit. With all four fields
		// non-empty the button turns green and gets a GetCodeClickListener; otherwise it turns
		// gray and gets a RegisterNoOpClickListener.
		if (activity.phoneEdit.length() != 0
				&& activity.passwordEdit.length() != 0
				&& activity.confirmPsdEdit.length() != 0
				&& activity.smsCodeEdit.length() != 0) {
			activity.confirmBtn.setBackgroundResource(R.drawable.green_alibuybutton);
			activity.confirmBtn.setOnClickListener(new GetCodeClickListener(this));
		}
		if (activity.phoneEdit.length() == 0
				|| activity.passwordEdit.length() == 0
				|| activity.confirmPsdEdit.length() == 0
				|| activity.smsCodeEdit.length() == 0) {
			activity.confirmBtn.setBackgroundResource(R.drawable.gray_btn_conner);
			activity.confirmBtn.setOnClickListener(new RegisterNoOpClickListener(this));
		}

	}
	@Override
	public void beforeTextChanged(CharSequence s, int start, int count,
			int after) {

	}
	@Override
	public void onTextChanged(CharSequence s, int start, int before, int count) {

	}
}
