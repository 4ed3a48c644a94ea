/*
 * Exposes three POST endpoints under /material that hand their input to MaterialSearchService. The
 * two search endpoints take a JSON request body and return whatever the service returns. The
 * import endpoint reads an uploaded multipart part and writes the service's RspBO to the servlet
 * response as JSON itself. A null body or a non-multipart upload gets an RspBO with code -9999 and
 * a message, and the service is not called. Only searchEngine turns exceptions into a response.
 */
package com.quanovio.data.searchengine.controller;

import com.alibaba.fastjson.JSONObject;
import com.quanovio.data.searchengine.bo.MaterialSearchReqBO;
import com.quanovio.data.searchengine.bo.MaterialSearchUccautReqBO;
import com.quanovio.data.searchengine.bo.RspBO;
import com.quanovio.data.searchengine.service.MaterialSearchService;

import java.io.IOException;
import java.io.PrintWriter;

import javax.servlet.http.HttpServletRequest;
import javax.servlet.http.HttpServletResponse;

import org.springframework.beans.factory.annotation.Autowired;
import org.springframework.web.bind.annotation.RequestBody;
import org.springframework.web.bind.annotation.RequestMapping;
import org.springframework.web.bind.annotation.RequestMethod;
import org.springframework.web.bind.annotation.RestController;
import org.springframework.web.multipart.MultipartFile;
import org.springframework.web.multipart.MultipartHttpServletRequest;
import org.springframework.web.util.WebUtils;

/**
 * @description: 物料检索
 */
@RestController
@RequestMapping("/material")
public class MaterialSearchController {

    /**
     * Performs the searches and the word import; every endpoint here delegates to it.
     */
    @Autowired
    private MaterialSearchService materialSearchService;

    /**
     * Any exception from the service is caught, its stack trace printed, and a -9999 RspBO
     * returned, so a failed search still answers with a body instead of propagating.
     */
    @RequestMapping(value = "/searchEngine", method = RequestMethod.POST)
    public Object searchEngine(@RequestBody MaterialSearchReqBO materialSearchReqBO) {
        try {
            if (materialSearchReqBO != null) {
                return materialSearchService.searchEngine(materialSearchReqBO);
            }
            return new RspBO("-9999", "入参为空，查询失败！");
        } catch (Exception e) {
            e.printStackTrace();
            return new RspBO("-9999", "查询失败！");
        }
    }

    /**
     * 物料检索（uccaut）
     */
    @RequestMapping(value = "/searchUccaut", method = RequestMethod.POST)
    public Object searchUccaut(@RequestBody MaterialSearchUccautReqBO reqBO) {
        // There is no try/catch here, so exceptions from the service reach Spring's own error
        // handling rather than becoming a -9999 RspBO.
        if (reqBO != null) {
            return materialSearchService.materialSearchUccaut(reqBO);
        }
        return new RspBO("-9999", "入参为空，查询失败！");
    }

    /**
     * 导入物料词
     */
    @RequestMapping(value = "/importMaterialWords", method = RequestMethod.POST)
    public void importEvaluationWords(HttpServletRequest request, HttpServletResponse response) throws IOException {
        RspBO result = null;
        response.setContentType("application/json;charset=utf-8");

        // The content type and charset are set before getWriter is called, because the writer's
        // encoding is fixed once the writer has been obtained.
        PrintWriter printWriter = response.getWriter();
        String contentType = request.getContentType();
        // Matching is by lowercased prefix, so a header like "Multipart/Form-Data; boundary=x"
        // becomes "multipart/form-data; boundary=x" and is accepted.
        if (contentType != null && contentType.toLowerCase().startsWith("multipart/")) {
            // Unwraps any request wrappers to reach the multipart request; the upload is read from
            // the part named "file".
            MultipartHttpServletRequest multipartRequest = WebUtils.getNativeRequest(request, MultipartHttpServletRequest.class);
            MultipartFile multpartFile = multipartRequest.getFile("file");
            result = materialSearchService.importMaterialWords(multpartFile);
        } else {
            result = new RspBO();
            result.setCode("-9999");
            result.setMessage("上传失败，请上传正确格式的.xlsx或.xls文件");
        }
        // The method returns void, so this JSON, written with fastjson, is the entire response
        // body.
        printWriter.write(JSONObject.toJSONString(result));
        printWriter.flush();
    }

}
