/*
 * Robolectric tests that drive the account screens by typing into fields and clicking views. They
 * then check toasts, UserControl status and user data, the intents that were started, and saved
 * preferences. Verification codes are read from the server data's last SMS to a phone number.
 * Preferences are seeded before MainActivity starts in order to exercise the login it performs at
 * startup. In these assertions the status is 0 after registering, 1 after activation, and -1 after
 * a failed login or a logout.
 */
package com.vallarel.healthyhaining;

import static org.junit.Assert.assertEquals;
import static org.junit.Assert.assertTrue;
import static org.robolectric.Shadows.shadowOf;

import android.app.Activity;
import android.app.AlertDialog;
import android.content.Intent;
import android.widget.ListView;
import android.widget.TextView;

import com.vallarel.system.CheckVersion;
import com.vallarel.util.SharePreference;
import com.vallarel.util.UserControl;

import org.junit.Test;
import org.robolectric.RuntimeEnvironment;
import org.robolectric.shadows.ShadowAlertDialog;

import java.io.File;
import java.nio.charset.StandardCharsets;
import java.nio.file.Files;

/** Account and settings screens against the replacement hospital server. */
public class AccountTest extends ScreenTest {

    /**
     * performClick runs the view's click listener synchronously.
     */
    private static void click(Activity a, int id) {
        a.findViewById(id).performClick();
    }

    /**
     * The result always differs from code: 000000 maps to 111111, and anything else maps to
     * 000000.
     */
    private static String otherCode(String code) {
        return code.equals("000000") ? "111111" : "000000";
    }

    @Test
    public void registerThenActivateWithTheTextedCode() throws Exception {
        // The last eight digits of nanoTime feed both the name and the phone, so they differ from
        // run to run. For example, n = 1234 gives acc1234 and 13700001234.
        long n = System.nanoTime() % 100000000L;
        String name = "acc" + n, phone = String.format("137%08d", n);
        UserLoginActivity login = start(UserLoginActivity.class);
        click(login, R.id.signup);
        RegisterActivity register = next(login);
        type(register, R.id.username, name);
        type(register, R.id.password, "pw123456");
        type(register, R.id.password_again, "pw123456");
        type(register, R.id.phone, phone);
        click(register, R.id.register);
        toast("注册成功");
        assertEquals(0, UserControl.getStatus());

        // The activation screen follows registration and sends a code by SMS, which the test reads
        // back from the server data.
        RegactiveActivity active = next(register);
        toast("短信发送成功");
        String code = server.data().lastSms(phone);
        // A code that is sure to be wrong must fail and leave the status at 0 before the real code
        // is tried.
        type(active, R.id.vcode, otherCode(code));
        click(active, R.id.regactive);
        toast("验证码错误，账号激活失败");
        assertEquals(0, UserControl.getStatus());

        type(active, R.id.vcode, code);
        click(active, R.id.regactive);
        toast("账号激活成功");
        assertEquals(1, UserControl.getStatus());
        // Activation starts MainActivity with extra a set to 5. Using 2 as the default makes a
        // missing extra fail the check.
        Intent main = shadowOf(active).getNextStartedActivity();
        assertEquals(MainActivity.class.getName(), main.getComponent().getClassName());
        assertEquals(5, main.getIntExtra("a", 2));
    }

    @Test
    public void logInAndOnceWithAWrongPassword() throws Exception {
        UserLoginActivity login = start(UserLoginActivity.class);
        type(login, R.id.username, "zhangwei01");
        type(login, R.id.password, "wrong123");
        click(login, R.id.btnlogin);
        toast("用户名或密码错误");
        assertEquals(-1, UserControl.getStatus());

        // Only the correct retry may finish the login screen with result code 11, fill UserControl
        // and save the password under user_password.
        type(login, R.id.password, "zw123456");
        click(login, R.id.btnlogin);
        waitFor(login::isFinishing);
        assertEquals(11, shadowOf(login).getResultCode());
        assertEquals("zhangwei01", UserControl.getUserName());
        assertEquals("330481198003150016", UserControl.getCurrent().getSfzhm());
        assertEquals("zw123456", new SharePreference(login).getValueForString("user_password"));
    }

    @Test
    public void autoLoginAtStartFromSavedNameAndPassword() throws Exception {
        // Seeds the preferences file that SharePreference always opens, so MainActivity can log in
        // on startup without the form being filled in.
        SharePreference saved = new SharePreference(RuntimeEnvironment.getApplication());
        saved.saveValueForInt("status", 1);
        saved.saveValueForString("user_name", "zhangwei01");
        saved.saveValueForString("user_password", "zw123456");
        MainActivity main = start(MainActivity.class);
        waitFor(() -> UserControl.getCurrent() != null);
        assertEquals("zhangwei01", text(main, R.id.login_tv));
        assertEquals("张伟", text(main, R.id.username));

        main.searchBindUser(""); // the server answers -1, not a list
        finishAnswers();
        // The name loaded by the startup login must survive the badly shaped answer.
        assertEquals("张伟", text(main, R.id.username));
    }

    @Test
    public void forgotPasswordInTwoStepsThenLogInWithTheNewOne() throws Exception {
        UserLoginActivity login = start(UserLoginActivity.class);
        click(login, R.id.forgetpassword);
        ForgetPassword forget = next(login);
        // An unknown user name is rejected with a toast before a known name is tried.
        type(forget, R.id.username, "nosuchuser9");
        click(forget, R.id.next);
        toast("该用户名不存在或输入错误");

        type(forget, R.id.username, "sunli005");
        click(forget, R.id.next);
        // Step one finishes itself and opens step two, which sends the code to the phone number
        // registered for that user.
        waitFor(forget::isFinishing);
        ForgetPasswordStep2 step2 = next(forget);
        toast("短信发送成功");
        type(step2, R.id.vcode, server.data().lastSms("13805730005"));
        type(step2, R.id.password, "new456789");
        type(step2, R.id.password2, "new456789");
        click(step2, R.id.enter);
        toast("密码修改成功,请用新密码登录");
        assertTrue(step2.isFinishing());

        // The original login screen is still open, and it must accept the new password.
        type(login, R.id.username, "sunli005");
        type(login, R.id.password, "new456789");
        click(login, R.id.btnlogin);
        waitFor(login::isFinishing);
        assertEquals("sunli005", UserControl.getUserName());
    }

    @Test
    public void changePasswordOnceWithAWrongOldOneThenRestartLogsInWithTheNewOne() throws Exception {
        // The preferences hold the old password from before the change, so the final restart logs
        // in with whatever credentials are saved at that point.
        SharePreference saved = new SharePreference(RuntimeEnvironment.getApplication());
        saved.saveValueForString("user_name", "qianjun06");
        saved.saveValueForString("user_password", "qj123456");
        MainActivity main = loginAs("qianjun06", "qj123456");
        click(main, R.id.login_ibtn);
        UserCenterActivity centre = next(main);
        ListView rows = centre.findViewById(R.id.user_center_listview);
        // Row 2 of the user centre list is the password row, as the user centre test shows.
        shadowOf(rows).performItemClick(2);
        ChangePasswordActivity change = next(centre);
        type(change, R.id.password, "wrong123");
        type(change, R.id.new_password, "qj654321");
        type(change, R.id.new_password_again, "qj654321");
        click(change, R.id.enter);
        toast("修改密码失败，账号或密码错误");

        type(change, R.id.password, "qj123456");
        click(change, R.id.enter);
        toast("修改密码成功");
        assertTrue(change.isFinishing());

        // Logging out and then setting status back to 1 makes the fresh MainActivity attempt its
        // startup login.
        UserControl.exit(main);
        saved.saveValueForInt("status", 1);
        start(MainActivity.class);
        waitFor(() -> "qianjun06".equals(UserControl.getUserName()));
    }

    @Test
    public void userCentreShowsNameAndStateAndLogsOut() throws Exception {
        MainActivity main = loginAs("zhangwei01", "zw123456");
        click(main, R.id.login_ibtn);
        UserCenterActivity centre = next(main);
        ListView rows = centre.findViewById(R.id.user_center_listview);
        // Each row is read as a label:value pair, and the three are joined with spaces so they can
        // be compared in one assertion.
        String[] shown = new String[3];
        for (int i = 0; i < 3; i++) shown[i] = text(rows, i, R.id.usercenter_name) + ":" + text(rows, i, R.id.usercenter_content);
        assertEquals("用户名:zhangwei01 状态:已激活 密码:点击修改密码", String.join(" ", shown));

        click(centre, R.id.exit);
        assertEquals(-1, UserControl.getStatus());
        assertEquals(MainActivity.class.getName(),
                shadowOf(centre).getNextStartedActivity().getComponent().getClassName());
    }

    @Test
    public void settingsUpdateDownloadsTheNewVersionAboutAndHelp() throws Exception {
        // Deleted first so that the content check below can pass only on a file written by this
        // download.
        File apk = new File(CheckVersion.UPDATE_SAVE_DIR, CheckVersion.APK_NAME);
        apk.delete();
        SettingActivity setting = start(SettingActivity.class);
        click(setting, R.id.setting_update);
        // CheckVersion shows this prompt only when the server's versionID exceeds the installed
        // versionCode; its version_id view shows the server value.
        waitFor(() -> ShadowAlertDialog.getLatestAlertDialog() != null);
        AlertDialog prompt = ShadowAlertDialog.getLatestAlertDialog();
        assertEquals("最新版本：2", ((TextView) prompt.findViewById(R.id.version_id)).getText().toString());
        // The positive button runs download, whose worker thread starts the ACTION_VIEW install
        // intent once the file is written.
        prompt.getButton(AlertDialog.BUTTON_POSITIVE).performClick();
        waitFor(() -> shadowOf(setting).peekNextStartedActivity() != null);
        Intent install = shadowOf(setting).getNextStartedActivity();
        assertEquals(Intent.ACTION_VIEW, install.getAction());
        // The intent's file URI must point at UPDATE_SAVE_DIR/APK_NAME, and the saved bytes must
        // equal the server's apkContent text.
        assertEquals(apk.getPath(), install.getData().getPath());
        assertEquals(server.data().object("version").getString("apkContent"),
                new String(Files.readAllBytes(apk.toPath()), StandardCharsets.UTF_8));

        click(setting, R.id.setting_about);
        AboutActivity about = next(setting);
        assertEquals("版本:1.0", text(about, R.id.about_app_version));

        click(setting, R.id.setting_help);
        HelpActivity help = next(setting);
        ListView list = help.findViewById(R.id.help_content);
        // The help list must have as many entries as the array_help resource and the same first
        // entry.
        String[] items = help.getResources().getStringArray(R.array.array_help);
        assertEquals(items.length, list.getAdapter().getCount());
        assertEquals(items[0], list.getAdapter().getItem(0));
    }
}
