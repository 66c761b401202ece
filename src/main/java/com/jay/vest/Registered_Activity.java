/*
 * Registration screen that reads a phone number and password from two fields, checks them locally
 * and checks for a network connection, then signs up a new AVUser in the background. A loading
 * dialog is shown just before the sign-up request and closed in its callback. On success the
 * screen finishes. The login button and the toolbar back arrow both just close the screen.
 */
package com.jay.vest;

import android.os.Bundle;
import android.support.v7.widget.Toolbar;
import android.util.Log;
import android.view.MenuItem;
import android.view.View;
import android.widget.Button;
import android.widget.EditText;
import android.widget.Toast;

import com.avos.avoscloud.AVException;
import com.avos.avoscloud.AVUser;
import com.avos.avoscloud.SignUpCallback;
import com.jay.vest.utils.CommonM;
import com.jay.vest.utils.LoadingDialog;
import com.jay.vest.utils.NetworkState_;

public class Registered_Activity extends BaseActivity implements View.OnClickListener {
    private EditText login_edit_user,login_edit_pass;
    private Button btn_login,btn_r;
    /**
     * Trimmed inputs from the latest attempt, set at the start of startRegistered before any check
     * runs.
     */
    private String user,password;
    /**
     * Created lazily by showWaitDialog and dismissed by closeWaitDialog from the sign-up callback.
     */
    private LoadingDialog progressDialog;

    @Override
    protected void onCreate(Bundle savedInstanceState) {
        super.onCreate(savedInstanceState);
        // The layout must be set first, because initToolbar looks up the toolbar inside it.
        initView();
        initToolbar();
    }

    private void initView() {
        setContentView(R.layout.act_registered);
        login_edit_user= findViewById(R.id.login_edit_user);
        login_edit_pass= findViewById(R.id.login_edit_pass);
        btn_login= findViewById(R.id.btn_login);
        btn_r= findViewById(R.id.btn_r);
        btn_login.setOnClickListener(this);
        btn_r.setOnClickListener(this);
    }

    private void initToolbar() {
        Toolbar toolbar= findViewById(R.id.toolbar);
        toolbar.setTitle("注册");
        toolbar.setTitleTextColor(getResources().getColor(R.color.white));
        toolbar.setNavigationIcon(R.mipmap.ic_arrow_back_white_24dp);
        // Installing the toolbar as the action bar makes its navigation icon arrive as
        // android.R.id.home in onOptionsItemSelected.
        setSupportActionBar(toolbar);
    }
    @Override
    public boolean onOptionsItemSelected(MenuItem item) {
        switch (item.getItemId()) {
            case android.R.id.home:
                // The back arrow closes the screen, and the call still falls through to super.
                finish();
                break;
        }
        return super.onOptionsItemSelected(item);
    }


    @Override
    public void onClick(View v) {
        switch (v.getId()){
            case R.id.btn_r:
                startRegistered();
                break;
            case R.id.btn_login:
                // The login button only returns to the previous screen; it does not sign in.
                finish();
                break;
        }
    }

    private void startRegistered() {
        user = login_edit_user.getText().toString().trim();
        password = login_edit_pass.getText().toString().trim();

        boolean check_phone_nmb;
        // The number must pass CommonM.isMobileNO and be exactly 11 characters, so a 10-digit
        // entry such as 1380013800 fails on length.
        if (CommonM.isMobileNO(user) && user.length() == 11) {
            check_phone_nmb = true;
        } else {
            check_phone_nmb = false;
        }
        if (!check_phone_nmb) {
            String toast_msg = getResources().getString(R.string.t_phone);
            CommonM.showToast(this, toast_msg);
            return;
        }
        // After trimming, the password needs at least 6 characters: 12345 is rejected and 123456
        // passes.
        if (password.equals("") || password.length() <= 5) {
            CommonM.showToast(this, getResources().getString(R.string.t_password));
            return;
        }
        // isNetwork has already shown its own toast, so this returns silently.
        if (!isNetwork()) {
            return;
        }

        showWaitDialog("正在注册中...");
        Log.e(Registered_Activity.class.getSimpleName(), "user=" + user);
        register( user,  password);
    }
    private void register( String userName,String paw){
        // This local user shadows the String field of the same name, so inside this method user is
        // the AVUser.
        final AVUser user = new AVUser();
        user.setUsername(userName );
        // The email is made from the number, so each account has its own; example.com is a
        // reserved domain, so the address is no one's real mailbox.
        user.setEmail(userName+"@example.com");
        user.setPassword(paw);
        user.signUpInBackground(new SignUpCallback() {
            @Override
            public void done(AVException e) {
                // The dialog is closed first on both the success and the error path.
                closeWaitDialog();
                if(e==null){
                    Toast.makeText(Registered_Activity.this,"账号注册成功",Toast.LENGTH_LONG).show();
                    finish();
                }else {
                    Log.e(Registered_Activity.class.getSimpleName(),"账号注册异常="+e.getCode()+"==="+e.getMessage());
                    // Every sign-up error takes this branch, and the toast shows the exception's
                    // code and message.
                    Toast.makeText(Registered_Activity.this,"账号已经存在，请重新输入="+e.getCode()+"==="+e.getMessage(),Toast.LENGTH_LONG).show();
                }
            }
        });
    }

    /**
     * 检查是否有网络
     */

    private boolean isNetwork() {
        // Shows a toast and returns false when NetworkState_ reports no connection.
        if (NetworkState_.networkConnected(this) == false) {
            CommonM.showToast(this, "请检查你的网络！");
            return false;
        }
        return true;
    }


    public synchronized void showWaitDialog(String message) {
        if (this == null) {
            return;
        }

        // An existing dialog is reused only while it is showing; otherwise a new LoadingDialog is
        // built, and it shows itself in its constructor.
        if (progressDialog == null || !progressDialog.isShowing()) {
            progressDialog = new LoadingDialog(this);
        }
        // A null or empty message is replaced by the default loading text.
        if (message == null || message.equals("")) {
            message = "正在加载...";
        }
        progressDialog.showWord(message);
    }

    public void closeWaitDialog() {
        // Does nothing when there is no dialog or it is already hidden.
        if (progressDialog != null && progressDialog.isShowing()) {
            progressDialog.dismiss();
        }
    }
}
