/*
 * Declares the backend endpoints as Retrofit suspend functions. HttpManager turns the interface
 * into a client whose base URL and Gson converter decide the host and how JSON maps to the model
 * types. Most calls return Result<T>, and paged lists nest their rows in Result.Warp<T>. Requests
 * are built in one of three ways: a loose MutableMap body sent as JSON, a @QueryMap for the
 * equipment lists, or a single @Query id for detail lookups. Map keys are not checked at compile
 * time, so any key name must match what the server expects.
 */
package com.gardaza.manager.provider.http

import com.gardaza.manager.provider.http.model.Assets
import com.gardaza.manager.provider.http.model.Banners
import com.gardaza.manager.provider.http.model.CrmCard
import com.gardaza.manager.provider.http.model.CrmRemind
import com.gardaza.manager.provider.http.model.CrmSummary
import com.gardaza.manager.provider.http.model.Customer
import com.gardaza.manager.provider.http.model.Dictionary
import com.gardaza.manager.provider.http.model.Equ
import com.gardaza.manager.provider.http.model.FundingSummary
import com.gardaza.manager.provider.http.model.Increase
import com.gardaza.manager.provider.http.model.Notice
import com.gardaza.manager.provider.http.model.Rank
import com.gardaza.manager.provider.http.model.Result
import com.gardaza.manager.provider.http.model.Trade
import com.gardaza.manager.provider.http.model.TrendBalance
import com.gardaza.manager.provider.http.model.Update
import com.gardaza.manager.provider.http.model.UploadFile
import com.gardaza.manager.provider.http.model.User

import okhttp3.MultipartBody
import okhttp3.ResponseBody

import retrofit2.Response
import retrofit2.http.Body
import retrofit2.http.GET
import retrofit2.http.Multipart
import retrofit2.http.POST
import retrofit2.http.PUT
import retrofit2.http.Part
import retrofit2.http.Query
import retrofit2.http.QueryMap
import retrofit2.http.Streaming
import retrofit2.http.Url

interface HttpApi {


    /**
     * 检查更新
     */
    @GET("/api/v1/version/list")
    suspend fun checkUpdate():Result<Update>

    /**
     * 文件上传
     */
    @Multipart
    @POST("/api/file/")
    suspend fun upload(@Part files:List<MultipartBody.Part>):Result<List<UploadFile>>

    /**
     * 登陆
     */
    @POST("/api/v1/user/pwdLogin")
    suspend fun login(@Body params:MutableMap<String,Any>):Result<User>


    /**
     * 快速登陆
     */
    @POST("/api/v1/user/oneClickLogin")
    suspend fun quickLogin(@Body params:MutableMap<String,Any>):Result<User>


    /**
     * 发送短信验证码
     */
    @POST("/api/v1/verifyCode/sendVerifyCodeUseMobile")
    suspend fun sendSMSCode(@Body params:MutableMap<String,Any>):Result<String>


    /**
     * 重置密码
     */
    @PUT("/api/v1/user/updatePassword")
    suspend fun resetPwd(@Body params:MutableMap<String,Any>):Result<String>


    /**
     * 消息列表
     */
    @POST("/api/v1/message/getMessageList")
    suspend fun fetchNotices(@Body params:MutableMap<String,Any>):Result<Result.Warp<Notice>>

    /**
     * 首页banner
     */
    @GET("/api/v1/banner/getBannerList")
    suspend fun getBannerList(): Result<List<Banners>>

    /**
     * 消息未读数量
     */
    @GET("/api/v1/message/getUnreadMessageCount")
    suspend fun fetchUnreadCount():Result<Notice.Unread>


    /**
     * 已读标记
     */
    @PUT("/api/v1/message/readMessage")
    suspend fun markRead(@Body params:MutableMap<String,Any>):Result<String>


    /**
     * 查看个人信息
     *
     */
    @GET("/api/v1/user/accessPersonalInformation")
    suspend fun accessPersonalInfo(): Result<User.Detail>


    /**
     * 编辑用户信息
     *
     */
    @PUT("/api/v1/user/updateInformation")
    suspend fun updateInformation(@Body params: MutableMap<String, Any>): Result<String>



    /**
     * 绑定推送
     *
     */
    @POST("/api/v1/user/addBindingRegId")
    suspend fun bindPush(@Body params: MutableMap<String, Any>): Result<String>


    /**
     * 获取字典数据
     *
     */
    @POST("/api/v1/dictionary/getDictionaryValue")
    suspend fun getDictionary(@Body params: MutableMap<String, Any>): Result<List<Dictionary>>

    /**
     * 意见反馈提交
     *
     */
    @POST("/api/v1/feedback/insertFeedback")
    suspend fun insertFeedback(@Body params: MutableMap<String, Any>): Result<String>

    /**
     * 业务信息卡片统计
     *
     */
    @GET("/api/v1/business/getSummaryInformation")
    suspend fun getSummaryInfo(): Result<CrmSummary>


    /**
     * 业务卡片列表
     *
     */
    @POST("/api/v1/business/getBusinessCardList")
    suspend fun getBusinessCardList(@Body params: MutableMap<String, Any>):Result<Result.Warp<CrmCard>>

    /**
     * 业务提醒
     *
     */
    @POST("/api/v1/business/getBusinessRemindList")
    suspend fun getBusinessRemindList(@Body params: MutableMap<String, Any>):Result<Result.Warp<CrmRemind>>


    /**
     * 客户管理列表
     *
     */
    @POST("/api/v1/customer/getCustomerList")
    suspend fun getCustomerList(@Body params: MutableMap<String, Any>):Result<Result.Warp<Customer>>


    /**
     * 客户详情
     *
     */
    @POST("/api/v1/customer/getCustomerDetails")
    suspend fun getCustomerDetails(@Body params: MutableMap<String, Any>): Result<Customer>



    /**
     * 新增客户
     *
     */
    @POST("/api/v1/customer/addCustomer")
    suspend fun addCustomer(@Body params: MutableMap<String, Any>): Result<String>


    /**
     * 编辑客户
     *
     */
    @PUT("/api/v1/customer/updateCustomer")
    suspend fun updateCustomer(@Body params: MutableMap<String, Any>): Result<String>


    /**
     * 资金汇总
     *
     */
    @GET("/api/v1/achievement/getFundingSummary")
    suspend fun getFundingSummary(): Result<FundingSummary>


    /**
     * 客户整体余额排名
     *
     */
    @POST("/api/v1/achievement/getTotalBalanceRanking")
    suspend fun getTotalBalanceRanking(@Body params: MutableMap<String, Any>): Result<List<Rank>>


    /**
     * 客户首次业绩列表
     *
     */
    @GET("/api/v1/achievement/getFirstMonthIncreaseClient")
    suspend fun getFirstMonthIncreaseClient(): Result<List<Increase>>


    /**
     * 全年业绩趋势
     *
     */
    @GET("/api/v1/achievement/getYearTrendBalance")
    suspend fun getYearTrendBalance(): Result<List<TrendBalance>>


    /**
     * 客户资产分布
     *
     */
    @GET("/api/v1/achievement/getCustomerAssetDistribution")
    suspend fun getCustomerAssetDistribution(): Result<List<Assets>>

    /**
     *  装备申请列表
     */
    @GET("/api/v1/equipmentReplacement/getEquReplaceRecord")
    suspend fun fetchReplaceList(@QueryMap params: MutableMap<String, Any>):Result<Result.Warp<Equ.Replace>>


    /**
     * 装备申请
     */
    @POST("/api/v1/equipmentReplacement/addEquReplaceRecord")
    suspend fun applyReplace(@Body params: MutableMap<String, Any>):Result<String>


    /**
     *  装备报修列表
     */
    @GET("/business/equ/maintenance/list")
    suspend fun fetchRepairList(@QueryMap params: MutableMap<String, Any>):Result<Result.Warp<Equ.Repair>>


    /**
     * 装备报修
     */
    @POST("/business/equ/maintenance/add")
    suspend fun applyRepair(@Body params: MutableMap<String, Any>):Result<String>

    /**
     *  装备提出列表
     */
    @GET("/business/equ/deposit/list")
    suspend fun fetchDepositList(@QueryMap params: MutableMap<String, Any>):Result<Result.Warp<Equ.Deposit>>

    /**
     * 装备提出
     */
    @POST("/business/equ/deposit/accept")
    suspend fun requestDeposit(@Body params: MutableMap<String, Any>):Result<String>


    /**
     *  交易信息列表
     */
    @POST("/api/v1/trading/getTradingList")
    suspend fun getTradingList(@Body params: MutableMap<String, Any>):Result<Result.Warp<Trade>>


    /**
     * 新增交易
     */
    @POST("/api/v1/trading/addTrading")
    suspend fun addTrading(@Body params: MutableMap<String, Any>):Result<String>


    /**
     * 交易信息详情
     */
    @POST("/api/v1/trading/getTradingDetails")
    suspend fun getTradingDetails(@Body params: MutableMap<String, Any>): Result<Trade>


    /**
     * 作废交易
     */
    @PUT("/api/v1/trading/invalidTrading")
    suspend fun invalidTrading(@Body params: MutableMap<String, Any>): Result<String>


    /**
     *  获取某段时间的客户整体余额排名
     */
    @POST("/api/v1/achievement/getNewTotalBalanceRanking")
    suspend fun getNewTotalBalanceRanking(@Body params: MutableMap<String, Any>):Result<List<Rank>>


    /**
     *  报修详情
     */
    @GET("/business/equ/maintenance/detail")
    suspend fun fetchRepair(@Query("id") id:Long):Result<Equ.Repair>


    /**
     *  提出详情
     */
    @GET("/business/equ/deposit/detail")
    suspend fun fetchDeposit(@Query("id") id:Long):Result<Equ.Deposit>

    /**
     *  申请详情
     */
    @GET("/api/v1/equipmentReplacement/queryReplaceDetails")
    suspend fun fetchReplace(@Query("id") id:Long):Result<Equ.Replace>

    /**
     *  审核详情
     */
    @GET("/api/v1/equPayCostAudit/queryDetails")
    suspend fun fetchAudit(@Query("id") id:Long):Result<Equ.Audit>


    /**
     *   审核列表
     */
    @GET("/api/v1/equPayCostAudit/list")
    suspend fun fetchAuditList(@QueryMap params: MutableMap<String, Any>):Result<Result.Warp<Equ.Audit>>


    /**
     * 文件下载
     */
    @Streaming
    @GET
    suspend fun downloadFile(@Url url:String):Response<ResponseBody>


    /**
     * 审核报修
     */
    @POST("/business/equ/maintenance/submitOrUpdateStatus")
    suspend fun auditRepair(@Body params: MutableMap<String, Any>):Result<String>

    /**
     * 审核申请
     */
    @POST("/api/v1/equipmentReplacement/updateStatus")
    suspend fun auditReplace(@Body params: MutableMap<String, Any>):Result<String>

}
