package com.ly.child.pay;

/**
 * status holds PayDef.PAY_RESULT_* values, plus -1 while not finished.
 */
public class PayOrderStatus {
	public String orderNum; // 支付单号id
	
	/**
	 * 支付结果
	 * -1 未完成
	 *  0 成功
	 *  1 失败
	 *  2 取消
	 */
	public int status; 
}
