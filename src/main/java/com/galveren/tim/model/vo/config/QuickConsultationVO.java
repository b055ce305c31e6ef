/*
 * Read-only node of the quick-consultation tree. Its fields have getters but no setters or
 * constructor, and children holds the next level down as nodes of the same type.
 */
package com.galveren.tim.model.vo.config;

import java.io.Serializable;
import java.util.List;

/**
 * 快捷咨询配置:一项按钮或标签,点击后把 sendText 发给经纪人。fatherId 为所属的上一级,
 * children 为下一级
 */
public class QuickConsultationVO implements Serializable {
    private int id;
    /**
     * Boxed, so it can be null, and unboxing a null would throw.
     */
    private Integer fatherId;
    private String buttonText;
    private String sendText;
    private String webEntranceText;
    private String typeNumber;
    /**
     * A nullable Boolean; check it for null before using it in a condition.
     */
    private Boolean fixedLabel;
    private List<QuickConsultationVO> children;

    public int getId() {
        return id;
    }

    public Integer getFatherId() {
        return fatherId;
    }

    public String getButtonText() {
        return buttonText;
    }

    public String getSendText() {
        return sendText;
    }

    public String getWebEntranceText() {
        return webEntranceText;
    }

    public String getTypeNumber() {
        return typeNumber;
    }

    public Boolean getFixedLabel() {
        return fixedLabel;
    }

    public List<QuickConsultationVO> getChildren() {
        return children;
    }
}
