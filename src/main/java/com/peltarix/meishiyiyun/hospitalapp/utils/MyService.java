/*
 * Declares the hospital app's server API for Retrofit: each method names one path under the base
 * URL from RetrofitClient or RetrofitUtils, sends its arguments as form fields, query parameters
 * or multipart parts, and returns an RxJava Observable of the reply converted to the stated type.
 * No request is sent until a caller subscribes, so threading and error handling are set on that
 * subscription. Several paths are declared more than once with different fields or reply types
 * (Info/add_jiben, Info/upd_jiben, Info/upd_jiankang, Info/upd_shenghuo, home/yuyue,
 * Ysz/ysz_info). The method a caller picks therefore decides both which fields reach the server
 * and how the answer is parsed.
 */
package com.peltarix.meishiyiyun.hospitalapp.utils;

import com.peltarix.meishiyiyun.hospitalapp.bean.AdBean;
import com.peltarix.meishiyiyun.hospitalapp.bean.CountBean;
import com.peltarix.meishiyiyun.hospitalapp.bean.DocKeshiBean;
import com.peltarix.meishiyiyun.hospitalapp.bean.DoctorBean;
import com.peltarix.meishiyiyun.hospitalapp.bean.DoctorInforBean;
import com.peltarix.meishiyiyun.hospitalapp.bean.DoctorKeshiBean;
import com.peltarix.meishiyiyun.hospitalapp.bean.DoctorListBean;
import com.peltarix.meishiyiyun.hospitalapp.bean.DoctorListYSBean;
import com.peltarix.meishiyiyun.hospitalapp.bean.DoctorZuBean;
import com.peltarix.meishiyiyun.hospitalapp.bean.FamilysBean;
import com.peltarix.meishiyiyun.hospitalapp.bean.FriendsBean;
import com.peltarix.meishiyiyun.hospitalapp.bean.ImgBean;
import com.peltarix.meishiyiyun.hospitalapp.bean.IsHuZhuBean;
import com.peltarix.meishiyiyun.hospitalapp.bean.JiBenInforShowBean;
import com.peltarix.meishiyiyun.hospitalapp.bean.JiangKangBean;
import com.peltarix.meishiyiyun.hospitalapp.bean.JiuZenBean;
import com.peltarix.meishiyiyun.hospitalapp.bean.KeChengBean;
import com.peltarix.meishiyiyun.hospitalapp.bean.LifeInforBean;
import com.peltarix.meishiyiyun.hospitalapp.bean.LoginBean;
import com.peltarix.meishiyiyun.hospitalapp.bean.PackageBean;
import com.peltarix.meishiyiyun.hospitalapp.bean.PhoneBean;
import com.peltarix.meishiyiyun.hospitalapp.bean.RecordBean;
import com.peltarix.meishiyiyun.hospitalapp.bean.RegisterBean;
import com.peltarix.meishiyiyun.hospitalapp.bean.SmCodeBean;
import com.peltarix.meishiyiyun.hospitalapp.bean.UserPhoneBean;
import com.peltarix.meishiyiyun.hospitalapp.bean.YongYaoBean;
import com.peltarix.meishiyiyun.hospitalapp.bean.ZiXunBean;

import java.util.Map;

import okhttp3.RequestBody;

import retrofit2.http.Field;
import retrofit2.http.FormUrlEncoded;
import retrofit2.http.GET;
import retrofit2.http.Multipart;
import retrofit2.http.POST;
import retrofit2.http.Part;
import retrofit2.http.QueryMap;

import rx.Observable;

public interface MyService {

    // 登录
    @FormUrlEncoded
    @POST("Login/login")
    Observable<LoginBean> getLoginBean(@Field("user") String user,@Field("pass") String pass);

    // 广告招贴
    @POST("home/ad")
    Observable<AdBean> getAdBean();

    // 套餐
    @POST("home/taocan")
    Observable<PackageBean> getPackage();

    // 医生组
    @POST("Ysz/yishengzu")
    Observable<DoctorZuBean> getDoctorZuBean();

    // 科程
    @POST("home/kecheng")
    Observable<KeChengBean> getKeChengBean();

    // 名医
    @POST("home/daifu")
    Observable<DoctorBean> getDoctor();

    // 科室
    @POST("home/keshi")
    Observable<DocKeshiBean> getKeshi();

    // 科室
    @POST("home/gh_keshi")
    Observable<DoctorKeshiBean> getDocKeshi();

    // 健康资讯
    @FormUrlEncoded
    @POST("home/zixun")
    Observable<ZiXunBean> getZiXunBean(@Field("p") String p);

    // 健康资讯
    @FormUrlEncoded
    @POST("Home/all_zixun")
    Observable<ZiXunBean> getAllXunBean(@Field("p") String p);

    // 家庭
    @FormUrlEncoded
    @POST("info/familys")
    Observable<FamilysBean> getFamilyListBean(@Field("user_id") String user_id);

    // 基本信息显示
    @FormUrlEncoded
    @POST("info/jiben")
    Observable<JiBenInforShowBean> getJiBenInforShowBean(@Field("user_id") String user_id);

    // 生活信息
    @FormUrlEncoded
    @POST("info/shenghuo")
    Observable<LifeInforBean> getLifeInforBean(@Field("user_id") String user_id);

    /**
     * Posts only user_id to info/jiankang and parses the reply as JiangKangBean; the writes that
     * change health data go through the separate Info/upd_jiankang methods further down.
     */
    @FormUrlEncoded
    @POST("info/jiankang")
    Observable<JiangKangBean> getJianKangBean(@Field("user_id") String user_id);

    // 用药
    @FormUrlEncoded
    @POST("home/yongyao")
    Observable<YongYaoBean> getYongYaoBean(@Field("user_id") String user_id);

    //就诊
    @FormUrlEncoded
    @POST("home/jiuzhen")
    Observable<JiuZenBean> getJiuZenBean(@Field("user_id") String user_id);

    //删除
    @FormUrlEncoded
    @POST("home/qx_ke")
    Observable<RegisterBean> getDelete_ke(@Field("id")String id,@Field("user_id")String user_id);

    // 是否是户主
    @FormUrlEncoded
    @POST("Info/is_huzhu")
    Observable<IsHuZhuBean> getIsHuZhuBean(@Field("user_id") String user_id);

    //修改家庭--添加用户时--添加基本信息
    @FormUrlEncoded
    @POST("Info/add_jiben")
    Observable<CountBean> getIntfoAdd_jiben(@Field("id") String ids, @Field("is_huzhu") String flag,
                                            @Field("name") String name, @Field("sex") String sex, @Field("address") String address,
                                            @Field("chengqu") String chengqu, @Field("birth") String birth, @Field("phone") String phone,
                                            @Field("cardid") String cardid, @Field("minzu") String minzu);

   // 解除
    @FormUrlEncoded
    @POST("info/del_family")
    Observable<RegisterBean> getDeletePenple(@Field("user_id") String user_id,@Field("family_id") String family_id);


    // 修改家庭信息--基本信息
    @FormUrlEncoded
    @POST("Info/upd_jiben")
    Observable<CountBean> getUpd_jiben(@Field("user_id") String user_id,@Field("name") String name,
                                       @Field("sex") String sex,@Field("minzu") String minzu,@Field("birth") String birth,
                                       @Field("cardid") String cardid,@Field("phone") String phone,@Field("chengqu") String chengqu,
                                       @Field("address") String address,@Field("age") String age,@Field("bingzhong") String bingzhong);

    /**
     * Same Info/add_jiben endpoint as getIntfoAdd_jiben plus two more fields, age and bingzhong;
     * the shorter variant never sends those two, so callers that must set them need this one. The
     * id form key is filled from the ids parameter and is_huzhu from flag, so Java names differ
     * from the keys the server sees. getJibenBean reaches the same path by GET with arbitrary
     * query parameters and parses the reply as RegisterBean instead of CountBean.
     */
    @FormUrlEncoded
    @POST("Info/add_jiben")
    Observable<CountBean> getAdd_jiben(@Field("id") String ids, @Field("is_huzhu") String flag,
                                       @Field("name") String name, @Field("sex") String sex, @Field("address") String address,
                                       @Field("chengqu") String chengqu, @Field("birth") String birth, @Field("phone") String phone,
                                       @Field("cardid") String cardid, @Field("minzu") String minzu,@Field("age") String age,@Field("bingzhong") String bingzhong);

    // 修改家庭健康信息
    @FormUrlEncoded
    @POST("Info/upd_jiankang")
    Observable<CountBean> getUpd_jiankang(@Field("user_id") String user_id, @Field("height") String height,
                                          @Field("weight") String weight, @Field("guomin") String guomin, @Field("huanbing") String huanbing,
                                          @Field("yongyao") String yongyao, @Field("qita") String qita);

    // 修改家庭生活信息
    @FormUrlEncoded
    @POST("Info/upd_shenghuo")
    Observable<CountBean> getUpd_shenghuo(@Field("user_id") String user_id, @Field("is_yan") String is_yan,
                                          @Field("yan_pl") String yan_pl, @Field("is_jiu") String is_jiu, @Field("jiu_pl") String jiu_pl,
                                          @Field("teshu") String teshu, @Field("is_duanlian") String is_duanlian);

    // 上传头像
    @Multipart
    @POST("Login/uploadface")
    Observable<ImgBean> upLoadImage(@Part("user_id") String user_id,
                                    @Part("avatar\"; filename=\"avatar.jpg") RequestBody image);

    // 获取验证码
    @FormUrlEncoded
    @POST("Login/yzm")
    Observable<SmCodeBean> getSmCodeBean(@Field("user") String phone);

    // 注册
    @FormUrlEncoded
    @POST("Login/reg")
    Observable<RegisterBean> getRegisterBean(@Field("user") String user,@Field("pass") String pass);

    // 忘记密码
    @FormUrlEncoded
    @POST("Login/forget")
    Observable<RegisterBean> getForgetBean(@Field("user") String user,@Field("pass") String pass);

    // 电话
    @POST("home/phone")
    Observable<PhoneBean> getPhoneBean();

    // 选择科程
    @FormUrlEncoded
    @POST("home/yuyue_ke")
    Observable<RegisterBean> getYueYueKe(@Field("user_id") String user_id,@Field("ke_id") String ke_id);

    // 修改基本信息
    @FormUrlEncoded
    @POST("Info/upd_jiben")
    Observable<RegisterBean> getXiuGaiJiBenBean(@Field("user_id")String user_id,@Field("name")String name,@Field("sex")String sex,
                                                @Field("minzu")String minzu,@Field("birth")String birth,@Field("cardid")String cardid,
                                                @Field("phone")String phone,@Field("chengqu")String chengqu,@Field("address")String address);

    // 修改健康信息
    @FormUrlEncoded
    @POST("Info/upd_jiankang")
    Observable<RegisterBean> getXiuGaiJianKangBean(@Field("user_id")String user_id,@Field("height")String height,
                                                   @Field("weight")String weight,@Field("guomin")String guomin,      @Field("huanbing")String huanbing,
                                                   @Field("yongyao")String yongyao,@Field("qita")String qita);

    // 修改生活信息
    @FormUrlEncoded
    @POST("Info/upd_shenghuo")
    Observable<RegisterBean> getXiuGaiShengHuoBean(@Field("user_id")String user_id,@Field("is_yan")String is_yan,
                                                   @Field("yan_pl")String yan_pl,@Field("is_jiu")String is_jiu,
                                                   @Field("jiu_pl")String jiu_pl,@Field("teshu")String teshu,
                                                   @Field("is_duanlian")String is_duanlian);

    // 我的医生组
    @FormUrlEncoded
    @POST("Ysz/ysz_info")
    Observable<DoctorListBean> getMyYsz(@Field("user_id")String user_id);

    // 我的医生组里面的医生
    @FormUrlEncoded
    @POST("info/yisheng")
    Observable<DoctorListYSBean> getMyDoctorZu(@Field("user_id")String user_id);

    // 预约检查
    @FormUrlEncoded
    @POST("home/yuyue")
    Observable<CountBean> getyuyueBean(@Field("yy_type") String yy_type,@Field("user_id") String user_id,
                                       @Field("time") String time,@Field("keshi") String keshi,@Field("my_id") String my_id);

    // 预约(类型 + 时间)
    @FormUrlEncoded
    @POST("home/yuyue")
    Observable<RegisterBean> getYuYue(@Field("yy_type") String type,@Field("user_id") String user_id,@Field("time") String time);

    // 预约挂号
    @FormUrlEncoded
    @POST("home/yy_guahao")
    Observable<CountBean> getYY_GH(@Field("yy_type") String yy_type,@Field("user_id") String user_id,
                                   @Field("time") String time,@Field("keshi") String keshi,@Field("daifu") String daifu,
                                   @Field("my_id") String my_id);

    // 预约体检
    @FormUrlEncoded
    @POST("home/yy_tijian")
    Observable<CountBean> getYY_Moke(@Field("yy_type") String yy_type,@Field("user_id") String user_id,
                                     @Field("time") String time,@Field("keshi") String keshi,@Field("taocan") String taocan,
                                     @Field("my_id") String my_id);

    // 添加家庭成员
    @GET("Info/add_family")
    Observable<RegisterBean> getAddPeopleBean(@QueryMap Map<String, String> map);

    // 添加家庭基本信息修改
    @GET("Info/add_jiben")
    Observable<RegisterBean> getJibenBean(@QueryMap Map<String, String> map);

    // 预约记录
    @FormUrlEncoded
    @POST("home/yy_list")
    Observable<RecordBean> getYY_list(@Field("user_id") String user_id);

    // 删除预约
    @FormUrlEncoded
    @POST("home/del_yy")
    Observable<RegisterBean> getDelete_list(@Field("id") String id);

    // 用户签约医生组
    @FormUrlEncoded
    @POST("Ysz/qianyue")
    Observable<RegisterBean> getQianYue(@Field("user_id") String user_id,@Field("ysz_id") String ysz_id,
                                        @Field("ys_id") String ys_id,@Field("zyz") String zyz);

    // 修改密码
    @FormUrlEncoded
    @POST("Login/upd_pass")
    Observable<RegisterBean> getUpPassBean(@Field("user_id") String user_id,@Field("old_pass") String old_pass,
                                           @Field("new_pass") String new_pass);

    // 用户更换医生
    @FormUrlEncoded
    @POST("Info/genghuan")
    Observable<RegisterBean> getGengGai(@Field("user_id") String user_id,@Field("ysz_id") String ysz_id,
                                        @Field("ys_id") String ys_id);

    // 投诉建议
    @FormUrlEncoded
    @POST("Home/yijian")
    Observable<RegisterBean> getYiJian(@Field("user_id") String user_id,@Field("content") String content);

    // 获得用户的电话
    @POST("home/lx_phone")
    Observable<UserPhoneBean> getUserPhoneBean();

    /**
     * Posts ysz_id and user_id to the same Ysz/ysz_info path that getMyYsz calls with user_id
     * alone, but hands back the body as a String for the caller to parse. Retrofit uses the first
     * converter that accepts String: with RetrofitClient the scalars converter passes the text
     * through unchanged, while RetrofitUtils registers only Gson, which parses the body as a JSON
     * value instead. getFridensAll below depends on the same String handling.
     */
    @FormUrlEncoded
    @POST("Ysz/ysz_info")
    Observable<String> getDoctorListBean(@Field("ysz_id")String ysz_id,@Field("user_id")String user_id);


    // 医生详细信息
    @FormUrlEncoded
    @POST("Ysz/ys_info")
    Observable<DoctorInforBean> getDoctorInforBean(@Field("ys_id") String ys_id);

    // 获得好友列表
    @FormUrlEncoded
    @POST("Login/friends")
    Observable<FriendsBean> getfriends(@Field("user_id") String user_id);
    /**
     * 获取群组成员
     * */
    @FormUrlEncoded
    @POST("Login/qunzu")
    Observable<FriendsBean> getAddGrAllFriend(@Field("qun_id") String qun_id);
    /**
     * 添加好友
     * */
    @FormUrlEncoded
    @POST("Easemob/addFriend")
    Observable<String> getFridensAll(@Field("username") String username,@Field("friend_name") String friend_name);

}
