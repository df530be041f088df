/*
 * Declares a ParcelableModel type with no fields or methods of its own.
 */
package com.daldenia.app.home.events;

import bean.ParcelableModel;

public class PopWindowDismissEvent implements ParcelableModel {


}
