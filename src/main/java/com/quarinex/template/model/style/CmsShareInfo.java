package com.quarinex.template.model.style;

/**
 * Share settings of a CMS page ("shareInfo" of the page data): the picture a mini-program share
 * card shows.
 */
public class CmsShareInfo {

    public String miniProgramImgUrl;
}
