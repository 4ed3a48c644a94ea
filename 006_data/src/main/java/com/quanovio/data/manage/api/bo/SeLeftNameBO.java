/*
 * Serializable pair of a left-side name and its id, both held as strings.
 */
package com.quanovio.data.manage.api.bo;

import lombok.Data;

import java.io.Serializable;

@Data
public class SeLeftNameBO implements Serializable {
	/**
	 * 左侧名称
	 */
	private String leftName;
	/**
	 * 左侧名称id
	 */
	private String leftId;
}
