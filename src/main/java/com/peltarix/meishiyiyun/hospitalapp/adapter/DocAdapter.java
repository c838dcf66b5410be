/*
 * Binds doctor entries to rows of the doctor_list_item_view layout and turns a tap on a row's
 * time_code view into a chat session. A tap stores the doctor as a local chat contact and in the
 * user-info cache. It then sends a friend request for the current user and logs into the chat
 * client. Opening the chat screen happens only in the login success callback.
 */
package com.peltarix.meishiyiyun.hospitalapp.adapter;

import android.content.Context;
import android.content.Intent;
import android.os.Handler;
import android.os.Looper;
import android.widget.ImageView;
import android.widget.TextView;

import com.hyphenate.EMCallBack;
import com.hyphenate.chat.EMClient;
import com.hyphenate.chat.EMMessage;
import com.hyphenate.easeui.domain.EaseUser;
import com.hyphenate.easeui.utils.EaseCommonUtils;
import com.peltarix.meishiyiyun.hospitalapp.R;
import com.peltarix.meishiyiyun.hospitalapp.adapter.baseadapter.BaseAdapter;
import com.peltarix.meishiyiyun.hospitalapp.adapter.baseadapter.ViewHolder;
import com.peltarix.meishiyiyun.hospitalapp.application.MyApplication;
import com.peltarix.meishiyiyun.hospitalapp.bean.DoctorListYSBean;
import com.peltarix.meishiyiyun.hospitalapp.userinfo.UserDao;
import com.peltarix.meishiyiyun.hospitalapp.userinfo.dao.UserInfoCacheSvc;
import com.peltarix.meishiyiyun.hospitalapp.utils.PicassoUtils;
import com.peltarix.meishiyiyun.hospitalapp.utils.RetrofitUtils;
import com.peltarix.meishiyiyun.hospitalapp.utils.SharePrefUtil;
import com.peltarix.meishiyiyun.hospitalapp.utils.ToastUtils;
import com.peltarix.meishiyiyun.hospitalapp.view.activity.ECChatActivity;
import com.orhanobut.logger.Logger;

import java.util.List;

import rx.Observer;
import rx.android.schedulers.AndroidSchedulers;
import rx.schedulers.Schedulers;

public class DocAdapter extends BaseAdapter<DoctorListYSBean.DataBean> {
    /**
     * Shared by all rows and overwritten on each tap with the uid stored in preferences at that
     * moment.
     */
    private String uid;

    public DocAdapter(Context context, List<DoctorListYSBean.DataBean> datas, boolean isOpenLoadMore) {
        super(context, datas, isOpenLoadMore);
    }

    @Override
    protected void convert(ViewHolder holder, DoctorListYSBean.DataBean dataBean) {
        /**
         * 1.id查找视图
         * 2.视图处理
         */
        ImageView ivDoctorPic= holder.getView(R.id.iv_doctor_pic);
        TextView tvDoctorName = holder.getView(R.id.tv_doctor_name);
        ImageView ivDoctorSex = holder.getView(R.id.iv_doctor_sex);
        TextView tvDoctorIntro = holder.getView(R.id.tv_doctor_intro);
        TextView timeCode = holder.getView(R.id.time_code);
        PicassoUtils.newInstance(mContext).getPicasso().load(dataBean.getImg()).into(ivDoctorPic);
        tvDoctorName.setText(dataBean.getName());
        ivDoctorSex.setImageResource(dataBean.getSex()==1? R.mipmap.man:R.mipmap.woman);
        tvDoctorIntro.setText(dataBean.getJieshao());



        timeCode.setOnClickListener(v -> {
            UserDao dao = new UserDao(MyApplication.applicationContext);
            String name = dataBean.getName();
            String imgUrl = dataBean.getImg();
            String id = dataBean.getId();
            EaseUser user = new EaseUser("a" + id);
            user.setAvatar(imgUrl);
            user.setNickname(name);
            EaseCommonUtils.setUserInitialLetter(user);
            dao.saveContact(user);
            UserInfoCacheSvc.createOrUpdate("a" + id, name, imgUrl);

            // Defaults to an empty string when no uid has been saved; that empty value is then
            // used both for the request and as the login name.
            uid = SharePrefUtil.getString(MyApplication.applicationContext, "uid", "");
            // The request runs on a new thread with results delivered on the main thread. Its
            // reply is ignored and only a failure shows a toast. The login below is started right
            // away, so the two calls are not ordered.
            RetrofitUtils.getMyService().getFridensAll(uid, dataBean.getId())
                    .subscribeOn(Schedulers.newThread())
                    .observeOn(AndroidSchedulers.mainThread())
                    .subscribe(new Observer<String>() {
                        @Override
                        public void onCompleted() {

                        }

                        @Override
                        public void onError(Throwable e) {
                            ToastUtils.showToast("网络异常，请稍后重试");
                        }

                        @Override
                        public void onNext(String s) {

                        }


                    });

            /**
             * 登录环信账号,登录成功启动聊天
             */
            EMClient.getInstance().login(uid, "<chat-password>", new EMCallBack() {
                @Override
                public void onSuccess() {
                    // Groups and conversations are loaded from local storage before the chat
                    // screen opens, so earlier messages are available to it.
                    EMClient.getInstance().groupManager().loadAllGroups();
                    EMClient.getInstance().chatManager().loadAllConversations();
                    Intent intent = new Intent(mContext, ECChatActivity.class);
                    intent.putExtra("userId", "a" + dataBean.getId());
                    intent.putExtra("chatType", EMMessage.ChatType.Chat);
                    mContext.startActivity(intent);
                    Logger.i("登录聊天服务器成功！");
                }

                @Override
                public void onProgress(int i, String s) {

                }

                @Override
                public void onError(int i, String s) {
                    Logger.i("登录聊天服务器失败！");
                    Logger.i("登录聊天服务器失败！" + i);
                    Logger.i("登录聊天服务器失败！");
                    // The toast is posted to the main looper instead of being shown directly from
                    // the login callback.
                    new Handler(Looper.getMainLooper()).post(() -> ToastUtils.showToast("网络异常，请稍后重试"));
                }
            });
        });
    }

    @Override
    protected int getItemLayoutId() {
        return R.layout.doctor_list_item_view;
    }
}
