/*
 * Decides which activity screens a user role may open, using one process-wide table of
 * class-to-role entries and a chain of roles linked through Role.addRole. The first static block
 * links each role to the one it inherits, and the second fills the table; both run once when the
 * class is first loaded. Callers set the shared currentRole with registerRole and then call
 * hasPermission. hasPermission walks the table and asks Role.isContainRole whether the role in
 * force reaches the role an entry requires. A screen with no table entry is refused for every
 * role.
 */
package com.vallarel.permission;

import com.vallarel.healthyhaining.AboutActivity;
import com.vallarel.healthyhaining.AppointmentsActivity;
import com.vallarel.healthyhaining.AppointmentsAddActivity;
import com.vallarel.healthyhaining.AppointmentsDepartmentActivity;
import com.vallarel.healthyhaining.AppointmentsExpertActivity;
import com.vallarel.healthyhaining.AppointmentsOrdinaryActivity;
import com.vallarel.healthyhaining.AppointmentsRecordActivity;
import com.vallarel.healthyhaining.AppointmentsRecordDetailActivity;
import com.vallarel.healthyhaining.AppointmentsSchedulingActivity;
import com.vallarel.healthyhaining.BindNewUserActivity;
import com.vallarel.healthyhaining.BindNewUserActivity2;
import com.vallarel.healthyhaining.BindUserActivity;
import com.vallarel.healthyhaining.BindUserDeleteActivity;
import com.vallarel.healthyhaining.ChangePasswordActivity;
import com.vallarel.healthyhaining.CheckBcDetailActivity;
import com.vallarel.healthyhaining.CheckImageActivity;
import com.vallarel.healthyhaining.CheckImageDetailActivity;
import com.vallarel.healthyhaining.DoctorMuseumActivity;
import com.vallarel.healthyhaining.DoctorMuseumDetailActivity;
import com.vallarel.healthyhaining.DoctorMuseumHospitalActivity;
import com.vallarel.healthyhaining.ExaminationActivity;
import com.vallarel.healthyhaining.ForgetPassword;
import com.vallarel.healthyhaining.ForgetPasswordStep2;
import com.vallarel.healthyhaining.HealthyArchivesActivity;
import com.vallarel.healthyhaining.HelpActivity;
import com.vallarel.healthyhaining.HospitalizationActivity;
import com.vallarel.healthyhaining.HospittalizationDetailActivity;
import com.vallarel.healthyhaining.InformationActivity;
import com.vallarel.healthyhaining.InformationSeeActivity;
import com.vallarel.healthyhaining.MainActivity;
import com.vallarel.healthyhaining.MedicalRecordDetailActivity;
import com.vallarel.healthyhaining.MicroScopeActivity;
import com.vallarel.healthyhaining.MicroScopeDetailActivity;
import com.vallarel.healthyhaining.OutpatientDetailActivity;
import com.vallarel.healthyhaining.OutpatientInquiryActivity;
import com.vallarel.healthyhaining.RegactiveActivity;
import com.vallarel.healthyhaining.RegisterActivity;
import com.vallarel.healthyhaining.SettingActivity;
import com.vallarel.healthyhaining.StudentMedicalRecordDetailActivity;
import com.vallarel.healthyhaining.UserCenterActivity;
import com.vallarel.healthyhaining.UserLoginActivity;
import com.vallarel.healthyhaining.VaccinationActivity;

import java.util.ArrayList;
import java.util.List;

/**
 * Performs authority allocation for roles in the system.
 * It keeps a static List that maps each activity class to the role required to access it.
 * Roles inherit the roles below them, so a higher role can access everything a lower role can.
 */
public class PermissionConfig {


     /*
     *   Permission setting area
     */
	//visitors
    public static Role VISITOR = new Role();

    //Logged in users
    public static Role LOGIIN_USER_INREGACTIVE = new Role();
    //Confirmed authentication users
    public static Role LOGIN_USER_REGACTIVE = new Role();
    //Logged in and Bind patients
    public static Role LOGIN_BIND_USER = new Role();

    //Login and Bind patients having unconfirmed access
    public static Role LOGIN_BIND_USER_INREGACTIVE = new Role();
    
    //Login and Bind patients has waited modifing
    public static Role LOGIN_BIND_USER_INREGACTIVE_WAIT = new Role();
    
    //Login and Bind patients has false modifing or has no identifing
    public static Role LOGIN_BIND_USER_INREGACTIVE_FAISE = new Role();

    static {
        // These links form a chain down to VISITOR, so a role passes any entry whose required role
        // lies below it. addRole drops null and already-reachable roles, so repeating a link has
        // no effect.
        LOGIIN_USER_INREGACTIVE.addRole(VISITOR);
        LOGIN_USER_REGACTIVE.addRole(LOGIIN_USER_INREGACTIVE);
        LOGIN_BIND_USER_INREGACTIVE.addRole(LOGIN_USER_REGACTIVE);
        // The WAIT and FAISE roles hang off LOGIN_USER_REGACTIVE beside
        // LOGIN_BIND_USER_INREGACTIVE, not above it. They reach the login, bind and visitor
        // screens, but nothing links them to LOGIN_BIND_USER, so they never pass an entry that
        // requires it.
        LOGIN_BIND_USER_INREGACTIVE_WAIT.addRole(LOGIN_USER_REGACTIVE);
        LOGIN_BIND_USER_INREGACTIVE_FAISE.addRole(LOGIN_USER_REGACTIVE);
        // LOGIN_BIND_USER is the top of the chain. isContainRole walks LOGIN_BIND_USER,
        // LOGIN_BIND_USER_INREGACTIVE, LOGIN_USER_REGACTIVE, LOGIIN_USER_INREGACTIVE and then
        // VISITOR, so this role passes every entry in the table.
        LOGIN_BIND_USER.addRole(LOGIN_BIND_USER_INREGACTIVE);
    }


     /*
     *   Code branch area
     */

    /**
     * Current role
     * In this place, the VISITOR setting is only used as the default subject identity information instead of the subject authentication information for other instances.
     */
    public static Role currentRole = PermissionConfig.VISITOR;

    /**
     * The List role class permission mapping table.
     */
    public static List<ClassPermissionMapper> CLASS_PERMISSION_TABLE = new ArrayList<>();

    static {
        // Each entry pairs an activity class with the lowest role that may open it. For example,
        // MainActivity with VISITOR passes for every role, because each role's chain ends in
        // VISITOR.
        CLASS_PERMISSION_TABLE.add(new ClassPermissionMapper(MainActivity.class, VISITOR));

        CLASS_PERMISSION_TABLE.add(new ClassPermissionMapper(SettingActivity.class, VISITOR));
        CLASS_PERMISSION_TABLE.add(new ClassPermissionMapper(AboutActivity.class, VISITOR));
        CLASS_PERMISSION_TABLE.add(new ClassPermissionMapper(HelpActivity.class, VISITOR));
        //修改密码权限
        CLASS_PERMISSION_TABLE.add(new ClassPermissionMapper(UserCenterActivity.class, LOGIIN_USER_INREGACTIVE));
        // Changing the password needs only a logged-in account, even before its registration is
        // confirmed.
        CLASS_PERMISSION_TABLE.add(new ClassPermissionMapper(ChangePasswordActivity.class, LOGIIN_USER_INREGACTIVE));


        //绑定用户权限
        CLASS_PERMISSION_TABLE.add(new ClassPermissionMapper(BindUserActivity.class, LOGIN_USER_REGACTIVE));
        // Binding a patient requires LOGIN_USER_REGACTIVE, so a user whose login is still
        // unconfirmed (LOGIIN_USER_INREGACTIVE) is refused here.
        CLASS_PERMISSION_TABLE.add(new ClassPermissionMapper(BindNewUserActivity.class, LOGIN_USER_REGACTIVE));

        //门诊病例权限
        CLASS_PERMISSION_TABLE.add(new ClassPermissionMapper(OutpatientInquiryActivity.class, LOGIN_BIND_USER));
        // Outpatient screens require LOGIN_BIND_USER. A role such as
        // LOGIN_BIND_USER_INREGACTIVE_WAIT fails here because its chain never reaches that role.
        CLASS_PERMISSION_TABLE.add(new ClassPermissionMapper(OutpatientDetailActivity.class, LOGIN_BIND_USER));

        // The login, password recovery and registration screens are open to VISITOR, and so to
        // every role.
        CLASS_PERMISSION_TABLE.add(new ClassPermissionMapper(UserLoginActivity.class, VISITOR));
        CLASS_PERMISSION_TABLE.add(new ClassPermissionMapper(ForgetPassword.class, VISITOR));
        CLASS_PERMISSION_TABLE.add(new ClassPermissionMapper(ForgetPasswordStep2.class, VISITOR));
        CLASS_PERMISSION_TABLE.add(new ClassPermissionMapper(RegisterActivity.class, VISITOR));

        // Confirming registration needs only a logged-in account, which is the state a user is in
        // before confirmation.
        CLASS_PERMISSION_TABLE.add(new ClassPermissionMapper(RegactiveActivity.class, LOGIIN_USER_INREGACTIVE));
        //身体检查权限
        CLASS_PERMISSION_TABLE.add(new ClassPermissionMapper(ExaminationActivity.class, LOGIN_BIND_USER));
        //身体检查数据。学生医事档案档案权限
        CLASS_PERMISSION_TABLE.add(new ClassPermissionMapper(StudentMedicalRecordDetailActivity.class, LOGIN_BIND_USER));
        //档案医事档案权限
        CLASS_PERMISSION_TABLE.add(new ClassPermissionMapper(MedicalRecordDetailActivity.class, LOGIN_BIND_USER));
        // The doctor museum screens are VISITOR entries, so they open without login.
        CLASS_PERMISSION_TABLE.add(new ClassPermissionMapper(DoctorMuseumActivity.class, VISITOR));
        CLASS_PERMISSION_TABLE.add(new ClassPermissionMapper(DoctorMuseumDetailActivity.class, VISITOR));

        CLASS_PERMISSION_TABLE.add(new ClassPermissionMapper(DoctorMuseumHospitalActivity.class, VISITOR));

        //删除绑定权限
        CLASS_PERMISSION_TABLE.add(new ClassPermissionMapper(BindUserDeleteActivity.class, LOGIN_USER_REGACTIVE));
        
        //Healthy archives entry
        CLASS_PERMISSION_TABLE.add(new ClassPermissionMapper(HealthyArchivesActivity.class, LOGIN_BIND_USER));
        // The health archive, vaccination and hospitalization screens need the top role,
        // LOGIN_BIND_USER.
        CLASS_PERMISSION_TABLE.add(new ClassPermissionMapper(VaccinationActivity.class, LOGIN_BIND_USER));
        //Hospitalization
        CLASS_PERMISSION_TABLE.add(new ClassPermissionMapper(HospitalizationActivity.class, LOGIN_BIND_USER));
        CLASS_PERMISSION_TABLE.add(new ClassPermissionMapper(HospittalizationDetailActivity.class, LOGIN_BIND_USER));
        //第二种绑定方式
        CLASS_PERMISSION_TABLE.add(new ClassPermissionMapper(BindNewUserActivity2.class, LOGIIN_USER_INREGACTIVE));
      //影像检查权限
        CLASS_PERMISSION_TABLE.add(new ClassPermissionMapper(CheckImageActivity.class, LOGIN_BIND_USER));
        // The image check detail screens also need LOGIN_BIND_USER.
        CLASS_PERMISSION_TABLE.add(new ClassPermissionMapper(CheckImageDetailActivity.class, LOGIN_BIND_USER));
        CLASS_PERMISSION_TABLE.add(new ClassPermissionMapper(CheckBcDetailActivity.class, LOGIN_BIND_USER));
      //显微镜权限
        CLASS_PERMISSION_TABLE.add(new ClassPermissionMapper(MicroScopeActivity.class, LOGIN_BIND_USER));
        CLASS_PERMISSION_TABLE.add(new ClassPermissionMapper(MicroScopeDetailActivity.class, LOGIN_BIND_USER));
        //预约挂号
         //Entry
        CLASS_PERMISSION_TABLE.add(new ClassPermissionMapper(AppointmentsActivity.class, LOGIN_BIND_USER));
        CLASS_PERMISSION_TABLE.add(new ClassPermissionMapper(AppointmentsDepartmentActivity.class, LOGIN_BIND_USER));
        CLASS_PERMISSION_TABLE.add(new ClassPermissionMapper(AppointmentsSchedulingActivity.class, LOGIN_BIND_USER));
        CLASS_PERMISSION_TABLE.add(new ClassPermissionMapper(AppointmentsExpertActivity.class, LOGIN_BIND_USER));
        CLASS_PERMISSION_TABLE.add(new ClassPermissionMapper(AppointmentsAddActivity.class, LOGIN_BIND_USER));
        CLASS_PERMISSION_TABLE.add(new ClassPermissionMapper(AppointmentsRecordActivity.class, LOGIN_BIND_USER));
        CLASS_PERMISSION_TABLE.add(new ClassPermissionMapper(AppointmentsRecordDetailActivity.class, LOGIN_BIND_USER));
        CLASS_PERMISSION_TABLE.add(new ClassPermissionMapper(AppointmentsOrdinaryActivity.class, LOGIN_BIND_USER));


        // The information screens close the table as VISITOR entries. A new activity must be added
        // here with its role, or hasPermission refuses it for every role.
        CLASS_PERMISSION_TABLE.add(new ClassPermissionMapper(InformationActivity.class, VISITOR));
        CLASS_PERMISSION_TABLE.add(new ClassPermissionMapper(InformationSeeActivity.class, VISITOR));
    }

    /**
     * Registering the role
     *
     * @param r role
     */
    public static void registerRole(Role r) {
        // Replaces the shared role read by the one-argument hasPermission. Passing null makes that
        // check return false for every class, since hasPermission skips the table for a null role.
        currentRole = r;
    }

    /**
     * Check whether the current role has access to the specified class.
     *
     * @param c class
     * @return True for access and False for inaccessible
     */
    public static boolean hasPermission(Class<?> c) {
        // Reads currentRole at call time, so the answer follows the latest registerRole call.
        return hasPermission(c, currentRole);
    }

    /**
     * Check whether the given role has access to the specified class.
     *
     * @param c class
     * @param r role
     * @return True for access and False for inaccessible
     */
    public static boolean hasPermission(Class<?> c, Role r) {
        // Stays false when the role is null or no entry matches. The loop stops at the first entry
        // that both names the class and is reachable from the role.
        boolean result = false;
        if (r != null) {
            for (ClassPermissionMapper cpm : CLASS_PERMISSION_TABLE) {
                // Classes are matched by fully qualified name, not by identity. If a class had
                // several entries, it passes when any one of them names a role reachable from r.
                // For example, LOGIN_USER_REGACTIVE with BindUserActivity passes, because
                // isContainRole returns true for the role itself. With OutpatientInquiryActivity
                // it fails, since LOGIN_BIND_USER is not in its chain.
                if (cpm.getC().getName().equals(c.getName()) && r.isContainRole(cpm.getR())) {
                    result = true;
                    break;
                }
            }
        }
        return result;
    }

}
