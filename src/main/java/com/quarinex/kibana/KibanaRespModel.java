package com.quarinex.kibana;

import java.io.Serializable;

/**
 * Answer of the log service's collect endpoints. Reports are fire and forget, so the answer is
 * not read; a failed report is turned into an empty model.
 */
public class KibanaRespModel implements Serializable {
}
