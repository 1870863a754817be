/*
 * Background login step started by LoginSubmitListener. It calls ShopApi.userLogin with the
 * username and password captured at submit time and parses the reply into the activity's fields.
 * It then posts exactly one message to loginHandler: 0 for success, 1 for a rejected login, 2 when
 * the call returned null.
 */
package com.j1j2.priverix;

import android.content.SharedPreferences;
import android.os.Message;

import com.telneza.utils.JsonMapper;
import com.telneza.utils.ShopApi;

class LoginRunnable implements Runnable {

	final LoginActivity loginActivity;
	
	LoginRunnable(LoginActivity loginActivity) {
		this.loginActivity = loginActivity;
	}
	
	@Override
	public void run() {
		// The message is obtained before the network call, so each branch below only sets its code
		// and sends it.
		Message msg = loginActivity.loginHandler.obtainMessage();
		loginActivity.pendingAccount = ShopApi.userLogin(loginActivity.lastUsername, loginActivity.lastPassword); // 调用登陆方法
		// 如果登陆result不为空
		if (loginActivity.pendingAccount != null) {
			loginActivity.userSession = JsonMapper.parseApiResult(loginActivity.pendingAccount); // 解析登陆返回值
			// Only a successful result is parsed further into user info; a failed one keeps
			// userSession so the handler can show its message.
			if (loginActivity.userSession.isSuccess()) { // 判断是否登陆成功
				loginActivity.userInfo = JsonMapper.parseUserInfo(loginActivity.userSession.getData());
				// 登陆成功，保存用户信息
				SharedPreferences.Editor editor = loginActivity.preferences.edit();
				// The username and password saved here are read from the edit fields when the
				// login finishes, not from lastUsername and lastPassword.
				editor.putString("username", loginActivity.usernameEdit.getText().toString());
				// The password is kept only for the remember option, which fills it back in.
				if (loginActivity.preferences.getBoolean("rem_ischecked", false)) {
					editor.putString("password", loginActivity.passwordEdit.getText().toString());
				} else {
					editor.remove("password");
				}
				// Committed before code 0 is posted, so the handler and later screens see the
				// saved username.
				editor.commit();
				msg.what = 0;
				// 给handler发送消息
				loginActivity.loginHandler.sendMessage(msg); // 发送消息，在handler里处理消息
			} else {
				msg.what = 1;
				loginActivity.loginHandler.sendMessage(msg); // 发送消息，在handler里处理消息
			}
		} else {
			msg.what = 2;
			loginActivity.loginHandler.sendMessage(msg); // 发送消息，在handler里处理消息
		}
	}
}
