/*
 * Bundles a short name, two response envelopes with different payload types, a picture entry and a
 * share key in public fields.
 */
package com.daldenia.app.poster.ui.model;

import bean.ParcelableModel;

import java.io.Serializable;

public class PosterZipRequestResult implements Serializable, ParcelableModel {
    public String shortName;
    public DecorationDataEntity<ParamsTypeInfo> entity;
    public DecorationDataEntity<CmsPoster> cmsEntity;
    public BBSSharePicEntry picEntity;
    public String shareKey;
}
