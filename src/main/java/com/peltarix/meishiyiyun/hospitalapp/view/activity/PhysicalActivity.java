/*
 * Shows a booking form for a physical examination: the user picks a family member, a date and
 * time, and a package, then submits the booking from the title bar. initEventAndData reads the
 * user id, starts two network loads on a new thread with results delivered on the main thread, and
 * builds three pickers. The family and package responses fill the name and title lists that those
 * pickers show. Picker callbacks copy the chosen entry into the form's text views and keep its id
 * in type_user_id or package_id. onClick opens the pickers, or, once the three texts are filled,
 * sends the booking and closes the screen on status "1".
 */
package com.peltarix.meishiyiyun.hospitalapp.view.activity;

import android.content.Context;
import android.content.Intent;
import android.support.v7.app.AlertDialog;
import android.view.View;
import android.widget.RelativeLayout;
import android.widget.TextView;

import butterknife.BindView;
import butterknife.OnClick;

import com.bigkoo.pickerview.OptionsPickerView;
import com.bigkoo.pickerview.TimePickerView;
import com.peltarix.meishiyiyun.hospitalapp.R;
import com.peltarix.meishiyiyun.hospitalapp.application.ActivityManager;
import com.peltarix.meishiyiyun.hospitalapp.application.MyApplication;
import com.peltarix.meishiyiyun.hospitalapp.bean.CountBean;
import com.peltarix.meishiyiyun.hospitalapp.bean.FamilysBean;
import com.peltarix.meishiyiyun.hospitalapp.bean.PackageBean;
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

/**
 * 体检
 */
public class PhysicalActivity extends BaseActivity {

    @BindView(R.id.tv_user_name_view)
    TextView tvUserNameView;
    @BindView(R.id.tv_user_sex_view)
    TextView tvUserSexView;
    @BindView(R.id.tv_user_time_view)
    TextView tvUserTimeView;
    @BindView(R.id.tv_user_package_view)
    TextView tvUserPackageView;
    @BindView(R.id.tv_user_money_view)
    TextView tvUserMoneyView;
    @BindView(R.id.tv_user_phone_view)
    TextView tvUserPhoneView;
    @BindView(R.id.tv_user_matters)
    TextView tvUserMatters;
    @BindView(R.id.tv_package_time)
    TextView tvPackageTime;
    @BindView(R.id.rv_lin_m)
    RelativeLayout rvLinM;
    @BindView(R.id.tv_user_money)
    TextView tvUserMoney;
    @BindView(R.id.rv_lin_i)
    RelativeLayout rvLinI;
    @BindView(R.id.tv_user_phone)
    TextView tvUserPhone;
    @BindView(R.id.rv_lin_r)
    RelativeLayout rvLinR;

    /**
     * Created in initEventAndData and shown from onClick.
     */
    private OptionsPickerView familyPicker;
    private OptionsPickerView packagePicker;
    private TimePickerView pvTime;
    /**
     * Handed to familyPicker only after the family response has filled it.
     */
    private ArrayList<String> familyNames = new ArrayList<>();
    /**
     * Null until a family response arrives; the family picker callback checks for that before
     * indexing.
     */
    private List<FamilysBean.DataBean> familysBean;
    /**
     * Stays null until a package response with status "1" and a non-empty list arrives; the
     * package picker callback checks for that before indexing.
     */
    private List<PackageBean.DataBean> packageBeen;
    /**
     * Given to packagePicker before any response arrives and filled in place later.
     */
    List<String> packageTitles = new ArrayList<>();
    /**
     * 用户id
     */
    private String uid;
    /**
     * 家庭成员id
     */
    private String type_user_id;
    /**
     * 套餐id
     */
    private String package_id;
    @BindView(R.id.tv_tijianxiangm)
    TextView tv_tijianxiangm;


    /**
     * Opens the screen without extras; the screen reads the user id from shared preferences
     * itself.
     */
    public static void startActivity(Context context) {
        Intent intent = new Intent(context, PhysicalActivity.class);
        context.startActivity(intent);
    }

    @Override
    protected int getLayout() {
        return R.layout.activity_physical;
    }

    @Override
    protected void initEventAndData() {
        // Read before initFamilyData, which sends it in the family request; it is sent again with
        // the booking.
        uid = SharePrefUtil.getString(MyApplication.applicationContext, "uid", "");
        // The family response is observed on the main thread, which is running this method. Its
        // onNext therefore runs after this method returns, when familyPicker has already
        // been built.
        initFamilyData();
        // options1 indexes familysBean. It matches the order of familyNames because both come from the
        // same response list.
        familyPicker = new OptionsPickerView.Builder(this, (options1, option2, options3, v) -> {
            // A pick made before the family list has loaded, or a position past its end, leaves
            // the form unchanged.
            if (familysBean == null || options1 >= familysBean.size()) return;
            //返回的分别是三个级别的选中位置
            tvUserNameView.setText(familysBean.get(options1).getName());
            // Sex code 1 shows 男; any other value, such as 0 or 2, shows 女.
            tvUserSexView.setText(familysBean.get(options1).getSex()==1?"男":"女");
            // Kept for the booking request, where it is the second argument.
            type_user_id = familysBean.get(options1).getId();
        })
                .build();
        setBottomHidden(true);
        mViewHolderTitle.mTitleTextView.setText(getString(R.string.physical_title));
        // ed_text in the title bar acts as the submit button; its click goes to the ed_text case
        // of onClick.
        mViewHolderTitle.ed_text.setText("预约体检");
        // Package titles are appended to packageTitles in the order of packageBeen, so a picker position
        // indexes both lists.
        RetrofitUtils.getMyService().getPackage().subscribeOn(Schedulers.newThread()).
                observeOn(AndroidSchedulers.mainThread()).subscribe(new Observer<PackageBean>() {
            @Override
            public void onCompleted() {
            }

            @Override
            public void onError(Throwable e) {
                ToastUtils.showToast("网络异常，请稍后重试");
            }

            @Override
            public void onNext(PackageBean packageBean) {
                String status = packageBean.getStatus();
                // Any status other than "1" is ignored without a message and adds no titles.
                if ("1".equals(status)) {
                    // An empty data list leaves packageBeen unset, so packageTitles gets no titles from this
                    // response.
                    if (packageBean.getData().size() > 0) {
                        packageBeen = packageBean.getData();
                    }
                    if (packageBeen != null) {
                        for (int i = 0; i < packageBeen.size(); i++) {
                            packageTitles.add(packageBeen.get(i).getTitle());
                        }
                    }
                }
            }
        });
        mViewHolderTitle.ed_text.setVisibility(View.VISIBLE);
        // options1 indexes packageBeen. The price, phone, notes and item rows are made visible here,
        // once a package has been picked.
        packagePicker = new OptionsPickerView.Builder(this, (options1, option2, options3, v) -> {
            // Same guard as the family picker: with no package list yet, or a position past its
            // end, nothing changes and no rows are revealed.
            if (packageBeen == null || options1 >= packageBeen.size()) return;
            rvLinI.setVisibility(View.VISIBLE);
            rvLinR.setVisibility(View.VISIBLE);
            tvUserMoney.setVisibility(View.VISIBLE);
            tvUserPhone.setVisibility(View.VISIBLE);
            tvUserMoneyView.setVisibility(View.VISIBLE);
            tvUserPhoneView.setVisibility(View.VISIBLE);
            tvUserMatters.setVisibility(View.VISIBLE);
            tv_tijianxiangm.setVisibility(View.VISIBLE);
            //返回的分别是三个级别的选中位置
            tvUserPackageView.setText(packageBeen.get(options1).getTitle());
            tvUserMoneyView.setText(packageBeen.get(options1).getMoney());
            tvUserPhoneView.setText(packageBeen.get(options1).getPhone());
            // Kept for the booking request, where it is the fifth argument.
            package_id = packageBeen.get(options1).getId();
            // The notes and item texts get fixed prefixes; a null field would show as the prefix
            // followed by "null" through string concatenation.
            tvUserMatters.setText(getString(R.string.matter) + packageBeen.get(options1).getZhuyi());
            tv_tijianxiangm.setText("体检项目:"+packageBeen.get(options1).getXiangmu());
        }).build();
        // packageTitles is filled in place by the package response and may still be empty at this point.
        packagePicker.setNPicker(packageTitles, null, null);

        //时间选择器
        pvTime = new TimePickerView.Builder(this, (date, v) -> tvUserTimeView.setText(getTime(date)))
                .setType(TimePickerView.Type.YEAR_MONTH_DAY_HOUR_MIN)
                .build();
    }

    @OnClick({R.id.tv_user_package_view, R.id.tv_user_time_view, R.id.ed_text,R.id.tv_user_name_view})
    public void onClick(View view) {
        // Each case handles one of the four views bound to this method by the annotation.
        switch (view.getId()) {
            //选择预约人
            case R.id.tv_user_name_view:
                familyPicker.show();
                break;
            //选择预约时间
            case R.id.tv_user_time_view:
                pvTime.show();
                break;
            //选择套餐
            case R.id.tv_user_package_view:
                packagePicker.show();
                break;
            case R.id.ed_text:
                // Checks run in the order name, time, package, and the first empty field shows its
                // toast; for example, with a name and package chosen but no time, only the time
                // toast appears and nothing is sent.
                if (tvUserNameView.getText().length() <= 0) {
                    ToastUtils.showToast("请选择预约人");
                } else if (tvUserTimeView.getText().length() <= 0) {
                    ToastUtils.showToast("请选择预约时间！");
                } else if (tvUserPackageView.getText().length() <= 0) {
                    ToastUtils.showToast("请选择套餐！");
                } else {
                    // Sends the family member id, the time text exactly as getTime formatted it,
                    // the package id and the user id, with the fixed strings "2" and "0" passed as
                    // given.
                    RetrofitUtils.getMyService().getYY_Moke("2", type_user_id,
                            tvUserTimeView.getText().toString(),
                            "0", package_id, uid).subscribeOn(Schedulers.newThread()).
                            observeOn(AndroidSchedulers.mainThread())
                            .subscribe(new Observer<CountBean>() {
                                @Override
                                public void onCompleted() {
                                }

                                @Override
                                public void onError(Throwable e) {
                                    ToastUtils.showToast("网络异常，请稍后重试");
                                }

                                @Override
                                public void onNext(CountBean countBean) {
                                    String status = countBean.getStatus();
                                    // Only status "1" shows the success toast and closes the
                                    // screen. Any other status leaves it open without a message; an
                                    // error shows the network toast.
                                    if ("1".equals(status)) {
                                        ToastUtils.showToast("您已经成功预约了体检！");
                                        ActivityManager.finishActivity(PhysicalActivity.this);
                                    }
                                }
                            });
                }
                break;
        }
    }

    /**
     * 获取家庭信息列表
     */
    private void initFamilyData() {
        // The loading dialog is dismissed in onNext and again in onCompleted, or in onError.
        AlertDialog alertDialog = MyUtils.getloginDialog(mContext);
        // Shown before the request is sent so it covers the whole wait.
        alertDialog.show();
        RetrofitUtils.getMyService().getFamilyListBean(uid)
                .subscribeOn(Schedulers.newThread())
                .observeOn(AndroidSchedulers.mainThread())
                .subscribe(new Observer<FamilysBean>() {
                    @Override
                    public void onCompleted() {
                        alertDialog.dismiss();
                    }

                    @Override
                    public void onError(Throwable e) {
                        alertDialog.dismiss();
                        ToastUtils.showToast("网络异常，请稍后重试");
                    }

                    @Override
                    public void onNext(FamilysBean familyListBean) {
                        // Dismissing here as well as in onCompleted closes the dialog as soon as
                        // data arrives; a later dismiss on an already dismissed dialog has no
                        // further effect.
                        alertDialog.dismiss();

                        // Names are appended to familyNames in the same order as familysBean, so a picker
                        // position indexes both lists.
                        familysBean = familyListBean.getData();
                        for (int i = 0; i < familyListBean.getData().size(); i++) {
                            familyNames.add(familyListBean.getData().get(i).getName());
                        }
                        // The family picker gets its data only here, so until this response
                        // arrives it has no names set.
                        familyPicker.setNPicker(familyNames, null,
                                null);
                    }
                });

    }

    /**
     * Builds a new SimpleDateFormat on each call, using the device's default locale and time zone;
     * the pattern zero-pads month, day, hour and minute, so nine past seven in the morning appears
     * as 07:09.
     */
    private String getTime(Date date) {//可根据需要自行截取数据显示
        SimpleDateFormat format = new SimpleDateFormat("yyyy-MM-dd HH:mm");
        return format.format(date);
    }
}
