/*
 * Holds one task's code, name, status and cron expression with its table and database; Lombok
 * @Data generates the accessors.
 */
package com.quanovio.data.api.bo;

import lombok.Data;

import java.io.Serializable;

@Data
public class CleanJobBo implements Serializable {
	private static final long serialVersionUID = 8012793808764808114L;
	Long taskCode;
    String taskName;
    String tableName;
    String databaseCode;
	Long databaseUnid;
	String crontabExpression;
	String taskStatus;
}
