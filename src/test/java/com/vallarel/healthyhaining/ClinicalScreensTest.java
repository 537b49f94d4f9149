/*
 * Robolectric tests of the clinical screens reached from the home grid: outpatient visits,
 * hospital stays, and imaging and lab reports. Each test logs in through open, which taps a grid
 * tile (3 for visits, 4 for stays, 5 for reports) and returns the screen started, then waits for
 * its lists to fill. Paging is checked with scrollToEnd, which sends the scroll states of a fling
 * to the list's listener, and pagesAskedAtTheEnd. That second helper counts the HttpThreads that
 * are alive while the lock on server.data() is held. rows leaves out footer views, so every count
 * is of data rows.
 */
package com.vallarel.healthyhaining;

import static org.junit.Assert.assertEquals;
import static org.junit.Assert.assertTrue;
import static org.robolectric.Shadows.shadowOf;

import android.app.Activity;
import android.view.View;
import android.widget.AbsListView;
import android.widget.GridView;
import android.widget.ListView;
import android.widget.TextView;

import com.alibaba.fastjson.JSONArray;
import com.alibaba.fastjson.JSONObject;
import com.vallarel.network.HttpThread;
import com.vallarel.util.UserControl;

import org.junit.Test;
import org.robolectric.shadows.ShadowToast;

import java.util.ArrayList;
import java.util.List;

public class ClinicalScreensTest extends ScreenTest {

    @Test
    public void outpatientVisitsLoadTheSecondPageAtTheEnd() throws Exception {
        // The first page holds 10 visits. Reaching the end must start exactly one request, and
        // three more visits then arrive, making 13.
        ListView list = visits().listView;
        assertEquals(10, rows(list));
        assertEquals("门诊序号\t:\tMZ24120101", text(list, 0, R.id.FPHM));
        assertEquals(1, pagesAskedAtTheEnd(list));
        waitFor(() -> rows(list) == 13);
        // Row 12 is the last row of the second page.
        assertEquals("收费日期\t:\t2023-12-10", text(list, 12, R.id.HNMZXH));
    }

    @Test
    public void noVisitsAndExactlyTenVisitsListWithoutACrash() throws Exception {
        OutpatientInquiryActivity none = visits("zhoumin04", "zm123456");
        assertEquals(0, rows(none.listView));
        // With no visits, the screen sets stopSeach as soon as its adapter is set, so no later
        // scroll asks for more.
        assertTrue(none.stopSeach);

        // Logs out before switching accounts, so the next login starts without the previous
        // patient.
        UserControl.exit(none);
        OutpatientInquiryActivity ten = visits("wujing08", "wj123456");
        assertEquals(10, rows(ten.listView));
        // Ten visits fill the first page exactly, so only the empty answer for page two can end
        // paging: the count stays at 10 and stopSeach becomes true.
        scrollToEnd(ten.listView);
        waitFor(() -> ten.stopSeach);
        assertEquals(10, rows(ten.listView));
    }

    @Test
    public void visitDetailShowsFeesDiagnosesAndPrescriptionLines() throws Exception {
        OutpatientInquiryActivity visits = visits();
        shadowOf(visits.listView).performItemClick(0);
        OutpatientDetailActivity detail = next(visits);
        ListView fees = detail.findViewById(R.id.outpatientdetail_listview);
        // The first visit has three fee rows; ZJJE shows their total.
        waitFor(() -> rows(fees) == 3);
        assertEquals("门诊序号\t:\tMZ24120101", text(detail, R.id.HNMZXH));
        assertEquals("血常规", text(fees, 2, R.id.FYMC));
        assertEquals("￥35.00", text(detail, R.id.ZJJE));

        // The prescription tab puts each diagnosis on its own line of one TextView and lists the
        // four drug lines below.
        detail.findViewById(R.id.outpatient_pre).performClick();
        TextView diagnoses = detail.findViewById(R.id.ZDMC);
        ListView lines = detail.findViewById(R.id.content);
        waitFor(() -> lines.getAdapter() != null);
        assertEquals("诊断名称 : 急性上呼吸道感染\n诊断名称 : 高血压病", diagnoses.getText().toString());
        assertEquals(4, rows(lines));
        assertEquals("阿莫西林胶囊", text(lines, 0, R.id.zb));
        assertEquals("处方号码：CF241201011", text(lines, 0, R.id.cfhm));
        text(lines, 3, R.id.zb); // rows bound bottom up, as when the list is scrolled back
        // Row 2, bound after row 3, must still show its own prescription number and not the one
        // from the row bound before it.
        assertEquals("处方号码：CF241201012", text(lines, 2, R.id.cfhm));
    }

    @Test
    public void tappingAStayShowsItsFeesStaysAndOrders() throws Exception {
        // Tile 4 opens the list of hospital stays.
        HospitalizationActivity stays = open(4);
        ListView list = stays.findViewById(R.id.hospitalization_expense);
        waitFor(() -> list.getAdapter() != null);
        assertEquals(2, rows(list));
        assertEquals("流 水 号：  ZY20240311", text(list, 0, R.id.lsh));

        shadowOf(list).performItemClick(0);
        HospittalizationDetailActivity detail = next(stays);
        assertEquals("住院号\t:\tZY20240311", text(detail, R.id.HNZYH));
        ListView fees = detail.fymxFragment.getView().findViewById(R.id.listView);
        // Fees come in pages of 19 rows: 19 at first, one request at the end, and 25 after it.
        waitFor(() -> rows(fees) == 19);
        assertEquals(1, pagesAskedAtTheEnd(fees));
        waitFor(() -> rows(fees) == 25);

        // The zyyz tab lists past stays; row 1 carries the discharge diagnosis.
        detail.findViewById(R.id.zyyz).performClick();
        ListView history = detail.zyyzFragment.getView().findViewById(R.id.listView);
        waitFor(() -> history.getAdapter() != null);
        assertEquals("出院诊断：  急性胃肠炎 治愈", text(history, 1, R.id.CYZD));

        detail.findViewById(R.id.bqyz).performClick();
        ListView orders = detail.bqyzFragment.getView().findViewById(R.id.listView);
        // Orders page the same way: 19 rows, one request at the end, then 22.
        waitFor(() -> rows(orders) == 19);
        assertEquals("剂量:1.5g", text(orders, 0, R.id.YCJL));
        assertEquals(1, pagesAskedAtTheEnd(orders));
        waitFor(() -> rows(orders) == 22);
    }

    @Test
    public void aLastPageOfExactlyNineteenEndsPagingAtTheEmptyNextOne() throws Exception {
        // Cuts the stay's fees and orders to exactly 19, so the first page is full and the next
        // one is empty. The finally puts the removed tails back so that later tests see the full
        // stay.
        JSONObject stay = server.data().find("hospitalStays", "hnzyh", "ZY20240311");
        JSONArray fees = stay.getJSONArray("fees"), orders = stay.getJSONArray("orders");
        // The copies are taken before clear, because subList is a view over the same array.
        List<Object> moreFees = new ArrayList<>(fees.subList(19, fees.size())), moreOrders = new ArrayList<>(orders.subList(19, orders.size()));
        fees.subList(19, fees.size()).clear();
        orders.subList(19, orders.size()).clear();
        try {
            HospitalizationActivity stays = open(4);
            ListView list = stays.findViewById(R.id.hospitalization_expense);
            waitFor(() -> list.getAdapter() != null);
            shadowOf(list).performItemClick(0);
            HospittalizationDetailActivity detail = next(stays);
            emptyNextPageEndsPaging(detail.fymxFragment.getView().findViewById(R.id.listView));
            detail.findViewById(R.id.bqyz).performClick();
            emptyNextPageEndsPaging(detail.bqyzFragment.getView().findViewById(R.id.listView));
        } finally {
            fees.addAll(moreFees);
            orders.addAll(moreOrders);
        }
    }

    @Test
    public void imagingListOpensTheReport() throws Exception {
        // Tile 5 opens the imaging and lab reports, each on its own tab.
        CheckImageActivity screen = open(5);
        ListView list = screen.fragment_1.getView().findViewById(R.id.medical_record_listview);
        waitFor(() -> list.getAdapter() != null);
        assertEquals(3, rows(list));
        shadowOf(list).performItemClick(1);
        CheckImageDetailActivity report = next(screen);
        TextView impression = report.findViewById(R.id.line5);
        // The report fields are filled once the answer arrives, so the wait is on the impression
        // text.
        waitFor(() -> impression.getText().length() > 0);
        assertEquals("腰椎退行性改变。", impression.getText().toString());
        assertEquals("DR2023111502", text(report, R.id.line1));
    }

    @Test
    public void labTestListOpensTheResults() throws Exception {
        CheckImageActivity screen = open(5);
        // The second tab holds the lab tests, whose list lives in fragment_2.
        screen.findViewById(R.id.checkimage_2).performClick();
        ListView list = screen.fragment_2.getView().findViewById(R.id.medical_record_listview);
        waitFor(() -> list.getAdapter() != null);
        assertEquals("检验目的 : 肝功能", text(list, 1, R.id.textView1));
        shadowOf(list).performItemClick(0);
        MicroScopeDetailActivity results = next(screen);
        ListView rows = results.findViewById(R.id.micro_scope_content);
        waitFor(() -> rows.getAdapter() != null);
        assertEquals(4, rows(rows));
        assertEquals("11.2", text(rows, 0, R.id.micro_scope_detail_result));
    }

    @Test
    public void patientWithoutStaysSeesNoData() throws Exception {
        HospitalizationActivity stays = open("zhoumin04", "zm123456", 4);
        toast("没有住院信息");
        // With no stays, the list is never given an adapter.
        assertEquals(null, ((ListView) stays.findViewById(R.id.hospitalization_expense)).getAdapter());
    }

    private static OutpatientInquiryActivity visits() throws Exception {
        // Visits of the default test patient, who has two pages of them.
        return visits("zhangwei01", "zw123456");
    }

    private static OutpatientInquiryActivity visits(String user, String password) throws Exception {
        // Tile 3 is the outpatient list; the method returns once its adapter is set.
        OutpatientInquiryActivity screen = open(user, password, 3);
        waitFor(() -> screen.listView.getAdapter() != null);
        return screen;
    }

    private static <A extends Activity> A open(int tile) throws Exception {
        return open("zhangwei01", "zw123456", tile);
    }

    /** Logs in, waits for the bound patient and taps the home screen's tile. */
    private static <A extends Activity> A open(String user, String password, int tile) throws Exception {
        // loginWithPatient returns the home screen, and tile indexes follow the order of its grid.
        MainActivity main = loginWithPatient(user, password);
        shadowOf((GridView) main.findViewById(R.id.main_gridview_item)).performItemClick(tile);
        return next(main);
    }

    /** Shows the list's last row and ends the scroll there with the states of one fling, as a finger would. */
    private static void scrollToEnd(ListView list) throws InterruptedException {
        list.setSelection(list.getCount() - 1);
        // Waits until layout actually shows the last row, so the listener calls below see the list
        // at its end.
        waitFor(() -> list.getLastVisiblePosition() == list.getCount() - 1);
        // Calls the list's own scroll listener with touch, fling and idle in turn, the sequence a
        // finger flick produces.
        for (int state : new int[] {AbsListView.OnScrollListener.SCROLL_STATE_TOUCH_SCROLL,
                AbsListView.OnScrollListener.SCROLL_STATE_FLING, AbsListView.OnScrollListener.SCROLL_STATE_IDLE})
            shadowOf(list).getOnScrollListener().onScrollStateChanged(list, state);
    }

    /** Scrolls to the end while the server holds its answers, and counts the requests on their way. */
    private long pagesAskedAtTheEnd(ListView list) throws InterruptedException {
        finishAnswers();
        synchronized (server.data()) {
            scrollToEnd(list);
            // Counted inside the lock, so threads the scroll started are still alive. Every live
            // HttpThread in the process counts, and 0 means the scroll asked for nothing.
            return Thread.getAllStackTraces().keySet().stream().filter(t -> t instanceof HttpThread).count();
        }
    }

    /** A list whose 19 rows filled its page: the empty next page hides the footer and ends paging. */
    private void emptyNextPageEndsPaging(ListView list) throws InterruptedException {
        // Clears earlier toasts, so the no-data toast checked below comes from this scroll.
        ShadowToast.reset();
        waitFor(() -> rows(list) == 19);
        scrollToEnd(list);
        toast("没有对应数据");
        // The adapter's last view is the footer; after the empty page it must be hidden.
        assertEquals(View.GONE, list.getAdapter().getView(list.getCount() - 1, null, list).getVisibility());
        // A second scroll to the end must ask for nothing once paging has ended.
        assertEquals(0, pagesAskedAtTheEnd(list));
    }

    private static int rows(ListView list) {
        // The list's count minus its footers, and 0 before any adapter is set; header views are
        // not subtracted.
        return list.getAdapter() == null ? 0 : list.getCount() - list.getFooterViewsCount();
    }
}
