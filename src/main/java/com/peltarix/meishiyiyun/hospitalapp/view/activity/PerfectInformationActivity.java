/*
 * Collects a user's personal details on one form, checks the required ones and submits them
 * through a Retrofit service, using the user id read from shared preferences at start-up. Sex,
 * birthday and town are chosen in dialogs that write into their text views, and picking a birthday
 * also fills the age field through getAge. Submit reads every field, stops at the first missing
 * required one, then calls httpurl, whose success handler saves the user as a local chat contact
 * and in preferences before closing the screen. Leaving through the title back icon or the back
 * key asks for confirmation, then clears the app's preferences through SharePrefUtil.clear and
 * finishes the activity.
 */
package com.peltarix.meishiyiyun.hospitalapp.view.activity;

import android.app.DatePickerDialog;
import android.content.DialogInterface;
import android.support.v7.app.AlertDialog;
import android.view.KeyEvent;
import android.view.View;
import android.view.inputmethod.InputMethodManager;
import android.widget.DatePicker;
import android.widget.EditText;
import android.widget.LinearLayout;
import android.widget.TextView;
import android.widget.Toast;

import butterknife.BindView;

import com.bigkoo.pickerview.OptionsPickerView;
import com.hyphenate.easeui.domain.EaseUser;
import com.hyphenate.easeui.utils.EaseCommonUtils;
import com.peltarix.meishiyiyun.hospitalapp.R;
import com.peltarix.meishiyiyun.hospitalapp.application.ActivityManager;
import com.peltarix.meishiyiyun.hospitalapp.application.MyApplication;
import com.peltarix.meishiyiyun.hospitalapp.bean.CountBean;
import com.peltarix.meishiyiyun.hospitalapp.userinfo.UserDao;
import com.peltarix.meishiyiyun.hospitalapp.userinfo.dao.UserInfoCacheSvc;
import com.peltarix.meishiyiyun.hospitalapp.utils.MyUtils;
import com.peltarix.meishiyiyun.hospitalapp.utils.RetrofitUtils;
import com.peltarix.meishiyiyun.hospitalapp.utils.SharePrefUtil;
import com.peltarix.meishiyiyun.hospitalapp.view.base.BaseActivity;

import java.util.ArrayList;
import java.util.Calendar;
import java.util.Date;
import java.util.List;

import rx.Observer;
import rx.android.schedulers.AndroidSchedulers;
import rx.schedulers.Schedulers;

/**
 * 完善信息
 */
public class PerfectInformationActivity extends BaseActivity implements View.OnClickListener {
    @BindView(R.id.et_name)
    EditText etName;
    @BindView(R.id.tv_sex)
    TextView tvSex;
    @BindView(R.id.et_minzu)
    EditText etMinzu;
    @BindView(R.id.tv_birthday)
    TextView tvBirthday;
    @BindView(R.id.et_idcard)
    EditText etIdcard;
    @BindView(R.id.et_phone)
    EditText etPhone;
    @BindView(R.id.spinner_chengqu)
    TextView spinnerChengqu;
    @BindView(R.id.et_address)
    EditText etAddress;
    @BindView(R.id.activity_perfect_information)
    LinearLayout activityPerfectInformation;
    @BindView(R.id.et_age)
    EditText etAge;
    @BindView(R.id.et_bingzhong)
    EditText etBingzhong;
    @BindView(R.id.chengqu)
    LinearLayout chengqu;
    /**
     * Read from the "uid" preference in initEventAndData and empty when none is saved; it is the
     * id sent to the server and the id of the local contact created on success.
     */
    private String uid;
    /**
     * Captured at submit time and kept as a field so the success callback can derive the same
     * "1"/"2" sex code later without reading the view again.
     */
    private String tvsex;
    /**
     * Picker entries in display order; the index the picker returns is used directly as an index
     * into this list.
     */
    private List<String> townNames = new ArrayList<>();
    private OptionsPickerView townPicker;
    /**
     * Shown when submit is tapped; every way out of a submission, whether a failed check,
     * completion or error, must dismiss it.
     */
    private AlertDialog loadingDialog;

    @Override
    protected int getLayout() {
        return R.layout.activity_perfect_information;
    }

    @Override
    protected void initEventAndData() {
        // Reuses the base title bar's right-hand text as the submit button; taps on it and on the
        // left icon both arrive in onClick and are told apart by view id.
        mViewHolderTitle.mTitleTextView.setText("完善信息");
        mViewHolderTitle.ed_text.setText("提交");
        mViewHolderTitle.mTitleImageViewLeft.setOnClickListener(this);
        setBottomHidden(true);
        mViewHolderTitle.ed_text.setVisibility(View.VISIBLE);
        mViewHolderTitle.ed_text.setOnClickListener(this);

        // Registered with ActivityManager, which both exit dialogs later ask to finish this
        // activity.
        ActivityManager.addActivity(this);
        uid = SharePrefUtil.getString(MyApplication.applicationContext, "uid", "");
        // Twenty fixed entries, the last one a catch-all, make up the town picker; the shown code
        // only adds to this list here.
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

        // The three choosers share onClick with the title buttons, so a new clickable view needs
        // both a listener here and a case there.
        tvSex.setOnClickListener(this);
        tvBirthday.setOnClickListener(this);
        chengqu.setOnClickListener(this);
    }


    @Override
    public void onClick(View v) {
        switch (v.getId()) {
            case R.id.tv_sex:
                // Preselects the current choice: index 0 only when the text is exactly "男", so an
                // empty field opens with the second option checked.
                AlertDialog alertDialog = new AlertDialog.Builder(this)
                        .setSingleChoiceItems(new String[]{"男", "女"}, "男".equals(tvSex.getText().toString()) ? 0 : 1, (dialog, which) -> {
                            switch (which) {
                                case 0:
                                    tvSex.setText("男");
                                    break;
                                case 1:
                                    tvSex.setText("女");
                                    break;
                            }
                            // Dismissing on the first tap makes the choice take effect at once,
                            // with no confirm button.
                            dialog.dismiss();
                        })
                        .create();
                alertDialog.show();
                break;
            case R.id.tv_birthday:
                // The dialog opens on year 1990, month index 0, day 1.
                DatePickerDialog datePickerDialog = new DatePickerDialog(this, (view, year, month, dayOfMonth) -> {
                    // DatePicker months are zero-based, hence month + 1: picking month index 2 on
                    // day 5 of 1990 shows "1990/3/5".
                    tvBirthday.setText(year + "/" + (month + 1) + "/" + dayOfMonth);

                    // Parses the same slash-separated text with the Date(String) constructor to
                    // get the value passed to getAge.
                    Date birthDate = new Date(year + "/" + (month + 1) + "/" + dayOfMonth);

                    // getAge throws for a birthday later than now; the exception is only printed,
                    // so the age field keeps its previous value.
                    try {
                        etAge.setText(String.valueOf(PerfectInformationActivity.getAge(birthDate)));
                    } catch (Exception e) {
                        e.printStackTrace();
                    }
                }, 1990, 0, 1);
                datePickerDialog.show();
                break;
            case R.id.chengqu:
                //隐藏软键盘
                InputMethodManager imm = (InputMethodManager) getSystemService(INPUT_METHOD_SERVICE);
                imm.showSoftInput(v, InputMethodManager.SHOW_FORCED);
                imm.hideSoftInputFromWindow(v.getWindowToken(), 0);
                //条件选择器
                townPicker = new OptionsPickerView.Builder(this, (options1, options2, options3, v1) -> {
                    // Only the first wheel is filled, so options1 indexes townNames directly and
                    // the other two indices are ignored.
                    spinnerChengqu.setText(townNames.get(options1));
                }).build();
                // Null second and third lists give a single-column picker.
                townPicker.setNPicker(townNames, null, null);
                townPicker.show();
                break;
            // Title back icon: confirming clears every preference, "uid" included, and finishes
            // the activity, while cancelling leaves the form as it is.
            case R.id.base_title_left:
                AlertDialog.Builder builder = new AlertDialog.Builder(this);
                builder.setTitle("提示");
                builder.setMessage("信息未提交,是否继续完善");
                builder.setNegativeButton("取消", null);
                builder.setPositiveButton("确定", (dialogInterface, i) -> {
                    SharePrefUtil.clear(MyApplication.applicationContext);
                    ActivityManager.finishActivity(PerfectInformationActivity.this);
                });
                builder.show();
                break;
            case R.id.ed_text:
                // The loading dialog is shown before validation, which is why each failed check
                // below dismisses it before returning.
                loadingDialog = MyUtils.getloginDialog(PerfectInformationActivity.this);
                loadingDialog.show();

                String name = etName.getText().toString().trim();
                tvsex = tvSex.getText().toString();
                // Any text other than exactly "男", an empty field included, is sent as "2".
                String sex = "男".equals(tvsex) ? "1" : "2";
                String minzu = etMinzu.getText().toString().trim();
                String birthday = tvBirthday.getText().toString().trim();
                String age = etAge.getText().toString().trim();
                String idCard = etIdcard.getText().toString().trim();
                String phone = etPhone.getText().toString().trim();
                String chengqu = spinnerChengqu.getText().toString().trim();
                String address = etAddress.getText().toString().trim();

                // Checks run in this order and stop at the first empty field; ethnicity, ID card
                // and disease are optional. Typed fields are tested trimmed, as most values sent
                // are.
                if (name.length() <= 0) {
                    Toast.makeText(this, "请填写姓名", Toast.LENGTH_SHORT).show();
                    loadingDialog.dismiss();
                    return;
                }
                // Sex, birthday and town are checked on their raw view text rather than a trimmed
                // copy.
                if (tvSex.getText().length() <= 0) {
                    Toast.makeText(this, "请填写性别", Toast.LENGTH_SHORT).show();
                    loadingDialog.dismiss();
                    return;
                }
                if (age.length() <= 0) {
                    Toast.makeText(this, "请填写年龄", Toast.LENGTH_SHORT).show();
                    loadingDialog.dismiss();
                    return;
                }
                if (tvBirthday.getText().length() <= 0) {
                    Toast.makeText(this, "请选择出生日期", Toast.LENGTH_SHORT).show();
                    loadingDialog.dismiss();
                    return;
                }
                if (phone.length() <= 0) {
                    Toast.makeText(this, "请填写电话", Toast.LENGTH_SHORT).show();
                    loadingDialog.dismiss();
                    return;
                }
                if (spinnerChengqu.getText().length() <= 0) {
                    Toast.makeText(this, "请选择城区", Toast.LENGTH_SHORT).show();
                    loadingDialog.dismiss();
                    return;
                }
                if (address.length() <= 0) {
                    Toast.makeText(this, "请填写地址", Toast.LENGTH_SHORT).show();
                    loadingDialog.dismiss();
                    return;
                }
                // The second argument is always "1" for submissions from this screen.
                httpurl(uid,
                        "1",
                        name,
                        sex,
                        address,
                        chengqu,
                        birthday,
                        phone,
                        idCard,
                        minzu,
                        etAge.getText().toString(),
                        etBingzhong.getText().toString()
                );
                break;
        }
    }

    //点击返回键后的监听
    @Override
    public boolean onKeyDown(int keyCode, KeyEvent event) {
        // Only the back key opens this dialog, and confirming it clears preferences and finishes
        // the activity just as the title back icon does, with a different message.
        switch (keyCode) {
            case KeyEvent.KEYCODE_BACK: // 监控/拦截/屏蔽返回键
                AlertDialog.Builder builder = new AlertDialog.Builder(this);
                builder.setTitle("提示");
                builder.setMessage("信息未完善,登录失败");
                builder.setNegativeButton("取消", null);
                builder.setPositiveButton("确定", (dialogInterface, i) -> {
                    SharePrefUtil.clear(MyApplication.applicationContext);
                    ActivityManager.finishActivity(PerfectInformationActivity.this);
                });
                builder.show();

                break;
        }
        return false;
    }

    /**
     * The request is subscribed on a new thread and its results delivered on the main thread, so
     * the callbacks below can update views, toasts and the loading dialog.
     */
    private void httpurl(String id, String is_huzhu,
                         String name, String sex,
                         String address, String chengqu,
                         String birth, String phone,
                         String cardid, String minzu,
                         String age, String bingzhong) {
        RetrofitUtils.getMyService().getAdd_jiben(uid,
                is_huzhu,
                name,
                sex,
                address,
                chengqu,
                birth,
                phone,
                cardid,
                minzu,
                age,
                bingzhong)
                .subscribeOn(Schedulers.newThread())
                .observeOn(AndroidSchedulers.mainThread())
                .subscribe(new Observer<CountBean>() {
                    @Override
                    public void onCompleted() {
                        // The loading dialog closes on completion or error; an error also tells
                        // the user.
                        loadingDialog.dismiss();
                    }

                    @Override
                    public void onError(Throwable e) {
                        loadingDialog.dismiss();
                        Toast.makeText(PerfectInformationActivity.this, "网络异常，请稍后重试", Toast.LENGTH_SHORT).show();
                    }

                    @Override
                    public void onNext(CountBean countBean) {
                        // Status "1" means success; any other status shows the server's message
                        // and leaves the form open for correction.
                        String status = countBean.getStatus();
                        if ("1".equals(status)) {

                            Toast.makeText(PerfectInformationActivity.this, "提交成功", Toast.LENGTH_SHORT).show();

                            // The contact gets the avatar from the "img" preference and, as its
                            // nickname, the name field as it reads now, untrimmed; the user info
                            // cache is given the same id, name and avatar.
                            UserDao dao = new UserDao(MyApplication.applicationContext);
                            String names = etName.getText().toString();
                            String img = SharePrefUtil.getString(MyApplication.applicationContext, "img", "");
                            EaseUser user = new EaseUser(uid);
                            user.setAvatar(img);
                            user.setNickname(names);
                            EaseCommonUtils.setUserInitialLetter(user);
                            dao.saveContact(user);
                            UserInfoCacheSvc.createOrUpdate(uid, names, img);

                            // The "name" preference takes the trimmed name passed into httpurl,
                            // and "sex" is recomputed from the tvsex field captured at submit with
                            // the same "1"/"2" rule.
                            SharePrefUtil.saveString(MyApplication.applicationContext, "name", name);
                            SharePrefUtil.saveString(MyApplication.applicationContext, "sex", "男".equals(tvsex) ? "1" : "2");
                            finish();
                        } else {
                            Toast.makeText(PerfectInformationActivity.this, countBean.getMsg(), Toast.LENGTH_SHORT).show();
                        }
                    }
                });
    }


    /**
     * Returns whole years between birthDay and now: the year difference, minus one if this year's
     * birthday has not yet arrived by month and day. With a year difference of 30 and a birthday
     * in month index 5 on day 10, today in month 5 on day 9 gives 29, while day 10 or any day in
     * month 6 gives 30. Throws IllegalArgumentException when birthDay is after the current time.
     */
    public static int getAge(Date birthDay) throws Exception {
        Calendar cal = Calendar.getInstance();
        if (cal.getTime().before(birthDay)) {
            throw new IllegalArgumentException(
                    "The birthDay is before Now.It's unbelievable!");
        }
        int yearNow = cal.get(Calendar.YEAR);  //当前年份
        int monthNow = cal.get(Calendar.MONTH);  //当前月份
        int dayOfMonthNow = cal.get(Calendar.DAY_OF_MONTH); //当前日期
        // The same Calendar is reused for the birth fields, so the current year, month and day
        // must be read before setTime.
        cal.setTime(birthDay);
        int yearBirth = cal.get(Calendar.YEAR);
        int monthBirth = cal.get(Calendar.MONTH);
        int dayOfMonthBirth = cal.get(Calendar.DAY_OF_MONTH);
        int age = yearNow - yearBirth;   //计算整岁数
        // A later current month never decrements, an earlier one always does, and the same month
        // decrements only when today's day comes before the birth day.
        if (monthNow <= monthBirth) {
            if (monthNow == monthBirth) {
                if (dayOfMonthNow < dayOfMonthBirth) age--;//当前日期在生日之前，年龄减一
            } else {
                age--;//当前月份在生日之前，年龄减一
            }
        }

        System.out.println("age:" + age);
        return age;
    }

}
