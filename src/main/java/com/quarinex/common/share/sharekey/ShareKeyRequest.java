package com.quarinex.common.share.sharekey;

/** The share key request under the name the live pages use; see {@link ShareKeyApi}. */
public class ShareKeyRequest extends ShareKeyApi {
}
