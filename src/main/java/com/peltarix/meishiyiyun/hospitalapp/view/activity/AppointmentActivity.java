/*
 * Books a course for one of the user's family members. startAction passes the user id and course
 * id as extras, and initEventAndData reads them, starts loading the family list and builds the
 * picker. When the list arrives it fills familysBean and familyNames. Their shared order lets the
 * picker's selection callback show the chosen member's name and sex and keep that member's id in
 * type_id. Tapping the name field opens the picker. The submit button, once a name is shown, sends
 * that id with the course id and toasts the server's reply.
 */
package com.peltarix.meishiyiyun.hospitalapp.view.activity;

import android.content.Context;
import android.content.Intent;
import android.support.v7.app.AlertDialog;
import android.view.View;
import android.widget.Button;
import android.widget.TextView;
import android.widget.Toast;

import butterknife.BindView;
import butterknife.OnClick;

import com.bigkoo.pickerview.OptionsPickerView;
import com.peltarix.meishiyiyun.hospitalapp.R;
import com.peltarix.meishiyiyun.hospitalapp.bean.FamilysBean;
import com.peltarix.meishiyiyun.hospitalapp.bean.RegisterBean;
import com.peltarix.meishiyiyun.hospitalapp.utils.MyUtils;
import com.peltarix.meishiyiyun.hospitalapp.utils.RetrofitUtils;
import com.peltarix.meishiyiyun.hospitalapp.utils.ToastUtils;
import com.peltarix.meishiyiyun.hospitalapp.view.base.BaseActivity;
import com.orhanobut.logger.Logger;

import java.util.ArrayList;
import java.util.List;

import rx.Observer;
import rx.android.schedulers.AndroidSchedulers;
import rx.schedulers.Schedulers;

public class AppointmentActivity extends BaseActivity {
    @BindView(R.id.textView18)
    TextView UserName;
    @BindView(R.id.textView19)
    TextView UserSex;
    @BindView(R.id.btn_submit)
    Button btnSubmit;

    /**
     * User id from the user_id extra; it selects whose family list is loaded.
     */
    private String uid;
    /**
     * Course id from the ke_id extra, sent unchanged with each booking request.
     */
    private String ke_id;
    private OptionsPickerView familyPicker;
    /**
     * Id of the picked family member; null until a picker row is chosen, and the first argument of
     * the booking request.
     */
    private String type_id;
    /**
     * Picker rows, appended in onNext in the same order as the records in familysBean.
     */
    private ArrayList<String> familyNames= new ArrayList<>();
    List<FamilysBean.DataBean> familysBean;
    /**
     * The extra keys here must match the ones read in initEventAndData, or uid and ke_id come back
     * null there.
     */
    public static void startAction(Context context, String user_id, String ke_id) {
        Intent intent=new Intent(context,AppointmentActivity.class);
        intent.putExtra("user_id",user_id);
        intent.putExtra("ke_id",ke_id);
        context.startActivity(intent);
    }
    @Override
    protected int getLayout() {
        return R.layout.activity_appointment;
    }

    @Override
    protected void initEventAndData() {
        setBottomHidden(true);
        mViewHolderTitle.mTitleTextView.setText("预约课程");
        uid = getIntent().getStringExtra("user_id");
        ke_id = getIntent().getStringExtra("ke_id");

        // The family result is delivered on the main thread, so onNext cannot run before this
        // method returns. By then familyPicker is already assigned.
        initFamilyData();
        familyPicker = new OptionsPickerView.Builder(this, new OptionsPickerView.OnOptionsSelectListener() {
            @Override
            public void onOptionsSelect(int options1, int option2, int options3, View v) {

                // options1 indexes familysBean directly. It matches the picker rows because familyNames
                // is filled from the same list in the same order.
                if (familysBean == null || options1 >= familysBean.size()) return;
                UserName.setText(familysBean.get(options1).getName());
                UserSex.setText(familysBean.get(options1).getSex()==1 ? "男" : "女");
                type_id = familysBean.get(options1).getId();
            }
        })
                .build();


    }

    /**
     * Loads the family members of uid. The full records go into familysBean and their names into
     * familyNames for the picker. The loading dialog is dismissed on completion and on error.
     */
    private void initFamilyData(){
        // The loading dialog stays up until the family request completes or fails.
        AlertDialog dialog = MyUtils.getloginDialog(mContext);
        dialog.show();
       // The request runs on a new thread and its callbacks on the main thread, so the lists and
       // the picker are only touched there.
       RetrofitUtils.getMyService().getFamilyListBean(uid)
                .subscribeOn(Schedulers.newThread())
                .observeOn(AndroidSchedulers.mainThread())
                .subscribe(new Observer<FamilysBean>() {
                    @Override
                    public void onCompleted() {
                        dialog.dismiss();

                    }
                    @Override
                    public void onError(Throwable e) {
                        dialog.dismiss();
                    }
                    @Override
                    public void onNext(FamilysBean familyListBean) {
                         familysBean = familyListBean.getData();
                        for (int i=0;i<familyListBean.getData().size();i++){
                            familyNames.add(familyListBean.getData().get(i).getName());
                        }
                        // One column of names, with no linked second or third column.
                        familyPicker.setNPicker(familyNames, null, null);

                    }
                });

    }
    @OnClick({R.id.textView18,R.id.btn_submit})
    public void setOnClick(View view) {
        switch (view.getId()) {
            case R.id.textView18:
                // Until the family list has arrived, the picker has no rows set.
                familyPicker.show();
                break;
            case R.id.btn_submit:
                // In this class the name field is set only by the picker callback, so this check
                // stands for "a member was chosen" and keeps a null type_id out of the request.
                if (UserName.getText().length() <= 0) {
                    ToastUtils.showToast("请选择姓名！！！");
                    break;
                }
                Logger.i(type_id+"");
                Logger.i(uid);
                final AlertDialog dialog = MyUtils.getloginDialog(this);
                dialog.show();
                 // Sends the chosen member's id and the course id; the dialog closes on reply,
                 // completion or error.
                 RetrofitUtils.getMyService().getYueYueKe(type_id, ke_id)
                         .subscribeOn(Schedulers.newThread())
                         .observeOn(AndroidSchedulers.mainThread())
                         .subscribe(new Observer<RegisterBean>() {
                             @Override
                             public void onCompleted() {
                                 dialog.dismiss();
                             }
                             @Override
                             public void onError(Throwable e) {
                                   dialog.dismiss();
                                   ToastUtils.showToast("网络异常，请稍后重试");
                             }
                             @Override
                             public void onNext(RegisterBean registerBean) {
                                 dialog.dismiss();
                                 String status = registerBean.getStatus();
                                 // Either status shows the same server message in a short toast.
                                 if ("1".equals(status)) {
                                     Toast.makeText(mContext, registerBean.getMsg(), Toast.LENGTH_SHORT).show();
                                 } else {

                                     Toast.makeText(mContext, registerBean.getMsg(), Toast.LENGTH_SHORT).show();
                                 }

                             }
                         });

                break;
        }
    }
}
