/*
 * Robolectric tests of linking an account to patients. They cover binding by visit card, by
 * archive phone with an SMS code, and by an ID photo picked from storage, then choosing the
 * current patient from the bind list and removing a bind. Each test logs in, drives the bind or
 * list screens, and checks three places: the toast, the bind row in the server's data with its
 * bdzt state, and UserControl's current patient with PermissionConfig.currentRole. In these tests
 * bdzt 1 goes with the full bound role, 0 with waiting for activation and 2 with waiting for
 * review. noBinds runs before every test, so the two accounts used start without binds.
 */
package com.vallarel.healthyhaining;

import static org.junit.Assert.assertEquals;
import static org.junit.Assert.assertNotNull;
import static org.junit.Assert.assertNull;
import static org.junit.Assert.assertSame;
import static org.junit.Assert.assertTrue;
import static org.robolectric.Shadows.shadowOf;

import android.content.DialogInterface;
import android.graphics.Bitmap;
import android.os.Environment;
import android.os.Looper;
import android.view.View;
import android.widget.GridView;
import android.widget.ListView;
import android.widget.Spinner;

import com.alibaba.fastjson.JSONObject;
import com.vallarel.permission.PermissionConfig;
import com.vallarel.stub.HospitalData;
import com.vallarel.util.UserControl;

import org.junit.Before;
import org.junit.Test;
import org.robolectric.shadows.ShadowAlertDialog;
import org.robolectric.shadows.ShadowToast;

import java.io.File;
import java.io.FileOutputStream;
import java.util.Map;

public class BindScreensTest extends ScreenTest {
    /**
     * ID numbers of the patients bound in these tests; data().bind looks binds up by these values.
     */
    static final String LI_NA = "330481199207220025", CHEN = "330481196509100041", WANG = "330481201005010038",
            LIU = "330481198506180013";

    @Before
    public void noBinds() {
        // Removes each bind returned for either account, passing the bind's own sfzhm to
        // removeBind.
        for (String user : new String[] {"wangfang02", "bindtest07"})
            for (JSONObject b : data().binds(user)) data().removeBind(b.getString("sfzhm"));
    }

    /**
     * Shorthand for the server's data tables used throughout the tests.
     */
    static HospitalData data() {
        return server.data();
    }

    static void choose(Spinner s, int position) {
        // The selection listener is not called inside setSelection. Idling the main looper runs
        // the queued work, so the screen has reacted to the new position before this method
        // returns.
        s.setSelection(position);
        shadowOf(Looper.getMainLooper()).idle();
    }

    @Test
    public void bindByVisitCard() throws Exception {
        loginAs("wangfang02", "wf123456");
        BindNewUserActivity bind = start(BindNewUserActivity.class);
        // Position 1 of the method spinner is the visit-card method, which makes the card field
        // visible.
        choose(bind.findViewById(R.id.bind_add_method_select), 1);
        assertEquals(View.VISIBLE, bind.findViewById(R.id.bind_user_jzkh).getVisibility());
        type(bind, R.id.bind_user_xm, "王小明");
        type(bind, R.id.bind_user_sfzhm, WANG);
        // A card number that does not match: the bind fails and no bind row is created for the ID.
        type(bind, R.id.bind_user_jzkh, "HN0019999");
        bind.findViewById(R.id.bind_add_method_next).performClick();
        toast("就诊卡号验证失败");
        assertNull(data().bind(WANG));

        // With the matching card, the bind is active at once (bdzt 1), the screen finishes, the
        // new patient becomes current and the role is the full bound one.
        type(bind, R.id.bind_user_jzkh, "HN0010003");
        bind.findViewById(R.id.bind_add_method_next).performClick();
        toast("账户绑定成功");
        assertTrue(bind.isFinishing());
        assertEquals("1", data().bind(WANG).getString("bdzt"));
        assertEquals("王小明", UserControl.getCurrent().getXm());
        assertSame(PermissionConfig.LOGIN_BIND_USER, PermissionConfig.currentRole);
    }

    @Test
    public void bindByArchivePhoneThenActivateWithSmsCode() throws Exception {
        loginAs("wangfang02", "wf123456");
        BindNewUserActivity bind = start(BindNewUserActivity.class);
        // The default method binds through the phone in the patient's archive. The bind is stored
        // with bdzt 0, and the role waits for activation.
        type(bind, R.id.bind_user_xm, "李娜");
        type(bind, R.id.bind_user_sfzhm, LI_NA);
        bind.findViewById(R.id.bind_add_method_next).performClick();
        toast("绑定成功,请激活");
        assertEquals("0", data().bind(LI_NA).getString("bdzt"));
        assertSame(PermissionConfig.LOGIN_BIND_USER_INREGACTIVE, PermissionConfig.currentRole);

        // The bind screen goes on to the activation screen, which sends a code with no tap needed;
        // lastSms reads it back from the server.
        BindNewUserActivity2 active = next(bind);
        toast("短信发送成功");
        String code = data().lastSms("13905731002");
        // Adds one to the sent code, wraps it modulo 1000000 and pads it to six digits, so the
        // entry always differs from the code: 004211 becomes 004212, and 999999 becomes 000000.
        type(active, R.id.vcode, String.format("%06d", (Integer.parseInt(code) + 1) % 1000000));
        active.findViewById(R.id.regactive).performClick();
        toast("账号激活失败，验证码错误");
        // A wrong code leaves the bind at bdzt 0.
        assertEquals("0", data().bind(LI_NA).getString("bdzt"));

        // The right code sets bdzt to 1 both in the server and on the current patient, grants the
        // full role and starts MainActivity.
        type(active, R.id.vcode, code);
        active.findViewById(R.id.regactive).performClick();
        toast("绑定用户激活成功");
        assertEquals("1", data().bind(LI_NA).getString("bdzt"));
        assertEquals("1", UserControl.getCurrent().getBdzt());
        assertSame(PermissionConfig.LOGIN_BIND_USER, PermissionConfig.currentRole);
        assertEquals(MainActivity.class.getName(), shadowOf(active).getNextStartedActivity().getComponent().getClassName());
    }

    @Test
    @SuppressWarnings("unchecked")
    public void bindByPhotoPickedFromStorageWaitsForReview() throws Exception {
        // Writes a real 64x40 JPEG into external storage, so the file picker can list it and its
        // bytes can reach the server.
        File jpeg = new File(Environment.getExternalStorageDirectory(), "idcard.jpg");
        try (FileOutputStream out = new FileOutputStream(jpeg)) {
            Bitmap.createBitmap(64, 40, Bitmap.Config.ARGB_8888).compress(Bitmap.CompressFormat.JPEG, 90, out);
        }
        loginAs("bindtest07", "bt123456");
        BindNewUserActivity bind = start(BindNewUserActivity.class);
        // Position 2 is the photo method, whose town and village spinners fill from the server.
        choose(bind.findViewById(R.id.bind_add_method_select), 2);
        Spinner town = bind.findViewById(R.id.select1), village = bind.findViewById(R.id.select2);
        waitFor(() -> town.getAdapter() != null);
        choose(town, 1);
        // Choosing town 1 loads its three villages into the second spinner.
        waitFor(() -> village.getAdapter() != null && village.getAdapter().getCount() == 3);
        // Robolectric's Spinner reports the town twice, so a second village answer is on its way: let it land.
        Thread.sleep(500);
        shadowOf(Looper.getMainLooper()).idle();
        // The village at position 2; its code is the value the stored photo row must hold in jwdm.
        choose(village, 2);
        type(bind, R.id.bind_user_xm2, "陈秀英");
        type(bind, R.id.bind_user_sfzhm2, CHEN);

        bind.findViewById(R.id.add_file).performClick();
        GetSDTreeActivity picker = next(bind);
        ListView files = picker.findViewById(R.id.list);
        int pos = 0;
        while (!"idcard.jpg".equals(((Map<String, Object>) files.getAdapter().getItem(pos)).get("name"))) pos++;
        shadowOf(files).performItemClick(pos);
        assertTrue(picker.isFinishing());
        // The picker's result is not delivered by itself here, so it is handed to the bind screen
        // by hand with the picker's intent, its result code and its result data.
        shadowOf(bind).receiveResult(picker.getIntent(), shadowOf(picker).getResultCode(), shadowOf(picker).getResultIntent());
        assertEquals(View.VISIBLE, bind.findViewById(R.id.file_image).getVisibility());

        // This bind waits for review: bdzt 2, the waiting role, and a photo row stored for the ID.
        bind.findViewById(R.id.bind_add_method_next).performClick();
        toast("绑定用户成功，将在3个工作日内审核");
        assertTrue(bind.isFinishing());
        assertSame(PermissionConfig.LOGIN_BIND_USER_INREGACTIVE_WAIT, PermissionConfig.currentRole);
        assertEquals("2", data().bind(CHEN).getString("bdzt"));
        JSONObject photo = data().find("photos", "sfzhm", CHEN);
        assertEquals("330481001002", photo.getString("jwdm"));
        byte[] zp = (byte[]) photo.get("zp");
        // FF D8 are the first two bytes of any JPEG, which shows that the stored photo is the
        // image bytes; the length check makes reading both indexes valid.
        assertTrue(zp.length > 2 && zp[0] == (byte) 0xFF && zp[1] == (byte) 0xD8);

        // The bind list marks a bind under review with a suffix, and opening the list leaves the
        // role unchanged.
        BindUserActivity users = start(BindUserActivity.class);
        ListView list = users.findViewById(R.id.bind_user_listview);
        waitFor(() -> list.getAdapter() != null);
        assertEquals("陈秀英(待审核)", text(list, 0, R.id.bind_user));
        assertSame(PermissionConfig.LOGIN_BIND_USER_INREGACTIVE_WAIT, PermissionConfig.currentRole);
    }

    @Test
    public void choosingInTheBindListMakesThePatientCurrent() throws Exception {
        // Binds added straight to the server: one under review (2) and one active (1), which the
        // list then shows in that order.
        data().addBind("bindtest07", "王小明", WANG, "2");
        data().addBind("bindtest07", "刘洋", LIU, "1");
        loginWithPatient("bindtest07", "bt123456");
        BindUserActivity users = start(BindUserActivity.class);
        ListView list = users.findViewById(R.id.bind_user_listview);
        waitFor(() -> list.getAdapter() != null);
        assertEquals("王小明(待审核)", text(list, 0, R.id.bind_user));
        assertEquals("刘洋", text(list, 1, R.id.bind_user));

        // Choosing the active patient makes them current; the home screen shows their name and
        // tile 1 opens the archives.
        shadowOf(list).performItemClick(1);
        assertEquals("刘洋", UserControl.getCurrent().getXm());
        MainActivity main = start(MainActivity.class);
        assertEquals("刘洋", text(main, R.id.username));
        shadowOf((GridView) main.findViewById(R.id.main_gridview_item)).performItemClick(1);
        assertEquals(HealthyArchivesActivity.class.getName(), shadowOf(main).getNextStartedActivity().getComponent().getClassName());

        // Choosing the patient under review still makes them current, with a toast. Tile 1 then
        // starts nothing and shows a waiting message instead.
        shadowOf(list).performItemClick(0);
        assertEquals("此账号正在审核中", ShadowToast.getTextOfLatestToast());
        main = start(MainActivity.class);
        assertEquals("王小明", text(main, R.id.username));
        shadowOf((GridView) main.findViewById(R.id.main_gridview_item)).performItemClick(1);
        assertNull(shadowOf(main).getNextStartedActivity());
        assertEquals("您当前绑定的账号正在审核中，请耐心等待", ShadowToast.getTextOfLatestToast());
    }

    @Test
    public void unbindTheCurrentPatient() throws Exception {
        data().addBind("wangfang02", "刘洋", LIU, "1");
        data().addBind("wangfang02", "陈秀英", CHEN, "2");
        loginWithPatient("wangfang02", "wf123456");
        // The login picks the active bind as the current patient.
        assertEquals("刘洋", UserControl.getCurrent().getXm());
        BindUserDeleteActivity delete = start(BindUserDeleteActivity.class);
        ListView list = delete.findViewById(R.id.bind_user_delete_listview);
        assertEquals("刘洋", text(list, 0, R.id.bind_user));

        // Confirming the dialog removes only the tapped bind. The remaining patient under review
        // becomes current with the waiting role, and both the list and UserControl keep one bind.
        shadowOf(list).performItemClick(0);
        ShadowAlertDialog.getLatestAlertDialog().getButton(DialogInterface.BUTTON_POSITIVE).performClick();
        toast("取消用户绑定成功");
        assertNull(data().bind(LIU));
        assertNotNull(data().bind(CHEN));
        assertEquals(1, list.getAdapter().getCount());
        assertEquals(1, UserControl.getBinds().size());
        assertEquals("陈秀英", UserControl.getCurrent().getXm());
        assertSame(PermissionConfig.LOGIN_BIND_USER_INREGACTIVE_WAIT, PermissionConfig.currentRole);
        assertEquals("陈秀英", text(start(MainActivity.class), R.id.username));
    }
}
