/*
 * Plain holder for share content: title, text content, link URL, image URL and an extra data
 * string. Each field is set and read through its own accessor with no checks, so any of them may
 * be null.
 */
package com.velderio.ssp.base.bean;

public class ShareData {
    private String content;
    private String data;
    private String imgUrl;
    private String title;
    private String url;

    public String getContent() {
        return content;
    }

    public String getData() {
        return data;
    }

    public String getImgUrl() {
        return imgUrl;
    }

    public String getTitle() {
        return title;
    }

    public String getUrl() {
        return url;
    }

    public void setContent(String content) {
        this.content = content;
    }

    public void setData(String data) {
        this.data = data;
    }

    public void setImgUrl(String imgUrl) {
        this.imgUrl = imgUrl;
    }

    public void setTitle(String title) {
        this.title = title;
    }

    public void setUrl(String url) {
        this.url = url;
    }
}
