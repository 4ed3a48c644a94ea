/*
 * Request object holding a single private product name string.
 */
package com.quanovio.data.intelligent.api.bo;

public class ProductInfoReqBO{

	private String pName;
}
