/*
 * Runs the phone-plus-code login screen: it checks the typed inputs, hands requests to a
 * LoginController, and receives results back through the ILogin callbacks. A successful code
 * request starts a 60-second countdown on the get-code view. A successful server login stops that
 * countdown, stores the returned account fields in DataProviderFactory, then signs in to the IM
 * service with the returned user id and IM token. Only a successful IM sign-in opens MainActivity
 * and closes this screen.
 */
package com.example.administrator.housedemo.view.login;

import android.content.Intent;
import android.os.Bundle;
import android.os.CountDownTimer;
import android.support.annotation.Nullable;
import android.text.TextUtils;
import android.widget.EditText;
import android.widget.TextView;
import android.widget.Toast;

import butterknife.BindView;
import butterknife.ButterKnife;
import butterknife.OnClick;

import com.example.administrator.housedemo.MainActivity;
import com.example.administrator.housedemo.R;
import com.example.administrator.housedemo.featuer.base.BaseActivity;
import com.example.administrator.housedemo.featuer.custom.DataProviderFactory;
import com.example.administrator.housedemo.featuer.custom.MyUtils;
import com.example.administrator.housedemo.featuer.mbo.response.LoginResponse;
import com.netease.nim.uikit.util.DemoCache;
import com.netease.nimlib.sdk.NIMClient;
import com.netease.nimlib.sdk.RequestCallback;
import com.netease.nimlib.sdk.auth.AuthService;
import com.netease.nimlib.sdk.auth.LoginInfo;
import com.orhanobut.logger.Logger;

import java.util.HashMap;
import java.util.Map;

public class LoginActivity extends BaseActivity implements ILogin {
    @BindView(R.id.tv_check_verification)
    TextView tv_check_verification;
    @BindView(R.id.edit_phone)
    EditText edit_phone;
    @BindView(R.id.edit_identifying)
    EditText edit_verification;
    /**
     * Created in onCreate with this activity as its view, so the controller's results come back to
     * getLogin and setVerification.
     */
    LoginController mController;
    /**
     * Counts 60000 ms in 1000 ms steps; clearTimer can leave this field null.
     */
    MyCountDownTimer myCountDownTimer;
    @Override
    protected void onCreate(@Nullable Bundle savedInstanceState) {
        super.onCreate(savedInstanceState);
        setContentView(R.layout.activity_login);
        ButterKnife.bind(this);
        mController = new LoginController(this);
        myCountDownTimer = new MyCountDownTimer(60*1000,1000);
    }

    /**
     * Checks the phone first, then the code, and shows a toast only for the first empty field; the
     * trimmed values go to the controller under the mobilePhone and code keys.
     */
    @OnClick(R.id.login)
    public void loginClick(){
        if (TextUtils.isEmpty(edit_phone.getText().toString().trim())){
            MyUtils.showErrToast(this,"请输入手机号码");
        }else if (TextUtils.isEmpty(edit_verification.getText().toString().trim())){
            MyUtils.showErrToast(this,"请输入验证码");
        }else {
            Map<String,Object> map = new HashMap<>();
            map.put("mobilePhone",edit_phone.getText().toString().trim());
            map.put("code",edit_verification.getText().toString().trim());
            mController.getLogin(map);
        }
    }

    /**
     * Requests a code only for a non-empty phone that MyUtils.isPhone accepts; an empty field and
     * a rejected number get different toasts.
     */
    @OnClick(R.id.tv_check_verification)
    public void tv_check_verificationClick(){
        String phone =  edit_phone.getText().toString().trim();
        if (TextUtils.isEmpty(phone)){
            MyUtils.showErrToast(this,"请输入手机号码");
        }else if (!MyUtils.isPhone(phone)){
            MyUtils.showErrToast(this,"请输入正确的手机号码");
        }else {
            mController.getVerification(phone);
        }
    }

    /**
     * Finishing after starting MainActivity removes the login screen from the back stack, so Back
     * from the main screen does not return here.
     */
    public void goMain(){
        Intent intent = new Intent(this,MainActivity.class);
        startActivity(intent);
        finish();
    }


    @Override
    public void setVerification(String msg,String tips) {
        if (TextUtils.isEmpty(msg)){
            // the timer is released after a login attempt, recreate it when needed
            if (myCountDownTimer == null){
                myCountDownTimer = new MyCountDownTimer(60*1000,1000);
            }
            myCountDownTimer.start();
        }else {
            MyUtils.showErrToast(this,msg);
        }

    }

    @Override
    public void getLogin(LoginResponse response) {
        // The countdown is stopped first because a successful server login means no further code
        // is needed.
        clearTimer();
        DataProviderFactory.setPhone(response.getMobilePhone());
        DataProviderFactory.setToken(response.getToken());
        DataProviderFactory.setUserId(response.getUserId());
        DataProviderFactory.setRemark(response.getRemark());
        // The numeric user id becomes a string to serve as the IM account, paired with the IM
        // token from the same response.
        loginIM(response.getUserId()+"",response.getImtoken());
    }

    private void loginIM(final String account, final String token) {
        showLoadingDialog();
        // 登录
        LoginInfo info = new LoginInfo(account, token);
        RequestCallback callback =
                new RequestCallback<LoginInfo>() {

                    @Override
                    public void onSuccess(LoginInfo param) {
                        disMissLoadingDialog();
                        Logger.d("网易云登录成功");
                        // Account and token are saved only after the IM service accepts them, and
                        // navigation happens last.
                        DemoCache.setAccount(account);
                        DataProviderFactory.setImId(account);
                        DataProviderFactory.setImToken(token);
                        goMain();
                    }

                    @Override
                    public void onFailed(int code) {
                        // 如果失败，打印错误码
                        disMissLoadingDialog();
                        Logger.d("网易云code："+code);
                        Toast.makeText(LoginActivity.this,"网易云IM登录失败",Toast.LENGTH_SHORT).show();
                    }

                    @Override
                    public void onException(Throwable exception) {
                        System.out.println("--------------------------------");
                        System.out.println(exception);
                        disMissLoadingDialog();
                        Toast.makeText(LoginActivity.this,"网易云IM登录失败",Toast.LENGTH_SHORT).show();
                    }
                };
        NIMClient.getService(AuthService.class).login(info).setCallback(callback);
    }

    /**
     * Disables the get-code view while counting and shows whole seconds left, e.g. 59400 ms gives
     * 59400 / 1000 = 59 and the text 59秒; onFinish restores the re-fetch label and clicks.
     */
    private class MyCountDownTimer extends CountDownTimer {
        public MyCountDownTimer(long millisInFuture, long countDownInterval) {
            super(millisInFuture, countDownInterval);
        }

        @Override
        public void onTick(long millisUntilFinished) {
            tv_check_verification.setClickable(false);
            tv_check_verification.setText(millisUntilFinished / 1000 + "秒");
        }

        @Override
        public void onFinish() {
            tv_check_verification.setText("重新获取");
            tv_check_verification.setClickable(true);
        }

    }

    /**
     * Cancelling and then nulling lets setVerification detect the released timer; the null check
     * makes repeated calls harmless. Cancel skips onFinish, so the get-code view is restored here.
     */
    private void clearTimer(){
        if (myCountDownTimer != null){
            myCountDownTimer.cancel();
            myCountDownTimer = null;
            tv_check_verification.setText("重新获取");
            tv_check_verification.setClickable(true);
        }
    }

    @Override
    protected void onDestroy() {
        clearTimer();
        super.onDestroy();
    }
}
