/*
 * Maps each outcome the client may report to a message and a numeric code; there is no logic here,
 * only constants that other code reads through msg and code. SUCCESS is the only entry with code
 * 0, so a zero code can stand for success.
 */
package com.gardaza.manager.provider.http

/**
 * Codes are not unique: 1002 is shared by FILE_EMPTY, TOKEN_NULL and USER_PASSWORD_WRONG, 1001 by
 * PARAMS_ERROR and USER_INVALID, and 4000 by both customer entries. A lookup that goes from a
 * numeric code back to an entry therefore cannot tell these apart, and the result depends on
 * declaration order.
 */
enum class ErrorCode(val msg:String,val code:Int) {
    /**
     * 正常
     */
    SUCCESS("操作成功",0),

    /**
     * 未知错误
     */
    UNKNOWN("未知错误",29),

    /**
     * This entry is declared before UNKNOWN1 even though its code, 31, is higher than UNKNOWN1's
     * 30. Ordinal follows declaration order, not code, so the two should not be used
     * interchangeably.
     */
    DATA_ERROR("数据重复！",31),
    /**
     * 未知错误
     */
    UNKNOWN1("未知错误",30),

    /**
     * 参数错误
     */
    PARAMS_ERROR("参数传入错误",1001),

    /**
     * 文件为空错误
     */
    FILE_EMPTY("文件为空",1002),

    /**
     * token为空错误
     */
    TOKEN_NULL("TOKEN值为空",1002),

    /**
     * 授权验证错误
     */
    AUTH_ERROR("授权失败",1004),

    /**
     * 注册验证码错误
     */
    REGISTER_CODE_ERROR("验证码错误",2002),

    /**
     * 发送验证码失败
     */
    SMS_SEND_ERROR("发送验证码失败",2010),

    /**
     * 用户未登录错误
     */
    USERSTATUS_ERROR_NULL("用户未登录",2011),

    /**
     * 用户信息为空错误
     */
    USERSTATUS_ERROR_BLANK("无法获取到用户信息",2012),

    /**
     * 用户名或者密码错误
     */
    USERPWD_ERROR("用户名或者密码错误",2013),

    /**
     * 用户名或者密码错误
     */
    USERORPWD_ERROR("用户名或密码错误",2014),

    /**
     * 用户不存在
     */
    USERSTATUS_NOTEXIST("用户不存在",2015),

    /**
     * 用户没有权限访问
     */
    USER_NO_PERMISSION_TO_ACCESS("用户没有权限访问",2017),

    /**
     * token失效错误
     */
    USERSTATUS_TOKENEXPIRE("TOKEN超时",2018),

    /**
     * 用户异常
     */
    USER_ABNORMAL("帐号异常",2022),

    /**
     * 账号被锁定，请联系客服
     */
    USERSTATUS_BLOCK("账号被锁定，请联系客服",2025),

    /**
     * 用户已存在
     */
    USER_IS_EXIST("用户已存在",2027),

    /**
     * 服务器繁忙
     */
    SERVER_ERROR("服务器繁忙",9001),

    /**
     * access token error
     */
    ACCESS_TOKEN_ERROR("access token error",9000),

    /**
     * 操作未发生影响
     */
    SQL_ERROR("操作未发生影响", 3000),

    /**
     * 返回数据值为空
     */
    DATA_NULL("返回数据值为空", 3001),

    /**
     * 用户不存在
     */
    USER_NOT_EXIST("用户不存在",1000),

    /**
     * 用户无效
     */
    USER_INVALID("用户无效",1001),

    /**
     * 用户账户或者密码错误
     */
    USER_PASSWORD_WRONG("用户账户或者密码错误",1002),

    /**
     * 短信业务不存在
     */
    SMS_BUSINESS_NOT_EXISTS("短信业务不存在",1003),

    /**
     * 用户账户异常
     */
    USER_FINANCE_EXCEPTION("用户账户异常",1006),

    /**
     * 请60s后再发送新的验证码
     */
    PLEASE_SEND_NEW_VERIFICATION_CODE_60_SECONDS("请60s后再发送新的验证码",1008),

    /**
     * 客户信息已存在,请误重复操作
     */
    CUSTOMER_INFORMATION_ALREADY_EXISTS("客户信息已存在,请误重复操作", 4000),


    /**
     * 客户信息已认证，无法修改
     */
    CUSTOMER_INFORMATION_CAN_NOT_EDIT("客户信息已认证，无法修改",4000),

    /**
     * 交易信息不存在
     */
    TRANSACTION_INFORMATION_DOES_NOT_EXIST("交易信息不存在",5000),


    /**
     * 已作废，无需重复作废
     */
    VOIDED_NO_NEED_TO_REPEATEDLY("已作废，无需重复作废",5001),

    /**
     * 请选择时间区间
     */
    PLEASE_SELECT_TIME_INTERVAL("请选择时间区间",5002),
}
