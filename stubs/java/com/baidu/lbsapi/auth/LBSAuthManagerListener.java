// Stand-in for the Baidu key-check callback (status 0 = authorised).
package com.baidu.lbsapi.auth;

public interface LBSAuthManagerListener {
    void onAuthResult(int status, String msg);
}
