/*
 * Lombok @Data result of a common-words import, holding success and failure counts, the failed
 * rows, table headings and two string fields.
 */
package com.quanovio.data.manage.api.bo;

import lombok.Data;

import java.util.List;

@Data
public class CommonWordsImportRsp {

    private int successNums;

    private int failNums;

    private List<CommonWordsImportBO> failList;

    private List<TableHeadInfo> titleList;

    private String jsonString;

    private String titleString;

}
