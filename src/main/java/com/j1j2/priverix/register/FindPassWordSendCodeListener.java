/*
 * Click listener for the send-code button. With a non-empty phone field it starts RequestCodeTask,
 * covers the screen and starts a countdown that locks the button. With an empty field it shows a
 * warning dialog instead.
 */
package com.j1j2.priverix.register;

import android.view.View;

import com.j1j2.priverix.R;
import com.telneza.utils.DialogHelper;
import com.telneza.utils.LoadingCover;

class FindPassWordSendCodeListener implements android.view.View.OnClickListener {

	final FindPassWordActivity	activity;


	FindPassWordSendCodeListener(FindPassWordActivity activity) {
		this.activity = activity;
	}


	@Override
	public void onClick(View v) {

		if (this.activity.phoneEdit.length() != 0) {
			new Thread(new RequestCodeTask(this.activity)).start();
			LoadingCover.showLoadingCover(this.activity, R.id.cover, null, null);

			// 120 * 1000 ms with 1000 ms ticks; the timer is kept on the activity so
			// FindPassWordHandler can cancel it when the request fails.
			this.activity.countDownTimer = new SendCodeCountDownTimer(this, (long) 120 * 1000, 1000);
			this.activity.countDownTimer.start();
		} else {
			DialogHelper.show(this.activity, true, "提示", "请填写正确的手机号码!", "确定", "", new FindPassWordDialogCallback(this), null);
		}
	}
}
