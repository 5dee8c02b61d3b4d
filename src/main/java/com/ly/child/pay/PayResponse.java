/*
 * Carries the outcome of one payment back to the caller: a result code, an error code with a
 * user-facing message, the order number, raw SDK feedback and a map of extra values. The named
 * setters pair a PayDef constant with a fixed Chinese message. Result setters and error setters
 * both write errorMsg, so whichever is called last decides the message shown.
 */
package com.ly.child.pay;

import java.util.HashMap;

public class PayResponse
{
	protected int result; // 结果代码 0:成功；1失败 2取消
	protected int errorCode; // 失败代码
	protected String errorMsg; // 失败描述
	protected String orderNum; // 支付单号
	protected String sdkCode; // sdk反馈code
	protected String sdkMsg; // sdk反馈msg
	protected HashMap<String, String> extraParams; // 附加参数

	/**
	 * Starts as a failure with the default error code, so a response returned without any result
	 * setter reports failure; the strings start empty and the extra map is created here.
	 */
	public PayResponse()
	{
		result = PayDef.PAY_RESULT_FAIL;
		errorCode = PayDef.PAY_ERRORCODE_Default;
		errorMsg = "";
		orderNum = "";

		sdkCode = "";
		sdkMsg = "";
		extraParams = new HashMap<String, String>();
	}

	public int getResult()
	{
		return result;
	}

	public void setResult(int result)
	{
		this.result = result;
	}

	public int getErrorCode()
	{
		return errorCode;
	}

	public void setErrorCode(int errorCode)
	{
		this.errorCode = errorCode;
	}

	public String getErrorMsg()
	{
		return errorMsg;
	}

	public void setErrorMsg(String errorMsg)
	{
		this.errorMsg = errorMsg;
	}

	public String getOrderNum()
	{
		return orderNum;
	}

	public void setOrderNum(String orderNum)
	{
		this.orderNum = orderNum;
	}

	/**
	 * Returns the live map rather than a copy, so callers add extra values straight into it.
	 */
	public HashMap<String, String> getExtraParams()
	{
		return extraParams;
	}

	/**
	 * Changes only result and errorMsg; an errorCode set earlier stays in place.
	 */
	public void setResultSuccess()
	{
		result = PayDef.PAY_RESULT_SUCCESS;
		errorMsg = "支付成功！";
	}

	/**
	 * Overwrites errorMsg, so call this before an error setter such as setError_Frequent to keep
	 * the specific message; in the other order only the generic failure text remains.
	 */
	public void setResultFail()
	{
		result = PayDef.PAY_RESULT_FAIL;
		errorMsg = "支付失败！";
	}

	public void setResultCancel()
	{
		result = PayDef.PAY_RESULT_CANCEL;
		errorMsg = "支付取消！";
	}

	/**
	 * Error setters change errorCode and errorMsg but never result, so a failure still needs its
	 * result set separately unless it relies on the FAIL default from the constructor.
	 */
	public void setError_Default()
	{
		errorCode = PayDef.PAY_ERRORCODE_Default;
		errorMsg = "支付失败！";
	}

	public void setError_NoPay()
	{
		errorCode = PayDef.PAY_ERRORCODE_NoPay;
		errorMsg = "支付失败，暂无可用计费方式，请稍后再试！";
	}

	public void setError_Initing()
	{
		errorCode = PayDef.PAY_ERRORCODE_Initing;
		errorMsg = "支付正在初始化，请稍后再试！";
	}

	public void setError_InitFail()
	{
		errorCode = PayDef.PAY_ERRORCODE_InitFail;
		errorMsg = "支付初始化失败，请稍后再试！";
	}

	public void setError_IsAirMode()
	{
		errorCode = PayDef.PAY_ERRORCODE_IsAirMode;
		errorMsg = "抱歉！飞行模式下无法支付！";
	}

	public void setError_PayCodeError()
	{
		errorCode = PayDef.PAY_ERRORCODE_PayCodeError;
		errorMsg = "计费信息获取错误，请选择其他礼包！";
	}

	public void setError_SellFinish()
	{
		errorCode = PayDef.PAY_ERRORCODE_SellFinish;
		errorMsg = "此价格的礼包已经卖完！请选择其他礼包！";
	}

	public void setError_Frequent()
	{
		errorCode = PayDef.PAY_ERRORCODE_Frequent;
		errorMsg = "抱歉！您的支付太频繁！";
	}
	
	public void setError_OrderNumFail()
	{
		errorCode = PayDef.PAY_ERRORCODE_OrderNumFail;
		errorMsg = "支付失败，下单失败！";
	}

	public void setError_OrderNumTimeout()
	{
		errorCode = PayDef.PAY_ERRORCODE_OrderNumTimeout;
		errorMsg = "支付失败，下单超时！";
	}

	public void setError_OrderNumNetError()
	{
		errorCode = PayDef.PAY_ERRORCODE_OrderNumNetError;
		errorMsg = "支付失败，请检查网络连接！";
	}
	
	public void setError_OrderNumFail_ParamError()
	{
		errorCode = PayDef.PAY_ERRORCODE_OrderNumFail_ParamError;
		errorMsg = "支付失败，下单参数错误！";
	}
	
	public void setError_OrderNumFail_UpdateVersion()
	{
		errorCode = PayDef.PAY_ERRORCODE_OrderNumFail_UpdateVersion;
		errorMsg = "支付失败，请更新到最新版本！";
	}
	
	public void setError_ReachDayLimit()
	{
		errorCode = PayDef.PAY_ERRORCODE_ReachDayLimit;
		errorMsg = "支付失败，已达到当日限额！";
	}
	
	public void setError_ReachMonthLimit()
	{
		errorCode = PayDef.PAY_ERRORCODE_ReachMonthLimit;
		errorMsg = "支付失败，已达到当月限额！";
	}

	public void setError_SDKInitFail()
	{
		errorCode = PayDef.PAY_ERRORCODE_SDKInitFail;
		errorMsg = "支付组件初始化失败，请稍后再试！！";
	}

	public void setError_SDKPayFail()
	{
		errorCode = PayDef.PAY_ERRORCODE_SDKPayFail;
		errorMsg = "支付请求失败！";
	}

	public void setError_SDKPayError()
	{
		errorCode = PayDef.PAY_ERRORCODE_SDKPayError;
		errorMsg = "支付失败，请稍后再试！";
	}

	public void setError_SDKPayTimeout()
	{
		errorCode = PayDef.PAY_ERRORCODE_SDKPayTimeout;
		errorMsg = "支付超时，请稍后再试！";
	}


	public String getSdkCode()
	{
		return sdkCode;
	}

	public void setSdkCode(String sdkCode)
	{
		this.sdkCode = sdkCode;
	}
	
	/**
	 * Stores the number as text, for example 6 becomes "6", so getSdkCode always returns a string.
	 */
	public void setSdkCode(int sdkCode)
	{
		this.sdkCode = String.valueOf(sdkCode);
	}

	public String getSdkMsg()
	{
		return sdkMsg;
	}

	public void setSdkMsg(String sdkMsg)
	{
		this.sdkMsg = sdkMsg;
	}
}
