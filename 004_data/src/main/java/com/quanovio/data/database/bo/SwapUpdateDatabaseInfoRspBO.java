/*
 * Update response that is simply a DatabaseInfoBO and adds no fields of its own.
 */
package com.quanovio.data.database.bo;

public class SwapUpdateDatabaseInfoRspBO extends DatabaseInfoBO {



}
