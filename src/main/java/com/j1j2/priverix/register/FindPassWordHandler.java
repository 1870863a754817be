/*
 * Turns the result codes posted by the password-reset background tasks into UI updates.
 * RequestCodeTask posts -3 to -1, ResetPasswordTask posts 0 to 2, and VerifyCodeTask posts 3 to 5.
 * Each task stores its parsed record on the activity before posting, and the matching case reads
 * that record. Code 3 moves the flow forward by starting ResetPasswordTask.
 */
package com.j1j2.priverix.register;

import android.os.Handler;
import android.os.Message;
import android.widget.Toast;

import com.j1j2.priverix.R;
import com.telneza.utils.DialogHelper;
import com.telneza.utils.LoadingCover;

class FindPassWordHandler extends Handler {

	final FindPassWordActivity	activity;


	FindPassWordHandler(FindPassWordActivity activity) {
		this.activity = activity;
	}


	@Override
	public void handleMessage(Message message) {

		switch (message.what) {

			case -3:
				LoadingCover.hideCover(this.activity, R.id.cover);
				Toast.makeText(this.activity, "网络连接失败", Toast.LENGTH_SHORT).show();
				break;

			// A failed code request stops the countdown and restores the button, so the user can
			// ask again at once instead of waiting out 120 seconds.
			case -2:
				LoadingCover.hideCover(this.activity, R.id.cover);
				this.activity.countDownTimer.cancel();
				this.activity.smsCodeBtn.setText("获取验证码");
				this.activity.smsCodeBtn.setClickable(true);
				Toast.makeText(this.activity, this.activity.responseRecord.getMessage(), Toast.LENGTH_SHORT).show();
				break;

			case -1:
				// -1 is success: the cover goes, but the countdown keeps the button locked.
				LoadingCover.hideCover(this.activity, R.id.cover);
				Toast.makeText(this.activity, this.activity.responseRecord.getData(), Toast.LENGTH_SHORT).show();
				break;

			case 0:
				LoadingCover.hideCover(this.activity, R.id.cover);
				DialogHelper.show(this.activity, true, "提示", "密码修改成功！", "确定", "", new FindPassWordSuccessCallback(this), null);
				break;

			case 1:
				LoadingCover.hideCover(this.activity, R.id.cover);
				Toast.makeText(this.activity, this.activity.codeRecord.getMessage(), Toast.LENGTH_SHORT).show();
				break;

			case 2:
				LoadingCover.hideCover(this.activity, R.id.cover);
				Toast.makeText(this.activity, "网络连接失败！", Toast.LENGTH_SHORT).show();
				break;

			case 3:
				// The verified value becomes smsCode, which ResetPasswordTask sends; the cover
				// stays up because the reset request is still pending.
				this.activity.smsCode = this.activity.statusRecord.getData();
				new Thread(new ResetPasswordTask(this.activity)).start();
				break;

			case 4:
				LoadingCover.hideCover(this.activity, R.id.cover);
				Toast.makeText(this.activity, this.activity.statusRecord.getMessage(), Toast.LENGTH_SHORT).show();
				break;

			case 5:
				LoadingCover.hideCover(this.activity, R.id.cover);
				Toast.makeText(this.activity, "网络连接失败！", Toast.LENGTH_SHORT).show();
				break;
			default:
				break;
		}
	}
}
