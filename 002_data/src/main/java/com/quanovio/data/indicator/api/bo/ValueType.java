/*
 * Eight value categories; their ordinals follow declaration order, from STRING to KEYWORD.
 */
package com.quanovio.data.indicator.api.bo;

public enum ValueType {
  STRING,
  NUMERIC,
  DATE,
  BOOLEAN,
  IDENTIFIER,
  FRAGMENT,
  SNIPPET,
  KEYWORD
}
