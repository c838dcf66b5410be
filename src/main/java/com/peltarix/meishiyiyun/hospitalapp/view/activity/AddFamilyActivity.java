/*
 * Form screen for adding a family member. initEventAndData reads the stored uid, turns the title
 * bar's text action into a save button, fills the town list and sends four clicks to onClick.
 * onClick picks its action by view id: a sex chooser, a birthday date picker, a town picker, or
 * save. Save checks the fields in a fixed order and stops at the first empty one with a toast. If
 * all are filled, it posts a map to the service through RxJava and finishes the screen when the
 * returned status is "1".
 */
package com.peltarix.meishiyiyun.hospitalapp.view.activity;

import android.app.DatePickerDialog;
import android.content.DialogInterface;
import android.content.SharedPreferences;
import android.support.v7.app.AlertDialog;
import android.view.View;
import android.view.inputmethod.InputMethodManager;
import android.widget.DatePicker;
import android.widget.EditText;
import android.widget.LinearLayout;
import android.widget.TextView;
import android.widget.Toast;

import butterknife.BindView;

import com.bigkoo.pickerview.OptionsPickerView;
import com.peltarix.meishiyiyun.hospitalapp.R;
import com.peltarix.meishiyiyun.hospitalapp.application.ActivityManager;
import com.peltarix.meishiyiyun.hospitalapp.application.MyApplication;
import com.peltarix.meishiyiyun.hospitalapp.bean.RegisterBean;
import com.peltarix.meishiyiyun.hospitalapp.utils.MyUtils;
import com.peltarix.meishiyiyun.hospitalapp.utils.RetrofitUtils;
import com.peltarix.meishiyiyun.hospitalapp.utils.SharePrefUtil;
import com.peltarix.meishiyiyun.hospitalapp.utils.ToastUtils;
import com.peltarix.meishiyiyun.hospitalapp.view.base.BaseActivity;

import java.util.ArrayList;
import java.util.HashMap;
import java.util.List;
import java.util.Map;

import rx.Observer;
import rx.android.schedulers.AndroidSchedulers;
import rx.schedulers.Schedulers;

public class AddFamilyActivity extends BaseActivity implements View.OnClickListener {

    @BindView(R.id.chengqu_lv)
    LinearLayout chengqu_lv;
    @BindView(R.id.activity_add_family)
    LinearLayout activityAddFamily;
    @BindView(R.id.spinner_chengqu)
    TextView spinnerChengqu;
    @BindView(R.id.et_name)
    EditText etName;
    @BindView(R.id.tv_sex)
    TextView tvSex;
    @BindView(R.id.et_minzu)
    EditText etMinzu;
    @BindView(R.id.et_age)
    EditText etAge;
    @BindView(R.id.tv_birthday)
    TextView tvBirthday;
    @BindView(R.id.et_huzhu_guanxi)
    EditText etHuzhuGuanxi;
    @BindView(R.id.et_idcard)
    EditText etIdcard;
    @BindView(R.id.et_address)
    EditText etAddress;
    @BindView(R.id.et_bingzhong)
    EditText etBingzhong;
    @BindView(R.id.et_phone)
    EditText etPhone;
    private SharedPreferences user_data;
    /**
     * Read from shared preferences under "uid" with an empty default, and sent as user_id on save.
     */
    private String uid;
    /**
     * Rebuilt on every tap of the town row rather than reused.
     */
    private OptionsPickerView townPicker;
    /**
     * The picker returns an index into this list, so its order defines which name ends up in
     * spinnerChengqu.
     */
    private List<String> townNames = new ArrayList<>();

    @Override
    protected int getLayout() {
        return R.layout.activity_add_family;
    }

    @Override
    protected void initEventAndData() {

        ActivityManager.addActivity(this);
        // Read once per initialisation, so a later change in preferences is not seen until this
        // runs again.
        uid = SharePrefUtil.getString(MyApplication.applicationContext, "uid", "");
        mViewHolderTitle.mTitleTextView.setText("添加家人");
        // The title bar's text action becomes the save button; its clicks arrive in onClick as
        // R.id.ed_text.
        mViewHolderTitle.ed_text.setText("保存");
        mViewHolderTitle.ed_text.setVisibility(View.VISIBLE);
        setBottomHidden(true);
        // Entries are shown in this insertion order, and the selected index is looked up in this
        // list.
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

        // All four targets share this activity as listener, and onClick branches on the clicked
        // view's id.
        tvSex.setOnClickListener(this);
        tvBirthday.setOnClickListener(this);
        mViewHolderTitle.ed_text.setOnClickListener(this);
        chengqu_lv.setOnClickListener(this);
    }

    @Override
    public void onClick(final View v) {
        int id = v.getId();
        switch (id) {
            case R.id.tv_sex:
                AlertDialog alertDialog = new AlertDialog.Builder(this)
                        .setSingleChoiceItems(new String[]{"男", "女"}, "男".equals(tvSex.getText().toString()) ? 0 : 1, new DialogInterface.OnClickListener() {
                            @Override
                            public void onClick(DialogInterface dialog, int which) {
                                // Indices 0 and 1 map to the same two strings offered above, and
                                // the dialog closes after any choice.
                                switch (which) {
                                    case 0:
                                        tvSex.setText("男");
                                        break;
                                    case 1:
                                        tvSex.setText("女");
                                        break;
                                    default:
                                        break;
                                }
                                dialog.dismiss();
                            }
                        })
                        .create();
                alertDialog.show();
                break;
            //生日选择
            case R.id.tv_birthday:
                // The picker opens on 1990, month 0, day 1; months are zero-based, so month 0 is
                // January.
                DatePickerDialog datePickerDialog = new DatePickerDialog(this, new DatePickerDialog.OnDateSetListener() {
                    @Override
                    public void onDateSet(DatePicker view, int year, int month, int dayOfMonth) {
                        // The month is zero-based, hence the +1: picking March 5, 1990 gives month
                        // 2 and the text "1990/3/5", with no zero padding.
                        tvBirthday.setText(year + "/" + (month + 1) + "/" + dayOfMonth);
                    }
                }, 1990, 0, 1);
                datePickerDialog.show();
                break;
            case R.id.chengqu_lv:

                // Showing and then hiding the soft input leaves the keyboard closed, so it does
                // not cover the picker that opens next.
                InputMethodManager imm = (InputMethodManager) getSystemService(INPUT_METHOD_SERVICE);
                imm.showSoftInput(v, InputMethodManager.SHOW_FORCED);
                imm.hideSoftInputFromWindow(v.getWindowToken(), 0); //强制隐藏键盘
                // options1 is the chosen index in townNames; choosing index 2 puts the third town
                // name in the field.
                townPicker = new OptionsPickerView.Builder(AddFamilyActivity.this, new OptionsPickerView.OnOptionsSelectListener() {
                    @Override
                    public void onOptionsSelect(int options1, int option2, int options3, View v) {
                        spinnerChengqu.setText(townNames.get(options1));
                    }
                }).build();

                // A single-column picker, because the second and third option lists are null.
                townPicker.setNPicker(townNames, null, null);
                townPicker.show();
                break;
            // 保存
            case R.id.ed_text:
                // The dialog is shown before validation, so every failing branch below must
                // dismiss it; the request path dismisses it in its callbacks.
                final AlertDialog loadingDialog = MyUtils.getloginDialog(this);
                loadingDialog.show();
                String name = etName.getText().toString().trim();
                String tvsex = tvSex.getText().toString();
                // The sex code is "1" only for the exact text "男"; any other text, including
                // empty, becomes "2".
                String sex = "";
                if ("男".equals(tvsex)) {
                    sex = "1";
                } else {
                    sex = "2";
                }
                String minzu = etMinzu.getText().toString().trim();
                String birthday = tvBirthday.getText().toString().trim();
                String age = etAge.getText().toString().trim();
                String idCard = etIdcard.getText().toString().trim();
                String phone = etPhone.getText().toString().trim();
                String address = etAddress.getText().toString().trim();
                String guanxi = etHuzhuGuanxi.getText().toString().trim();

                // Checks run in this order and only the first empty field is reported. They test
                // the raw length, so a field holding only spaces passes here even though its
                // trimmed value is what gets sent.
                if (etName.getText().length() <= 0) {
                    Toast.makeText(this, "请填写姓名", Toast.LENGTH_SHORT).show();
                    loadingDialog.dismiss();
                } else if (tvSex.getText().length() <= 0) {
                    Toast.makeText(this, "请填写性别", Toast.LENGTH_SHORT).show();
                    loadingDialog.dismiss();
                } else if (etMinzu.getText().length() <= 0) {
                    Toast.makeText(this, "请填写民族", Toast.LENGTH_SHORT).show();
                    loadingDialog.dismiss();
                } else if (etAge.getText().length() <= 0) {
                    Toast.makeText(this, "请填写年龄", Toast.LENGTH_SHORT).show();
                    loadingDialog.dismiss();
                } else if (tvBirthday.getText().length() <= 0) {
                    Toast.makeText(this, "请选择出生日期", Toast.LENGTH_SHORT).show();
                    loadingDialog.dismiss();
                } else if (etHuzhuGuanxi.getText().length() <= 0) {
                    Toast.makeText(this, "请填写与您的关系", Toast.LENGTH_SHORT).show();
                    loadingDialog.dismiss();
                } else if (etIdcard.getText().length() <= 0) {
                    Toast.makeText(this, "请填写身份证号", Toast.LENGTH_SHORT).show();
                    loadingDialog.dismiss();
                } else if (etBingzhong.getText().length() <= 0) {
                    Toast.makeText(this, "请填写病种", Toast.LENGTH_SHORT).show();
                    loadingDialog.dismiss();
                } else if (etPhone.getText().length() <= 0) {
                    Toast.makeText(this, "请填写电话", Toast.LENGTH_SHORT).show();
                    loadingDialog.dismiss();
                } else if (spinnerChengqu.getText().length() <= 0) {
                    Toast.makeText(this, "请选择城区", Toast.LENGTH_SHORT).show();
                    loadingDialog.dismiss();
                } else if (etAddress.getText().length() <= 0) {
                    Toast.makeText(this, "请填写地址", Toast.LENGTH_SHORT).show();
                    loadingDialog.dismiss();
                } else {
                    // These keys are the form fields the service receives. chengqu and bingzhong
                    // are read directly from the views without trimming, unlike the other values.
                    Map<String, String> map = new HashMap<>();
                    map.put("user_id", uid);
                    map.put("name", name);
                    map.put("sex", sex);
                    map.put("address", address);
                    map.put("chengqu", spinnerChengqu.getText().toString());
                    map.put("phone", phone);
                    map.put("birth", birthday);
                    map.put("cardid", idCard);
                    map.put("minzu", minzu);
                    map.put("age", age);
                    map.put("type", guanxi);
                    map.put("bingzhong", etBingzhong.getText().toString());

                    // The request runs on a new thread, and results are delivered on the main
                    // thread, where the callbacks can touch views and show toasts.
                    RetrofitUtils.getMyService().getAddPeopleBean(map).
                            subscribeOn(Schedulers.newThread()).
                            observeOn(AndroidSchedulers.mainThread()).subscribe(new Observer<RegisterBean>() {
                        @Override
                        public void onCompleted() {
                            loadingDialog.dismiss();
                        }

                        @Override
                        public void onError(Throwable e) {
                            // Any failure, including a network error, closes the dialog and shows
                            // the same generic message.
                            loadingDialog.dismiss();
                            ToastUtils.showToast("网络异常，请稍后重试");
                        }

                        @Override
                        public void onNext(RegisterBean registerBean) {
                            // Status "1" means success: the screen finishes and onCompleted closes
                            // the dialog. Any other status closes the dialog and shows the
                            // server's msg text.
                            String status = registerBean.getStatus();
                            if ("1".equals(status)) {
                                Toast.makeText(AddFamilyActivity.this, "提交成功", Toast.LENGTH_SHORT).show();
                                AddFamilyActivity.this.finish();
                            } else {
                                loadingDialog.dismiss();
                                Toast.makeText(AddFamilyActivity.this, registerBean.getMsg(), Toast.LENGTH_SHORT).show();
                            }
                        }
                    });
                }
                break;
            default:
                break;
        }
    }
}
