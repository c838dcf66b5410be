/*
 * Binds course items to rows of the kecheng layout, showing a title and an end time converted from
 * a seconds timestamp. Each row's yuyue button opens the appointment screen for the logged-in user
 * and that course id.
 */
package com.peltarix.meishiyiyun.hospitalapp.adapter;

import android.content.Context;
import android.widget.TextView;
import android.widget.Toast;

import com.bigkoo.pickerview.OptionsPickerView;
import com.peltarix.meishiyiyun.hospitalapp.R;
import com.peltarix.meishiyiyun.hospitalapp.adapter.baseadapter.BaseAdapter;
import com.peltarix.meishiyiyun.hospitalapp.adapter.baseadapter.ViewHolder;
import com.peltarix.meishiyiyun.hospitalapp.application.MyApplication;
import com.peltarix.meishiyiyun.hospitalapp.bean.KeChengBean;
import com.peltarix.meishiyiyun.hospitalapp.utils.SharePrefUtil;
import com.peltarix.meishiyiyun.hospitalapp.view.activity.AppointmentActivity;

import java.text.SimpleDateFormat;
import java.util.ArrayList;
import java.util.Date;
import java.util.List;

public class KCAdapter extends BaseAdapter<KeChengBean.DataBean> {
    private ArrayList<String> food = new ArrayList<>();
    private OptionsPickerView pvOptions_NoLink;
    public KCAdapter(Context context, List<KeChengBean.DataBean> datas, boolean isOpenLoadMore) {
        super(context, datas, isOpenLoadMore);
    }

    @Override
    protected void convert(ViewHolder holder, KeChengBean.DataBean dataBean) {
        // Read once per bind with a null default and captured by the click listener below. A login
        // made after the row is bound is seen only when the row is bound again.
        String uid = SharePrefUtil.getString(MyApplication.applicationContext, "uid", null);
        TextView tvTitle = holder.getView(R.id.tv_title);
        tvTitle.setText("课程名称:  "+dataBean.getTitle());
        TextView tvTime = holder.getView(R.id.tv_time);
        tvTime.setText("结束时间:  "+timeStamp2Date(dataBean.getTime()));
        String ke_id=dataBean.getId();

       holder.getView(R.id.yuyue).setOnClickListener(v -> {
           // A null uid means no login is stored, so a toast is shown instead of opening the
           // appointment screen.
           if (uid!=null){
               AppointmentActivity.startAction(mContext,uid,ke_id);
           }else {
               Toast.makeText(mContext,"请先登录",Toast.LENGTH_SHORT).show();
           }
       });
    }

    @Override
    protected int getItemLayoutId() {
        return R.layout.kecheng;
    }
    // timestampString is in seconds
    public static String timeStamp2Date(String timestampString){
        // Multiplying by 1000 turns seconds into the milliseconds Date expects, so "90" becomes
        // 90000. A non-numeric string throws NumberFormatException.
        Long timestamp = Long.parseLong(timestampString)*1000;
        // Formatted with the device's default locale and time zone.
        String date = new SimpleDateFormat("yyyy-MM-dd HH:mm:ss").format(new Date(timestamp));
        return date;
    }

}
