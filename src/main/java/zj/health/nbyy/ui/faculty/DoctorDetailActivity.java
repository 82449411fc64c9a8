package zj.health.nbyy.ui.faculty;

import zj.health.nbyy.ui.AbsCommonActivity;

/**
 * 门诊医生详细页面
 */
public class DoctorDetailActivity extends AbsCommonActivity {
}
