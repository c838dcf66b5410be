/*
 * Shows a cancelable summary of one appointment record: name, appointment type, department or
 * course, doctor, time, optional package details, department phone and record status. onCreate
 * copies the strings and the serialized package bean out of the inherited bundle, and initView
 * binds the eleven text views. setSubView labels each row and shows it only when its source string
 * is non-empty; otherwise it sets the row to GONE. Unlike the other dialogs here, this one can be
 * closed with back press or an outside tap.
 */
package com.peltarix.meishiyiyun.hospitalapp.wight;

import android.os.Bundle;
import android.text.TextUtils;
import android.util.Log;
import android.view.View;
import android.widget.TextView;

import com.peltarix.meishiyiyun.hospitalapp.R;
import com.peltarix.meishiyiyun.hospitalapp.bean.PackageBean;

/**
 * 提示框
 */

public class RecordOptDialogFragment extends BaseDialogFragment {
    /**
     * Its value is the same string as DIALOG_TITLE in the other dialogs here, so a bundle built
     * with either constant fills the name row.
     */
    public static final String DIALOG_USER_NAME = "dialog_title";
    public static final String DIALOG_TYPE = "dialog_type";
    public static final String DIALOG_DOCTOR = "dialog_dcotor";
    public static final String DIALOG_DAIFU = "dialog_daifu";
    public static final String DIALOG_TIME = "dialog_time";
    public static final String DIALOG_TAOCAN = "dialog_taocan";
    public static final String DIALOG_PHONE = "dialog_phone";
    public static final String DIALOG_STATUS = "dialog_status";
    public static final String DIALOG_BEAN = "dialog_bean";

    private TextView tvTitle;
    private TextView tvType;
    private TextView tvDoctor;
    private TextView tvDaifu;
    private TextView tvTime;
    private TextView tv_phone,tv_status;
    private TextView tv_taocan,tv_taocan_phone,tv_taocan_money,tv_taocan_zhuyi;
    private PackageBean.DataBean packageBean;
    private String title;
    private String type;
    private String doctor;
    private String daifu;
    private String time;
    private String taocan;
    private String phone,status;

    @Override
    public void onCreate(Bundle savedInstanceState) {
        super.onCreate(savedInstanceState);
        // Any key the caller left out reads as null, and setSubView then hides that row just as it
        // does for an empty string.
        title = bundle.getString(DIALOG_USER_NAME);
        type = bundle.getString(DIALOG_TYPE);
        doctor = bundle.getString(DIALOG_DOCTOR);
        taocan = bundle.getString(DIALOG_TAOCAN);
        daifu = bundle.getString(DIALOG_DAIFU);
        time = bundle.getString(DIALOG_TIME);
        phone = bundle.getString(DIALOG_PHONE);
        status = bundle.getString(DIALOG_STATUS);
        // packageBean is null when no DIALOG_BEAN was put. setSubView reads it whenever taocan is
        // non-empty, so a caller that passes DIALOG_TAOCAN must also pass DIALOG_BEAN.
        packageBean = (PackageBean.DataBean) bundle.getSerializable(DIALOG_BEAN);
        isBack = true;
    }

    @Override
    protected void initView(View view) {
        tvTitle = (TextView) view.findViewById(R.id.tv_single_operation_dialog_title);
        tvType = (TextView) view.findViewById(R.id.tv_single_operation_dialog_message);
        tvDoctor = (TextView) view.findViewById(R.id.tv_doctor);
        tvDaifu = (TextView) view.findViewById(R.id.tv_daifu);
        tvTime = (TextView) view.findViewById(R.id.tv_time);
        //套餐
        tv_taocan = (TextView) view.findViewById(R.id.tv_taocan);
        tv_taocan_money = (TextView) view.findViewById(R.id.tv_taocan_money);
        tv_taocan_phone = (TextView) view.findViewById(R.id.tv_taocan_phone);
        tv_taocan_zhuyi = (TextView) view.findViewById(R.id.tv_taocan_zhuyi);

        tv_phone = (TextView) view.findViewById(R.id.tv_phone);
        tv_status = (TextView) view.findViewById(R.id.tv_status);
    }


    @Override
    protected int getLayoutResId() {
        return R.layout.view_dialog_single_operation_record;
    }

    @Override
    protected void initEvent() {
        // Both cancel paths are allowed because this dialog has no buttons or listeners; back
        // press or an outside tap is how it closes.
        this.getDialog().setCancelable(true);
        this.getDialog().setCanceledOnTouchOutside(true);


    }

    @Override
    protected void onCancel() {

    }

    @Override
    protected void setSubView() {
        // Every row uses the same rule: a non-empty value shows the label followed by the value,
        // and a null or empty value sets the row to GONE, so it takes no space. For example, a
        // time of "09:30" shows the R.string.datatime text, two spaces, then 09:30.
        if (!TextUtils.isEmpty(title)) {
            tvTitle.setText(getString(R.string.name)+"  "+title);
            tvTitle.setVisibility(View.VISIBLE);
        } else {
            tvTitle.setVisibility(View.GONE);
        }

        if (!TextUtils.isEmpty(type)) {
            // This label has no space after the colon, so type "课程" shows as "预约类型:课程".
            tvType.setText("预约类型:"+type);
            tvType.setVisibility(View.VISIBLE);
        } else {
            tvType.setVisibility(View.GONE);
        }
        if (!TextUtils.isEmpty(doctor)) {
            // Only the exact type "课程" labels doctor as a course name. Any other type, including a
            // null one, labels it as a department.
            if("课程".equals(type)){
                tvDoctor.setText("课程名称:  "+doctor);
            }else{
                tvDoctor.setText("科室:  "+doctor);
            }
            tvDoctor.setVisibility(View.VISIBLE);
        } else {
            tvDoctor.setVisibility(View.GONE);
        }
        if (!TextUtils.isEmpty(daifu)) {
            tvDaifu.setText("大夫:  "+daifu);
            tvDaifu.setVisibility(View.VISIBLE);
        } else {
            tvDaifu.setVisibility(View.GONE);
        }
        if (!TextUtils.isEmpty(time)) {
            tvTime.setText(getString(R.string.datatime)+"  "+time);
            tvTime.setVisibility(View.VISIBLE);
        } else {
            tvTime.setVisibility(View.GONE);
        }
        // taocan only decides whether the four package rows show. Their text comes from packageBean, not
        // from taocan.
        if(!TextUtils.isEmpty(taocan)){
            // The four package rows are shown or hidden together, so they are never partly
            // visible.
            tv_taocan.setVisibility(View.VISIBLE);
            tv_taocan_money.setVisibility(View.VISIBLE);
            tv_taocan_phone.setVisibility(View.VISIBLE);
            tv_taocan_zhuyi.setVisibility(View.VISIBLE);
            // Each getter result is joined by string concatenation, so a null field in the bean
            // shows as the text "null" instead of hiding the row.
            tv_taocan.setText("套餐:  "+packageBean.getTitle());
            tv_taocan_money.setText("价格: "+packageBean.getMoney());
            tv_taocan_phone.setText("咨询电话:  "+packageBean.getPhone());
            tv_taocan_zhuyi.setText("注意事项:  "+packageBean.getZhuyi());
        }else{
            tv_taocan.setVisibility(View.GONE);
            tv_taocan_money.setVisibility(View.GONE);
            tv_taocan_phone.setVisibility(View.GONE);
            tv_taocan_zhuyi.setVisibility(View.GONE);
        }
        if (!TextUtils.isEmpty(phone)) {
            tv_phone.setVisibility(View.VISIBLE);
            tv_phone.setText("科室电话："+phone);
        } else {
            tv_phone.setVisibility(View.GONE);
        }

        // String.valueOf turns a null status into the text "null", so the log call always gets a
        // non-null message.
        Log.i("messages",String.valueOf(status));
        if (!TextUtils.isEmpty(status)) {
            tv_status.setVisibility(View.VISIBLE);
            tv_status.setText("预约记录："+status);
        } else {
            tv_status.setVisibility(View.GONE);
        }
    }

}
