/*
 * Empty interface with no members, carrying only a version annotation.
 */
package xo;

import app.arrays.SinceVersion;

@SinceVersion(version = "1.1")
public interface Marker {}
