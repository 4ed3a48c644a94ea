/*
 * Accepts an uploaded evaluation-word file at /evalution/importEvaluationWords, hands it to
 * EvaluationService and writes the resulting RspBO as JSON straight to the servlet response
 * instead of returning a value.
 */
package com.quanovio.data.searchengine.controller;

import com.alibaba.fastjson.JSONObject;
import com.quanovio.data.searchengine.bo.RspBO;
import com.quanovio.data.searchengine.service.EvaluationService;

import java.io.IOException;
import java.io.PrintWriter;

import javax.servlet.http.HttpServletRequest;
import javax.servlet.http.HttpServletResponse;

import org.springframework.beans.factory.annotation.Autowired;
import org.springframework.web.bind.annotation.RequestMapping;
import org.springframework.web.bind.annotation.RequestMethod;
import org.springframework.web.bind.annotation.RestController;
import org.springframework.web.multipart.MultipartFile;
import org.springframework.web.multipart.MultipartHttpServletRequest;
import org.springframework.web.util.WebUtils;

@RestController
@RequestMapping("/evalution")
public class EvaluationController {


    @Autowired
    private EvaluationService evaluationService;

    @RequestMapping(value = "/importEvaluationWords",method = RequestMethod.POST)
    public void importEvaluationWords(HttpServletRequest request,HttpServletResponse response) throws IOException {
        RspBO result = null;
        // The content type and charset must be set before getWriter is called, or the writer does
        // not encode in UTF-8.
        response.setContentType("application/json;charset=utf-8");
        PrintWriter printWriter = response.getWriter();
        String contentType = request.getContentType();
        // Only multipart requests are passed on, and the prefix check ignores case.
        if (contentType != null && contentType.toLowerCase().startsWith("multipart/")) {
            MultipartHttpServletRequest multipartRequest =
                    WebUtils.getNativeRequest(request, MultipartHttpServletRequest.class);

            // The part must be named file; getFile gives null when no such part exists, and that
            // value goes to the service unchanged.
            MultipartFile multipartFile = multipartRequest.getFile("file");
            result = evaluationService.importEvaluationWords(multipartFile);
        }else{
            // Any request that is not multipart gets -9999; the file extension named in the
            // message is not checked here.
            result = new RspBO();
            result.setCode("-9999");
            result.setMessage("上传失败，请上传正确格式的.xlsx或.xls文件");
        }
        // fastjson serializes the result, and IOExceptions from writing propagate to the caller.
        printWriter.write(JSONObject.toJSONString(result));
        printWriter.flush();
    }


}
