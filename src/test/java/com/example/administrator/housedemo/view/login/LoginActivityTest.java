/*
 * Robolectric tests of LoginActivity: a new phone number getting an SMS code from the test server
 * and reaching MainActivity, local checks on the phone and code, and a wrong code refused with the
 * server's message. The tests type into the phone and code fields, click the get-code and login
 * views, then check toasts, the started Intent and what was stored about the user.
 */
package com.example.administrator.housedemo.view.login;

import android.content.Intent;
import android.widget.EditText;
import android.widget.TextView;

import com.example.administrator.housedemo.AppTestSupport;
import com.example.administrator.housedemo.MainActivity;
import com.example.administrator.housedemo.R;
import com.example.administrator.housedemo.featuer.custom.DataProviderFactory;
import com.netease.nim.uikit.util.DemoCache;

import org.junit.Test;
import org.junit.runner.RunWith;
import org.robolectric.Robolectric;
import org.robolectric.RobolectricTestRunner;
import org.robolectric.shadows.ShadowToast;

import static org.junit.Assert.assertEquals;
import static org.junit.Assert.assertFalse;
import static org.junit.Assert.assertTrue;
import static org.robolectric.Shadows.shadowOf;

@RunWith(RobolectricTestRunner.class)
public class LoginActivityTest extends AppTestSupport {

    private LoginActivity open() {
        return Robolectric.buildActivity(LoginActivity.class).setup().get();
    }

    private void type(LoginActivity activity, int id, String text) {
        ((EditText) activity.findViewById(id)).setText(text);
    }

    @Test
    public void newUserLogsInWithTheSmsCodeAndReachesTheMainScreen() {
        LoginActivity activity = open();
        TextView getCode = activity.findViewById(R.id.tv_check_verification);
        type(activity, R.id.edit_phone, "13912345678");
        click(getCode);
        // After a code is requested, the button counts down in seconds and cannot be clicked
        // again.
        waitFor("the countdown", () -> getCode.getText().toString().endsWith("秒"));
        assertFalse(getCode.isClickable());

        // The code is read back from what the server recorded for this phone.
        type(activity, R.id.edit_identifying, server.lastCode("13912345678"));
        click(activity.findViewById(R.id.login));
        waitFor("the main screen", () -> shadowOf(activity).peekNextStartedActivity() != null);

        Intent next = shadowOf(activity).getNextStartedActivity();
        assertEquals(MainActivity.class.getName(), next.getComponent().getClassName());
        assertTrue(activity.isFinishing());
        // Login stores the phone, a remark of 1 and a positive user id, and DemoCache's account is
        // that id as a string.
        assertEquals("13912345678", DataProviderFactory.getPhone());
        assertEquals("1", DataProviderFactory.getRemark());
        assertTrue(DataProviderFactory.getUserId() > 0);
        assertEquals(DataProviderFactory.getUserId() + "", DemoCache.getAccount());
    }

    @Test
    public void emptyAndBadPhonesAreRefusedBeforeAnyRequest() {
        LoginActivity activity = open();
        // No waitFor is used, so each toast must appear at once, before any request could answer.
        click(activity.findViewById(R.id.tv_check_verification));
        assertEquals("请输入手机号码", ShadowToast.getTextOfLatestToast());
        type(activity, R.id.edit_phone, "12345");
        click(activity.findViewById(R.id.tv_check_verification));
        assertEquals("请输入正确的手机号码", ShadowToast.getTextOfLatestToast());
        // With no code entered, login is refused too.
        click(activity.findViewById(R.id.login));
        assertEquals("请输入验证码", ShadowToast.getTextOfLatestToast());
    }

    @Test
    public void aWrongCodeIsRefusedWithTheServersMessage() {
        LoginActivity activity = open();
        type(activity, R.id.edit_phone, "13700000001");
        click(activity.findViewById(R.id.tv_check_verification));
        waitFor("the code", () -> server.lastCode("13700000001") != null);
        // Picks a code that cannot match: 111111 if the real code is 000000, else 000000.
        String wrong = server.lastCode("13700000001").equals("000000") ? "111111" : "000000";
        type(activity, R.id.edit_identifying, wrong);
        click(activity.findViewById(R.id.login));
        waitFor("the refusal", () -> ShadowToast.getTextOfLatestToast() != null);
        assertEquals("验证码错误", ShadowToast.getTextOfLatestToast());
        // No screen is started and the login screen stays open.
        assertEquals(null, shadowOf(activity).getNextStartedActivity());
        assertFalse(activity.isFinishing());
    }
}
