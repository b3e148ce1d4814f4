// Stand-in for the host program's streamed model type: a marker, as the bundle calls none of its members.
package com.ur.monitor;

public interface StreamedModel {
}
