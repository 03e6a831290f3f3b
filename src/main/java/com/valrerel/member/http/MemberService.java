/*
 * Declares Retrofit endpoints for tokens, image and file uploads, ads by code, APK version checks,
 * feedback, province, city and district lookup, receiving addresses, collections, bank accounts,
 * circle posts with likes and comments, and activities with sign-up and comments. Each method
 * returns a retrofit2 Call, so nothing is sent until the caller executes or enqueues it. Form
 * methods post their @Field values url-encoded, and upload methods send one multipart part built
 * from a caller-supplied RequestBody. Replies are wrapped in ResultDO, typed for some endpoints
 * and raw for others. Paged lists take pageNo and pageSize.
 */
package com.valrerel.member.http;

import com.valrerel.common.model.ResultDO;
import com.valrerel.print.universal.entity.Member;
import com.valrerel.member.entity.Active;
import com.valrerel.member.entity.Address;
import com.valrerel.member.entity.ApkInfo;
import com.valrerel.member.entity.Collect;
import com.valrerel.member.entity.Comment;
import com.valrerel.member.entity.Dynamic;
import com.valrerel.member.entity.Image;

import java.util.List;

import okhttp3.RequestBody;

import retrofit2.Call;
import retrofit2.http.Field;
import retrofit2.http.FormUrlEncoded;
import retrofit2.http.Multipart;
import retrofit2.http.POST;
import retrofit2.http.Part;

/**
 * 会员接口
 */
public interface MemberService {

    //会员
    //保存Token
    @FormUrlEncoded
    @POST("/mobile/feedback/saveToken")
    Call<ResultDO> saveToken(@Field("userId") Integer userId, @Field("token") String token, @Field("uutype") String uutype, @Field("type") String type);

    //清空Token
    @FormUrlEncoded
    @POST("/mobile/feedback/clearToken")
    Call<ResultDO> clearToken(@Field("userId") Integer userId);


    //其他
    //图片上传(base64)
    @Multipart
    @POST("/mobile/image/saveImage")
    Call<ResultDO<Image>> saveImage(@Part("image") RequestBody image);

    //图片上传(base64)(多个)
    @Multipart
    @POST("/mobile/image/saveImages")
    Call<ResultDO<List<Image>>> saveImages(@Part("images") RequestBody image);

    //oss上传图片
    @Multipart
    @POST("/mobile/upload/ossSaveImage")
    Call<ResultDO<Image>> ossSaveImage(@Part("image") RequestBody image);

    //oss上传图片
    @Multipart
    @POST("/mobile/upload/ossSaveImages")
    Call<ResultDO<List<Image>>> ossSaveImages(@Part("images") RequestBody image);

    //二进制图片上传(直接上传二进制)
    @Multipart
    @POST("/mobile/upload/saveFile")
    Call<ResultDO<Image>> saveFile(@Part("file") RequestBody image);

    //二进制图片上传(多个)(直接上传二进制)
    @Multipart
    @POST("/mobile/upload/saveFiles")
    Call<ResultDO<List<Image>>> saveFiles(@Part("files") RequestBody image);

    //根据code获取广告信息
    @FormUrlEncoded
    @POST("/mobile/ads/getByCode")
    Call<ResultDO> getByCode(@Field("code") String code);

    //根据code获取多条广告信息
    @FormUrlEncoded
    @POST("/mobile/ads/getByCodes")
    Call<ResultDO> getByCodes(@Field("code") String code);

    //获取apk信息(当前版本号)
    @FormUrlEncoded
    @POST("/mobile/updateVersion/getApkInfo")
    Call<ResultDO<ApkInfo>> getApkInfo(@Field("versionCode") Integer code);

    //提交反馈
    @FormUrlEncoded
    @POST("/mobile/feedback/submit")
    Call<ResultDO> submit(@Field("name") String name, @Field("mobile") String mobile, @Field("content") String content);

    //获取省份
    @FormUrlEncoded
    @POST("/mobile/receiveAddress/getProvinces")
    Call<ResultDO> getProvinces(@Field("id") Integer id);

    //获取城市
    @FormUrlEncoded
    @POST("/mobile/receiveAddress/getCitys")
    Call<ResultDO> getCitys(@Field("provinceId") Integer id);

    //获取地区
    @FormUrlEncoded
    @POST("/mobile/receiveAddress/getDistricts")
    Call<ResultDO> getDistricts(@Field("cityId") Integer id);

    //添加地址
    @FormUrlEncoded
    @POST("/mobile/receiveAddress/add")
    Call<ResultDO> addAddress(@Field("memberId") Integer memberId, @Field("name") String name, @Field("mobile") String mobile,
                              @Field("provinceId") Integer provinceId, @Field("cityId") Integer cityId, @Field("districtId") Integer districtId,
                              @Field("addressDetail") String addressDetail);

    //更新地址
    @FormUrlEncoded
    @POST("/mobile/receiveAddress/updateAddress")
    Call<ResultDO> updateAddress(@Field("id") Integer id, @Field("name") String name, @Field("mobile") String mobile,
                                 @Field("provinceId") Integer provinceId, @Field("cityId") Integer cityId, @Field("districtId") Integer districtId,
                                 @Field("addressDetail") String addressDetail);

    //删除地址
    @FormUrlEncoded
    @POST("/mobile/receiveAddress/delete")
    Call<ResultDO> deleteAddress(@Field("id") Integer id);

    //设置默认地址
    @FormUrlEncoded
    @POST("/mobile/receiveAddress/setDefault")
    Call<ResultDO> setDefaultAddress(@Field("id") Integer id,@Field("memberId") Integer memberId);

    //获取地址列表
    @FormUrlEncoded
    @POST("/mobile/receiveAddress/getAll")
    Call<ResultDO> getAll(@Field("id") Integer id);

    //获取地址列表
    @FormUrlEncoded
    @POST("/mobile/receiveAddress/list")
    Call<ResultDO<List<Address>>> addressList(@Field("userId") Integer id);

    //获取默认地址
    @FormUrlEncoded
    @POST("/mobile/receiveAddress/getDefault")
    Call<ResultDO> getDefaultAddress(@Field("memberId") Integer memberId);

    //获取收藏列表
    @FormUrlEncoded
    @POST("/mobile/collect/collectList")
    Call<ResultDO<List<Collect>>> collectList(@Field("memberId") Integer memberId,@Field("type") Integer type,@Field("pageNo") int pageNo, @Field("pageSize") int pageSize);

    //收藏或取消收藏
    @FormUrlEncoded
    @POST("/mobile/collect/doCollect")
    Call<ResultDO> doCollect(@Field("collectId") Integer collectId,@Field("memberId") Integer memberId,@Field("type") Integer type);

    //获取银行账户列表
    @FormUrlEncoded
    @POST("/mobile/bankAccount/list")
    Call<ResultDO> bankAccountList(@Field("memberId") Integer memberId);

    //获取圈子列表
    @FormUrlEncoded
    @POST("/mobile/dynamic/dynamics")
    Call<ResultDO<List<Dynamic>>> dynamics(@Field("catId") Integer catId,@Field("memberId") Integer memberId, @Field("publishId") Integer publishId, @Field("pageNo") Integer pageNo, @Field("pageSize") Integer pageSize);

    //发布动态
    @FormUrlEncoded
    @POST("/mobile/dynamic/publishDynamic")
    Call<ResultDO> publishDynamic(@Field("memberId") Integer memberId,@Field("catId") Integer catId, @Field("content") String content,@Field("images") String images);

    //删除动态
    @FormUrlEncoded
    @POST("/mobile/dynamic/deleteDynamic")
    Call<ResultDO> deleteDynamic(@Field("dynamicId") long dynamicId);

    //加赞
    @FormUrlEncoded
    @POST("/mobile/dynamic/doGood")
    Call<ResultDO<List<Member>>> doGood(@Field("dynamicId") long dynamicId,@Field("memberId") Integer memberId);
    //评论
    @FormUrlEncoded
    @POST("/mobile/dynamic/doComment")
    Call<ResultDO> doComment(@Field("dynamicId") long dynamicId,@Field("parentCommentId") Integer parentCommentId, @Field("memberId") Integer memberId,@Field("content") String content,@Field("images") String images);

    //获取评论列表
    @FormUrlEncoded
    @POST("/mobile/dynamic/commentList")
    Call<ResultDO<List<Comment>>> commentList(@Field("dynamicId") long dynamicId, @Field("pageNo") int pageNo, @Field("pageSize") int pageSize);

    //发布活动
    @FormUrlEncoded
    @POST("/mobile/active/publishActive")
    Call<ResultDO> publishActive(@Field("memberId") Integer memberId,@Field("title") String title, @Field("startTime") String startTime,@Field("endTime") String endTime,
                                 @Field("address") String address,@Field("linkMan") String linkMan,@Field("mobile") String mobile,@Field("type") Integer type,
                                 @Field("label") String label,@Field("desc") String desc,@Field("image") String image,@Field("detail") String detail,@Field("isNeedScore") Integer isNeedScore,@Field("score") Integer score);
    //活动列表
    @FormUrlEncoded
    @POST("/mobile/active/activeList")
    Call<ResultDO<List<Active>>> activeList(@Field("memberId") Integer memberId,@Field("publishId") Integer publishId, @Field("type") Integer type, @Field("pageNo") int pageNo, @Field("pageSize") int pageSize);

    //签到
    @FormUrlEncoded
    @POST("/mobile/active/signActive")
    Call<ResultDO> signActive(@Field("activeId") Integer activeId,@Field("memberId") Integer memberId, @Field("name") String name,
                                 @Field("desc") String desc,@Field("mobile") String mobile);
    //取消签到
    @FormUrlEncoded
    @POST("/mobile/active/cancelActiveSign")
    Call<ResultDO> cancelActiveSign(@Field("activeId") Integer activeId,@Field("memberId") Integer memberId);

    //评论活动
    @FormUrlEncoded
    @POST("/mobile/active/activeComment")
    Call<ResultDO> activeComment(@Field("memberId") Integer memberId,@Field("activeId") Integer activeId, @Field("content") String content);

    //评论列表
    @FormUrlEncoded
    @POST("/mobile/active/activeCommentList")
    Call<ResultDO<List<Comment>>> activeCommentList(@Field("activeId") Integer activeId, @Field("pageNo") int pageNo, @Field("pageSize") Integer pageSize);

    /**
     * Fetches one activity's detail as a typed Active, sending memberId along with activeId.
     * Retrofit leaves either field out of the form body when it is null. Like every path in this
     * interface, this one begins with a slash, so Retrofit resolves it from the base URL's host
     * root and drops any path the base URL carries.
     */
    @FormUrlEncoded
    @POST("/mobile/active/activeDetail")
    Call<ResultDO<Active>> activeDetail(@Field("activeId") Integer activeId,@Field("memberId") Integer memberId);
}
