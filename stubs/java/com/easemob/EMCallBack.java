// Stand-in for the EaseMob chat SDK 2.x (com.easemob), which no registry serves: the callback of
// login, logout and send.
package com.easemob;

public interface EMCallBack {
	void onSuccess();

	void onError(int code, String message);

	void onProgress(int progress, String status);
}
