package com.velderio.ssp.ad.bean;

/**
 * An item of content (page or video) that the content listeners report on.
 */
public class SSPContentItem {
}
