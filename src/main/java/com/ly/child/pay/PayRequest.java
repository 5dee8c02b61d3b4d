/*
 * Wraps a parameter map into a payment request whose named getters and setters all read and write
 * entries through a single lock on that map. Only the id is copied into a field at construction,
 * and getPriceInt turns the yuan price string into cents.
 */
package com.ly.child.pay;

import com.ly.core.base.BaseMapParam;

import java.util.HashMap;

/**
 * 支付请求实体
 *
 */
public class PayRequest {
	private BaseMapParam mParams;

	/**
	 * Read once from "id" with default 0; a later setValue("id", ...) does not change it.
	 */
	private int mId;
	
	public PayRequest(HashMap<String, Object> param) {
		mParams = new BaseMapParam(param);

		mId = getValueInt("id", 0);
	}

	public int getId() {
		return mId;
	}

	/**
	 * A null key is silently dropped, and every setter, including setCount, stores its value as a
	 * string.
	 */
	public void setValue(String key, String value) {
		if (null == key) {
			return;
		}

		synchronized (mParams) {
			mParams.putObject(key, value);
		}
	}

	public String getValue(String key) {
		synchronized (mParams) {
			return mParams.getString(key, "");
		}
	}

	public int getValueInt(String key, int defValue) {
		synchronized (mParams) {
			return mParams.getInt(key, defValue);
		}
	}

	public String getOrderNum() {
		return getValue("orderNum");
	}

	public void setOrderNum(String orderNum) {
		setValue("orderNum", orderNum);
	}

	public String getProductId() {
		return getValue("productId");
	}

	public void setProductId(String productId) {
		setValue("productId", productId);
	}

	public String getProductName() {
		return getValue("productName");
	}

	public void setProductName(String productName) {
		setValue("productName", productName);
	}

	public String getProductDesc() {
		return getValue("productDesc");
	}

	public void setProductDesc(String productDesc) {
		setValue("productDesc", productDesc);
	}

	public String getPrice() {
		return getValue("price");
	}
	
	/**
	 * 金额，单位为元，形如：1 或 1.5 或 2.34
	 * <p>例如：1元传入字符串1，55分钱则传入字符串0.55；要求最多精确到分
	 */
	public void setPrice(String price) {
		setValue("price", price);
	}

	/**
	 * 获取价格，精确到分，单位分
	 * */
	public int getPriceInt(){
		// Worked examples: "5" gives 500, "1.5" gives 150, "2.34" gives 234, and "1.239" gives 123
		// because digits after the second decimal are ignored. A string starting with "." or of
		// length zero falls through to 0, and a non-numeric part throws, is printed and also
		// yields 0.
		try {
			String price = getPrice();

			int index = price.indexOf(".");
			if(index < 0 && price.length() > 0){
				return Integer.parseInt(price) * 100;
			}
			if(index > 0){
				int yuan = Integer.parseInt(price.substring(0, index));
				int jiao = price.length() > index+1 ? Integer.parseInt(price.substring(index+1, index+2)) : 0;
				int fen = price.length() > index+2 ? Integer.parseInt(price.substring(index+2, index+3)) : 0;

				return yuan*100 + jiao*10 + fen;
			}
		}catch (Throwable t){
			t.printStackTrace();
		}

		return 0;
	}


	public int getCount() {
		return getValueInt("count", 1);
	}

	public void setCount(int count) {
		setValue("count", String.valueOf(count));
	}

	public String getUserCallbackUrl() {
		return getValue("userCallbackUrl");
	}

	public void setUserCallbackUrl(String userCallbackUrl) {
		setValue("userCallbackUrl", userCallbackUrl);
	}

	public String getUserData() {
		return getValue("userData");
	}

	public void setUserData(String userData) {
		setValue("userData", userData);
	}
}
