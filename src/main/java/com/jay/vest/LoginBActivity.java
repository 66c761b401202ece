/*
 * Login screen that checks a phone number and password typed by the user, then signs in through
 * the AVUser background login call. A tap on the submit button runs startLogin, which validates
 * input, checks connectivity, shows a wait dialog and calls login. The login callback closes the
 * dialog and, on success, stores the user in MyApp.avUser and finishes the activity. The
 * progressDialog field is shared by showWaitDialog and closeWaitDialog.
 */
package com.jay.vest;

import android.content.Intent;
import android.content.SharedPreferences;
import android.os.Bundle;
import android.support.v7.widget.Toolbar;
import android.view.MenuItem;
import android.view.View;
import android.widget.Button;
import android.widget.EditText;
import android.widget.Toast;

import com.avos.avoscloud.AVException;
import com.avos.avoscloud.AVUser;
import com.avos.avoscloud.LogInCallback;
import com.jay.vest.utils.CommonM;
import com.jay.vest.utils.LoadingDialog;
import com.jay.vest.utils.NetworkState_;

public class LoginBActivity extends BaseActivity implements
		View.OnClickListener {

	private EditText login_edit_user;// 用户名
	private EditText login_edit_pass;// 密码
	private Button btn_submit;// 登录按钮
	private Button btn_r;// 注册按钮
	private LoadingDialog progressDialog;// 进度条
	private String user;// 获得用户名
	private String password;// 获得账户密码
	private SharedPreferences sp;

	@Override
	protected void onCreate(Bundle savedInstanceState) {
		super.onCreate(savedInstanceState);
		initView();
		// The toolbar is looked up in the layout that initView sets, so it must run after
		// initView.
		initToolbar();
	}

	private void initView() {
		// The layout must be set before the findViewById calls below, or they find no views.
		this.setContentView(R.layout.act_login);
		login_edit_user = findViewById(R.id.login_edit_user);
		login_edit_pass = findViewById(R.id.login_edit_pass);
		btn_submit = findViewById(R.id.btn_submit);
		btn_r = findViewById(R.id.btn_r);
		btn_submit.setOnClickListener(this);
		btn_r.setOnClickListener(this);
	}

	private void initToolbar() {
		Toolbar toolbar = this.findViewById(R.id.toolbar);
		toolbar.setTitle("登录");
		toolbar.setTitleTextColor(this.getResources().getColor(R.color.white));
		toolbar.setNavigationIcon(R.mipmap.ic_arrow_back_white_24dp);
		this.setSupportActionBar(toolbar);
	}

	@Override
	public boolean onOptionsItemSelected(MenuItem item) {
		switch (item.getItemId()) {
			// The home id belongs to the navigation arrow set in initToolbar; finishing returns to
			// the previous screen.
			case android.R.id.home:
				this.finish();
				break;
		}
		return super.onOptionsItemSelected(item);
	}

	@Override
	public void onClick(View v) {
		switch (v.getId()) {
			case R.id.btn_submit:// 登录
				startLogin();
				break;
			case R.id.btn_r:// 注册
				startActivity(new Intent(this, Registered_Activity.class));
				break;

			default:
				break;
		}
	}

	// 登录
	private void startLogin() {
		user = login_edit_user.getText().toString().trim();
		password = login_edit_pass.getText().toString().trim();
		// The input passes only if CommonM.isMobileNO accepts it and it is exactly 11 characters
		// long after trimming, so a 10-digit entry fails.
		boolean check_phone_nmb = CommonM.isMobileNO(user) && user.length() == 11;
		if (check_phone_nmb) {
			// The trimmed password needs at least 6 characters: "12345" shows the toast, "123456"
			// goes on.
			if (password.equals("") || password.length() <= 5) {
				CommonM.showToast(this,
						getResources().getString(R.string.t_password));
			} else {
				// When offline, isNetwork shows its own toast, so nothing else is shown here.
				if (isNetwork()) {
					// 正在登录中...进度对话框
					showWaitDialog("正在登录...");
					login(user, password);
				}
			}
		} else {
			String toast_msg = getResources().getString(R.string.t_phone);
			CommonM.showToast(this, toast_msg);
		}
	}

	private void login(String userName, String paw) {
		AVUser.logInInBackground(userName, paw, new LogInCallback<AVUser>() {
			@Override
			public void done(AVUser avUser, AVException e) {
				// The dialog is closed first, so it goes away on both success and failure.
				closeWaitDialog();
				if (e == null) {
					CommonM.showToast(LoginBActivity.this, LoginBActivity.this.getResources().getString(R.string.t_login_ok));
					startActivity();
					MyApp.avUser = avUser;
					LoginBActivity.this.finish();
				} else {
					// Every AVException, whatever its cause, shows this same message.
					Toast.makeText(LoginBActivity.this, "用户名或密码错误",Toast.LENGTH_LONG).show();
				}
			}
		});
	}

	public void startActivity() {}

	private boolean isNetwork() {
		boolean isNet = true;
		if (!NetworkState_.networkConnected(this)) {// 检测网络
			isNet = false;
			CommonM.showToast(this, "请检查你的网络！");
		}
		return isNet;
	}

	public synchronized void showWaitDialog(String message) {
		if (this == null) {
			return;
		}
		// A dialog that is still showing is reused and only its text changes; otherwise a new one
		// is created.
		if (progressDialog == null || !progressDialog.isShowing()) {
			progressDialog = new LoadingDialog(this);
		}
		// A null or empty message falls back to the default loading text.
		if (message == null || message.equals("")) {
			message = "正在加载...";
		}
		progressDialog.showWord(message);
	}

	public void closeWaitDialog() {
		// This check lets the method be called when no dialog was created or it is already
		// dismissed.
		if (progressDialog != null && progressDialog.isShowing()) {
			progressDialog.dismiss();
		}
	}
}
