/*
 * Robolectric tests for booking, listing and cancelling appointments, browsing doctors, and paging
 * through news. One helper walks the booking screens to the confirmation form, and confirm fills
 * in that form and submits it. records, position and row then find a booking by its card number,
 * because the same user's list can hold other bookings. Phone and card values come from one shared
 * counter, so each booking gets its own values. An SMS arriving at the phone number is what the
 * tests wait on as the sign that the server handled a request.
 */
package com.vallarel.healthyhaining;

import static org.junit.Assert.assertEquals;
import static org.junit.Assert.assertNotNull;
import static org.junit.Assert.assertNull;
import static org.junit.Assert.assertTrue;
import static org.robolectric.Shadows.shadowOf;

import android.app.Activity;
import android.app.AlertDialog;
import android.content.DialogInterface;
import android.graphics.drawable.BitmapDrawable;
import android.os.Looper;
import android.view.MotionEvent;
import android.view.View;
import android.widget.ImageView;
import android.widget.ListAdapter;
import android.widget.ListView;
import android.widget.TextView;

import com.handmark.pulltorefresh.library.PullToRefreshBase;
import com.handmark.pulltorefresh.library.PullToRefreshListView;
import com.vallarel.healthyhaining.bean.YYJL;

import org.junit.Test;
import org.robolectric.RuntimeEnvironment;
import org.robolectric.shadows.ShadowAlertDialog;
import org.robolectric.shadows.ShadowToast;

import java.time.Duration;
import java.time.LocalDate;
import java.util.concurrent.atomic.AtomicLong;

public class AppointmentsTest extends ScreenTest {
    /**
     * Seeded from nanoTime below ten million and shared by phone and card, so each call takes a
     * new value. With seed 4321, the next phone is 13900004322 and the next card is K4323.
     */
    private static final AtomicLong SEQ = new AtomicLong(System.nanoTime() % 10000000);

    @Test
    public void bookOrdinaryAndExpertThenRecordsListBoth() throws Exception {
        loginWithPatient("zhangwei01", "zw123456");
        // All four values are drawn from the counter before navigating, so the two bookings never
        // share a phone or a card.
        String phone1 = phone(), card1 = card(), phone2 = phone(), card2 = card();
        AppointmentsAddActivity add = toConfirm(0);
        assertEquals("海宁市人民医院", text(add, R.id.appointment_add_hospital));
        assertEquals("内科", text(add, R.id.appointment_add_department));
        assertEquals("王晓东", text(add, R.id.appointment_add_doctor));
        // The slot is the next day's morning, because toConfirm presses the morning button of the
        // first schedule row.
        assertEquals(LocalDate.now().plusDays(1) + " 上午", text(add, R.id.appointment_add_time));
        assertEquals("张伟", text(add, R.id.appointment_add_name));
        confirm(add, phone1, card1);
        // The first booking is checked only by its toast; only the second is followed on to the
        // records screen.
        assertEquals("预约成功", ShadowToast.getTextOfLatestToast());

        add = toConfirm(2);
        assertEquals("张建国", text(add, R.id.appointment_add_doctor));
        confirm(add, phone2, card2);
        AppointmentsRecordActivity records = next(add);
        ListView list = records(records);
        // Rows are found by card rather than by position, because the list also holds the user's
        // other bookings.
        View ordinary = row(list, card1), expert = row(list, card2);
        String no1 = ((YYJL) list.getAdapter().getItem(position(list, card1))).getJzxh();
        // The date text joins the day, the morning label and the booking's getJzxh value as its
        // number.
        assertEquals(LocalDate.now().plusDays(1) + " 上午 " + no1 + "号", text(ordinary, R.id.listview_appointment_record_date));
        assertEquals("内科", text(ordinary, R.id.listview_appointment_record_ks));
        assertEquals("海宁市人民医院", text(expert, R.id.listview_appointment_record_yy));
        // imageView1 is the row's cancel button, as rowButtonCancelsBooking shows, and an active
        // booking keeps it visible.
        assertEquals(View.VISIBLE, expert.findViewById(R.id.imageView1).getVisibility());
        // The SMS to each phone names the booked doctor, and the first SMS also carries the same
        // number.
        assertTrue(server.data().lastSms(phone1).contains("王晓东 第" + no1 + "号"));
        assertTrue(server.data().lastSms(phone2).contains("张建国"));
    }

    @Test
    public void detailCancelsBookingAndSecondCancelShowsServerMessage() throws Exception {
        loginWithPatient("zhangwei01", "zw123456");
        String phone = phone(), card = card();
        AppointmentsAddActivity add = toConfirm(0);
        confirm(add, phone, card);
        AppointmentsRecordActivity records = next(add);
        ListView list = records(records);
        shadowOf(list).performItemClick(position(list, card));
        AppointmentsRecordDetailActivity detail = next(records);
        assertEquals(card, text(detail, R.id.appointment_add_record));
        // An active booking shows its state in the state_green colour, with the cancel button
        // visible.
        assertEquals(detail.getResources().getColor(R.color.state_green),
                ((TextView) detail.findViewById(R.id.appointment_add_state1)).getCurrentTextColor());
        assertEquals(View.VISIBLE, detail.findViewById(R.id.appointment_add_cancel).getVisibility());

        detail.findViewById(R.id.appointment_add_cancel).performClick();
        confirmDialog("取消预约成功");
        // The cancellation counts as done once a further SMS containing the cancellation text
        // reaches the booking's phone.
        waitFor(() -> server.data().lastSms(phone).contains("您已成功取消"));
        // next(detail) is a freshly started record list, so its adapter reflects the cancellation.
        ListView fresh = records(next(detail));
        assertCancelled(row(fresh, card));

        // list still holds the rows loaded before cancelling, so the row still offers a cancel
        // button. Pressing it asks the server to cancel again, and the test expects the server's
        // message in the toast.
        row(list, card).findViewById(R.id.imageView1).performClick();
        confirmDialog("该预约已取消，不能取消");
    }

    @Test
    public void rowButtonCancelsBooking() throws Exception {
        loginWithPatient("zhangwei01", "zw123456");
        String card = card();
        AppointmentsAddActivity add = toConfirm(2);
        confirm(add, phone(), card);
        AppointmentsRecordActivity records = next(add);
        // Cancels straight from the row's button instead of the detail screen, on a booking of
        // type position 2.
        row(records(records), card).findViewById(R.id.imageView1).performClick();
        confirmDialog("取消预约成功");
        assertCancelled(row(records(next(records)), card));
    }

    @Test
    public void doctorsOfAHospitalAndADoctorWithPhoto() throws Exception {
        DoctorMuseumHospitalActivity hospitals = start(DoctorMuseumHospitalActivity.class);
        ListView list = hospitals.findViewById(R.id.doctor_list);
        waitFor(() -> list.getAdapter() != null);
        assertEquals("海宁市中医院", text(list, 1, R.id.hospital_name));
        // Opens the second hospital in the list.
        shadowOf(list).performItemClick(1);
        DoctorMuseumActivity doctors = next(hospitals);
        ListView docs = doctors.findViewById(R.id.doctor_list);
        waitFor(() -> docs.getAdapter() != null);
        assertEquals(3, docs.getAdapter().getCount());
        assertEquals("沈国华", text(docs, 0, R.id.xm));
        shadowOf(docs).performItemClick(0);
        DoctorMuseumDetailActivity detail = next(doctors);
        assertEquals("主任医师", text(detail, R.id.zc));
        // On the detail screen, the hospital_name view holds the doctor's sex.
        assertEquals("男", text(detail, R.id.hospital_name));
        assertTrue(text(detail, R.id.bz).contains("经方"));
        ImageView photo = detail.findViewById(R.id.doc_image);
        // The photo arrives after the screen opens, so the test polls for its drawable; 96 is the
        // pixel width of the bitmap that was served.
        waitFor(() -> photo.getDrawable() != null);
        assertEquals(96, ((BitmapDrawable) photo.getDrawable()).getBitmap().getWidth());
    }

    @Test
    public void newsListLoadsNextPageOnPullUpAndOpensAnArticle() throws Exception {
        InformationActivity news = start(InformationActivity.class);
        PullToRefreshListView ptr = news.findViewById(R.id.doctor_list);
        // The first page holds 10 items and one pull-up adds 4. A further pull-up adds nothing,
        // and the list's mode becomes DISABLED.
        waitFor(() -> news.informationAdapter.getCount() == 10);
        pullUp(ptr);
        waitFor(() -> news.informationAdapter.getCount() == 14);
        pullUp(ptr);
        waitFor(() -> ptr.getMode() == PullToRefreshBase.Mode.DISABLED);
        assertEquals(14, news.informationAdapter.getCount());

        ListView list = ptr.getRefreshableView();
        // A row view is built from the adapter at position 1 to read its title.
        View item = news.informationAdapter.getView(1, null, list);
        assertEquals("高血压患者日常饮食指南", text(item, R.id.textView1));
        // The position passed to performItemClick counts header views, so the data index is offset
        // by the header count.
        list.performItemClick(item, 1 + list.getHeaderViewsCount(), 1);
        InformationSeeActivity article = next(news);
        waitFor(() -> text(article, R.id.information_name).length() > 0);
        assertEquals("高血压患者日常饮食指南", text(article, R.id.information_name));
        assertEquals("2024-06-27", text(article, R.id.information_time));
        assertTrue(text(article, R.id.information_content).startsWith("高血压：每日食盐不超过5克"));

        // Restarting the article screen with id none makes its load fail, and the test expects
        // that to end in the failure toast.
        start(InformationSeeActivity.class, article.getIntent().putExtra("id", "none"));
        toast("网络连接失败，请稍后重试");
    }

    @Test
    public void typeTappedBeforeTheHospitalsArriveOpensNothing() throws Exception {
        AppointmentsActivity home;
        synchronized (server.data()) { // the hospital list waits until the tap is done
            home = start(AppointmentsActivity.class);
            shadowOf((ListView) home.findViewById(R.id.appointment_listview2)).performItemClick(0);
        }
        // With no hospital chosen yet, the tap on a type must start no activity.
        assertNull(shadowOf(home).getNextStartedActivity());
    }

    private static String phone() {
        return "139" + String.format("%08d", SEQ.incrementAndGet() % 100000000);
    }

    private static String card() {
        return "K" + SEQ.incrementAndGet();
    }

    /** Hospital 1 → the type at typePos → first department → first doctor → first slot. */
    private static AppointmentsAddActivity toConfirm(int typePos) throws Exception {
        AppointmentsActivity home = start(AppointmentsActivity.class);
        ListView hospitals = home.findViewById(R.id.appointment_listview1);
        waitFor(() -> hospitals.getAdapter() != null);
        shadowOf(hospitals).performItemClick(0);
        shadowOf((ListView) home.findViewById(R.id.appointment_listview2)).performItemClick(typePos);
        Activity doctors = pick(next(home));
        Activity slots = pick(doctors);
        ListView list = slots.findViewById(R.id.appointment_listview);
        waitFor(() -> list.getAdapter() != null);
        // getView builds a new row for position 0, and its morning button is pressed directly
        // instead of through an on-screen child.
        list.getAdapter().getView(0, null, list).findViewById(R.id.appointment_scheduling_morning_imagebutton).performClick();
        return next(slots);
    }

    /**
     * Used for two screens that both list items in an appointment_listview. It waits for the
     * adapter, picks the first entry and returns the screen that opens.
     */
    private static Activity pick(Activity screen) throws Exception {
        ListView list = screen.findViewById(R.id.appointment_listview);
        waitFor(() -> list.getAdapter() != null);
        shadowOf(list).performItemClick(0);
        return next(screen);
    }

    private static void confirm(AppointmentsAddActivity add, String phone, String card) throws Exception {
        add.findViewById(R.id.appointment_add_sex).performClick();
        // The sex field opens a popup window, whose list is reached through the application's
        // latest popup.
        ListView sexes = shadowOf(RuntimeEnvironment.getApplication()).getLatestPopupWindow()
                .getContentView().findViewById(R.id.popupwindow_listview);
        shadowOf(sexes).performItemClick(0);
        assertEquals("男", text(add, R.id.appointment_add_sex));
        type(add, R.id.appointment_add_phone, phone);
        type(add, R.id.appointment_add_record, card);
        add.findViewById(R.id.appointment_add_submit).performClick();
        // An SMS to the phone marks that the server has stored the booking.
        waitFor(() -> server.data().lastSms(phone) != null);
    }

    private static ListView records(Activity records) throws InterruptedException {
        ListView list = records.findViewById(R.id.appointment_record_listview);
        waitFor(() -> list.getAdapter() != null);
        return list;
    }

    private static int position(ListView list, String card) {
        ListAdapter a = list.getAdapter();
        // Compares each booking's getJzkh value with the card. A missing card fails the test with
        // that card in the message.
        for (int i = 0; i < a.getCount(); i++) if (card.equals(((YYJL) a.getItem(i)).getJzkh())) return i;
        throw new AssertionError("no booking with card " + card);
    }

    private static View row(ListView list, String card) {
        // Builds a detached row from the adapter's data at call time; clicks on it reach whatever
        // listeners the adapter sets on its views.
        return list.getAdapter().getView(position(list, card), null, list);
    }

    private static void assertCancelled(View row) {
        // A cancelled row hides the cancel button and shows the status label instead.
        assertEquals(View.GONE, row.findViewById(R.id.imageView1).getVisibility());
        assertEquals(View.VISIBLE, row.findViewById(R.id.listview_appointment_status).getVisibility());
        assertEquals("已取消", text(row, R.id.listview_appointment_status));
    }

    /** Presses 确定 on the confirmation and waits for the toast the answer brings. */
    private static void confirmDialog(String message) throws InterruptedException {
        AlertDialog dialog = ShadowAlertDialog.getLatestAlertDialog();
        assertNotNull(dialog);
        // The confirming label sits on the negative button slot, so that is the button pressed.
        assertEquals("确定", dialog.getButton(DialogInterface.BUTTON_NEGATIVE).getText().toString());
        dialog.getButton(DialogInterface.BUTTON_NEGATIVE).performClick();
        toast(message);
    }

    /** A finger scrolls the list to its end, drags it up and lets go. */
    private static void pullUp(PullToRefreshListView ptr) throws InterruptedException {
        ListView list = ptr.getRefreshableView();
        // Selects the last data row, skipping footers. With 1 header, 10 items and 1 footer, the
        // count is 12 and position 10 is selected.
        list.setSelection(list.getCount() - 1 - list.getFooterViewsCount());
        // Idling the main looper lets the selection take effect before the touches are sent.
        shadowOf(Looper.getMainLooper()).idleFor(Duration.ofMillis(100));
        // The touch starts 10 px above the bottom edge, at mid-width.
        float x = ptr.getWidth() / 2f, y = ptr.getHeight() - 10;
        ptr.dispatchTouchEvent(MotionEvent.obtain(0, 0, MotionEvent.ACTION_DOWN, x, y, 0));
        // Ten moves of 40 px each drag the finger 400 px upward over 100 ms before it is released
        // at 120 ms.
        for (int i = 1; i <= 10; i++)
            ptr.dispatchTouchEvent(MotionEvent.obtain(0, i * 10, MotionEvent.ACTION_MOVE, x, y - i * 40, 0));
        ptr.dispatchTouchEvent(MotionEvent.obtain(0, 120, MotionEvent.ACTION_UP, x, y - 400, 0));
        // Idling the main looper for a second gives the refresh callback and the work it posts
        // time to run.
        shadowOf(Looper.getMainLooper()).idleFor(Duration.ofMillis(1000));
    }
}
