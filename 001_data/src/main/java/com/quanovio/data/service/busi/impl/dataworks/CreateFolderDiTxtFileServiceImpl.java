/*
 * Produces the JSON for one data-integration node that copies a table between two odps data
 * sources. It has a Reader step on swapTableName in the configured source datasource, a Writer
 * step on tableName in the configured target datasource, and a Processor step with empty node,
 * edge and group lists. Both data steps receive the same column list from
 * DataworksUtil.columnToJson and the same dt partition text. The single hop connects Reader to
 * Writer and leaves the Processor out.
 */
package com.quanovio.data.service.busi.impl.dataworks;

import com.quanovio.data.dataworks.bo.CreateImportFileReqBO;
import com.quanovio.data.dataworks.service.CreateFolderDiTxtFileService;

import org.apache.dubbo.config.annotation.Service;
import org.slf4j.Logger;
import org.slf4j.LoggerFactory;
import org.springframework.beans.factory.annotation.Value;

@Service(version = "1.0.0", group = "data-governance-service", interfaceClass = CreateFolderDiTxtFileService.class)
public class CreateFolderDiTxtFileServiceImpl implements CreateFolderDiTxtFileService {
    private static final Logger log= LoggerFactory.getLogger(CreateFolderDiTxtFileServiceImpl.class);

    /**
     * The source and target data source names are read from configuration properties and inserted
     * verbatim into the reader and writer steps.
     */
    @Value("${dataworks.source.datasource}")
    private  String sourceDatasource;

    @Value("${dataworks.tag.datasource}")
    private  String tagDatasource;

    @Override
    public String createFolderDiTxt(CreateImportFileReqBO importFileReqBO) {
        StringBuffer json= new StringBuffer();
       // columnToJson is called twice on the same column object, once for each step, and its
       // output sits directly between the column brackets. The reader's partition is a one-element
       // array while the writer's is a single string, and only the writer sets truncate to true.
       // The ${bdp.system.bizdate} placeholder is kept as literal text in the output.
       json.append("{\n" +
               "\"extend\":{\n" +
               "        \"mode\":\"wizard\",\n" +
               "        \"resourceGroup\":\"group_190857053002656\"\n" +
               "    },\n" +
               "    \"transform\":false,\n" +
               "    \"type\":\"job\",\n" +
               "    \"steps\":[\n" +
               "        {\n" +
               "            \"stepType\":\"odps\",\n" +
               "            \"copies\":1,\n" +
               "            \"parameter\":{\n" +
               "                \"partition\":[\n" +
               "                    \"dt=${bdp.system.bizdate}\"\n" +
               "                ],\n" +
               "                \"datasource\":\""+sourceDatasource+"\",\n" +
               "                \"column\":[\n" +
               DataworksUtil.columnToJson(importFileReqBO.getColumnBo())+
               "                ],\n" +
               "                \"emptyAsNull\":false,\n" +
               "                \"table\":\""+importFileReqBO.getSwapTableName()+"\"\n" +
               "            },\n" +
               "            \"name\":\"Reader\",\n" +
               "            \"gui\":{\n" +
               "                \"x\":100,\n" +
               "                \"y\":100\n" +
               "            },\n" +
               "            \"category\":\"reader\"\n" +
               "        },\n" +
               "        {\n" +
               "            \"stepType\":\"odps\",\n" +
               "            \"copies\":1,\n" +
               "            \"parameter\":{\n" +
               "                \"partition\":\"dt=${bdp.system.bizdate}\",\n" +
               "                \"truncate\":true,\n" +
               "                \"datasource\":\""+tagDatasource+"\",\n" +
               "                \"column\":[\n" +
               DataworksUtil.columnToJson(importFileReqBO.getColumnBo())+
               "                ],\n" +
               "                \"emptyAsNull\":false,\n" +
               "                \"table\":\"" + importFileReqBO.getTableName()+"\"\n" +
               "            },\n" +
               "            \"name\":\"Writer\",\n" +
               "            \"gui\":{\n" +
               "                \"x\":100,\n" +
               "                \"y\":200\n" +
               "            },\n" +
               "            \"category\":\"writer\"\n" +
               "        },\n" +
               "        {\n" +
               "            \"copies\":1,\n" +
               "            \"parameter\":{\n" +
               "                \"nodes\":[\n" +
               "\n" +
               "                ],\n" +
               "                \"edges\":[\n" +
               "\n" +
               "                ],\n" +
               "                \"groups\":[\n" +
               "\n" +
               "                ],\n" +
               "                \"version\":\"2.0\"\n" +
               "            },\n" +
               "            \"name\":\"Processor\",\n" +
               "            \"gui\":{\n" +
               "                \"x\":100,\n" +
               "                \"y\":300\n" +
               "            },\n" +
               "            \"category\":\"processor\"\n" +
               "        }\n" +
               "    ],\n" +
               "    \"version\":\"2.0\",\n" +
               "    \"order\":{\n" +
               "        \"hops\":[\n" +
               "            {\n" +
               "                \"from\":\"Reader\",\n" +
               "                \"gui\":{\n" +
               "                    \"sourceAnchor\":1,\n" +
               "                    \"targetAnchor\":0\n" +
               "                },\n" +
               "                \"to\":\"Writer\"\n" +
               "            }\n" +
               "        ]\n" +
               "    },\n" +
               "    \"setting\":{\n" +
               "        \"errorLimit\":{\n" +
               "            \"record\":\"0\"\n" +
               "        },\n" +
               "        \"speed\":{\n" +
               "            \"throttle\":true,\n" +
               "            \"concurrent\":1,\n" +
               "            \"mbps\":\"10\"\n" +
               "        }\n" +
               "    }\n" +
               "}");
        // Apart from the column object, the only request values read are the two table names;
        // everything else in the result is fixed.
        return json.toString();
    }



}
