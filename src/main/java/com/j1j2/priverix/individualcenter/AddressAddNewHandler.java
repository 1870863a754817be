/*
 * Turns the result codes from AddressSaveTask (0, 1, 2) and AddressQueryTask (3, 4, 5) into
 * feedback on the add/edit address screen, on the handler's looper thread. Each handled code hides
 * the loading cover. Successes show a dialog whose listener sets the activity result and closes
 * the screen; failures show a toast.
 */
package com.j1j2.priverix.individualcenter;

import android.os.Handler;
import android.os.Message;
import android.widget.Toast;

import com.j1j2.priverix.R;
import com.telneza.utils.DialogHelper;
import com.telneza.utils.LoadingCover;

class AddressAddNewHandler extends Handler {
	final AddressAddNewActivity activity;

	AddressAddNewHandler(AddressAddNewActivity activity) {
		this.activity = activity;
	}

	@Override
	public void handleMessage(Message message) {
		switch (message.what) {
		default:
			break;
		case 0: // 保存成功
			// getBoolean returns false when the isNew extra is missing, so such a launch is
			// handled as an edit. An edited default address needs a second request first, so the
			// cover stays up until code 3, 4 or 5 arrives.
			if (!activity.extras.getBoolean("isNew")) { // 如果是修改,要判断是不是修改了默认地址,要对默认地址做情况处理
				if (activity.isDefaultAddress) {
					new Thread(new AddressQueryTask(activity)).start();
				} else {
					LoadingCover.hideCover(activity, R.id.cover);
					DialogHelper.show(activity, false, "提示", "修改地址成功！", "确定", "", new AddressSaveDialogListener(this), null);
				}
			} else { // 保存成功之后做具体处理,如果是新建要弹出一个确定对话框,提示用户已经新建成功
				LoadingCover.hideCover(activity, R.id.cover);
				DialogHelper.show(activity, false, "提示", "新增地址成功！", "确定", "", new AddressCreatedDialogListener(this), null);
			}
			break;
		case 1:
			LoadingCover.hideCover(activity, R.id.cover);
			// saveResult holds the parsed save reply, so its message carries the server's
			// reason.
			Toast.makeText(activity, activity.saveResult.getMessage(), Toast.LENGTH_SHORT).show();
			break;
		case 2:
			LoadingCover.hideCover(activity, R.id.cover);
			Toast.makeText(activity, "网络连接失败!", Toast.LENGTH_SHORT).show();
			break;
		case 3:
			LoadingCover.hideCover(activity, R.id.cover);
			DialogHelper.show(activity, false, "提示", "修改地址成功！", "确定", "", new AddressUpdatedDialogListener(this), null);
			break;
		case 4:
			LoadingCover.hideCover(activity, R.id.cover);
			// setDefaultResult holds the parsed default-address reply from AddressQueryTask.
			Toast.makeText(activity, activity.setDefaultResult.getMessage(), Toast.LENGTH_SHORT).show();
			break;
		case 5:
			LoadingCover.hideCover(activity, R.id.cover);
			Toast.makeText(activity, "网络连接失败！", Toast.LENGTH_SHORT).show();
			break;
		}
	}
}
