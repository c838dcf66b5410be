/*
 * Shows and edits a user's lifestyle record: four yes/no answers, two free-text fields that apply
 * only when their yes/no answer is "是", and a special-note text. initEventAndData reads user_id
 * from the intent, starts the load through initData and builds one shared yes/no picker. The title
 * button toggles between read mode ("编辑") and edit mode ("保存"), and onViewClicked opens editors
 * only while the button reads "保存". The special note is typed in UpdataActivity and comes back
 * through onActivityResult. Saving sends all seven values back through the update call.
 */
package com.peltarix.meishiyiyun.hospitalapp.view.activity;

import android.content.Context;
import android.content.Intent;
import android.view.View;
import android.view.inputmethod.InputMethodManager;
import android.widget.RelativeLayout;
import android.widget.TextView;

import butterknife.BindView;
import butterknife.OnClick;

import com.bigkoo.pickerview.OptionsPickerView;
import com.peltarix.meishiyiyun.hospitalapp.R;
import com.peltarix.meishiyiyun.hospitalapp.application.ActivityManager;
import com.peltarix.meishiyiyun.hospitalapp.bean.CountBean;
import com.peltarix.meishiyiyun.hospitalapp.bean.LifeInforBean;
import com.peltarix.meishiyiyun.hospitalapp.utils.RetrofitUtils;
import com.peltarix.meishiyiyun.hospitalapp.utils.ToastUtils;
import com.peltarix.meishiyiyun.hospitalapp.view.base.BaseActivity;

import java.util.ArrayList;
import java.util.List;

import rx.Observer;
import rx.Subscription;
import rx.android.schedulers.AndroidSchedulers;
import rx.schedulers.Schedulers;

public class SHActivity extends BaseActivity {

    @BindView(R.id.user_name)
    TextView userName;
    @BindView(R.id.rv_name)
    RelativeLayout rvName;
    @BindView(R.id.user_sex)
    TextView userSex;
    @BindView(R.id.rv_sex)
    RelativeLayout rvSex;
    @BindView(R.id.user_mz)
    TextView userMz;
    @BindView(R.id.rv_mz)
    RelativeLayout rvMz;
    @BindView(R.id.user_time)
    TextView userTime;
    @BindView(R.id.rv_time)
    RelativeLayout rvTime;
    @BindView(R.id.user_card)
    TextView userCard;
    @BindView(R.id.rv_card)
    RelativeLayout rvCard;
    @BindView(R.id.rv_phone)
    RelativeLayout rvPhone;
    @BindView(R.id.user_phone)
    TextView userPhone;
    /**
     * One picker is shared by three rows; type_item_id tells its callback which row opened it.
     */
    private OptionsPickerView yesNoPicker;
    private String user_id;
    /**
     * The load request, unsubscribed when the screen is destroyed.
     */
    private Subscription subscription;
    /**
     * Index last chosen in the picker: 0 for "是" and 1 for "否", in the order yesNoOptions is
     * filled.
     */
    private int type_id;
    /**
     * Filled in initEventAndData in the order "是", "否", so a picker index maps straight to a
     * label.
     */
    private List<String> yesNoOptions = new ArrayList<>();
    /**
     * Which row opened the picker: 1 for the userName row, 2 for the userMz row, 3 for the
     * userPhone row. onViewClicked sets it just before yesNoPicker.show().
     */
    private int type_item_id;

    @Override
    protected int getLayout() {
        return R.layout.activity_sh;
    }

    @Override
    protected void initEventAndData() {

        ActivityManager.addActivity(this);

        setBottomHidden(true);
        mViewHolderTitle.mTitleTextView.setText("生活信息");
        mViewHolderTitle.ed_text.setVisibility(View.VISIBLE);
        mViewHolderTitle.ed_text.setText("编辑");
        // The screen starts in read mode, so the two text fields stay non-focusable until the user
        // taps edit.
        Focusable(mViewHolderTitle.ed_text.getText().toString());
        // A null or empty user_id makes initData skip the request and leaves every field blank.
        user_id = getIntent().getStringExtra("user_id");
        initData();
        yesNoOptions.add("是");
        yesNoOptions.add("否");

        //选项选择器
        yesNoPicker = new OptionsPickerView.Builder(this, new OptionsPickerView.OnOptionsSelectListener() {
            @Override
            public void onOptionsSelect(int options1, int options2, int options3, View v) {
                //返回的分别是三个级别的选中位置

                if (type_item_id == 1) {
                    type_id = options1;
                    userName.setText(yesNoOptions.get(options1));
                    // Choosing "否" hides the dependent row. Choosing "是" clears its old text and
                    // shows the row again, so a fresh value must be entered.
                    if (!"是".equals(yesNoOptions.get(options1))) {
                        rvSex.setVisibility(View.GONE);
                    }else {
                        userSex.setText("");
                        rvSex.setVisibility(View.VISIBLE);
                    }
                } else if (type_item_id == 2) {
                    type_id = options1;
                    userMz.setText(yesNoOptions.get(options1));
                    if (!"是".equals(yesNoOptions.get(options1))) {
                        rvTime.setVisibility(View.GONE);
                    }else {
                        userTime.setText("");
                        rvTime.setVisibility(View.VISIBLE);
                    }
                } else if (type_item_id == 3) {
                    type_id = options1;
                    // This row has no dependent row, so only the label changes.
                    userPhone.setText(yesNoOptions.get(options1));
                }
            }
        }).build();

        // Supplies one column of options; the two null lists leave the second and third columns
        // empty.
        yesNoPicker.setNPicker(yesNoOptions, null, null);
    }

    /**
     * Loads the saved record on a new thread and fills the views on the main thread. A network
     * failure shows a toast, and a status other than "1" leaves the views untouched. The
     * Subscription is kept so onDestroy can cancel it.
     */
    private void initData() {
        if (user_id != null && !"".equals(user_id)) {
            subscription = RetrofitUtils.getMyService().getLifeInforBean(user_id)
                    .subscribeOn(Schedulers.newThread())
                    .observeOn(AndroidSchedulers.mainThread())
                    .subscribe(new Observer<LifeInforBean>() {
                        @Override
                        public void onCompleted() {

                        }

                        @Override
                        public void onError(Throwable e) {
                            ToastUtils.showToast("网络异常，请稍后重试");
                        }

                        @Override
                        public void onNext(LifeInforBean data) {
                            String status = data.getStatus();
                            if ("1".equals(status)) {
                                // Only the first entry of the response list is used, so the list
                                // must hold at least one.
                                // A value of 1 shows as "是". Any other value, including 0, shows
                                // as "否".
                                userName.setText(data.getData().get(0).getIs_yan() == 1 ? "是" : "否");
                                // The row is hidden here, but the text below is still written, so
                                // a hidden row keeps the server value.
                                if (data.getData().get(0).getIs_yan() != 1) {
                                    rvSex.setVisibility(View.GONE);
                                }
                                userSex.setText(data.getData().get(0).getYan_pl());
                                userMz.setText(data.getData().get(0).getIs_jiu() == 1 ? "是" : "否");
                                if (data.getData().get(0).getIs_jiu() != 1) {
                                    rvTime.setVisibility(View.GONE);
                                }
                                userTime.setText(data.getData().get(0).getJiu_pl());
                                userCard.setText(data.getData().get(0).getTeshu());
                                userPhone.setText(data.getData().get(0).getIs_duanlian() == 1 ? "是" : "否");
                            }
                        }
                    });
        }
    }


    /**
     * Every row and the title button reach this method through the view binding. rv_sex and
     * rv_time do nothing here because their text views become directly editable through Focusable.
     * The other rows act only in edit mode.
     */
    @OnClick({R.id.rv_name, R.id.rv_sex, R.id.rv_mz, R.id.rv_time, R.id.rv_card, R.id.rv_phone, R.id.ed_text})
    public void onViewClicked(View view) {
        switch (view.getId()) {
            case R.id.rv_name:
                if (mViewHolderTitle.ed_text.getText().toString().equals("保存")){
                    type_item_id = 1;
                    // Showing and then hiding the soft input ends with the keyboard closed before
                    // the picker appears.
                    InputMethodManager imm = (InputMethodManager) getSystemService(Context.INPUT_METHOD_SERVICE);
                    imm.showSoftInput(view, InputMethodManager.SHOW_FORCED);
                    imm.hideSoftInputFromWindow(view.getWindowToken(), 0);
                    yesNoPicker.show();//弹出选项选择器
                }
                break;
            case R.id.rv_sex:

                break;
            case R.id.rv_mz:
                if (mViewHolderTitle.ed_text.getText().toString().equals("保存")){
                    type_item_id = 2;
                    InputMethodManager imm = (InputMethodManager) getSystemService(Context.INPUT_METHOD_SERVICE);
                    imm.showSoftInput(view, InputMethodManager.SHOW_FORCED);
                    imm.hideSoftInputFromWindow(view.getWindowToken(), 0);
                    yesNoPicker.show();//弹出选项选择器
                }
                break;
            case R.id.rv_time:
                break;
            case R.id.rv_card:
                if (mViewHolderTitle.ed_text.getText().toString().equals("保存")){
                    // Request code 1003 with load 1 makes UpdataActivity title itself "特殊说明" and
                    // reply with result 1004, which onActivityResult reads.
                    Intent intent = new Intent(this, UpdataActivity.class);
                    intent.putExtra("load", 1);
                    startActivityForResult(intent, 1003);
                }
                break;
            case R.id.rv_phone:
                type_item_id = 3;
                if (mViewHolderTitle.ed_text.getText().toString().equals("保存")){
                    InputMethodManager imm = (InputMethodManager) getSystemService(Context.INPUT_METHOD_SERVICE);
                    imm.showSoftInput(view, InputMethodManager.SHOW_FORCED);
                    imm.hideSoftInputFromWindow(view.getWindowToken(), 0);
                    yesNoPicker.show();//弹出选项选择器
                }
                break;
            // Toggles the mode. Going from edit to read flips the label first and then validates.
            // A failed check stops with a toast and sends nothing, and the user must tap edit
            // again to change values.
            case R.id.ed_text:
                if (mViewHolderTitle.ed_text.getText().toString().equals("编辑")){
                    mViewHolderTitle.ed_text.setText("保存");
                    Focusable("保存");
                }else {
                    mViewHolderTitle.ed_text.setText("编辑");
                    Focusable("编辑");
                    if (userName.getText().length() <= 0) {
                        ToastUtils.showToast("请选择是否吸烟");
                        break;
                    }
                    if (userMz.getText().length() <= 0) {
                        ToastUtils.showToast("请选择是否喝酒");
                        break;
                    }
                    if (userCard.getText().length() <= 0) {
                        ToastUtils.showToast("请填写特殊说明");
                        break;
                    }
                    if (userPhone.getText().length() <= 0) {
                        ToastUtils.showToast("请填写是否锻炼");
                        break;
                    }
                    // Yes/no labels are sent as "1" for "是" and "0" for anything else. The two
                    // dependent texts are sent trimmed, even when their rows are hidden. The
                    // argument order must match the service method's parameters.
                    RetrofitUtils.getMyService().getUpd_shenghuo(
                            user_id
                            , userName.getText().toString().equals("是") ? "1" : "0"
                            , userSex.getText().toString().trim()
                            , userMz.getText().toString().equals("是") ? "1" : "0"
                            , userTime.getText().toString().trim()
                            , userCard.getText().toString().trim()
                            , userPhone.getText().toString().equals("是") ? "1" : "0"
                    )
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
                                    // The server message is shown whether or not the status is
                                    // "1".
                                    if ("1".equals(countBean.getStatus())) {
                                        ToastUtils.showToast(countBean.getMsg());
                                    } else {
                                        ToastUtils.showToast(countBean.getMsg());
                                    }
                                }
                            });
                }
                break;
        }


    }
    /**
     * Turns direct typing in userSex and userTime on or off according to the mode label. In edit
     * mode userTime also takes focus. Any string other than "编辑" or "保存" changes nothing.
     */
    private void Focusable(String msg) {
        if ("编辑".equals(msg)) {
            userSex.setFocusable(false);
            userSex.setFocusableInTouchMode(false);
            userSex.setFocusable(false);
            userTime.setFocusable(false);
            userTime.setFocusableInTouchMode(false);
        } else if ("保存".equals(msg)) {
            userTime.setFocusableInTouchMode(true);
            userTime.setFocusable(true);
            userTime.requestFocus();
            userSex.setFocusableInTouchMode(true);
            userSex.setFocusable(true);
        }
    }

    @Override
    protected void onActivityResult(int requestCode, int resultCode, Intent data) {
        super.onActivityResult(requestCode, resultCode, data);
        // Only UpdataActivity's load-1 path sends this pair of codes. A back press ends with a
        // different result code and leaves userCard unchanged.
        if (requestCode == 1003 && resultCode == 1004) {
            userCard.setText(data.getStringExtra("user_data"));
        }
    }

    @Override
    protected void onDestroy() {
        super.onDestroy();
        // Null when user_id was empty and no load was started.
        if (subscription != null) {
            subscription.unsubscribe();
        }
    }
}
