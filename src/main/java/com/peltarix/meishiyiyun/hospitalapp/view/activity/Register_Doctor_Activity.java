/*
 * Books a doctor appointment: the user picks a family member, a department, a time and a doctor
 * from pickers, then submits them. initEventAndData reads the uid, starts loading the family list
 * and the department list, and builds the four pickers. Choosing a department fetches the full
 * doctor list and keeps only the doctors whose ysz equals the chosen department id. The name lists
 * handed to the pickers are the same objects that the network replies fill later. onClick opens
 * the pickers and checks that all four fields are filled before it sends the booking.
 */
package com.peltarix.meishiyiyun.hospitalapp.view.activity;

import android.content.Context;
import android.content.Intent;
import android.support.v7.app.AlertDialog;
import android.view.View;
import android.widget.Button;
import android.widget.TextView;

import butterknife.BindView;
import butterknife.OnClick;

import com.bigkoo.pickerview.OptionsPickerView;
import com.bigkoo.pickerview.TimePickerView;
import com.peltarix.meishiyiyun.hospitalapp.R;
import com.peltarix.meishiyiyun.hospitalapp.application.ActivityManager;
import com.peltarix.meishiyiyun.hospitalapp.application.MyApplication;
import com.peltarix.meishiyiyun.hospitalapp.bean.CountBean;
import com.peltarix.meishiyiyun.hospitalapp.bean.DoctorBean;
import com.peltarix.meishiyiyun.hospitalapp.bean.DoctorKeshiBean;
import com.peltarix.meishiyiyun.hospitalapp.bean.FamilysBean;
import com.peltarix.meishiyiyun.hospitalapp.utils.MyUtils;
import com.peltarix.meishiyiyun.hospitalapp.utils.RetrofitUtils;
import com.peltarix.meishiyiyun.hospitalapp.utils.SharePrefUtil;
import com.peltarix.meishiyiyun.hospitalapp.utils.ToastUtils;
import com.peltarix.meishiyiyun.hospitalapp.view.base.BaseActivity;

import java.text.SimpleDateFormat;
import java.util.ArrayList;
import java.util.Date;
import java.util.List;

import rx.Observer;
import rx.android.schedulers.AndroidSchedulers;
import rx.schedulers.Schedulers;

public class Register_Doctor_Activity extends BaseActivity
{
    @BindView(R.id.tv_user_name_view)
    TextView tvUserNameView;
    @BindView(R.id.tv_user_sex_view)
    TextView tvUserSexView;
    @BindView(R.id.tv_user_time_view)
    TextView tvUserTimeView;
    @BindView(R.id.tv_user_phone_view)
    TextView tvUserPhoneView;
    @BindView(R.id.tv_user_package_view)
    TextView tvUserPackageView;
    @BindView(R.id.btn_submit)
    Button btnSubmit;

    /**
     * Pickers whose callbacks write the chosen text into the views and set the ids used on submit.
     */
    private OptionsPickerView keshiPicker;
    private OptionsPickerView doctorPicker;
    private OptionsPickerView familyPicker;
    private TimePickerView pvTime;
    private String uid;
    private List<FamilysBean.DataBean> familysBean;
    /**
     * Department, doctor and person ids chosen in the pickers. They are sent as they stand on
     * submit, which checks only the shown texts.
     */
    private String keshi_id;
    private String doctor_id;
    private String type_user_id;
    /**
     * keshiNames and doctorNames are given to their pickers once, at setNPicker below, so they are
     * only ever cleared and refilled in place, never replaced.
     */
    private List<String> keshiNames = new ArrayList<>();
    private List<String> doctorNames = new ArrayList<>();
    /**
     * Holds only the doctors of the chosen department, in the same order as doctorNames.
     */
    List<DoctorBean.DataBean> doctorBeanList=new ArrayList<>();

    /**
     * Full doctor reply before filtering; a reply with no data leaves it null.
     */
    private List<DoctorBean.DataBean> doctorBeen;
    private ArrayList<String> familyNames = new ArrayList<>();
    private List<DoctorKeshiBean.DataBean> keshiBeen;

    public static void startActivity(Context context)
    {
        Intent intent = new Intent(context, Register_Doctor_Activity.class);
        // CLEAR_TOP removes any activities above an existing instance of this screen from the
        // task.
        intent.setFlags(Intent.FLAG_ACTIVITY_CLEAR_TOP);
        context.startActivity(intent);
    }

    @Override
    protected int getLayout()
    {
        return R.layout.activity_register__doctor;
    }

    @Override
    protected void initEventAndData()
    {
        // uid must be read before initFamilyData, which sends it with the family request; it is
        // sent again with the booking. A missing key gives an empty string.
        uid = SharePrefUtil.getString(MyApplication.applicationContext, "uid", "");
        //选择病人
        initFamilyData();
        // The family reply is delivered on the main thread, so its onNext runs after this method
        // has returned and familyPicker has been assigned; onNext then gives the picker its names.
        familyPicker = new OptionsPickerView.Builder(this, (options1, options2, options3, v) ->
        {
            // options1 indexes familysBean, which is in the same order as the names in familyNames.
            if (familysBean == null || options1 >= familysBean.size()) return;
            tvUserNameView.setText(familysBean.get(options1).getName());
            // A sex of 1 is shown as male, and any other value as female.
            tvUserSexView.setText(familysBean.get(options1).getSex() == 1 ? "男" : "女");
            type_user_id = familysBean.get(options1).getId();

        }).build();

        mViewHolderTitle.mTitleTextView.setText("预约挂号");
        setBottomHidden(true);
        //选择科室
        RetrofitUtils.getMyService()
                .getDocKeshi()
                .subscribeOn(Schedulers.newThread())
                .observeOn(AndroidSchedulers.mainThread())
                .subscribe(new Observer<DoctorKeshiBean>()
                {
                    @Override
                    public void onCompleted()
                    {

                    }

                    @Override
                    public void onError(Throwable e)
                    {
                        ToastUtils.showToast("网络异常，请稍后重试");
                    }

                    @Override
                    public void onNext(DoctorKeshiBean doctorKeshiBean)
                    {
                        String status = doctorKeshiBean.getStatus();
                        if ("1".equals(status))
                        {
                            // An empty data list leaves keshiBeen as it was (null at first), so
                            // the loop adds nothing and the picker stays empty.
                            if (doctorKeshiBean.getData().size()>0) {
                                keshiBeen = doctorKeshiBean.getData();
                            }
                            // keshiNames is handed to keshiPicker before this reply arrives, and the
                            // names are appended to that same list object afterwards.
                            for (int i = 0; keshiBeen != null && i < keshiBeen.size(); i++)
                            {
                                keshiNames.add(keshiBeen.get(i).getKeshi_name());
                            }
                        }
                    }
                });
        // The doctor picker lists only what the last department's reply put into doctorNames;
        // before any department reply it is empty.
        doctorPicker = new OptionsPickerView.Builder(this, (options1, options2, options3, v) ->
        {
            // options1 indexes doctorBeanList, which is filled in step with doctorNames.
            if (options1 >= doctorBeanList.size()) return;
            tvUserPackageView.setText(doctorBeanList.get(options1).getName());
            doctor_id = doctorBeanList.get(options1).getId();
            // Showing ed_text after a doctor is chosen makes the title action available; clicking
            // it opens that doctor's details.
            mViewHolderTitle.ed_text.setText("医生信息");
            mViewHolderTitle.ed_text.setVisibility(View.VISIBLE);

        }).build();
        keshiPicker = new OptionsPickerView.Builder(this, (options1, options2, options3, v) ->
        {
            if (keshiBeen == null || options1 >= keshiBeen.size()) return;
            tvUserTimeView.setText(keshiBeen.get(options1).getKeshi_name());
            keshi_id = keshiBeen.get(options1).getId();
            // A doctor picked for the previous entry is dropped, so submit asks for one again.
            tvUserPackageView.setText("");
            doctor_id = null;
            mViewHolderTitle.ed_text.setVisibility(View.GONE);
            doctorBeanList.clear();
            doctorNames.clear();
            // The doctor request carries no department, so every doctor comes back and is filtered
            // locally by keshi_id.
            RetrofitUtils.getMyService()
                    .getDoctor()
                    .subscribeOn(Schedulers.newThread())
                    .observeOn(AndroidSchedulers.mainThread())
                    .subscribe(new Observer<DoctorBean>()
                    {
                        @Override
                        public void onCompleted()
                        {

                        }

                        @Override
                        public void onError(Throwable e)
                        {
                            ToastUtils.showToast("网络异常，请稍后重试");
                        }

                        @Override
                        public void onNext(DoctorBean doctorBean)
                        {
                            // Clearing again here keeps each reply from appending to an earlier
                            // one when two department picks overlap; the filter reads keshi_id as
                            // it is when the reply arrives, so it matches the latest pick.
                            doctorBeen =null;
                            doctorBeanList.clear();
                            doctorNames.clear();
                            String status = doctorBean.getStatus();
                            if ("1".equals(status))
                            {
                                if (doctorBean.getData().size()>0) {
                                    doctorBeen = doctorBean.getData();
                                }
                                for (int i = 0; doctorBeen != null && i < doctorBeen.size(); i++)
                                {
                                    // For example, with keshi_id "5" and doctors whose ysz are
                                    // "5", "7" and "5", the first and third doctors are kept and
                                    // doctorNames gets two names.
                                    if (keshi_id.equals(doctorBeen.get(i).getYsz()))
                                    {
                                        // Only id, name and ysz are copied into the new bean; the
                                        // picker callback reads just name and id.
                                        DoctorBean.DataBean dataBean=new DoctorBean.DataBean();
                                        dataBean.setId(doctorBeen.get(i).getId());
                                        dataBean.setName(doctorBeen.get(i).getName());
                                        dataBean.setYsz(doctorBeen.get(i).getYsz());
                                        doctorBeanList.add(dataBean);
                                        doctorNames.add(doctorBeen.get(i).getName());
                                    }
                                }
                            }
                        }
                    });
        }).build();
        keshiPicker.setNPicker(keshiNames, null, null);
        doctorPicker.setNPicker(doctorNames, null, null);
        // The picked date and time are written as text through getTime, and that text is what
        // submit sends as the appointment time.
        pvTime = new TimePickerView.Builder(this, (date, v) -> tvUserPhoneView.setText(getTime(date)))
                .setType(TimePickerView.Type.YEAR_MONTH_DAY_HOUR_MIN)
                .build();


    }

    @OnClick({R.id.btn_submit, R.id.tv_user_name_view, R.id.tv_user_time_view, R.id.tv_user_package_view, R.id.tv_user_phone_view, R.id.ed_text})
    public void onClick(View view)
    {
        switch (view.getId())
        {
            case R.id.tv_user_name_view:
                familyPicker.show();
                break;
            case R.id.tv_user_time_view:
                keshiPicker.show();
                break;
            case R.id.tv_user_package_view:
                // The doctor list depends on the department, so the doctor picker opens only once
                // a department name is shown.
                if(tvUserTimeView.getText().length()<=0){
                    ToastUtils.showToast("请选择科室！");
                    break;
                }
                doctorPicker.show();
                break;
            case R.id.tv_user_phone_view:
                pvTime.show();
                break;
            case R.id.btn_submit:
                // Fields are checked in the order person, department, time, doctor, and only the
                // first empty one is reported.
                if(tvUserNameView.getText().length()<=0)
                {
                    ToastUtils.showToast("请选择预约人");
                    break;
                }
                else if(tvUserTimeView.getText().length()<=0)
                {
                    ToastUtils.showToast("请选择科室！");
                    break;
                }
                else if(tvUserPhoneView.getText().length()<=0)
                {
                    ToastUtils.showToast("请选择时间！");
                    break;
                }
                else if(tvUserPackageView.getText().length()<=0)
                {
                    ToastUtils.showToast("请选择大夫！");
                    break;
                }

                // The fixed "3" is passed as the first argument along with the person id, time
                // text, department id, doctor id and uid.
                RetrofitUtils.getMyService()
                        .getYY_GH("3", type_user_id, tvUserPhoneView.getText().toString(), keshi_id, doctor_id, uid)
                        .subscribeOn(Schedulers.newThread())
                        .observeOn(AndroidSchedulers.mainThread())
                        .subscribe(new Observer<CountBean>()
                        {
                            @Override
                            public void onCompleted()
                            {

                            }

                            @Override
                            public void onError(Throwable e)
                            {
                                ToastUtils.showToast("网络异常，请稍后重试");
                            }

                            @Override
                            public void onNext(CountBean countBean)
                            {
                                String status = countBean.getStatus();
                                // Only status "1" shows the success toast and closes the screen.
                                // Any other status leaves it open with no message; an error
                                // shows the network toast.
                                if ("1".equals(status))
                                {
                                    ToastUtils.showToast("您已经成功预约了挂号！");
                                    // The activity is closed through the app's ActivityManager
                                    // rather than by calling finish directly.
                                    ActivityManager.finishActivity(Register_Doctor_Activity.this);
                                }
                            }
                        });
                break;

            //获取医生信息
            case R.id.ed_text:
                // doctor_id is set whenever ed_text is visible, because picking a department hides
                // it and picking a doctor shows it again.
                Intent intent=new Intent(this,DoctorInforActivity.class);
                intent.putExtra("id",doctor_id);
                startActivity(intent);
                break;

        }
    }

    private String getTime(Date date)
    {
        // A new formatter is built on each call and uses the device's default locale and time
        // zone. It gives text of the form yyyy-MM-dd HH:mm, with a 24-hour clock.
        SimpleDateFormat format = new SimpleDateFormat("yyyy-MM-dd HH:mm");
        return format.format(date);
    }

    //数据初始化
    private void initFamilyData()
    {
        // The loading dialog is shown before the family request and dismissed in onNext,
        // onCompleted and onError.
        AlertDialog alertDialog = MyUtils.getloginDialog(mContext);
        alertDialog.show();
        RetrofitUtils.getMyService()
                .getFamilyListBean(uid)
                .subscribeOn(Schedulers.newThread())
                .observeOn(AndroidSchedulers.mainThread())
                .subscribe(new Observer<FamilysBean>()
                {
                    @Override
                    public void onCompleted()
                    {
                        alertDialog.dismiss();
                    }

                    @Override
                    public void onError(Throwable e)
                    {
                        alertDialog.dismiss();
                        ToastUtils.showToast("网络异常，请稍后重试");
                    }

                    @Override
                    public void onNext(FamilysBean familyListBean)
                    {
                        alertDialog.dismiss();

                        // familysBean and familyNames are filled in the same order, so a picker index
                        // maps straight to a person.
                        familysBean = familyListBean.getData();
                        // Names are appended without clearing first, so each reply adds to
                        // familyNames.
                        for (int i = 0; i < familyListBean.getData().size(); i++)
                        {
                            familyNames.add(familyListBean.getData().get(i).getName());
                        }
                        // The picker gets its names only after the reply, so opening it before
                        // then shows no choices.
                        familyPicker.setNPicker(familyNames, null, null);
                    }
                });
    }
}
