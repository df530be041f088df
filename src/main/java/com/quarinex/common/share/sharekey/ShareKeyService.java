package com.quarinex.common.share.sharekey;

/** The share key request under the name the official-account pages use; see {@link ShareKeyApi}. */
public class ShareKeyService extends ShareKeyApi {
}
