package com.quarinex.template.view;

/**
 * The size class a CMS view asks for when it has an image displayed
 * ({@link CmsViewListener#onCmsViewDisplayImage}). The app's displayers ignore it, so no size is
 * named here.
 */
public enum ImageSizeType {
}
