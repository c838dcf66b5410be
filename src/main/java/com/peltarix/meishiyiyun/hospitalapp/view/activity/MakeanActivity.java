/*
 * Books a hospital stay for the user or a family member: it loads the family list and the
 * department list from the service, lets the user pick a person, a department and a date-time in
 * three pickers, and submits the chosen ids. initEventAndData starts the family request, builds
 * the family picker, starts the department request and builds the time picker. Each picker's
 * confirm callback writes visible text and keeps an id or time string in a field. onclick routes
 * taps; the submit case checks that four texts are non-empty, then sends the kept values with uid
 * and closes the screen when the status is "1".
 */
package com.peltarix.meishiyiyun.hospitalapp.view.activity;

import android.support.v7.app.AlertDialog;
import android.view.View;
import android.widget.Button;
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
import com.peltarix.meishiyiyun.hospitalapp.bean.DocKeshiBean;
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

public class MakeanActivity extends BaseActivity {


    @BindView(R.id.jiu)
    RelativeLayout jiu;
    @BindView(R.id.tv_phone_view)
    TextView tvPhoneView;
    @BindView(R.id.rv_one)
    RelativeLayout rv_one;
    @BindView(R.id.tv_si)
    RelativeLayout tv_si;
    @BindView(R.id.shengao)
    TextView shengao;
    @BindView(R.id.rv_wu)
    RelativeLayout rv_wu;
    @BindView(R.id.ba)
    RelativeLayout ba;
    @BindView(R.id.guomin)
    TextView guomin;
    @BindView(R.id.huanbing)
    TextView huanbing;
    @BindView(R.id.btn_submit)
    Button btn_submit;
    @BindView(R.id.tizhong)
    TextView tizhong;
    /**
     * Shows familyNames; its confirm callback maps the chosen index back into familysBean.
     */
    private OptionsPickerView<String> familyPicker;
    /**
     * Family members from the last family response; index i here matches index i in familyNames
     * because names are appended in list order.
     */
    private List<FamilysBean.DataBean> familysBean;
    /**
     * Appended to by the family response rather than replaced.
     */
    private ArrayList<String> familyNames = new ArrayList<>();
    private int type_id;
    /**
     * Id of the chosen family member; stays null until the family picker is confirmed.
     */
    private String type_user_id;
    private TimePickerView pvTime;
    /**
     * Chosen time as "yyyy-MM-dd HH:mm", sent on submit; null until the time picker is confirmed.
     */
    private String timedate;
    private List<DocKeshiBean.DataBean> keshiBeen;
    private OptionsPickerView keshiPicker;
    /**
     * Id of the chosen department, sent on submit; null until a department is confirmed.
     */
    private String keID;
    /**
     * User id from shared preferences, or "" when none is stored; sent with both the family
     * request and the booking.
     */
    private String uid;

    @Override
    protected int getLayout() {

        return R.layout.activity_makean;
    }

    @Override
    protected void initEventAndData() {
        ActivityManager.addActivity(this);
        setBottomHidden(true);
        uid = SharePrefUtil.getString(MyApplication.applicationContext, "uid", "");
        // Safe before familyPicker is built below: onNext is delivered on the main thread,
        // which is busy running this method, so setNPicker cannot run until it returns.
        initFamilyData();


        // options1 is the chosen row; the guard drops a confirm when no list has arrived or the
        // row is past its end. Sex 1 shows "男" and any other value "女", so a member with sex 2
        // fills tizhong with "女".
        familyPicker = new OptionsPickerView.Builder(this, (options1, option2, options3, v) -> {//监听确定选择按钮
            if (familysBean == null || options1 >= familysBean.size()) return;
            shengao.setText(familysBean.get(options1).getName());
            tizhong.setText(familysBean.get(options1).getSex() == 1 ? "男" : "女");
            type_user_id = familysBean.get(options1).getId();

        }).build();
        mViewHolderTitle.mTitleTextView.setText("预约住院");
        // Starts as an empty list so a tap on R.id.liu before the response, or after a failed
        // request, builds an empty picker instead of failing on null; confirming it picks nothing.
        keshiBeen = new ArrayList<DocKeshiBean.DataBean>();
        // Runs the request on a new thread and delivers on the main thread, so keshiBeen is only
        // ever replaced on the UI thread. Any status other than "1" leaves the list as it was.
        RetrofitUtils.getMyService().getKeshi().subscribeOn(Schedulers.newThread())
                .observeOn(AndroidSchedulers.mainThread())
                .subscribe(new Observer<DocKeshiBean>() {
                    @Override
                    public void onCompleted() {

                    }

                    @Override
                    public void onError(Throwable e) {
                        ToastUtils.showToast("网络异常，请稍后重试");

                    }

                    @Override
                    public void onNext(DocKeshiBean docKeshiBean) {
                        String status = docKeshiBean.getStatus();
                        if ("1".equals(status)) {

                            keshiBeen = docKeshiBean.getData();
                        }

                    }
                });



        // Picks year, month, day, hour and minute; a pick at five past nine in the morning stores
        // and shows a string ending in "09:05".
        pvTime = new TimePickerView.Builder(this, (date, v) ->{
            timedate = getTime(date);
            huanbing.setText(getTime(date));

        })
                .setType(TimePickerView.Type.YEAR_MONTH_DAY_HOUR_MIN)
                .build();
    }

    /**
     * Reached through the click listeners the binding class attaches to these five views.
     */
    @OnClick({R.id.rv_one, R.id.tv_si,R.id.liu, R.id.ba,R.id.btn_submit})
    public void onclick(View view) {
        switch (view.getId()) {
            case R.id.btn_submit:
                // Checks run in order person, time, department, sex, so the first empty text
                // decides which prompt shows and later ones are not checked.
                if (shengao.getText().length() > 0) {

                    if (huanbing.getText().length() > 0) {
                        if (guomin.getText().length() > 0) {
                            if (tizhong.getText().length() > 0) {
                                // Sends the ids and time kept by the pickers (type_user_id,
                                // timedate, keID), not the displayed texts. Non-"1" statuses show
                                // nothing and errors the network toast; both leave the screen open.
                                RetrofitUtils.getMyService().getyuyueBean("1",type_user_id, timedate,keID,uid).subscribeOn(Schedulers.newThread())
                                        .observeOn(AndroidSchedulers.mainThread())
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
                                                if ("1".equals(status)) {
                                                    ToastUtils.showToast("您已经成功预约了住院！");
                                                    ActivityManager.finishActivity(MakeanActivity.this);
                                                }

                                            }
                                        });
                            } else {
                                ToastUtils.showToast("请选择性别");
                            }
                        } else {
                            ToastUtils.showToast("请选择科室");
                        }
                    } else {
                        ToastUtils.showToast("请选择时间");
                    }
                } else {
                    ToastUtils.showToast("请选择预约人");
                }
                break;
            case R.id.rv_one:
                familyPicker.show();
                break;
            // Builds a new department picker on every tap from the current keshiBeen, so a list
            // that arrives after one tap appears on the next.
            case R.id.liu:
                final List<String> strings = new ArrayList<>();

                for (int i = 0; i < keshiBeen.size(); i++) {

                    strings.add(keshiBeen.get(i).getName());

                }

                keshiPicker = new OptionsPickerView.Builder(this, (options1, option2, options3, v) -> {//监听确定选择按钮
                    // strings is fixed at build time, so this index check covers the picker's own
                    // rows.
                    if (options1 >= strings.size()) return;

                    // Shows the chosen department's phone and keeps its id; guomin gets the
                    // department name, which the submit check requires.
                    tvPhoneView.setText(keshiBeen.get(options1).getPhone());
                    guomin.setText(strings.get(options1));
                    keID = keshiBeen.get(options1).getId();


                }).build();
                keshiPicker.setNPicker(strings, null, null);
                keshiPicker.show();
                break;
            case R.id.ba:

                pvTime.show();
                break;
        }
    }

    /**
     * Shows a loading dialog and dismisses it when the request completes or fails; a response with
     * data replaces familysBean, appends names and loads them into the picker.
     */
    private void initFamilyData() {
        final AlertDialog alertDialog = MyUtils.getloginDialog(mContext);
        alertDialog.show();
        RetrofitUtils.getMyService().getFamilyListBean(uid).subscribeOn(Schedulers.newThread())
                .observeOn(AndroidSchedulers.mainThread())
                .subscribe(new Observer<FamilysBean>() {
                    @Override
                    public void onCompleted() {
                        alertDialog.dismiss();

                    }

                    @Override
                    public void onError(Throwable e) {
                        alertDialog.dismiss();

                    }

                    @Override
                    public void onNext(FamilysBean familyListBean) {
                        familysBean = familyListBean.getData();
                        // Each response appends to familyNames, so a second response in the same
                        // activity would add names twice.
                        for (int i = 0; i < familyListBean.getData().size(); i++) {
                            familyNames.add(familyListBean.getData().get(i).getName());
                        }
                        familyPicker.setNPicker(familyNames, null, null);
                    }
                });
    }
    /**
     * Formats with the device's default time zone and locale; a new formatter per call keeps no
     * shared state.
     */
    private String getTime(Date date) {//可根据需要自行截取数据显示
        SimpleDateFormat format = new SimpleDateFormat("yyyy-MM-dd HH:mm");
        return format.format(date);
    }


}
