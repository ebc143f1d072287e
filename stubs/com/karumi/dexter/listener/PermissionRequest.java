// Stand-in for Dexter's PermissionRequest: one permission named in a rationale request.
package com.karumi.dexter.listener;

public class PermissionRequest {
}
