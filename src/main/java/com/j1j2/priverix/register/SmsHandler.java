/*
 * Applies message codes to the step-one screen, one case per code, with each case starting by
 * hiding the loading cover. Code 0 shows the sent notice and starts a countdown. Codes 1 and 2
 * re-enable the SMS button with a toast. Code 3 moves to step two and closes this screen, and
 * codes 4 and 5 only show a toast. Any code outside 0 to 5 is ignored.
 */
package com.j1j2.priverix.register;

import android.content.Intent;
import android.os.Handler;
import android.os.Message;
import android.view.View;
import android.widget.Toast;

import com.j1j2.priverix.R;
import com.telneza.utils.LoadingCover;

class SmsHandler extends Handler {

	final NewRegisterStepOneActivity activity;
	SmsHandler(NewRegisterStepOneActivity activity) {
     this.activity = activity;
	}

	@Override
	public void handleMessage(Message msg) {

		switch (msg.what) {
		case 0:
			// 提交手机号码成功后,显示提示,使用计时器显示间隔时间
			LoadingCover.hideCover(activity, R.id.cover);
			activity.smsInfoView.setVisibility(View.VISIBLE);
			activity.smsTimeView.setVisibility(View.VISIBLE);
			activity.smsRepeatView.setVisibility(View.INVISIBLE);
			activity.smsInfoView.setText("验证码已发送到 " + activity.phoneNumber);
			// Counts 120000 ms in 1000 ms steps, so a tick with 119999 ms left shows 119s. The
			// timer is stored on the activity so that ResendClickListener and code 1 can stop it.
			activity.countDownTimer = new SmsCountDownTimer(this,
					120000, 1000);
			activity.countDownTimer.start();
			break;
		case 1:// 提交信息失败
			LoadingCover.hideCover(activity, R.id.cover);
			// onFinish restores the button and hides the hints at once, then cancel stops the
			// ticks. The lines below repeat that reset, so it also happens when no timer exists.
			if (activity.countDownTimer != null) {
				activity.countDownTimer.onFinish();
				activity.countDownTimer.cancel();
			}
			activity.smsButton.setText("获取验证码");
			activity.smsButton.setBackgroundResource(R.drawable.get_sms_btn_bg);
			activity.smsButton.setTextColor(0xFFFFFFFF);
			activity.smsButton.setPadding(10, 0, 10, 0);
			activity.smsButton.setClickable(true);
			activity.smsInfoView.setVisibility(View.INVISIBLE);
			activity.smsTimeView.setVisibility(View.INVISIBLE);
			activity.smsRepeatView.setVisibility(View.INVISIBLE);
			// activity.responseRecord must be set before code 1 arrives; its message is shown as
			// it is.
			Toast.makeText(activity, activity.responseRecord.getMessage(), Toast.LENGTH_SHORT)
					.show();
			break;
		case 2:
			LoadingCover.hideCover(activity, R.id.cover);
			activity.smsButton.setText("获取验证码");
			activity.smsButton.setBackgroundResource(R.drawable.get_sms_btn_bg);
			activity.smsButton.setTextColor(0xFFFFFFFF);
			activity.smsButton.setPadding(10, 0, 10, 0);
			activity.smsButton.setClickable(true);
			Toast.makeText(activity, "网络连接失败", Toast.LENGTH_SHORT)
					.show();
			break;
		case 3:
			LoadingCover.hideCover(activity, R.id.cover);
			Intent intent = new Intent(activity,
					NewRegisterStepTwoActivity.class);
			// Passes phone and smsCode under the keys NewRegisterStepTwoActivity reads. finish()
			// then removes this screen, and step two's onBackPressed starts a new step-one
			// activity with those extras.
			intent.putExtra("phone", activity.phoneNumber);
			intent.putExtra("smsCode", activity.smsCode);
			activity.startActivity(intent);
			activity.finish();
			break;
		case 4:
			LoadingCover.hideCover(activity, R.id.cover);
			// activity.codeRecord must be set before code 4 arrives; its message is shown with a
			// full-width exclamation mark appended.
			Toast.makeText(
					activity,
					activity.codeRecord.getMessage() + "！",
					Toast.LENGTH_SHORT).show();
			break;
		case 5:
			LoadingCover.hideCover(activity, R.id.cover);
			Toast.makeText(activity, "网络连接失败！",
					Toast.LENGTH_SHORT).show();
			break;
		}
	}
}
