/*
 * Plain data holder for one product, as listed under a CategoryBean. It carries identity
 * (productId, productName, categoryId), display data (icon URL, description), and technical fields
 * for network type, node type, protocol, data format, third party, secret and additional
 * information. It has no logic beyond getters and setters, so every value is whatever the caller
 * last set.
 */
package com.dravonor.common.bean.response.home;

public class ProductBean {
    private String additionalInformation;
    /**
     * Stored on the product itself, alongside the category that lists it; nothing here checks that
     * the two ids match.
     */
    private String categoryId;
    /**
     * dataFormat and nodeType are ints that read 0 when never set, while the String fields read
     * null.
     */
    private int dataFormat;
    private String description;
    private String netType;
    /**
     * Shares its name with the int field on GatewayBean, but no code shown here copies one into
     * the other.
     */
    private int nodeType;
    private String productIconUrl;
    private String productId;
    private String productName;
    private String productSecret;
    private String protocolType;
    private String thirdParty;

    public String getAdditionalInformation() {
        return additionalInformation;
    }

    public String getCategoryId() {
        return categoryId;
    }

    public int getDataFormat() {
        return dataFormat;
    }

    public String getDescription() {
        return description;
    }

    public String getNetType() {
        return netType;
    }

    public int getNodeType() {
        return nodeType;
    }

    public String getProductIconUrl() {
        return productIconUrl;
    }

    public String getProductId() {
        return productId;
    }

    public String getProductName() {
        return productName;
    }

    public String getProductSecret() {
        return productSecret;
    }

    public String getProtocolType() {
        return protocolType;
    }

    public String getThirdParty() {
        return thirdParty;
    }

    public void setAdditionalInformation(String additionalInformation) {
        this.additionalInformation = additionalInformation;
    }

    public void setCategoryId(String categoryId) {
        this.categoryId = categoryId;
    }

    public void setDataFormat(int dataFormat) {
        this.dataFormat = dataFormat;
    }

    public void setDescription(String description) {
        this.description = description;
    }

    public void setNetType(String netType) {
        this.netType = netType;
    }

    public void setNodeType(int nodeType) {
        this.nodeType = nodeType;
    }

    public void setProductIconUrl(String productIconUrl) {
        this.productIconUrl = productIconUrl;
    }

    public void setProductId(String productId) {
        this.productId = productId;
    }

    public void setProductName(String productName) {
        this.productName = productName;
    }

    public void setProductSecret(String productSecret) {
        this.productSecret = productSecret;
    }

    public void setProtocolType(String protocolType) {
        this.protocolType = protocolType;
    }

    public void setThirdParty(String thirdParty) {
        this.thirdParty = thirdParty;
    }
}
