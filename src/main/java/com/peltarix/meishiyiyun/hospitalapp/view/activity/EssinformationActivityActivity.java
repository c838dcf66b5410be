/*
 * Shows one person's basic record and lets it be edited and sent back to the server. On start it
 * reads user_id from the intent, loads that record into the fields and locks the text fields. The
 * title button's text, "编辑" or "保存", is the mode flag. The picker branches and Focusable read it
 * to decide whether the fields can be changed. Tapping the button while it reads "保存" switches
 * back, checks the required fields and uploads them. On success it also updates the local contact
 * store, the cached user info and, for the logged-in uid only, the stored name and sex. type_id
 * carries the sex choice from the load or the picker to the upload.
 */
package com.peltarix.meishiyiyun.hospitalapp.view.activity;

import android.content.Context;
import android.view.View;
import android.view.inputmethod.InputMethodManager;
import android.widget.EditText;
import android.widget.RelativeLayout;
import android.widget.TextView;

import butterknife.BindView;
import butterknife.OnClick;

import com.bigkoo.pickerview.OptionsPickerView;
import com.bigkoo.pickerview.TimePickerView;
import com.hyphenate.easeui.domain.EaseUser;
import com.hyphenate.easeui.utils.EaseCommonUtils;
import com.peltarix.meishiyiyun.hospitalapp.R;
import com.peltarix.meishiyiyun.hospitalapp.application.ActivityManager;
import com.peltarix.meishiyiyun.hospitalapp.application.MyApplication;
import com.peltarix.meishiyiyun.hospitalapp.bean.CountBean;
import com.peltarix.meishiyiyun.hospitalapp.bean.JiBenInforShowBean;
import com.peltarix.meishiyiyun.hospitalapp.userinfo.UserDao;
import com.peltarix.meishiyiyun.hospitalapp.userinfo.dao.UserInfoCacheSvc;
import com.peltarix.meishiyiyun.hospitalapp.utils.RetrofitUtils;
import com.peltarix.meishiyiyun.hospitalapp.utils.SharePrefUtil;
import com.peltarix.meishiyiyun.hospitalapp.utils.ToastUtils;
import com.peltarix.meishiyiyun.hospitalapp.view.base.BaseActivity;

import java.text.SimpleDateFormat;
import java.util.ArrayList;
import java.util.Calendar;
import java.util.Date;
import java.util.List;

import rx.Observer;
import rx.Subscription;
import rx.android.schedulers.AndroidSchedulers;
import rx.schedulers.Schedulers;

/**
 * Views are injected by Butter Knife, so they can be used only after the base class has bound the
 * layout.
 */
public class EssinformationActivityActivity extends BaseActivity {


    @BindView(R.id.user_name)
    EditText userName;
    @BindView(R.id.rv_name)
    RelativeLayout rvName;
    @BindView(R.id.user_mz)
    EditText userMz;
    @BindView(R.id.rv_mz)
    RelativeLayout rvMz;
    @BindView(R.id.user_sex)
    TextView userSex;
    @BindView(R.id.rv_sex)
    RelativeLayout rvSex;
    @BindView(R.id.user_time)
    TextView userTime;
    @BindView(R.id.rv_time)
    RelativeLayout rvTime;
    @BindView(R.id.user_card)
    EditText userCard;
    @BindView(R.id.rv_card)
    RelativeLayout rvCard;
    @BindView(R.id.user_phone)
    EditText userPhone;
    @BindView(R.id.rv_phone)
    RelativeLayout rvPhone;
    @BindView(R.id.user_addrs)
    TextView userAddrs;
    @BindView(R.id.user_addrs_all)
    TextView userAddrsAll;
    @BindView(R.id.user_age)
    EditText user_age;
    @BindView(R.id.rv_addrs)
    RelativeLayout rvAddrs;
    @BindView(R.id.rv_addrs_all)
    RelativeLayout rvAddrsAll;
    @BindView(R.id.rv_age)
    RelativeLayout rv_age;
    @BindView(R.id.tv_bingzhong)
    EditText tvBingzhong;

    private TimePickerView pvTime;
    /**
     * Zero-based sex index matching sexOptions: 0 is "男", 1 is "女". It stays 0 until a load or a
     * picker choice sets it.
     */
    private int type_id;
    private OptionsPickerView sexPicker;
    private OptionsPickerView townPicker;
    /**
     * The order matters, because the picker's index is stored straight into type_id.
     */
    private List<String> sexOptions = new ArrayList<>();
    /**
     * Choices for the district picker that fills userAddrs; the last entry is a catch-all.
     */
    private List<String> townNames = new ArrayList<>();
    private String user_id;
    /**
     * The load request, unsubscribed when the screen is destroyed.
     */
    private Subscription subscription;

    @Override
    protected int getLayout() {
        return R.layout.activity_essinformation_activity;
    }

    @Override
    protected void initEventAndData() {
        ActivityManager.addActivity(this);
        setBottomHidden(true);
        // initData loads only when this extra is present and non-empty; otherwise the fields start
        // blank.
        user_id = getIntent().getStringExtra("user_id");
        initData();

        // The button starts as "编辑", which keeps the screen read-only until it is tapped.
        mViewHolderTitle.ed_text.setVisibility(View.VISIBLE);
        mViewHolderTitle.ed_text.setText("编辑");

        sexOptions.add("男");
        sexOptions.add("女");
        townNames.add("迁安镇");
        townNames.add("夏官营镇");
        townNames.add("杨各庄镇");
        townNames.add("建昌营镇");
        townNames.add("赵店子镇");
        townNames.add("野鸡坨镇");
        townNames.add("大崔庄镇");
        townNames.add("杨店子镇");
        townNames.add("蔡园镇");
        townNames.add("马兰庄镇");
        townNames.add("沙河驿镇");
        townNames.add("木厂口镇");
        townNames.add("扣庄乡");
        townNames.add("彭店子乡");
        townNames.add("闫家店乡");
        townNames.add("五重安乡");
        townNames.add("太平庄乡");
        townNames.add("上庄乡");
        townNames.add("大五里乡");
        townNames.add("其他");

        mViewHolderTitle.mTitleTextView.setText("基本信息");
        // Passing "编辑" locks every editable text field for the initial read-only view.
        Focusable(mViewHolderTitle.ed_text.getText().toString());
    }

    private void initData() {
        if (user_id != null && !user_id.isEmpty()) {
            // The work runs off the main thread and results arrive on the main thread, so onNext
            // may set views. The handle is kept so onDestroy can cancel it.
            subscription = RetrofitUtils.getMyService().getJiBenInforShowBean(user_id)
                    .subscribeOn(Schedulers.newThread())
                    .observeOn(AndroidSchedulers.mainThread())
                    .subscribe(new Observer<JiBenInforShowBean>() {
                        @Override
                        public void onCompleted() {
                        }

                        @Override
                        public void onError(Throwable e) {
                            ToastUtils.showToast("网络异常，请稍后重试");
                        }

                        @Override
                        public void onNext(JiBenInforShowBean data) {
                            String status = data.getStatus();
                            // Only status "1" fills the views, and only from the first element of
                            // the data list; other statuses leave the fields as they are, with no
                            // message.
                            if ("1".equals(status)) {
                                userName.setText(data.getData().get(0).getName());
                                // A sex code of 1 shows "男"; any other value shows "女". type_id
                                // follows it, so the upload keeps the loaded sex.
                                userSex.setText(data.getData().get(0).getSex()==1?"男":"女");
                                type_id = data.getData().get(0).getSex()==1?0:1;
                                userMz.setText(data.getData().get(0).getMinzu());
                                userTime.setText(data.getData().get(0).getBirth());
                                userCard.setText(data.getData().get(0).getCardid());
                                userPhone.setText(data.getData().get(0).getPhone());
                                userAddrs.setText(data.getData().get(0).getChengqu());
                                userAddrsAll.setText(data.getData().get(0).getAddress());
                                user_age.setText(data.getData().get(0).getAge());
                                tvBingzhong.setText(data.getData().get(0).getBingzhong());
                            }
                        }
                    });
        }
    }

    @OnClick({R.id.rv_name, R.id.rv_card, R.id.rv_mz, R.id.rv_phone, R.id.rv_sex, R.id.rv_time, R.id.rv_addrs, R.id.rv_addrs_all, R.id.ed_text, R.id.rv_age})
    public void onViewClicked(View view) {
        switch (view.getId()) {
            case R.id.rv_name:
                break;
            case R.id.rv_card:
                break;
            case R.id.rv_mz:
                break;
            case R.id.rv_phone:
                break;
            case R.id.rv_sex:
                // The picker opens only in edit mode, when the button reads "保存"; in read-only
                // mode tapping the row does nothing.
                if (mViewHolderTitle.ed_text.getText().toString().equals("保存")) {
                    //关闭软键盘
                    InputMethodManager imm = (InputMethodManager) getSystemService(Context.INPUT_METHOD_SERVICE);
                    imm.showSoftInput(view, InputMethodManager.SHOW_FORCED);
                    imm.hideSoftInputFromWindow(view.getWindowToken(), 0); //隐藏键盘
                    // A new picker is built on each tap; options1 indexes sexOptions and becomes
                    // the new type_id.
                    sexPicker = new OptionsPickerView.Builder(this, (options1, options2, options3, v) -> {
                        // type_id is also set from the loaded record; it is sent as type_id + 1.
                        type_id = options1;
                        userSex.setText(sexOptions.get(options1));
                    }).build();
                    sexPicker.setNPicker(sexOptions, null, null);
                    sexPicker.show();
                }
                break;
            case R.id.rv_time:
                if (mViewHolderTitle.ed_text.getText().toString().equals("保存")) {
                    //关闭软键盘
                    InputMethodManager imm = (InputMethodManager) getSystemService(Context.INPUT_METHOD_SERVICE);
                    imm.showSoftInput(view, InputMethodManager.SHOW_FORCED);
                    imm.hideSoftInputFromWindow(view.getWindowToken(), 0); //隐藏键盘
                    // The date is formatted yyyy-MM-dd and its dashes are turned into slashes, so
                    // "1990-05-17" becomes "1990/05/17" before Date(String) parses it.
                    pvTime = new TimePickerView.Builder(this, (date, v) -> {//选中事件回调
                        userTime.setText(getTime(date));
                        char[] ss = getTime(date).toCharArray();
                        for (int i = 0; i < ss.length; i++) {
                            if ('-' == (ss[i])) {
                                ss[i] = '/';
                            }
                        }
                        Date birthDate = new Date(String.valueOf(ss));
                        // If the chosen date lies after now, getAge throws; the exception is
                        // caught and the age field keeps its old value.
                        try {
                            user_age.setText(String.valueOf(getAge(birthDate)));
                        } catch (Exception e) {
                            e.printStackTrace();
                        }
                    })
                            .setType(TimePickerView.Type.YEAR_MONTH_DAY)
                            .build();
                    pvTime.show();
                }
                break;
            case R.id.rv_addrs:
                if (mViewHolderTitle.ed_text.getText().toString().equals("保存")) {
                    //关闭软键盘
                    InputMethodManager imm = (InputMethodManager) getSystemService(Context.INPUT_METHOD_SERVICE);
                    imm.showSoftInput(view, InputMethodManager.SHOW_FORCED);
                    imm.hideSoftInputFromWindow(view.getWindowToken(), 0); //隐藏键盘
                    // Only the district text changes; the full address field is typed separately.
                    townPicker = new OptionsPickerView.Builder(this, (options1, options2, options3, v) -> {
                        userAddrs.setText(townNames.get(options1));
                    }).build();
                    townPicker.setNPicker(townNames, null, null);
                    townPicker.show();
                }
                break;
            case R.id.rv_addrs_all:
                break;
            case R.id.ed_text:
                // The first tap turns the button into "保存" and unlocks the fields; the next tap
                // takes the else branch.
                if (mViewHolderTitle.ed_text.getText().toString().equals("编辑")) {
                    mViewHolderTitle.ed_text.setText("保存");
                    Focusable(mViewHolderTitle.ed_text.getText().toString());
                    //设置获取焦点
                } else {
                    // The fields are locked again before validation, so if a check fails the
                    // screen is read-only and the user must tap again to keep editing.
                    mViewHolderTitle.ed_text.setText("编辑");
                    Focusable(mViewHolderTitle.ed_text.getText().toString());
                    // Checks stop at the first empty field in this order; the mz, card and
                    // bingzhong fields are not required.
                    if (userName.getText().length()<=0){
                        ToastUtils.showToast("请填写姓名");
                        return;
                    }else if (userSex.getText().length()<=0){
                        ToastUtils.showToast("请选择性别");
                        return;
                    }else if (user_age.getText().length()<=0){
                        ToastUtils.showToast("请填写年龄");
                        return;
                    }else if (userTime.getText().length()<=0){
                        ToastUtils.showToast("请选择出生日期");
                        return;
                    }else if (userPhone.getText().length()<=0){
                        ToastUtils.showToast("请填写电话");
                        return;
                    }else if (userAddrs.getText().length()<=0){
                        ToastUtils.showToast("请选择城区");
                        return;
                    }else if (userAddrsAll.getText().length()<=0){
                        ToastUtils.showToast("请选择住址");
                        return;
                    }
                    // Sex is sent as type_id + 1, so index 0 ("男") becomes "1" and index 1 ("女")
                    // becomes "2". This request's subscription is not stored, so onDestroy does
                    // not cancel it.
                    RetrofitUtils.getMyService().getUpd_jiben(
                            user_id,
                            userName.getText().toString().trim(),
                            String.valueOf((type_id + 1)),
                            userMz.getText().toString().trim(),
                            userTime.getText().toString().trim(),
                            userCard.getText().toString().trim(),
                            userPhone.getText().toString().trim(),
                            userAddrs.getText().toString().trim(),
                            userAddrsAll.getText().toString().trim(),
                            user_age.getText().toString().trim(),
                            tvBingzhong.getText().toString())
                            .subscribeOn(Schedulers.newThread())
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
                                    // When the save succeeds, the new name and the avatar stored
                                    // under "img" are written to the contact DAO and to
                                    // UserInfoCacheSvc under user_id.
                                    if ("1".equals(countBean.getStatus())){
                                        UserDao dao = new UserDao(MyApplication.applicationContext);
                                        String username = userName.getText().toString();
                                        String header = SharePrefUtil.getString(MyApplication.applicationContext, "img", "");
                                        EaseUser easeUser = new EaseUser(user_id);
                                        easeUser.setAvatar(header);
                                        easeUser.setNickname(username);
                                        // The initial letter is derived from the nickname set just
                                        // above, so it must run after setNickname and before
                                        // saveContact.
                                        EaseCommonUtils.setUserInitialLetter(easeUser);
                                        dao.saveContact(easeUser);
                                        UserInfoCacheSvc.createOrUpdate(user_id, username, header);

                                        String user_id_info = SharePrefUtil.getString(MyApplication.applicationContext, "uid", "");
                                        // The stored name and sex change only when the edited
                                        // record belongs to the logged-in "uid". Sex uses the same
                                        // coding as the upload: "1" for "男" and "2" otherwise.
                                        if (user_id.equals(user_id_info)){
                                            SharePrefUtil.saveString(MyApplication.applicationContext,"name",userName.getText().toString().trim());
                                            SharePrefUtil.saveString(MyApplication.applicationContext,"sex",("男").equals(userSex.getText().toString())?"1":"2");
                                        }

                                        // The server's message is shown whether or not the status
                                        // is "1".
                                        ToastUtils.showToast(countBean.getMsg());
                                    }else {
                                        ToastUtils.showToast(countBean.getMsg());
                                    }

                                }
                            });
                }
                break;
            default:
                break;
        }
    }

    /**
     * "编辑" makes the typed fields unfocusable and "保存" makes them focusable; any other string
     * changes nothing. The sex, birth date and district views are left alone because only their
     * pickers fill them.
     */
    private void Focusable(String msg) {
        if ("编辑".equals(msg)) {
            userName.setFocusable(false);
            userName.setFocusableInTouchMode(false);
            userMz.setFocusable(false);
            userMz.setFocusableInTouchMode(false);
            userCard.setFocusable(false);
            userCard.setFocusableInTouchMode(false);
            userPhone.setFocusable(false);
            userPhone.setFocusableInTouchMode(false);
            userAddrsAll.setFocusable(false);
            userAddrsAll.setFocusableInTouchMode(false);
            user_age.setFocusable(false);
            user_age.setFocusableInTouchMode(false);
            tvBingzhong.setFocusable(false);
            tvBingzhong.setFocusableInTouchMode(false);
        } else if ("保存".equals(msg)) {
            userName.setFocusableInTouchMode(true);
            userName.setFocusable(true);
            // In edit mode the name field takes focus first, so typing can begin right away.
            userName.requestFocus();

            userMz.setFocusableInTouchMode(true);
            userMz.setFocusable(true);

            tvBingzhong.setFocusableInTouchMode(true);
            tvBingzhong.setFocusable(true);

            userCard.setFocusableInTouchMode(true);
            userCard.setFocusable(true);

            userPhone.setFocusableInTouchMode(true);
            userPhone.setFocusable(true);

            userAddrsAll.setFocusableInTouchMode(true);
            userAddrsAll.setFocusable(true);

            user_age.setFocusableInTouchMode(true);
            user_age.setFocusable(true);
        }
    }

    /**
     * 格式化日期为 yyyy-MM-dd
     */
    private String getTime(Date date) {
        // The formatter uses the device's default locale and time zone.
        SimpleDateFormat format = new SimpleDateFormat("yyyy-MM-dd");
        return format.format(date);
    }

    /**
     * 根据生日算年龄
     */
    public static int getAge(Date birthDay) throws Exception {
        // Age in whole years: the year difference, minus one if this year's birthday has not come
        // yet. For a birthday in month 5, day 17 and today in month 5, day 16, 34 years later, the
        // result is 34 - 1 = 33. A birthday after now throws IllegalArgumentException.
        Calendar cal = Calendar.getInstance();
        if (cal.getTime().before(birthDay)) {
            throw new IllegalArgumentException(
                    "The birthDay is before Now.It's unbelievable!");
        }
        int yearNow = cal.get(Calendar.YEAR);
        int monthNow = cal.get(Calendar.MONTH);
        int dayOfMonthNow = cal.get(Calendar.DAY_OF_MONTH);
        // Today's fields are read before the same Calendar is reset to the birth date; swapping
        // these steps would lose today's values.
        cal.setTime(birthDay);
        int yearBirth = cal.get(Calendar.YEAR);
        int monthBirth = cal.get(Calendar.MONTH);
        int dayOfMonthBirth = cal.get(Calendar.DAY_OF_MONTH);
        int age = yearNow - yearBirth;
        // One is subtracted when the birth month is still ahead, or when it is the same month and
        // the birth day is still ahead; a birthday falling today counts as reached.
        if (monthNow <= monthBirth) {
            if (monthNow == monthBirth) {
                if (dayOfMonthNow < dayOfMonthBirth) {
                    age--;
                }
            } else {
                age--;
            }
        }
        System.out.println("age:" + age);
        return age;
    }

    @Override
    protected void onDestroy() {
        super.onDestroy();
        // The subscription is null when no load was started. Unsubscribing stops a late onNext
        // from touching views after the screen is destroyed.
        if (subscription != null) {
            subscription.unsubscribe();
        }
    }
}
