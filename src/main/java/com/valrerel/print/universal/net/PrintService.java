package com.valrerel.print.universal.net;

import com.valrerel.common.model.ResultDO;
import com.valrerel.print.universal.entity.Address;
import com.valrerel.print.universal.entity.Company;
import com.valrerel.print.universal.entity.Custom;
import com.valrerel.print.universal.entity.Driver;
import com.valrerel.print.universal.entity.DriverOrder;
import com.valrerel.print.universal.entity.Member;
import com.valrerel.print.universal.entity.OrderDetail;
import com.valrerel.print.universal.entity.OrderIn;
import com.valrerel.print.universal.entity.OrderRecord;
import com.valrerel.print.universal.entity.Paper;
import com.valrerel.print.universal.entity.PrepayResult;
import com.valrerel.print.universal.entity.Requisition;
import com.valrerel.print.universal.entity.SaleMan;
import com.valrerel.print.universal.entity.WorkOrder;
import com.valrerel.print.universal.entity.WorkOrderDetail;

import java.util.HashMap;
import java.util.List;

import retrofit2.Call;
import retrofit2.http.Field;
import retrofit2.http.FormUrlEncoded;
import retrofit2.http.POST;

public interface PrintService {

    /**
     * 用户登录
     *
     * @param phone
     * @param pwd
     * @param type
     * @return
     */
    @FormUrlEncoded
    @POST("/mobile/member/login")
    Call<ResultDO<Member>> login(@Field("mobile") String phone, @Field("password") String pwd, @Field("type") Integer type);

    /**
     * 发送验证码
     *
     * @param mobile
     * @param type
     * @return
     */
    @FormUrlEncoded
    @POST("/mobile/member/sendCode")
    Call<ResultDO> sendCode(@Field("mobile") String mobile, @Field("type") int type);

    /**
     * 保存收货地址
     *
     * @param id
     * @param memberId
     * @param provinceId
     * @param cityId
     * @param districtId
     * @param name
     * @param mobile
     * @param address
     * @return
     */
    @FormUrlEncoded
    @POST("/mobile/receiveAddress/save")
    Call<ResultDO> saveAddress(@Field("id") Integer id, @Field("memberId") Long memberId, @Field("provinceId") Integer provinceId, @Field("cityId") Integer cityId, @Field("districtId") Integer districtId,
                               @Field("name") String name, @Field("mobile") String mobile, @Field("address") String address);

    /**
     * 用户注册
     *
     * @param mobile
     * @param password
     * @param code
     * @return
     */
    @FormUrlEncoded
    @POST("/mobile/member/reg")
    Call<ResultDO<Member>> regist(@Field("mobile") String mobile, @Field("password") String password, @Field("code") String code);

    /**
     * 查询客户库
     *
     * @param userId
     * @param page
     * @param rows
     * @return
     */
    @FormUrlEncoded
    @POST("/mobile/member/memberList")
    Call<ResultDO<List<Custom>>> customList(@Field("userId") Long userId, @Field("page") int page, @Field("rows") int rows);

    /**
     * 获取收货地址列表
     *
     * @param memberId
     * @return
     */
    @FormUrlEncoded
    @POST("/mobile/receiveAddress/list")
    Call<ResultDO<List<Address>>> getAddressList(@Field("memberId") Long memberId);

    /**
     * 其他下单
     *
     * @param memberId
     * @param text
     * @return
     */
    @FormUrlEncoded
    @POST("/mobile/otherOrder/save")
    Call<ResultDO> save(@Field("memberId") Long memberId, @Field("text") String text);

    /**
     * 设置默认地址
     *
     * @param id
     * @param userId
     * @return
     */
    @FormUrlEncoded
    @POST("/mobile/receiveAddress/setDefault")
    Call<ResultDO> setDefault(@Field("id") Long id, @Field("memberId") Long userId);

    /**
     * 删除地址
     *
     * @param id
     * @return
     */
    @FormUrlEncoded
    @POST("mobile/receiveAddress/delete")
    Call<ResultDO> deleteAdd(@Field("id") Long id);

    /**
     * 获取默认地址
     *
     * @param memberId
     * @return
     */
    @FormUrlEncoded
    @POST("/mobile/receiveAddress/getMemberDefaultAddress")
    Call<ResultDO<Address>> getMemberDefaultAddress(@Field("memberId") Long memberId);

    /**
     * 获取订单列表
     *
     * @param memberId
     * @param userId
     * @param status
     * @param type
     * @param startTime
     * @param endTime
     * @param page
     * @param rows
     * @param name
     * @return
     */
    @FormUrlEncoded
    @POST("/mobile/enquiryOrder/orderList")
    Call<ResultDO<List<OrderDetail>>> orderList(@Field("memberId") Long memberId, @Field("userId") Long userId, @Field("status") Integer status, @Field("type") Integer type,
                                                @Field("startTime") String startTime, @Field("endTime") String endTime, @Field("page") int page, @Field("rows") int rows, @Field("name") String name);

    /**
     * 修改手机/密码
     *
     * @param id       用户id
     * @param mobile   手机号
     * @param password
     * @param code     验证码
     * @return
     */
    @FormUrlEncoded
    @POST("/mobile/member/updateMobileAndPassword")
    Call<ResultDO<Member>> updateMobile(@Field("id") Long id, @Field("mobile") String mobile, @Field("password") String password, @Field("code") String code);

    /**
     * 修改用户信息（名字，logo）
     *
     * @param id
     * @param userName
     * @param salesmanId
     * @param logo
     * @return
     */
    @FormUrlEncoded
    @POST("/mobile/member/save")
    Call<ResultDO<Member>> updateInfo(@Field("id") Long id, @Field("userName") String userName, @Field("salesmanId") Long salesmanId, @Field("logo") String logo);

    /**
     * 其他订单列表
     *
     * @return
     */
    @FormUrlEncoded
    @POST("/mobile/otherOrder/list")
    Call<ResultDO<List<OrderDetail>>> otherOrderlist(@Field("memberId") Long memberId);

    /**
     * 按手机号查询会员
     *
     * @param mobile
     * @return
     */
    @FormUrlEncoded
    @POST("/mobile/member/shopMemberList")
    Call<ResultDO<List<Member>>> shopMemberList(@Field("mobile") String mobile);

    /**
     * 查询订单数量
     *
     * @param memberId
     * @param sellerId
     * @return
     */
    @FormUrlEncoded
    @POST("/mobile/enquiryOrder/orderNum")
    Call<ResultDO<HashMap<String, Integer>>> getOrderNum(@Field("memberId") Long memberId, @Field("sellerId") Long sellerId);

    /**
     * 删除订单
     *
     * @param enquiryOrderId
     * @return
     */
    @FormUrlEncoded
    @POST("/mobile/enquiryOrder/deleteEnquiryOrder")
    Call<ResultDO> deleteEnquiryOrder(@Field("enquiryOrderId") Long enquiryOrderId);

    /**
     * 修改密码
     *
     * @return
     */
    @FormUrlEncoded
    @POST("/mobile/member/updatePassword")
    Call<ResultDO> updatePwd(@Field("id") Long id, @Field("oldPassword") String oldPassword,
                             @Field("password") String newPassword);

    /**
     * 设置付款信息
     *
     * @param enquiryOrderId
     * @param userId
     * @param price
     * @param payCount
     * @param deliveryPeriod
     * @param times
     * @param amounts
     * @param name
     * @param mobile
     * @param address
     * @param deliveryNum
     * @param memo
     * @return
     */
    @FormUrlEncoded
    @POST("/mobile/enquiryOrder/setPayInformation")
    Call<ResultDO> payInfoSet(@Field("enquiryOrderId") String enquiryOrderId, @Field("userId") Long userId, @Field("price") String price, @Field("payCount") int payCount, @Field("deliveryPeriod") String deliveryPeriod,
                              @Field("times") String times, @Field("amounts") String amounts, @Field("name") String name, @Field("mobile") String mobile, @Field("address") String address,
                              @Field("deliveryNum") String deliveryNum, @Field("memo") String memo);

    /**
     * 下单
     *
     * @param deliveryCount
     * @param deliveryPeriod 交货日期
     * @param deliveryMethod
     * @param packMethod
     * @param packNum
     * @param name
     * @param nums
     * @param addressIds     选择的收货人的id
     * @param enquiryOrderId
     * @param memo
     * @param payUnitName
     * @param payCount
     * @param times
     * @param amounts
     * @return
     */
    @FormUrlEncoded
    @POST("/mobile/enquiryOrder/submitOrder")
    Call<ResultDO> submitOrder(@Field("deliveryCount") Integer deliveryCount, @Field("deliveryPeriod") String deliveryPeriod, @Field("deliveryMethod") String deliveryMethod,
                               @Field("packMethod") String packMethod, @Field("packNum") String packNum, @Field("name") String name, @Field("nums") String nums, @Field("addressIds") String addressIds,
                               @Field("enquiryOrderId") String enquiryOrderId, @Field("memo") String memo, @Field("payUnitName") String payUnitName,
                               @Field("payCount") int payCount, @Field("times") String times, @Field("amounts") String amounts);

    /**
     * 订单详情
     *
     * @param enquiryOrderId
     * @return
     */
    @FormUrlEncoded
    @POST("/mobile/enquiryOrder/orderDetail")
    Call<ResultDO<OrderDetail>> orderDetail(@Field("enquiryOrderId") Long enquiryOrderId);


    /**
     * 指定代理商
     *
     * @param enquiryOrderId
     * @param agentId
     * @return
     */
    @FormUrlEncoded
    @POST("/mobile/enquiryOrder/setAgent")
    Call<ResultDO> setOrderAgent(@Field("enquiryOrderId") String enquiryOrderId, @Field("agentId") Long agentId);

    /**
     * 查询送货订单
     *
     * @param enquiryOrderId
     * @return
     */
    @FormUrlEncoded
    @POST("/mobile/deliveryOrder/orderInfomation")
    Call<ResultDO<List<OrderIn>>> orderInfomation(@Field("enquiryOrderId") Long enquiryOrderId);

    /**
     * 协议成交
     *
     * @param enquiryOrderId
     * @return
     */
    @FormUrlEncoded
    @POST("/mobile/enquiryOrder/confirmContract")
    Call<ResultDO> confirmContract(@Field("enquiryOrderId") Long enquiryOrderId);

    /**
     * 上门取货
     *
     * @param enquiryOrderId
     * @return
     */
    @FormUrlEncoded
    @POST("/mobile/enquiryOrder/confirmGet")
    Call<ResultDO> confirmGet(@Field("enquiryOrderId") Long enquiryOrderId);

    /**
     * 确认付款信息
     *
     * @param enquiryOrderId
     * @param payUnitName
     * @param payMethod
     * @param payPeriod
     * @return
     */
    @FormUrlEncoded
    @POST("/mobile/enquiryOrder/confirmPayInformation")
    Call<ResultDO> conformPayInfo(@Field("enquiryOrderId") Long enquiryOrderId, @Field("payUnitName") String payUnitName,
                                  @Field("payMethod") String payMethod, @Field("payPeriod") String payPeriod);

    /**
     * 首页订单统计
     *
     * @param memberId
     * @return
     */
    @FormUrlEncoded
    @POST("/mobile/enquiryOrder/indexStatistics")
    Call<ResultDO<HashMap<String, Integer>>> indexOrderCount(@Field("memberId") String memberId);

    /**
     * 查询用户信息
     *
     * @param sellerId
     * @param type
     * @return
     */
    @FormUrlEncoded
    @POST("/mobile/member/getById")
    Call<ResultDO<Member>> getById(@Field("userId") long sellerId, @Field("type") int type);

    /**
     * 销售人员列表
     *
     * @param code
     * @param page
     * @param rows
     * @return
     */
    @FormUrlEncoded
    @POST("/mobile/sellerUser/agentList")
    Call<ResultDO<List<SaleMan>>> saleManList(@Field("code") String code, @Field("page") int page, @Field("rows") int rows);

    /**
     * 回访评价
     *
     * @param enquiryOrderId
     * @param content
     * @param score
     * @param images
     * @param memberId
     * @return
     */
    @FormUrlEncoded
    @POST("/mobile/enquiryOrderComment/doComment")
    Call<ResultDO> doComment(@Field("enquiryOrderId") Long enquiryOrderId, @Field("content") String content, @Field("score") Integer score, @Field("images") String images, @Field("memberId") Long memberId);

    /**
     * 获取公司账户
     *
     * @param aa
     * @return
     */
    @FormUrlEncoded
    @POST("/mobile/paper/getCompanyAccount")
    Call<ResultDO<List<Company>>> getCompanyAccount(@Field("aa") Long aa);


    /**
     * 根据司机获取位置
     *
     * @param driverIds
     * @return
     */
    @FormUrlEncoded
    @POST("/mobile/deliveryOrder/getDriverLocation")
    Call<ResultDO<List<Driver>>> getDriverLocation(@Field("driverIds") String driverIds);

    /**
     * 预支付
     *
     * @param type
     * @param enquiryOrderId
     * @param account
     * @return
     */
    @FormUrlEncoded
    @POST("/mobile/pay/prePay")
    Call<ResultDO<PrepayResult>> getPrepay(@Field("type") int type, @Field("enquiryOrderId") String enquiryOrderId, @Field("account") String account);


    /**
     * 送货
     *
     * @return
     */
    @FormUrlEncoded
    @POST("/mobile/deliveryOrder/delivery")
    Call<ResultDO> delevery(@Field("deliveryOrderId") String deliveryOrderId, @Field("images") String images, @Field("status") int status);


    //报表查询

    /**
     * 查询绩效统计
     *
     * @param type
     * @param agentId
     * @param startTime
     * @param endTime
     * @return
     */
    @FormUrlEncoded
    @POST("/mobile/statistics/performanceStatistics")
    Call<ResultDO<List<HashMap<String, String>>>> achievementStatistics(@Field("type") int type, @Field("agentId") long agentId, @Field("startTime") String startTime, @Field("endTime") String endTime);

    /**
     * Posts name and price, with price sent as text, to "/add" at the host root and returns the
     * resulting Paper. It follows the same null-omission rule for fields as the other methods.
     */
    @FormUrlEncoded
    @POST("/add")
    Call<ResultDO<Paper>> addPager(@Field("name") String name, @Field("price") String price);



    /**
     * 司机订单
     * @param userId
     * @param status
     * @param page
     * @param rows
     * @return
     */
    @FormUrlEncoded
    @POST("/mobile/deliveryOrder/deliveryOrders")
    Call<ResultDO<List<DriverOrder>>> driverOrderList(@Field("userId") long userId, @Field("status") int status, @Field("page") int page, @Field("rows") int rows);

    /**
     * 上传司机位置
     * @param driverId
     * @param latitude
     * @param longitude
     * @return
     */
    @FormUrlEncoded
    @POST("/mobile/deliveryOrder/saveDriverLocation")
    Call<ResultDO> uploadDriverLocation(@Field("driverId") String driverId, @Field("latitude") String latitude, @Field("longitude") String longitude);



    /*======================================================================================>
        print universal client
     =======================================================================================*/

    /**
     * 根据领料编号查询详情
     * @param paperCuttingId 	领料单编号
     * @return
     */
    @FormUrlEncoded
    @POST("mobile/workOrder/getPickRecordByPaperCuttingId")
    Call<ResultDO<HashMap<String, Object>>> getRequsitionInfo(@Field("paperCuttingId") int paperCuttingId);

    /**
     * 获取领料记录
     * @param workOrderId
     * @return
     */
    @FormUrlEncoded
    @POST("/mobile/workOrder/getPickRecord")
    Call<ResultDO<List<Requisition>>> getPickRecord(@Field("workOrderId") String workOrderId);

    /**
     * 订单流转详情
     * @param orderId
     * @return
     */
    @FormUrlEncoded
    @POST("/mobile/enquiryOrder/getOrderStatusRecord")
    Call<ResultDO<List<OrderRecord>>> orderRecords(@Field("enquiryOrderId") long orderId);

    /**
     * 委外工单流转记录
     * @param workOrderNo
     * @return
     */
    @FormUrlEncoded
    @POST("/mobile/workOrder/getOutwardOrderRecord")
    Call<ResultDO<List<OrderRecord>>> outWorkOrderRecords(@Field("workOrderNo") String workOrderNo);

    /**
     * 查询工单
     * @param userId	登录人员id
     * @param status	状态
     * @param type	状态类型
     * @param startTime
     * @param endTime
     * @param page
     * @param pageSize
     * @return
     */
    @FormUrlEncoded
    @POST("/mobile/workOrder/workOrders")
    Call<ResultDO<List<WorkOrder>>> workOrders(@Field("userId") Long userId, @Field("status") Integer status, @Field("type") Integer type, @Field("startTime") String startTime,
                                               @Field("endTime") String endTime, @Field("pageNo") int page, @Field("pageSize") int pageSize);

    /**
     * 更新工单状态
     *
     * @param type 商品类型
     * @return
     */
    @FormUrlEncoded
    @POST("/mobile/workOrder/updateStatus")
    Call<ResultDO<WorkOrderDetail>> updateOrderStatus(@Field("workOrderId") String workOrderId, @Field("objId") Integer objId, @Field("type") Integer type, @Field("status") Integer status,
                                                      @Field("goodNum") String goodNum, @Field("notGoodNum") String notGoodNum, @Field("userId") Long userId, @Field("finishedNum") String finishNum,
                                                      @Field("unit") String unit, @Field("deplaneNumber") String deplaneNumber, @Field("semiFinishedNumber") String semiFinishedNumber,
                                                      @Field("deplaneNumbers") String deplaneNumbers, @Field("packMethod") String packMethod, @Field("packRequire") String packRequire, @Field("pickNum") Integer pickNum);

    /**
     * 查询工单详情
     * @return
     */
    @FormUrlEncoded
    @POST("/mobile/workOrder/workOrderDetail")
    Call<ResultDO<WorkOrderDetail>> workOrderDetail(@Field("workOrderId")String orderId);

    /**
     * 查询工单数量
     * @param type
     * @return
     */
    @FormUrlEncoded
    @POST("/mobile/workOrder/orderNum")
    Call<ResultDO<HashMap<String, Integer>>> workOrderStatistics(@Field("type") int type);

    /**
     * 机器报表
     * @param machineType
     * @param agentId
     * @param startTime
     * @param endTime
     * @return
     */
    @FormUrlEncoded
    @POST("/mobile/statistics/printRecordStatistics")
    Call<ResultDO<List<HashMap<String,String>>>> machineStatistics(@Field("type") int machineType,@Field("agentId") long agentId,@Field("startTime") String startTime,@Field("endTime") String endTime);


    /**
     * 财务报表
     * @param type
     * @param agentId
     * @param status
     * @param startTime
     * @param endTime
     * @return
     */
    @FormUrlEncoded
    @POST("/mobile/statistics/financeStatistics")
    Call<ResultDO<List<HashMap<String,String>>>> finaceStatistics(@Field("type") int type,@Field("agentId") long agentId, @Field("status") int status, @Field("startTime") String startTime,@Field("endTime") String endTime);

    /**
     * 验证会员密码
     * @param memberId
     * @param password
     * @return
     */
    @FormUrlEncoded
    @POST("/mobile/member/memberValidatePassword")
    Call<ResultDO> memberValidatePassword(@Field("memberId") Long memberId, @Field("password") String password);
}
