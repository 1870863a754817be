/*
 * Requests an SMS code. With a phone number entered, it records the number, starts a
 * PhoneCheckTask thread, shows a loading cover and disables the SMS button. With an empty field,
 * it hides the SMS hints and shows a dialog.
 */
package com.j1j2.priverix.register;

import android.view.View;
import android.widget.Toast;

import com.j1j2.priverix.R;
import com.telneza.utils.DialogHelper;
import com.telneza.utils.LoadingCover;

class SmsCodeClickListener implements View.OnClickListener {

	final NewRegisterStepOneActivity activity;
	
	SmsCodeClickListener(NewRegisterStepOneActivity activity) {
     this.activity = activity;
	}
	@Override
	public void onClick(View view) {
		// Only emptiness is checked, so any non-empty text is taken as the phone number;
		// SmsHandler later shows phoneNumber in its sent notice.
		if (activity.phoneEdit.length() != 0) {
			activity.phoneNumber = activity.phoneEdit.getText()
					.toString(); // 获取手机号码
			new Thread(new PhoneCheckTask(activity)).start();
			LoadingCover.showLoadingCover(activity, R.id.cover,
					null, null);
			activity.smsButton
					.setBackgroundResource(R.drawable.get_sms_btn_bg_false);
			// Padding is reapplied after the background because setBackgroundResource replaces the
			// view's padding with the drawable's own.
			activity.smsButton.setPadding(10, 0, 10, 0);
			activity.smsButton.setTextColor(0xFF999999);
			activity.smsButton.setClickable(false);
			Toast.makeText(activity, "正在获取验证码",
					Toast.LENGTH_SHORT).show();
		} else {
			activity.smsInfoView.setVisibility(View.INVISIBLE);
			activity.smsTimeView.setVisibility(View.INVISIBLE);
			activity.smsRepeatView.setVisibility(View.INVISIBLE);
			DialogHelper.show(activity, true,
					"提示", "请填写正确的手机号码!", "确定", null,new PhoneHintDialogCallback(this),
					null);
		}


	}

}
