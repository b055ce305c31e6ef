/*
 * Four private fields with getters and no setters or constructor, so nothing in this class assigns
 * them, and an unset field reads as null.
 */
package com.dalmevio.tangshan.model.vo.house_detail;

import java.util.List;

/**
 * 房源公示:房源管家与发布机构的证件图片,合同文本与服务标准(PDF 地址)
 */
public class PubliclyVO {
    /**
     * Each getter returns the list object itself, so a caller that changes it changes the stored
     * list.
     */
    private List<String> houseUserImg;
    private List<String> houseOrgImg;
    private String contractTemplatePdf;
    private String serviceStandardPdf;

    public List<String> getHouseUserImg() {
        return houseUserImg;
    }

    public List<String> getHouseOrgImg() {
        return houseOrgImg;
    }

    public String getContractTemplatePdf() {
        return contractTemplatePdf;
    }

    public String getServiceStandardPdf() {
        return serviceStandardPdf;
    }
}
