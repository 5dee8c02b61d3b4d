/*
 * Holds the shared integer and string constants that the payment classes use for carrier, error,
 * result, program-type and payment-channel values. PayResponse reads the error and result
 * constants in its setters, so changing a value here changes what every response reports.
 */
package com.ly.child.pay;

public class PayDef {
	public static final int PAY_OPERATOR_UNKNOW = 0; // 未知运营商
	public static final int PAY_OPERATOR_CMCC = 1; // 移动
	public static final int PAY_OPERATOR_UNICOM = 2; // 联通
	public static final int PAY_OPERATOR_TELECOM = 3; // 电信
	
	/**
	 * Error codes are grouped by hundreds: 1xx are checks before paying, 2xx are order placement,
	 * 3xx are day and month limits, and 4xx are the payment SDK. The default code 0 has the same
	 * value as PAY_RESULT_SUCCESS but lives in a different field, so an errorCode of 0 does not
	 * mean success.
	 */
	public static final int PAY_ERRORCODE_Default = 0; // 默认错误
	public static final int PAY_ERRORCODE_NoPay = 101; // 暂无可用计费方式
	public static final int PAY_ERRORCODE_Initing = 102; // 支付正在初始化，请稍后再试！
	public static final int PAY_ERRORCODE_InitFail = 103; // 支付初始化失败，请稍后再试！
	public static final int PAY_ERRORCODE_IsAirMode = 104; // 抱歉！飞行模式下无法支付！
	public static final int PAY_ERRORCODE_PayCodeError = 105; // 计费信息获取错误，请选择其他礼包！
	public static final int PAY_ERRORCODE_SellFinish = 106; // 此价格的礼包已经卖完！请选择其他礼包！
	public static final int PAY_ERRORCODE_Frequent = 107;  // 抱歉！您的支付太频繁！
	public static final int PAY_ERRORCODE_AgainPayOrderNumError = 108; // 再次支付请求失败
	
    public static final int PAY_ERRORCODE_OrderNumFail = 200; // 支付失败，下单失败！
    public static final int PAY_ERRORCODE_OrderNumTimeout = 201; // 支付失败，下单超时！
    public static final int PAY_ERRORCODE_OrderNumNetError = 202; // 支付失败，请检查网络连接！
    public static final int PAY_ERRORCODE_OrderNumFail_ParamError = 203; // 支付失败，下单参数错误！
    public static final int PAY_ERRORCODE_OrderNumFail_UpdateVersion = 204; // 支付失败，请更新到最新版本！
    
    public static final int PAY_ERRORCODE_ReachDayLimit = 300; // 支付失败，已达到当日限额！
    public static final int PAY_ERRORCODE_ReachMonthLimit = 301; // 支付失败，已达到当月限额！
    
	public static final int PAY_ERRORCODE_SDKInitFail = 400; // 支付组件初始化失败，请稍后再试！！
    public static final int PAY_ERRORCODE_SDKPayFail = 401; // 支付请求失败！
    public static final int PAY_ERRORCODE_SDKPayError = 402; // 支付失败，请稍后再试！
    public static final int PAY_ERRORCODE_SDKPayTimeout = 403; // 支付超时，请稍后再试！

    /**
     * Result codes run from 0 to 3. PayOrderStatus documents -1 for an unfinished order, which has
     * no constant here, and PayResponse has no setter for WAITLAST.
     */
    public static final int PAY_RESULT_SUCCESS = 0; // 成功
    public static final int PAY_RESULT_FAIL = 1; // 失败
    public static final int PAY_RESULT_CANCEL = 2; // 取消
    public static final int PAY_RESULT_WAITLAST = 3; // 等待最终结果

    /**
     * Program types start at -1 for other, so an int field left at its default of 0 reads as Self
     * rather than as unknown.
     */
    public static final int PAY_Attribute_Other = -1; // 其他
    public static final int PAY_Attribute_Self = 0; // 自有程序
	public static final int PAY_Attribute_Operator = 1; // 运营商程序
    public static final int PAY_Attribute_Market = 2; // 市场程序

	public static final String PAY_TYPE_NOFEE = ""; // 不计费
	public static final String PAY_TYPE_Free = "free"; // 全免
	public static final String PAY_TYPE_MM = "mm"; // 移动MM
	public static final String PAY_TYPE_Migu = "migu"; // 咪咕
	public static final String PAY_TYPE_Xiaowo = "wo"; // 沃商店
	public static final String PAY_TYPE_Egame = "egame"; // 电信爱游戏
	public static final String PAY_TYPE_AliPay = "zfb"; // 支付宝
	public static final String PAY_TYPE_WXPay = "wx"; // 微信支付
}
