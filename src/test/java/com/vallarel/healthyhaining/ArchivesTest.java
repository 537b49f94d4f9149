/*
 * Robolectric tests of the archive, examination and vaccination screens, each starting the real
 * activities and reading their lists against the tables of the inherited server. Most tests log in
 * one patient, start a screen and wait until a list has an adapter, because rows are set only once
 * the data has loaded. They then read rows through column and compare them with known values. The
 * examination helper and column are shared by several tests. Tests that write to the server's
 * tables either count rows first or remove their row in a finally block, so later tests see the
 * starting data.
 */
package com.vallarel.healthyhaining;

import static org.junit.Assert.assertEquals;
import static org.junit.Assert.assertFalse;
import static org.junit.Assert.assertTrue;
import static org.robolectric.Shadows.shadowOf;

import android.view.View;
import android.widget.EditText;
import android.widget.ListView;
import android.widget.TextView;

import com.alibaba.fastjson.JSONObject;

import org.junit.Test;
import org.robolectric.Robolectric;
import org.robolectric.android.controller.ActivityController;
import org.robolectric.shadows.ShadowToast;

import java.util.ArrayList;
import java.util.List;

public class ArchivesTest extends ScreenTest {
    /**
     * ID number of the logged-in test patient; the test looks up its archive change requests in
     * the server by this value in the sfzhm column.
     */
    static final String ZHANG = "330481198003150016";

    /**
     * Looks up a list inside a fragment's root view; the cast throws ClassCastException if the id
     * belongs to another kind of view.
     */
    static ListView list(View root, int id) {
        return (ListView) root.findViewById(id);
    }

    /** Logs in 张伟, opens 健康体检 and taps the row-th examination. */
    static MedicalRecordDetailActivity examination(int row) throws Exception {
        loginWithPatient("zhangwei01", "zw123456");
        ExaminationActivity e = start(ExaminationActivity.class);
        // The adapter is set only when the records have loaded, so the click must wait for it;
        // clicking earlier would hit a list with no rows.
        ListView records = list(e.mMedicalRecordFragment.getView(), R.id.medical_record_listview);
        waitFor(() -> records.getAdapter() != null);
        // The row counts from 0 and must exist; next hands back the activity the click started,
        // which here is the detail screen for that examination.
        shadowOf(records).performItemClick(row);
        return next(e);
    }

    /**
     * Collects the text of view id from each data row, in order. With header or footer views the
     * list's adapter counts them too, so they are subtracted: 17 data rows plus one footer give a
     * count of 18, and the loop still stops after index 16.
     */
    static List<String> column(ListView l, int id) {
        List<String> r = new ArrayList<>();
        // getAdapter is called on every pass, so the list must already have an adapter or this
        // throws NullPointerException.
        for (int i = 0; i < l.getAdapter().getCount() - l.getHeaderViewsCount() - l.getFooterViewsCount(); i++) r.add(text(l, i, id));
        return r;
    }

    @Test
    public void archiveTabsShowTheServersValues() throws Exception {
        loginWithPatient("zhangwei01", "zw123456");
        HealthyArchivesActivity a = start(HealthyArchivesActivity.class);
        ListView basic = list(a.personalArchiveFragment.getView(), R.id.personal_archive);
        waitFor(() -> basic.getAdapter() != null);
        // The basic tab has 17 rows; the name is at index 5, the phone at 9 and the last date at
        // 16, following the order the screen lists its fields.
        assertEquals(17, column(basic, R.id.title).size());
        assertEquals("姓名", column(basic, R.id.title).get(5));
        assertEquals("张伟", column(basic, R.id.content).get(5));
        assertEquals("13905731001", column(basic, R.id.content).get(9));
        assertEquals("2015-09-01", column(basic, R.id.content).get(16));

        // The person_info tab fills familyArchiveFragment, whose list reuses the personal_archive
        // id. It is read straight after the click without a wait, so its values must already be in
        // place by then.
        a.findViewById(R.id.person_info).performClick();
        ListView person = list(a.familyArchiveFragment.getView(), R.id.personal_archive);
        List<String> values = column(person, R.id.content);
        assertEquals(12, values.size());
        assertEquals("A型", values.get(1));
        assertEquals("青霉素", values.get(6));
        assertEquals("每周一次以上", values.get(11));
    }

    @Test
    public void changeRequestIsSubmittedButNotEmpty() throws Exception {
        loginWithPatient("zhangwei01", "zw123456");
        HealthyArchivesActivity a = start(HealthyArchivesActivity.class);
        a.findViewById(R.id.edit_info).performClick();
        View page = a.personalHabitFragment.getView();
        // Counts the patient's stored change requests first, so the new one can be found at index
        // before whatever earlier tests left.
        List<JSONObject> stored = server.data().findAll("archiveChanges", "sfzhm", ZHANG);
        int before = stored.size();

        ((EditText) page.findViewById(R.id.edit_phones)).setText("13905731001");
        page.findViewById(R.id.edit_submit).performClick();
        assertEquals("修改内容不能为空", ShadowToast.getTextOfLatestToast());

        ((EditText) page.findViewById(R.id.edit_content)).setText("  家庭地址改为西山路20号 ");
        page.findViewById(R.id.edit_submit).performClick();
        toast("您的修改信息已被提交，请等待处理");
        stored = server.data().findAll("archiveChanges", "sfzhm", ZHANG);
        assertEquals(before + 1, stored.size());
        assertEquals("家庭地址改为西山路20号", stored.get(before).getString("tjxx"));
        assertEquals("13905731001", stored.get(before).getString("lxdh"));
    }

    @Test
    public void adultExaminationOpensWithItemsOverThreeTabsAndConclusions() throws Exception {
        loginWithPatient("zhangwei01", "zw123456");
        ExaminationActivity e = start(ExaminationActivity.class);
        ListView records = list(e.mMedicalRecordFragment.getView(), R.id.medical_record_listview);
        waitFor(() -> records.getAdapter() != null);
        // The records keep the server's order, not date order: 2015, then 2014, then 2016.
        assertEquals(List.of("体检编号 : JK20150612001", "体检编号 : JK20140520017", "体检编号 : JK20160308005"),
                column(records, R.id.TJBH));
        assertEquals("体检单位 : 海宁市人民医院", column(records, R.id.TJDW).get(0));

        // Row 0 is the 2015 examination, whose header, conclusions and item tabs the rest of the
        // test checks.
        shadowOf(records).performItemClick(0);
        MedicalRecordDetailActivity d = next(e);
        ListView conclusions = d.findViewById(R.id.result_listview);
        waitFor(() -> conclusions.getAdapter() != null);
        assertEquals("体检编号 : JK20150612001", text(d, R.id.TJBH));
        assertEquals("体检日期 : 2015-06-15", text(d, R.id.TJRQ));
        assertEquals(List.of("体重指数偏高", "其余项目未见明显异常"), column(conclusions, R.id.tjjl));
        assertEquals("每年体检一次", column(conclusions, R.id.tjjy).get(1));

        // The general tab is the first page, so its list is read without tapping a tab.
        assertEquals(List.of("身高", "体重", "血压", "心率"),
                column(list(d.mGeneralInspectionFragment.getView(), R.id.listView), R.id.type));
        // Tapping the laboratory tab must move the pager to page 1; the aid tab is reached the
        // same way further down.
        d.findViewById(R.id.laboratory_inspection).performClick();
        assertEquals(1, d.viewPager.getCurrentItem());
        ListView lab = list(d.mLaboratoryInspectionFragment.getView(), R.id.listView);
        assertEquals(List.of("白细胞", "血红蛋白", "谷丙转氨酶"), column(lab, R.id.type));
        assertEquals("145 g/L", column(lab, R.id.result).get(1));
        assertEquals("0-40", column(lab, R.id.range).get(2));
        d.findViewById(R.id.aid_inspection).performClick();
        assertEquals(List.of("心电图", "腹部B超"),
                column(list(d.mAidIlnspectionFragment.getView(), R.id.listView), R.id.type));
    }

    @Test
    public void tabOfOneCategoryShowsItsHeading() throws Exception {
        MedicalRecordDetailActivity d = examination(1);
        // The pager creates the page fragments, so both the fragment and its view are waited for
        // before the tab is tapped.
        waitFor(() -> d.mAidIlnspectionFragment != null && d.mAidIlnspectionFragment.getView() != null);
        d.findViewById(R.id.aid_inspection).performClick();
        ListView aid = list(d.mAidIlnspectionFragment.getView(), R.id.listView);
        // Child views exist only after layout. The first child past the headers is the first data
        // row, whose kind heading must be visible and show this record's single category.
        waitFor(() -> aid.getChildCount() > aid.getHeaderViewsCount());
        TextView kind = aid.getChildAt(aid.getHeaderViewsCount()).findViewById(R.id.kind);
        assertEquals(View.VISIBLE, kind.getVisibility());
        assertEquals("放射", kind.getText().toString());
    }

    @Test
    public void examinationPagesAreMadeAgainWhenTheScreenIsRecreated() throws Exception {
        // Builds a fresh detail screen from the intent that the list click produced, so that a
        // controller is at hand for recreate.
        ActivityController<MedicalRecordDetailActivity> screen =
                Robolectric.buildActivity(MedicalRecordDetailActivity.class, examination(0).getIntent()).setup();
        waitFor(() -> screen.get().mGeneralInspectionFragment != null);
        // recreate destroys and rebuilds the activity as on a configuration change. The new
        // instance must make its page fragments again and fill the general list with the same four
        // items.
        MedicalRecordDetailActivity d = screen.recreate().get();
        waitFor(() -> d.mGeneralInspectionFragment != null && d.mGeneralInspectionFragment.getView() != null);
        assertEquals(List.of("身高", "体重", "血压", "心率"),
                column(list(d.mGeneralInspectionFragment.getView(), R.id.listView), R.id.type));
    }

    @Test
    public void examinationWithoutItemsSaysSo() throws Exception {
        // Row 2 is the 2016 examination, which has no items. The screen must show the toast and
        // leave all three item lists empty, so their sizes add up to 0.
        MedicalRecordDetailActivity d = examination(2);
        toast("没有健康体检信息");
        assertEquals(0, d.generalList.size() + d.laboratoryList.size() + d.aidList.size());
    }

    @Test
    public void studentExaminationListOpensItsDetail() throws Exception {
        loginWithPatient("zhangwei01", "zw123456");
        ExaminationActivity e = start(ExaminationActivity.class);
        // The student records sit in a second fragment, reached through the student_medical_record
        // tab.
        e.findViewById(R.id.student_medical_record).performClick();
        ListView records = list(e.mStudentMedicalRecordFragment.getView(), R.id.student_medical_record_listview);
        waitFor(() -> records.getAdapter() != null);
        assertEquals(List.of("体检日期 : 1995-09-15", "体检日期 : 1992-09-10"), column(records, R.id.TJRQ));
        assertEquals("体检单位 : 海宁市南苑中学", column(records, R.id.TJDW).get(1));

        // Row 1 is the 1992 record, the second in the list as shown on the TJRQ column above.
        shadowOf(records).performItemClick(1);
        StudentMedicalRecordDetailActivity d = next(e);
        ListView detail = d.findViewById(R.id.detail);
        waitFor(() -> detail.getAdapter() != null);
        assertEquals("体检编号 : XS19920910011", text(d, R.id.TJBH));
        assertEquals("检查结果 : 龋齿，建议治疗", text(d, R.id.JCJG));
        // The student detail has 32 title rows; index 20 holds the tooth-decay entry and its
        // count.
        assertEquals(32, column(detail, R.id.title).size());
        assertEquals("龋齿", column(detail, R.id.title).get(20));
        assertEquals("2颗", column(detail, R.id.detail).get(20));
    }

    @Test
    public void patientWithoutExaminationsIsTold() throws Exception {
        loginWithPatient("zhoumin04", "zm123456");
        ExaminationActivity e = start(ExaminationActivity.class);
        toast("没有体检记录");
        // Clears the first toast, so the second check is about the student tab and not left over
        // from the adult list.
        ShadowToast.reset();
        e.findViewById(R.id.student_medical_record).performClick();
        toast("没有体检记录");
        // With no records, the adult list is never given an adapter.
        assertEquals(null, list(e.mMedicalRecordFragment.getView(), R.id.medical_record_listview).getAdapter());
    }

    @Test
    public void vaccinationShowsNumberRecordsBookingsAndClinics() throws Exception {
        loginWithPatient("zhangwei01", "zw123456");
        VaccinationActivity v = start(VaccinationActivity.class);
        EditText no = v.findViewById(R.id.vaccination_no);
        // The number field is filled once the patient's immunisation number arrives. While a
        // number is bound, the field stays disabled and the submit button is hidden.
        waitFor(() -> no.getText().toString().equals("编号：MY2010050101"));
        assertFalse(no.isEnabled());
        assertEquals(View.GONE, v.findViewById(R.id.vaccination_submit).getVisibility());
        // The records list is read without its own wait, relying on the records being in place by
        // the time the number shows.
        ListView records = list(v.fragment_1.getView(), R.id.medical_record_listview);
        assertEquals(List.of("乙肝疫苗", "卡介苗", "乙肝疫苗", "脊灰疫苗"), column(records, R.id.ymmc));
        assertEquals("第2针", column(records, R.id.zc).get(2));

        // The booking and clinic tabs are each waited on after their tab is tapped, before their
        // rows are read.
        v.findViewById(R.id.vaccination_2).performClick();
        ListView bookings = list(v.fragment_2.getView(), R.id.medical_record_listview);
        waitFor(() -> bookings.getAdapter() != null);
        assertEquals(List.of("麻风疫苗", "乙脑疫苗"), column(bookings, R.id.ymmc));
        assertEquals("预约日期 : 2016-06-20", column(bookings, R.id.jzrq).get(0));

        v.findViewById(R.id.vaccination_3).performClick();
        ListView clinics = list(v.fragment_3.getView(), R.id.medical_record_listview);
        waitFor(() -> clinics.getAdapter() != null);
        assertEquals(3, column(clinics, R.id.name).size());
        assertEquals("电话 : 0573-87239360", column(clinics, R.id.phone).get(1));
    }

    @Test
    public void bindingAnImmunisationNumber() throws Exception {
        loginWithPatient("zhoumin04", "zm123456");
        VaccinationActivity v = start(VaccinationActivity.class);
        // This patient has no immunisation number, so the screen asks for one and leaves the field
        // editable.
        toast("你的免疫编号不存在，请先设置");
        EditText no = v.findViewById(R.id.vaccination_no);
        View submit = v.findViewById(R.id.vaccination_submit);
        assertTrue(no.isEnabled());

        // An unknown number is refused and the field stays editable for another try.
        no.setText("MY9999999999");
        submit.performClick();
        toast("未找到该儿童接种记录");
        assertTrue(no.isEnabled());

        // Binding writes to the server's immunisationNumbers table. The finally removes the row
        // for this patient's ID, so other tests again see a patient with no number.
        try {
            no.setText("MY2012081502");
            submit.performClick();
            waitFor(() -> no.getText().toString().equals("编号：MY2012081502"));
            assertEquals(View.GONE, submit.getVisibility());
            // The jzrq column lists the two vaccination dates held under the newly bound number.
            assertEquals(List.of("2012-08-15", "2012-08-16"),
                    column(list(v.fragment_1.getView(), R.id.medical_record_listview), R.id.jzrq));
        } finally {
            server.data().table("immunisationNumbers").removeIf(b -> "330481197811230022".equals(b.getString("sfzhm")));
        }
    }
}
